/*
 * Reads and writes ChatUserInfoEntity rows through the Room DAO from ContactRoomHelper, scoped per
 * account: lookups pass the current user id from WebserviceManager as the owner alongside the
 * contact's user id. Single reads return null, and inserts and updates return 0, when the DAO is
 * missing or the input is null or empty. synchChatUserInfo and insertOrUpdateChatUser both look a
 * row up first, then insert or update it, but they merge incoming values differently.
 * createUserInfoWith only prepares an entity in memory and does not store it.
 */
package cn.pelvelix.im.room.helper;

import android.text.TextUtils;
import android.util.Log;

import cn.pelvelix.im.WebserviceManager;
import cn.pelvelix.im.bean.AddFriend;
import cn.pelvelix.im.room.entity.ChatUserInfoEntity;

import com.google.gson.Gson;

import java.util.List;

public class ChatUserInfoHelper {

    /**
     * @param userId
     * @param currentUserId
     * @return the custom user by userId
     */
    public ChatUserInfoEntity getChatUserInfoWith(String userId, String currentUserId) {
        // Both ids must be non-empty; otherwise the DAO is not queried and null is returned.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(currentUserId) && ContactRoomHelper.getInstance().getRoomDao() != null) {
            return ContactRoomHelper.getInstance().getRoomDao().getChatUserBy(userId, currentUserId);
        } else {
            return null;
        }
    }

    /**
     * method: insertChatUserInfo
     * description: add local user data
     *
     * @param chatUserInfoEntity
     */
    public long insertChatUserInfo(ChatUserInfoEntity chatUserInfoEntity) {
        // Returns 0 without calling the DAO when either the DAO or the entity is null; otherwise
        // returns the DAO's insert result.
        return ContactRoomHelper.getInstance().getRoomDao() != null && chatUserInfoEntity != null ? ContactRoomHelper.getInstance().getRoomDao().insertChatUserInfo(chatUserInfoEntity) : 0;
    }

    /**
     * method: insertChatUserInfos
     * description:add local user data with list
     *
     * @param chatUserInfoEntitys
     */
    public long insertChatUserInfos(List<ChatUserInfoEntity> chatUserInfoEntitys) {
        if (ContactRoomHelper.getInstance().getRoomDao() != null && chatUserInfoEntitys != null) {
            ContactRoomHelper.getInstance().getRoomDao().insertChatUserInfos(chatUserInfoEntitys);
        }
        // Always returns 0, whether or not the batch insert ran, so the result says nothing about
        // what was stored.
        return 0;
    }

    /**
     * method: updateChatUserInfo
     * description: update user info
     *
     * @param chatUserInfoEntity
     */
    public int updateChatUserInfo(ChatUserInfoEntity chatUserInfoEntity) {
        return ContactRoomHelper.getInstance().getRoomDao() != null && chatUserInfoEntity != null ? ContactRoomHelper.getInstance().getRoomDao().updateChatUserInfo(chatUserInfoEntity) : 0;
    }

    /**
     * synch user info
     *
     * @param userId
     * @param showName
     * @param showAvatar
     * @param displayMarkName
     */
    public void synchChatUserInfo(String userId, String showName, String showAvatar, String displayMarkName) {
        // An empty userId does nothing. A new row takes only the non-empty arguments, plus userId
        // and the current user as owner.
        if (!TextUtils.isEmpty(userId)) {
            ChatUserInfoEntity userInfo = getChatUserInfoWith(userId, WebserviceManager.INSTANCE.getUserId());
            Log.i("testinfo", "synchChatUserInfo.userInfo:" + new Gson().toJson(userInfo) + ";userId:" + userId);
            if (userInfo == null) {
                //数据库不存在 insert
                ChatUserInfoEntity insertChatUserInfo = new ChatUserInfoEntity();
                if (!TextUtils.isEmpty(showAvatar)) {
                    insertChatUserInfo.avatar = showAvatar;
                }
                if (!TextUtils.isEmpty(showName)) {
                    insertChatUserInfo.showName = showName;
                }
                if (!TextUtils.isEmpty(displayMarkName)) {
                    insertChatUserInfo.markName = displayMarkName;
                }
                insertChatUserInfo.userId = userId;
                insertChatUserInfo.ownerId = WebserviceManager.INSTANCE.getUserId();
                long insertResult = insertChatUserInfo(insertChatUserInfo);
                Log.i("testinfo", "synchChatUserInfo.insertChatUserInfo:" + new Gson().toJson(insertChatUserInfo) + ";insertResult:" + insertResult);
            } else {
                //存在
                Log.i("testinfo", "synchChatUserInfo.else:" + !(TextUtils.equals(userId, userInfo.userId) && TextUtils.equals(showName, userInfo.showName) && TextUtils.equals(showAvatar, userInfo.avatar) && TextUtils.equals(displayMarkName, userInfo.markName)));
                // An update runs if any of the four values differs, and then it writes all four as
                // given, including null or empty ones. For example, a stored showName of "Ann"
                // with a new showName of null triggers an update that clears the name.
                // TextUtils.equals treats null and "" as different, so that pair also triggers a
                // write.
                if (!TextUtils.equals(userId, userInfo.userId) || !TextUtils.equals(showName, userInfo.showName) || !TextUtils.equals(showAvatar, userInfo.avatar) || !TextUtils.equals(displayMarkName, userInfo.markName)) {
                    userInfo.ownerId = WebserviceManager.INSTANCE.getUserId();
                    userInfo.userId = userId;
                    userInfo.showName = showName;
                    userInfo.avatar = showAvatar;
                    userInfo.markName = displayMarkName;
                    int updateResult = updateChatUserInfo(userInfo);
                    Log.i("testinfo", "synchChatUserInfo.updateChatUserInfo:" + new Gson().toJson(userInfo) + ";updateResult:" + updateResult);
                }
            }
        }
    }


    /**
     * only insert or update user info
     *
     * @param userInfoList
     */
    public void insertOrUpdateChatUser(List<ChatUserInfoEntity> userInfoList) {
        // The items in the caller's list are changed in place: each one gets the current user as
        // owner before the lookup.
        if (userInfoList != null && userInfoList.size() > 0 && ContactRoomHelper.getInstance().getRoomDao() != null) {
            ChatUserInfoEntity chatUserInfoEntity;
            for (ChatUserInfoEntity userInfoItem : userInfoList) {
                userInfoItem.ownerId = WebserviceManager.INSTANCE.getUserId();
                chatUserInfoEntity = getChatUserInfoWith(userInfoItem.userId, WebserviceManager.INSTANCE.getUserId());
                if (chatUserInfoEntity == null) {
                    insertChatUserInfo(userInfoItem);
                } else {
                    //new data
                    if (!chatUserInfoEntity.equals(userInfoItem)) {
                        chatUserInfoEntity.userId = userInfoItem.userId;
                        if (!TextUtils.isEmpty(userInfoItem.showName)) {
                            chatUserInfoEntity.showName = userInfoItem.showName;
                        }
                        if (!TextUtils.isEmpty(userInfoItem.avatar)) {
                            chatUserInfoEntity.avatar = userInfoItem.avatar;
                        }
                        if (!TextUtils.isEmpty(userInfoItem.markName)) {
                            chatUserInfoEntity.markName = userInfoItem.markName;
                        }
                        chatUserInfoEntity.ownerId = userInfoItem.ownerId;
                        updateChatUserInfo(chatUserInfoEntity);
                    }
                }
            }
        }
    }

    /**
     * alter user info
     *
     * @param addFriends
     */
    public void updateChatUser(AddFriend addFriends) {
        if (addFriends != null && ContactRoomHelper.getInstance().getRoomDao() != null) {
            if (TextUtils.isEmpty(addFriends.getToUserId())) {
                return;
            }
            // The request's target user (toUserId) is the row to change. If the current user has
            // no row for them, nothing happens.
            ChatUserInfoEntity chatUserInfoEntity = ContactRoomHelper.getInstance().getRoomDao().getChatUserBy(addFriends.getToUserId(), WebserviceManager.INSTANCE.getUserId());
            boolean isChanage = false;
            if (chatUserInfoEntity != null) {
                if (!TextUtils.isEmpty(addFriends.getShowName())) {
                    chatUserInfoEntity.showName = addFriends.getShowName();
                    isChanage = true;
                }
                if (!TextUtils.isEmpty(addFriends.getMarkName())) {
                    chatUserInfoEntity.markName = addFriends.getMarkName();
                    isChanage = true;
                }
                // isChanage is set whenever a non-empty value arrives, even one equal to what is
                // stored, so the update is issued in that case too.
                if (isChanage) {
                    updateChatUserInfo(chatUserInfoEntity);
                }
            }
        }
    }

    /**
     * get user info with
     *
     * @param userIds
     * @return user list
     */
    public List<ChatUserInfoEntity> getChatUsersWith(List<String> userIds) {
        // A null or empty id list, or a missing DAO, yields null rather than an empty list, so
        // callers must check for null.
        if (userIds != null && userIds.size() > 0 && ContactRoomHelper.getInstance().getRoomDao() != null) {
            return ContactRoomHelper.getInstance().getRoomDao().getChatUsersWith(userIds, WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    /**
     * if null create new chat user
     *
     * @param userInfo
     */
    public ChatUserInfoEntity createUserInfoWith(ChatUserInfoEntity userInfo) {
        String infoShowName = null;
        if (userInfo != null) {
            // The display name falls back from showName to realname to username. If all three are
            // empty, showName is set to null.
            if (!TextUtils.isEmpty(userInfo.showName)) {
                infoShowName = userInfo.showName;
            }
            if (TextUtils.isEmpty(infoShowName) && !TextUtils.isEmpty(userInfo.realname)) {
                infoShowName = userInfo.realname;
            }
            if (TextUtils.isEmpty(infoShowName) && !TextUtils.isEmpty(userInfo.username)) {
                infoShowName = userInfo.username;
            }
            userInfo.showName = infoShowName;
            // The owner is filled with the current user when it is empty; an owner already set
            // is kept.
            if (TextUtils.isEmpty(userInfo.ownerId)) {
                userInfo.ownerId = WebserviceManager.INSTANCE.getUserId();
            }
        } else {
            return null;
        }
        // The same object passed in is modified and returned; nothing is written to the database
        // here.
        return userInfo;
    }

    /**
     * @return all user
     */
    public List<ChatUserInfoEntity> getAllUsers() {
        // Returns every user row owned by the current account.
        return ContactRoomHelper.getInstance().getRoomDao().getAllUsers(WebserviceManager.INSTANCE.getUserId());
    }
}
