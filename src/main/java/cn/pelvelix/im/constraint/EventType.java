/*
 * Gives each business event a code kept as a String. Compare codes with string equality, for
 * example "10", not the int 10. Codes run from "1" to "17", with "13" and "16" not used.
 */
package cn.pelvelix.im.constraint;

/**
 * 消息业务类型
 */
public enum EventType {
    /**
     * 发送消息
     */
    EVENT_TYPE_SEND("1"),
    /**
     * 消息已读回执
     */
    EVENT_TYPE_READ_STATE("2"),
    /**
     * 添加好友（P2P）请求
     */
    EVENT_TYPE_ADD_FRIENDS("3"),
    /**
     * 添加好友（群）通知群（同意，拒绝）
     */
    EVENT_TYPE_ADD_FRIENDS_RETURN("4"),
    /**
     * 查询聊天历史记录
     */
    EVENT_TYPE_WATCH_CHAT_HISTORY("5"),
    /**
     * 创建群
     */
    EVENT_TYPE_CREATE_GROUP("6"),
    /**
     * 修改群信息
     */
    EVENT_TYPE_CHANGE_GROUP_INFO("7"),
    /**
     * 邀请加群
     */
    EVENT_TYPE_INVITE_JOIN_GROUP("8"),
    /**
     * 删除群成员
     */
    EVENT_TYPE_DELETE_GROUP_MEMBERS("9"),

    /**
     * 退群
     */
    EVENT_TYPE_QUIT_GROUP_CHAT("10"),

    /**
     * 解散群
     */
    EVENT_TYPE_DISS_GROUP_CHAT("11"),
    /**
     * 群内设置
     */
    EVENT_TYPE_CHANG_GROUP_MEMBER_INFO("12"),

    /**
     * 消息撤回
     */
    EVENT_TYPE_RECALL_MESSAGE("14"),
    /**
     * 修改备注
     */
    EVENT_TYPE_CHANGE_REMARKS_NAME("15"),

    /**
     * 系统消息
     */
    EVENT_TYPE_SYSTEM_NOTIFICATION("17");


    /**
     * Nothing checks that codes are unique; two constants with the same string could not be told
     * apart through getCode.
     */
    private final String code;

    private EventType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
