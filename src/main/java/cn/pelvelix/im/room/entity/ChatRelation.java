/*
 * Plain holder, not a Room entity, linking a chat id, an owner, a type and a target user.
 */
package cn.pelvelix.im.room.entity;

/**
 * 消息首页
 *
 * */
public class ChatRelation {

    public int chatId;
    public String ownerId;
    public int type;
    public String targetUserId;

}
