package cn.pelvelix.im.bean;

/**
 * One message carried by a socket frame (BaseMessage.datas); no caller reads its fields yet.
 */
public class MessageBean {
}
