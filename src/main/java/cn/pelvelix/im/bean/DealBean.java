package cn.pelvelix.im.bean;

/**
 * A read-state change handed to the room worker thread (see ContactRoomHelper); the worker does
 * not read any of its fields yet.
 */
public class DealBean {
}
