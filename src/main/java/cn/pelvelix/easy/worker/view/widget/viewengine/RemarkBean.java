package cn.pelvelix.easy.worker.view.widget.viewengine;

/**
 * The worker form engine's name for the lowcode remark bean.
 */
public class RemarkBean extends cn.pelvelix.lowcode.bean.RemarkBean {
}
