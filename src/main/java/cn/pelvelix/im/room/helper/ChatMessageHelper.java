/*
 * Builds ChatMessageEntity rows for ordinary chat messages and for local system notices, and
 * stores, deletes or rewrites them through the Room DAO held by the ContactRoomHelper singleton.
 * The system notices cover group rename, member removal, quit, dismiss text, friend requests and
 * friend-added tags. Every builder stamps ownerId with the current user from WebserviceManager and
 * createTime with a "yyyy-MM-dd HH:mm:ss" string in the device's local time, and the system-notice
 * builders also mark the row read both locally and remotely (status 1). Display names are read
 * from ChatUserInfoHelper, GroupInfoHelper and GroupUserRelationHelper, so notice text depends on
 * which user and group rows are already stored locally. Only createMessageAndInsertWith writes its
 * entity itself, through insertChatMessageWith; the other builders just return the entity for the
 * caller to insert.
 */
package cn.pelvelix.im.room.helper;

import android.text.TextUtils;

import cn.pelvelix.im.R;
import cn.pelvelix.im.WebserviceManager;
import cn.pelvelix.im.bean.AddFriend;
import cn.pelvelix.im.bean.BaseMessage;
import cn.pelvelix.im.bean.GroupEvent;
import cn.pelvelix.im.constraint.ContentType;
import cn.pelvelix.im.constraint.MessageType;
import cn.pelvelix.im.interfaces.MessageCallback;
import cn.pelvelix.im.room.entity.ChatMessageEntity;
import cn.pelvelix.im.room.entity.ChatUserInfoEntity;
import cn.pelvelix.im.room.entity.GroupInfoEntity;
import cn.pelvelix.im.room.entity.GroupUserRelationEntity;

import com.pelvelix.utils.ContextUtils;
import com.pelvelix.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatMessageHelper {

    public ChatMessageHelper() {
    }

    /**
     * insert message
     */
    public long insertChatMessageWith(ChatMessageEntity chatMessageEntity) {
        // Returns 0 when the entity is null or no DAO is available, so a skipped insert and a DAO
        // result of 0 look the same to callers.
        if (chatMessageEntity != null && ContactRoomHelper.getInstance().getRoomDao() != null) {
            return ContactRoomHelper.getInstance().getRoomDao().insertChatMessage(chatMessageEntity);
        } else {
            return 0;
        }
    }

    /**
     * The parameter named messageType is stored in the entity's type field (the chat kind), and
     * messageContentType goes into the entity's messageType field. Empty content or imgPath leaves
     * that field at its default, and unlike the system-notice builders this one leaves the read
     * flags unset.
     */
    public ChatMessageEntity createMessageWith(int messageType, int messageContentType, String content, String fromUserId, String toTargetId, String imgPath) {
        ChatMessageEntity chatMessageEntity = new ChatMessageEntity();
        if (!TextUtils.isEmpty(content)) {
            chatMessageEntity.messageContent = content;
        }
        if (!TextUtils.isEmpty(imgPath)) {
            //create image path
            chatMessageEntity.localUrlPath = imgPath;
        }
        chatMessageEntity.senderUserId = fromUserId;
        // first,owner is current user.
        chatMessageEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
        chatMessageEntity.targetId = toTargetId;
        chatMessageEntity.messageType = messageContentType;
        chatMessageEntity.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        chatMessageEntity.type = messageType;
        return chatMessageEntity;
    }

    /**
     * only create new message
     *
     * @param groupEntity
     */
    public ChatMessageEntity createMessageWith(GroupInfoEntity groupEntity) {
        // The text is the group-dismiss notice: the self version when the current user created the
        // group, otherwise the creator's showName filled into the other version. The row is typed
        // with the CONTENT_SYSTEM_GROUP_CHANG_NAME code as a group chat targeted at the group id.
        ChatMessageEntity chatMessageEntity = new ChatMessageEntity();
        // Looked up before the branch but only read in the else branch; if the creator has no
        // local user row, createUser is null and no content is set.
        ChatUserInfoEntity createUser = WebserviceManager.INSTANCE.getChatUserInfoHelper().getChatUserInfoWith(groupEntity.createUserId, WebserviceManager.INSTANCE.getUserId());
        if (TextUtils.equals(groupEntity.createUserId, WebserviceManager.INSTANCE.getUserId())) {
            //创建者就是自己
            chatMessageEntity.messageContent = String.format(ContextUtils.getContext().getResources().getString(R.string.chat_notify_group_dismiss_reviser));
        } else if (createUser != null) {
            //创建者非自己
            chatMessageEntity.messageContent = String.format(ContextUtils.getContext().getResources().getString(R.string.chat_notify_group_dismiss_other), createUser.showName);
        }
        chatMessageEntity.messageType = ContentType.CONTENT_SYSTEM_GROUP_CHANG_NAME.getCode();
        chatMessageEntity.type = MessageType.CHAT_GROUP.getCode();
        chatMessageEntity.readStatus = 1;
        chatMessageEntity.remoterReadStatus = 1;
        chatMessageEntity.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        chatMessageEntity.targetId = groupEntity.groupId + "";
        chatMessageEntity.senderUserId = groupEntity.createUserId;
        chatMessageEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
        return chatMessageEntity;
    }

    /**
     * insert group message
     *
     * @param groupEvent
     * @param contentTypeCode
     */
    public long createMessageAndInsertWith(GroupEvent groupEvent, int contentTypeCode) {
        // A null event inserts nothing and returns 0.
        if (groupEvent == null) {
            return 0;
        }
        ChatMessageEntity chatMessageEntity = new ChatMessageEntity();
        // For a rename, content is set only when the creator has a local user row, even when the
        // creator is the current user. For example, if the creator is the current user and that
        // user's row exists, the self string is filled with the new group name; if no row exists,
        // the notice is stored with no content.
        if (contentTypeCode == ContentType.CONTENT_SYSTEM_GROUP_CHANG_NAME.getCode()) {
            ChatUserInfoEntity createUser = WebserviceManager.INSTANCE.getChatUserInfoHelper().getChatUserInfoWith(groupEvent.getCreateUserId(), WebserviceManager.INSTANCE.getUserId());
            if (createUser != null) {
                if (TextUtils.equals(groupEvent.getCreateUserId(), WebserviceManager.INSTANCE.getUserId())) {
                    //创建者就是自己
                    chatMessageEntity.messageContent = String.format(ContextUtils.getContext().getResources().getString(R.string.chat_notify_group_chang_name_reviser), groupEvent.getName());
                } else {
                    //创建者非自己
                    chatMessageEntity.messageContent = String.format(ContextUtils.getContext().getResources().getString(R.string.chat_notify_group_chang_name_other), createUser.showName, groupEvent.getName());
                }
            }
            chatMessageEntity.messageType = ContentType.CONTENT_SYSTEM_GROUP_CHANG_NAME.getCode();

        } else if (contentTypeCode == ContentType.CONTENT_SYSTEM_GROUP_REMOVE_MEMBERS.getCode()) {
            chatMessageEntity.messageType = ContentType.CONTENT_SYSTEM_GROUP_REMOVE_MEMBERS.getCode();
            if (!StringUtils.isNullOrEmpty(groupEvent.getGroupId())) {
                GroupInfoEntity groupInfoEntity = WebserviceManager.INSTANCE.getGroupInfoHelper().getGroupInfoWith(groupEvent.getGroupId());
                ChatUserInfoEntity removeMember = null;
                if (groupInfoEntity != null) {
                    if (TextUtils.equals(groupInfoEntity.createUserId, WebserviceManager.INSTANCE.getUserId())) {
                        //是群主
                        StringBuilder removeBuilder = new StringBuilder();
                        // Names are joined with a comma after each entry except the last index of
                        // the list; ids with no local user row are skipped.
                        for (int i = 0; i < groupEvent.getUserIdList().size(); i++) {
                            removeMember = WebserviceManager.INSTANCE.getChatUserInfoHelper().getChatUserInfoWith(groupEvent.getUserIdList().get(i), WebserviceManager.INSTANCE.getUserId());
                            if (removeMember != null) {
                                if (i == groupEvent.getUserIdList().size() - 1) {
                                    removeBuilder.append(removeMember.showName);
                                } else {
                                    removeBuilder.append(removeMember.showName);
                                    removeBuilder.append(",");
                                }
                            }
                        }
                        // removeMember holds the lookup of the last id only, so content is set
                        // only when the final id in the list resolved to a user row. For example,
                        // with ids [a, b], if b has no row, no content is set even when a
                        // resolved.
                        if (removeMember != null) {
                            chatMessageEntity.messageContent = String.format(ContextUtils.getContext().getResources().getString(R.string.chat_notify_group_remove_members_leader), removeBuilder);
                        }
                    } else {
                        //非群主
                        if (groupEvent.getUserIdList() != null && groupEvent.getUserIdList().contains(WebserviceManager.INSTANCE.getUserId())) {
                            //移除自己
                            if (!TextUtils.isEmpty(groupInfoEntity.createUserId)) {
                                // The creator's name is chosen by getShowNameWith, so a remark
                                // name set by the current user wins over the group nickname and
                                // the plain show name.
                                String leader = getShowNameWith(groupEvent.getGroupId(), groupInfoEntity.createUserId);
                                if (leader != null) {
                                    chatMessageEntity.messageContent = String.format(ContextUtils.getContext().getResources().getString(R.string.chat_notify_group_remove_members_self), leader);
                                }
                            }
                        } else {
                            // 非群主 移除群成员操作
                            if (groupEvent.getUserIdList() != null && groupEvent.getUserIdList().size() > 0) {
                                StringBuilder others = new StringBuilder();
                                String otherName;
                                for (int i = 0; i < groupEvent.getUserIdList().size(); i++) {
                                    // Each removed member is named with the same remark-name,
                                    // group-nickname, show-name order, looked up against the
                                    // stored group's id.
                                    otherName = getShowNameWith(groupInfoEntity.groupId, groupEvent.getUserIdList().get(i));
                                    if (!TextUtils.isEmpty(otherName)) {
                                        if (i == groupEvent.getUserIdList().size() - 1) {
                                            others.append(otherName);
                                        } else {
                                            others.append(otherName);
                                            others.append(",");
                                        }
                                    }
                                }
                                // Content is set only when at least one removed member resolved to
                                // a non-empty name.
                                if (others.length() > 0) {
                                    chatMessageEntity.messageContent = String.format(ContextUtils.getContext().getResources().getString(R.string.chat_notify_group_remove_members_other), others);
                                }
                            }
                        }
                    }
                }
            }
        }
        // These fields are set for every content type code. A code other than rename or remove
        // still inserts a group row, but with messageType left at its default and no content.
        chatMessageEntity.type = MessageType.CHAT_GROUP.getCode();
        chatMessageEntity.readStatus = 1;
        chatMessageEntity.remoterReadStatus = 1;
        chatMessageEntity.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        chatMessageEntity.targetId = groupEvent.getGroupId() + "";
        // The sender falls back to the current user when the event carries no creator id.
        if (!TextUtils.isEmpty(groupEvent.getCreateUserId())) {
            chatMessageEntity.senderUserId = groupEvent.getCreateUserId();
        } else {
            chatMessageEntity.senderUserId = WebserviceManager.INSTANCE.getUserId();
        }
        chatMessageEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
        // Returns the insert result, or 0 when no DAO is available.
        return insertChatMessageWith(chatMessageEntity);
    }

    /**
     * get member show name: mark name, then group nickname, then show name
     *
     * @param groupId
     * @param userId
     * @return
     */
    private String getShowNameWith(String groupId, String userId) {
        String showName = null;
        // Returns null when userId is empty or groupId fails StringUtils.isNotEmpty, and also when
        // none of the three name sources has text.
        if (TextUtils.isEmpty(userId) || !StringUtils.isNotEmpty(groupId)) {
            return showName;
        }
        ChatUserInfoEntity userInfoEntity = WebserviceManager.INSTANCE.getChatUserInfoHelper().getChatUserInfoWith(userId, WebserviceManager.INSTANCE.getUserId());
        if (userInfoEntity != null && !TextUtils.isEmpty(userInfoEntity.markName)) {
            showName = userInfoEntity.markName;
        }
        // The relation row is read only when no remark name was found. For example, a user with an
        // empty markName and a groupNickname of "Kit" resolves to "Kit" even if their showName is
        // set.
        if (TextUtils.isEmpty(showName)) {
            GroupUserRelationEntity groupUserRelationEntity = WebserviceManager.INSTANCE.getGroupUserRelationHelper().getGroupUserRelationWith(userId, groupId);
            if (groupUserRelationEntity != null && !TextUtils.isEmpty(groupUserRelationEntity.groupNickname)) {
                showName = groupUserRelationEntity.groupNickname;
            }
        }
        if (TextUtils.isEmpty(showName) && userInfoEntity != null && !TextUtils.isEmpty(userInfoEntity.showName)) {
            showName = userInfoEntity.showName;
        }
        return showName;
    }

    public void updateMessageWith(BaseMessage baseMessage) {

    }

    /**
     * create new add friend yes or no message
     *
     * @param addFriendDetail
     * @return chatMessageEntity
     */
    public ChatMessageEntity createMessageWith(AddFriend addFriendDetail, String event) {
        // The comment becomes the message text. The sender is always the requesting user, while
        // the target depends on event: with an empty event the target is the recipient (toUserId),
        // and otherwise it is the requester. For example, a request from A to B gets target B when
        // event is null and target A when event is set.
        ChatMessageEntity chatMessageEntity = new ChatMessageEntity();
        chatMessageEntity.messageContent = addFriendDetail.getComment();
        chatMessageEntity.type = MessageType.CHAT_SINGLE.getCode();
        chatMessageEntity.messageType = ContentType.CONTENT_SYSTEM_VALIDATION_MESSAGE.getCode();
        chatMessageEntity.readStatus = 1;
        chatMessageEntity.remoterReadStatus = 1;
        chatMessageEntity.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        chatMessageEntity.senderUserId = addFriendDetail.getFromUserId();
        chatMessageEntity.targetId = TextUtils.isEmpty(event) ? addFriendDetail.getToUserId() : addFriendDetail.getFromUserId();
        chatMessageEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
        return chatMessageEntity;
    }

    /**
     * quit group local message
     *
     * @param groupEvent
     * @return chatMessageEntity
     */
    public ChatMessageEntity createQuitMessageWith(GroupEvent groupEvent) {
        ChatMessageEntity chatMessageEntity = new ChatMessageEntity();
        chatMessageEntity.messageType = ContentType.CONTENT_SYSTEM_GROUP_QUIT.getCode();
        chatMessageEntity.type = MessageType.CHAT_GROUP.getCode();
        chatMessageEntity.readStatus = 1;
        chatMessageEntity.remoterReadStatus = 1;
        chatMessageEntity.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        chatMessageEntity.targetId = groupEvent.getGroupId() + "";
        // An empty user id on the event makes the current user the sender.
        if (!TextUtils.isEmpty(groupEvent.getUserId())) {
            chatMessageEntity.senderUserId = groupEvent.getUserId();
        } else {
            chatMessageEntity.senderUserId = WebserviceManager.INSTANCE.getUserId();
        }
        chatMessageEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
        // 自己退出 创建直接显示 甲退出了群聊
        if (!TextUtils.equals(groupEvent.getUserId(), WebserviceManager.INSTANCE.getUserId())) {
            // For another member, the notice uses that member's showName; if they have no local
            // user row, the content stays null.
            ChatUserInfoEntity otherUser = WebserviceManager.INSTANCE.getChatUserInfoHelper().getChatUserInfoWith(groupEvent.getUserId(), WebserviceManager.INSTANCE.getUserId());
            if (otherUser != null) {
                chatMessageEntity.messageContent = String.format(ContextUtils.getContext().getResources().getString(R.string.chat_notify_group_exit_room_other), otherUser.showName);
            }
        } else {
            chatMessageEntity.messageContent = ContextUtils.getContext().getResources().getString(R.string.chat_notify_group_exit_room_reviser);
        }
        return chatMessageEntity;
    }

    /**
     * create notify tag message
     *
     * @param userId
     * @param targetId
     * @return chatMessageEntity
     */
    public ChatMessageEntity createAddFriendsTagMessage(String userId, String targetId) {
        ChatMessageEntity chatMessageEntity = new ChatMessageEntity();
        // The text is the same fixed resource string for every call; only the sender and target
        // vary.
        chatMessageEntity.messageContent = ContextUtils.getContext().getResources().getString(R.string.chat_notify_add_friends_tag);
        chatMessageEntity.messageType = ContentType.CONTENT_SYSTEM_ADDFRIENDS_SUCCESS.getCode();
        chatMessageEntity.type = MessageType.CHAT_SINGLE.getCode();
        chatMessageEntity.readStatus = 1;
        chatMessageEntity.remoterReadStatus = 1;
        chatMessageEntity.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        chatMessageEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
        chatMessageEntity.senderUserId = userId;
        chatMessageEntity.targetId = targetId;
        return chatMessageEntity;
    }

    /**
     * create addfriends success message
     *
     * @param fromUserId
     * @param targetId
     * @return
     */
    public ChatMessageEntity createAddFriendsSuccessMessage(String fromUserId, String targetId, String messageContent, boolean fromRemote) {
        ChatMessageEntity chatMessageEntity = new ChatMessageEntity();
        chatMessageEntity.messageContent = messageContent;
        chatMessageEntity.senderUserId = fromUserId;
        // Messages from the remote side are stored as plain text content, and local ones as the
        // add-friends-success system type, with the given text in both cases.
        if (fromRemote) {
            chatMessageEntity.messageType = ContentType.CONTENT_TYPE_TEXT.getCode();
        } else {
            chatMessageEntity.messageType = ContentType.CONTENT_SYSTEM_ADDFRIENDS_SUCCESS.getCode();
        }
        chatMessageEntity.type = MessageType.CHAT_SINGLE.getCode();
        chatMessageEntity.readStatus = 1;
        chatMessageEntity.remoterReadStatus = 1;
        chatMessageEntity.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        chatMessageEntity.targetId = targetId;
        chatMessageEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
        return chatMessageEntity;
    }

    /**
     * delete local chat history with target
     *
     * @param chatType
     * @param targetId
     */
    public void cleanHistoryChatWith(int chatType, String targetId, final MessageCallback messageCallback) {
        if (ContactRoomHelper.getInstance().getRoomDao() != null) {
            int deleteCount = 0;
            // Single-chat deletion needs both the current user id and the target id; group
            // deletion runs with whatever targetId is given.
            // The DAO's deleteSingleChatWith / deleteGroupChatWith remove conversation rows; the
            // history is the user's messages of the chat.
            if (chatType == MessageType.CHAT_GROUP.getCode() || (chatType == MessageType.CHAT_SINGLE.getCode()
                    && !TextUtils.isEmpty(WebserviceManager.INSTANCE.getUserId()) && !TextUtils.isEmpty(targetId))) {
                // The chat type is passed to the DAO as a decimal string. Each returned message is
                // deleted one call at a time, and only when its owner is the current user, so rows
                // stored for other accounts on the device stay. deleteCount sums the counts the
                // DAO returns.
                for (ChatMessageEntity message : ContactRoomHelper.getInstance().getRoomDao().getAllChatHistory(targetId, String.valueOf(chatType))) {
                    if (TextUtils.equals(message.ownerId, WebserviceManager.INSTANCE.getUserId())) {
                        deleteCount += ContactRoomHelper.getInstance().getRoomDao().deleteChatMessage(message);
                    }
                }
            }
            // onSuccess fires only when at least one row was deleted. An empty history, a skipped
            // type check or a missing DAO ends without any callback, and no failure callback
            // exists.
            if (deleteCount > 0) {
                if (messageCallback != null) {
                    messageCallback.onSuccess();
                }
            }
        }
    }


    /**
     * reset status of all sending messages to -1
     */
    public void resetSendMessageStatus() {
        if (ContactRoomHelper.getInstance().getRoomDao() != null) {
            // The DAO chooses which of the current user's messages count as sending. All of them
            // are set to -1 in memory and then written back in a single batch update, which is
            // skipped for a null or empty list.
            List<ChatMessageEntity> sendingList = ContactRoomHelper.getInstance().getRoomDao().getAllSendingMessage(WebserviceManager.INSTANCE.getUserId());
            if (sendingList != null && sendingList.size() > 0) {
                for (ChatMessageEntity item : sendingList) {
                    item.sendStatus = -1;
                }
                ContactRoomHelper.getInstance().getRoomDao().updateMessages(sendingList);
            }
        }
    }
}
