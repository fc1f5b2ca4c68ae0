/*
 * Room row for one conversation list entry of an owner. It carries the title, avatar, content,
 * unread count and isTop value that the index queries in IMRoomDao sort and filter on.
 */
package cn.pelvelix.im.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "chat_index_entity")
public class ChatIndexEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String ownerId;

    /** 如果是单聊，则是对方的id;公司群聊则是公司id;部门群聊则是部门id;职位群聊则是职位id */
    public String targetId;

    /** 如果是单聊，则是对方的id;公司群聊则是公司的群聊自己的id;部门群聊则是部门群聊自己的id;职位群聊则是职位群聊自己的id */
    public String sendId;

    /** 单聊时该字段无用。用于显示发送者的姓名，用于群聊消息首页显示 */
    public String senderName;

    /**
     * 消息类型
     * type值为0：系统通知消息IMConstants.TYPE_SYSTEM
     * type值为1：单聊IMConstants.TYPE_SINGLE
     * type值为2：群聊IMConstants.TYPE_GROUP
     * */
    public int type;

    /**
     * 消息内容类型
     * */
    public int contentType;

    public int isTop;

    public String showTitle; // 显示的标题，一般是用户昵称。

    public String showAvatar; // 显示的图片

    public String createTime;

    public String content;

    public int unreadMessageCount;

    public int localMessageId;

    /**
     * Equality and hash use targetId alone. Entries for the same targetId under different owners
     * or types are therefore equal and collapse into one in a HashSet.
     */
    @Override
    public boolean equals(Object obj) {
        ChatIndexEntity indexEntity = (ChatIndexEntity) obj;
        return targetId.equals(indexEntity.targetId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(targetId);
    }
}
