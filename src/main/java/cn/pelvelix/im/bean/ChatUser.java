/*
 * Describes the other side of a chat: a chat type code, a target id, the info entities of its
 * users and a title for display, plus a MessageCallback. The class is Serializable, so instances
 * can be written with Java serialization; no value is checked in any setter.
 */
package cn.pelvelix.im.bean;

import cn.pelvelix.im.interfaces.MessageCallback;
import cn.pelvelix.im.room.entity.ChatUserInfoEntity;

import java.io.Serializable;
import java.util.List;

public class ChatUser implements Serializable {
    /**
     * A plain int; nothing here limits which values are allowed.
     */
    private int chatType;
    private String targetId;
    private List<ChatUserInfoEntity> userInfos;
    private MessageCallback callback;

    /*****最外层显示的标题********/
    private String showTitle;

    public ChatUser() {
    }


    /**
     * Leaves callback and showTitle null, so set them afterwards through their setters when they
     * are needed.
     */
    public ChatUser(int chatType, String targetId, List<ChatUserInfoEntity> userInfos) {
        this.chatType = chatType;
        this.targetId = targetId;
        this.userInfos = userInfos;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public List<ChatUserInfoEntity> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<ChatUserInfoEntity> userInfos) {
        this.userInfos = userInfos;
    }

    public MessageCallback getCallback() {
        return callback;
    }

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }
}
