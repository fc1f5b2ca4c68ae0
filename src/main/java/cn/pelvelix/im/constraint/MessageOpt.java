/*
 * Maps each socket action to the short string carried in a message's order field. BaseMessage's
 * acknowledgement constructor uses ACK's string.
 */
package cn.pelvelix.im.constraint;

/**
 * WS定义的消息类型
 */
public enum MessageOpt {
    /**
     * 连接socket返回的动作
     */
    CONNECTION("CNRSP"),
    /**
     * 注册动作
     */
    REGISTER("REG"),
    /**
     * ACK动作
     */
    ACK("ACK"),

    /**
     * 订阅动作
     */
    SUBSCRIBE("SUB"),

    /**
     * 取消订阅动作
     */
    UN_SUBSCRIBE("UNSUB"),
    /**
     * 接收动作
     */
    RECEVER("RECV");

    private final String opt;

    private MessageOpt(String opt) {
        this.opt = opt;
    }

    public String getOpt() {
        return opt;
    }
}
