/*
 * Room row for one chat message of an owner, kept in chat_message_entity and read by the message
 * queries in IMRoomDao. A transient callback travels with it in memory only.
 */
package cn.pelvelix.im.room.entity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import cn.pelvelix.im.interfaces.MessageCallback;

import java.util.Objects;

@Entity(tableName = "chat_message_entity")
public class ChatMessageEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String messageId;

    public String senderUserId;

    public int type;

    public String targetId;

    public String ownerId;

    public String showAvatar;

    public String showName;

    public String groupNickname;

    public String markName;

    public int sendStatus;

    /* 已读状态，0->未读，1->已读 */
    public int readStatus;

    /* 对方已读状态，0->未读，1->已读 */
    public int remoterReadStatus;

    /* 消息类型，被放在messageContent里和发送的类型保持一定的一致，如果是消息撤回，messageType=100.*/
    public int messageType;

    public String messageContent;

    public String extraContent;

    public String localUrlPath;

    public String createTime;

    /**
     * Not stored, so every row loaded from the database has a null callback; the callback reaches
     * only the instance it was set on.
     */
    @Ignore
    public MessageCallback callback;

    /**
     * Equality skips id, type, readStatus, extraContent, showAvatar, showName, groupNickname and
     * markName. A copy that differs only in readStatus, say 0 versus 1, still compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ChatMessageEntity messageEntity = (ChatMessageEntity) o;
        return TextUtils.equals(messageId, messageEntity.messageId)
                && sendStatus == messageEntity.sendStatus
                && remoterReadStatus == messageEntity.remoterReadStatus
                && messageType == messageEntity.messageType
                && TextUtils.equals(senderUserId, messageEntity.senderUserId)
                && TextUtils.equals(targetId, messageEntity.targetId)
                && TextUtils.equals(ownerId, messageEntity.ownerId)
                && TextUtils.equals(messageContent, messageEntity.messageContent)
                && TextUtils.equals(localUrlPath, messageEntity.localUrlPath)
                && TextUtils.equals(createTime, messageEntity.createTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, messageId, senderUserId, targetId, ownerId, sendStatus, remoterReadStatus, messageType, messageContent, localUrlPath, createTime);
    }
}
