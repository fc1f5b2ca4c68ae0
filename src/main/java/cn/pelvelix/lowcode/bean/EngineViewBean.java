package cn.pelvelix.lowcode.bean;

/**
 * A node of the lowcode form-engine layout tree (see BaseEngineViewBean).
 */
public class EngineViewBean extends BaseEngineViewBean<EngineViewBean> {

    /**
     * Children added by id get the lowcode node type.
     */
    @Override
    protected EngineViewBean newNode() {
        return new EngineViewBean();
    }
}
