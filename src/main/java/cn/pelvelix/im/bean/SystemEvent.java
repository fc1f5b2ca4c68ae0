package cn.pelvelix.im.bean;

/**
 * A system event stored in a message column; an empty one stands for a missing value.
 */
public class SystemEvent {
}
