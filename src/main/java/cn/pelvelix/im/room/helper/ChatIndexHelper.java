/*
 * Keeps the logged-in user's conversation list rows (ChatIndexEntity) in the Room database in step
 * with incoming messages, contact and group profile changes, deletions and system notices. Every
 * read and write goes through ContactRoomHelper's DAO, which is fetched again on each call; when
 * it is null the work is skipped and a neutral value is returned. Rows are scoped to the user id
 * from WebserviceManager. changeChatIndex works out a message's display name and avatar, then
 * inserts a new row or overwrites the latest-message fields of the existing one, with
 * getSenderNameWith supplying the group sender label. System notices share one row per owner,
 * created once and then overwritten.
 */
package cn.pelvelix.im.room.helper;

import android.text.TextUtils;
import android.util.Log;

import cn.pelvelix.im.WebserviceManager;
import cn.pelvelix.im.constraint.ContentType;
import cn.pelvelix.im.constraint.MessageType;
import cn.pelvelix.im.room.entity.ChatIndexEntity;
import cn.pelvelix.im.room.entity.ChatMessageEntity;
import cn.pelvelix.im.room.entity.ChatUserInfoEntity;
import cn.pelvelix.im.room.entity.GroupInfoEntity;
import cn.pelvelix.im.room.entity.GroupUserRelationEntity;

import com.pelvelix.utils.StringUtils;
import com.google.gson.Gson;

/**
 * Holds no state of its own, so every method reads the current DAO and user id at the moment it is
 * called.
 */
public class ChatIndexHelper {

    /**
     * @param targerId 对方Id
     * @return 获取会话
     */

    private ChatIndexEntity getChatIndexWith(String targerId) {
        if (TextUtils.isEmpty(targerId) || ContactRoomHelper.getInstance().getRoomDao() == null)
            return null;
        // The lookup is keyed by target id and current user id only, so the chat type plays no
        // part in which row is found.
        return ContactRoomHelper.getInstance().getRoomDao().getChatIndexWith(targerId, WebserviceManager.INSTANCE.getUserId());
    }

    /**
     * 根据会话类型和对方Id查找当前用户的会话
     *
     * @return 返回会话
     */

    private ChatIndexEntity getChatIndexWith(int type, String targetId) {
        if (TextUtils.isEmpty(targetId) || ContactRoomHelper.getInstance().getRoomDao() == null)
            return null;
        // Unlike the single-argument overload, this also filters on the chat type, so a single
        // chat and a group chat with the same target id stay distinct.
        return ContactRoomHelper.getInstance().getRoomDao().getIndexWithType(type, targetId, WebserviceManager.INSTANCE.getUserId());
    }


    /**
     * @param index 聊天索引
     * @return 删除会话
     */

    private int deleteChatIndex(ChatIndexEntity index) {
        if (index == null || ContactRoomHelper.getInstance().getRoomDao() == null)
            return 0;
        // Returns the DAO's result, or 0 when nothing could be attempted.
        return ContactRoomHelper.getInstance().getRoomDao().deleteChatIndex(index);
    }

    /**
     * @param index 会话
     *              更新会话
     */
    private int updateChatIndex(ChatIndexEntity index) {
        // Returns 0 for a null row or a missing DAO, so callers cannot tell that case apart from
        // an update that matched no row.
        if (ContactRoomHelper.getInstance().getRoomDao() == null || index == null)
            return 0;
        return ContactRoomHelper.getInstance().getRoomDao().updateChatIndex(index);
    }

    /**
     * @param index 会话
     *              插入会话
     */
    private long insertChatIndex(ChatIndexEntity index) {
        Log.i("testchat", "insertChatIndex.index:" + new Gson().toJson(index));
        if (ContactRoomHelper.getInstance().getRoomDao() == null || index == null)
            return 0;
        // Returns the DAO's insert result, or 0 when the DAO or row is missing.
        return ContactRoomHelper.getInstance().getRoomDao().insertChatIndex(index);
    }


    /**
     * 更新单聊会话中对方的信息
     *
     * @param targetUserId 对方Id
     * @param chatType     聊天类型
     * @param showTitle    跟新对方用户名称
     * @param avatar       更新对方头像
     */

    public void syncChatIndexWith(String targetUserId, int chatType, String showTitle, String avatar) {
        // Only single chats are handled here; any other chatType leaves the stored row untouched.
        if (chatType == MessageType.CHAT_SINGLE.getCode()) {
            ChatIndexEntity chatIndex = getChatIndexWith(targetUserId);
            boolean isUpdate = false;
            if (chatIndex != null) {
                // An empty title or avatar never clears a stored value, and an equal one does not
                // count as a change.
                if (!TextUtils.isEmpty(showTitle) && !TextUtils.equals(showTitle, chatIndex.showTitle)) {
                    isUpdate = true;
                    chatIndex.showTitle = showTitle;
                }//end if
                if (!TextUtils.isEmpty(avatar) && !TextUtils.equals(avatar, chatIndex.showAvatar)) {
                    isUpdate = true;
                    chatIndex.showAvatar = avatar;
                }//end if
                // The row is written back only when at least one field actually changed, which
                // saves a database write on repeated syncs.
                if (isUpdate) {
                    updateChatIndex(chatIndex);
                }//end if
            }//end if
        }//end if
    }//end syncChatIndexWith


    public void syncChatIndexWith(String targetId, String groupName, String groupAvatar) {
        if (!TextUtils.isEmpty(targetId)) {
            // Finds the row by target id alone, with no type filter, then applies the same
            // change-only update rule as the single-chat overload.
            ChatIndexEntity chatIndex = getChatIndexWith(targetId + "");
            boolean isUpdate = false;
            Log.i("testcreategroup", "syncChatIndexWith.chatIndex:" + new Gson().toJson(chatIndex));
            if (chatIndex != null) {
                if (!TextUtils.isEmpty(groupName) && !TextUtils.equals(chatIndex.showTitle, groupName)) {
                    isUpdate = true;
                    chatIndex.showTitle = groupName;
                }//end if
                if (!TextUtils.isEmpty(groupAvatar) && !TextUtils.equals(chatIndex.showAvatar, groupAvatar)) {
                    isUpdate = true;
                    chatIndex.showAvatar = groupAvatar;
                }//end if
                if (isUpdate) {
                    updateChatIndex(chatIndex);
                }//end if
            }//end if
        }//end if

    }//end syncChatIndexWith


    /**
     * 改变会话
     *
     * @param chatMessage 聊天消息
     * @param targetId    目标登录Id
     */

    public void changeChatIndex(ChatMessageEntity chatMessage, String targetId) {
        // A null message does nothing; an empty targetId is rejected later, in changeIndexWith.
        if (chatMessage != null) {
            ChatIndexEntity chatIndex = getChatIndexWith(targetId);
            changeIndexWith(chatIndex, chatMessage, targetId);
        }//end if
    }//end changeChatIndex

    /**
     * @param chatIndex   会话
     * @param chatMessage 聊天消息
     * @param targetId    对方登录Id
     */
    private void changeIndexWith(ChatIndexEntity chatIndex, ChatMessageEntity chatMessage, String targetId) {
        // Both branches below fill showName and showAvatar on the message first, so that a new row
        // can copy them.
        if (ContactRoomHelper.getInstance().getRoomDao() == null || chatMessage == null || TextUtils.isEmpty(targetId))
            return;
        ChatUserInfoEntity chatUserInfoEntity = null;
        if (chatMessage.type == MessageType.CHAT_SINGLE.getCode()) {
            // For a single chat the contact looked up is the other party, so the title comes from
            // their mark name and falls back to their own name.
            chatUserInfoEntity = ContactRoomHelper.getInstance().getRoomDao().getChatUserBy(targetId, WebserviceManager.INSTANCE.getUserId());
            if (chatUserInfoEntity != null) {
                if (!TextUtils.isEmpty(chatUserInfoEntity.markName))
                    chatMessage.showName = chatUserInfoEntity.markName;
                // showName is used only when there is no markName.
                else if (!TextUtils.isEmpty(chatUserInfoEntity.showName))
                    chatMessage.showName = chatUserInfoEntity.showName;
                // The avatar is copied even when it is empty, unlike the name fields.
                chatMessage.showAvatar = chatUserInfoEntity.avatar;
            }//end if
        } else if (chatMessage.type == MessageType.CHAT_GROUP.getCode()) {
            // For a group chat the contact looked up is the sender, not the group; it is used only
            // later to build senderName.
            chatUserInfoEntity = ContactRoomHelper.getInstance().getRoomDao().getChatUserBy(chatMessage.senderUserId, WebserviceManager.INSTANCE.getUserId());
            try {
                if (!StringUtils.isNullOrEmpty(targetId)) {
                    String showName = null;
                    // The group's mark name wins over its real name; for example, a mark name "A"
                    // with group name "B" gives the title "A".
                    GroupInfoEntity group = WebserviceManager.INSTANCE.getGroupInfoHelper().getGroupInfoWith(targetId);
                    if (group != null) {
                        if (!TextUtils.isEmpty(group.groupMarkname)) {
                            showName = group.groupMarkname;
                        }//end if
                        if (TextUtils.isEmpty(showName) && !TextUtils.isEmpty(group.groupName))
                            showName = group.groupName;
                        chatMessage.showName = showName;
                        chatMessage.showAvatar = group.icon;
                    } else {
                        // When no group record exists, the title becomes this fixed placeholder
                        // and the avatar is cleared.
                        chatMessage.showName = "未命名群组";
                        chatMessage.showAvatar = "";
                    }//end if
                }//end if
            } catch (Exception e) {

            }//end try
        }//end if
        //没有会话首先建立会话
        if (chatIndex == null) {
            // A new row copies the title and avatar that were just resolved on the message.
            chatIndex = new ChatIndexEntity();
            chatIndex.targetId = targetId;
            // Picture messages store a fixed label instead of their raw content, so the list
            // preview stays readable.
            if (chatMessage.messageType == ContentType.CONTENT_TYPE_PIC.getCode())
                chatIndex.content = "[图片]";
            else chatIndex.content = chatMessage.messageContent;
            chatIndex.contentType = chatMessage.messageType;
            chatIndex.ownerId = WebserviceManager.INSTANCE.getUserId();
            chatIndex.type = chatMessage.type;
            chatIndex.createTime = chatMessage.createTime;
            chatIndex.showTitle = chatMessage.showName;
            chatIndex.showAvatar = chatMessage.showAvatar;
            chatIndex.sendId = chatMessage.senderUserId;
            // senderName is set only for group rows; single-chat rows keep the entity's default.
            if (chatMessage.type == MessageType.CHAT_GROUP.getCode())
                chatIndex.senderName = getSenderNameWith(chatUserInfoEntity, targetId, chatMessage.senderUserId);
            ContactRoomHelper.getInstance().getRoomDao().insertChatIndex(chatIndex);
        } else {
            // An existing row gets the latest message's content, type, time and sender; its avatar
            // keeps the stored value.
            if (chatMessage.messageType == ContentType.CONTENT_TYPE_PIC.getCode())
                chatIndex.content = "[图片]";
            else chatIndex.content = chatMessage.messageContent;
            chatIndex.contentType = chatMessage.messageType;
            chatIndex.type = chatMessage.type;
            chatIndex.createTime = chatMessage.createTime;
            chatIndex.sendId = chatMessage.senderUserId;
            // The title follows the name just resolved on the message, even when that name is
            // null.
            if (!TextUtils.equals(chatIndex.showTitle, chatMessage.showName))
                chatIndex.showTitle = chatMessage.showName;
            //群消息单独处理
            if (chatMessage.type == MessageType.CHAT_GROUP.getCode()) {
                String senderName = getSenderNameWith(chatUserInfoEntity, targetId, chatMessage.senderUserId);
                if (!TextUtils.equals(senderName, chatIndex.senderName))
                    chatIndex.senderName = senderName;
            }//end if
            // Writes the whole modified row back in a single update.
            ContactRoomHelper.getInstance().getRoomDao().updateChatIndex(chatIndex);
        }//end if
    }//end changeIndexWith


    /**
     * @param chatUserInfoEntity 群组用户
     * @param targetId           群组Id
     * @param sendId             群组发送者Id
     * @return 发送者显示名称
     */

    public String getSenderNameWith(ChatUserInfoEntity chatUserInfoEntity, String targetId, String sendId) {
        // Tries three sources in order: the contact's mark name, then the group nickname, then the
        // contact's own name. For example, an empty mark name, group nickname "A" and name "B"
        // give "A".
        String senderName = null;
        if (chatUserInfoEntity != null && !TextUtils.isEmpty(chatUserInfoEntity.markName)) {
            senderName = chatUserInfoEntity.markName;
        }//end if
        GroupUserRelationEntity groupUserRelation = null;
        // The group membership lookup runs only when no mark name was found and the sender id is
        // not empty.
        if (TextUtils.isEmpty(senderName)) {
            if (!TextUtils.isEmpty(sendId))
                groupUserRelation = WebserviceManager.INSTANCE.getGroupUserRelationHelper().getGroupUserRelationWith(sendId, targetId);
            if (groupUserRelation != null && !TextUtils.isEmpty(groupUserRelation.groupNickname))
                senderName = groupUserRelation.groupNickname;
        }//end if
        if (TextUtils.isEmpty(senderName) && chatUserInfoEntity != null && !TextUtils.isEmpty(chatUserInfoEntity.showName))
            senderName = chatUserInfoEntity.showName;
        // Returns null when none of the three sources gives a value.
        return senderName;
    }//end getSenderNameWith


    /**
     * Finds the row by chat type and target id; when nothing matches, deleteChatIndex receives
     * null and returns 0.
     */
    public void deleteChatWith(int chatType, String targetId) {
        ChatIndexEntity chatIndex = getChatIndexWith(chatType, targetId);
        deleteChatIndex(chatIndex);
    }


    /**
     * 更新系统消息
     *
     * @param messgaeContent 消息类容
     * @param createTime     创建时间
     * @param ownerId        拥有者
     */

    public long syncSystemMessageWith(String messgaeContent, String createTime, String ownerId) {
        // Returns the update's result when a row already exists, or the insert's result otherwise,
        // and 0 when the DAO is null or ownerId is empty.
        long insertIndex = 0;
        if (ContactRoomHelper.getInstance().getRoomDao() == null || TextUtils.isEmpty(ownerId)) {
            return insertIndex;
        }//end if
        ChatIndexEntity systemIndex = ContactRoomHelper.getInstance().getRoomDao().getSystemMessage(ownerId);
        if (systemIndex != null) {
            systemIndex.content = messgaeContent;
            systemIndex.createTime = createTime;
            systemIndex.ownerId = ownerId;
            // The unread count is set to 1 rather than increased, so several notices in a row
            // still show a count of 1.
            systemIndex.unreadMessageCount = 1;
            insertIndex = updateChatIndex(systemIndex);
        } else {
            systemIndex = new ChatIndexEntity();
            // A new system row uses a fixed title and the fixed target id "0", with the system
            // chat type.
            systemIndex.showTitle = "系统通知";
            systemIndex.targetId = "0";
            systemIndex.type = MessageType.CHAT_SYSTEM.getCode();
            systemIndex.content = messgaeContent;
            systemIndex.createTime = createTime;
            // Makes sure a newly created system row starts with one unread notice.
            if (systemIndex.unreadMessageCount == 0)
                systemIndex.unreadMessageCount = 1;
            systemIndex.ownerId = ownerId;
            insertIndex = insertChatIndex(systemIndex);
        }//end if
        return insertIndex;
    }//end syncSystemMessageWith

    /**
     * 重置系统通知
     *
     * @param ownerId 拥有者
     */

    public void resetSystemRemind(String ownerId) {
        // An empty owner or a missing DAO makes this a no-op.
        if (ContactRoomHelper.getInstance().getRoomDao() == null || TextUtils.isEmpty(ownerId)) {

        } else {
            ChatIndexEntity systemIndex = ContactRoomHelper.getInstance().getRoomDao().getSystemMessage(ownerId);
            if (systemIndex != null) {
                // Clearing the unread count to 0 reverses the 1 that syncSystemMessageWith sets.
                systemIndex.unreadMessageCount = 0;
                updateChatIndex(systemIndex);
            }//end if
        }//end if
    }//end resetSystemRemind

}
