package cn.pelvelix.lowcode.bean;

/**
 * The trigger parsed from a form-engine "action" entry and attached to the node with the same id.
 * The engines keep it on the node only; nothing reads its content yet.
 */
public class EngineTriggerBean {
}
