package cn.pelvelix.easy.worker.view.widget.viewengine;

/**
 * The worker form engine's name for the lowcode trigger bean.
 */
public class EngineTriggerBean extends cn.pelvelix.lowcode.bean.EngineTriggerBean {
}
