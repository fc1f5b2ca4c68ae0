package cn.pelvelix.easy.worker.view.widget.viewengine;

import cn.pelvelix.lowcode.bean.BaseEngineViewBean;

/**
 * A node of the worker form-engine layout tree; the fields and tree building are shared with the
 * lowcode engine in BaseEngineViewBean.
 */
public class EngineViewBean extends BaseEngineViewBean<EngineViewBean> {

    /**
     * The base class builds child nodes through this, so every node of the tree is an
     * EngineViewBean.
     */
    @Override
    protected EngineViewBean newNode() {
        return new EngineViewBean();
    }
}
