/*
 * Stores and reads chat data in one Room database through a single shared instance: messages,
 * conversation index rows, company, department and position records, the friend list, and group
 * read-receipt rows. Most methods call the DAO directly on the caller's thread and scope queries
 * to the signed-in user id from WebserviceManager. Several public methods instead post a Message
 * with a numeric code to a dedicated HandlerThread. Its callback dispatches on that code to the
 * private insert and update routines, or to other helpers reached through WebserviceManager, one
 * message at a time in posting order. Writes that store an outgoing message then refresh the
 * conversation list through the chat index helper. For group chats they also record a read-status
 * row that lists the group's member ids.
 */
package cn.pelvelix.im.room.helper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import cn.pelvelix.im.WebserviceManager;
import cn.pelvelix.im.bean.BaseMessage;
import cn.pelvelix.im.bean.ChatUser;
import cn.pelvelix.im.bean.DealBean;
import cn.pelvelix.im.bean.MemberNickName;
import cn.pelvelix.im.bean.PushChatMessageBean;
import cn.pelvelix.im.bean.ReadBean;
import cn.pelvelix.im.constraint.EventType;
import cn.pelvelix.im.constraint.MessageType;
import cn.pelvelix.im.interfaces.IMRoomDao;
import cn.pelvelix.im.room.database.IMRoomDatabase;
import cn.pelvelix.im.room.entity.ChatIndexEntity;
import cn.pelvelix.im.room.entity.ChatMessageEntity;
import cn.pelvelix.im.room.entity.ChatUserInfoEntity;
import cn.pelvelix.im.room.entity.CompanyInfoEntity;
import cn.pelvelix.im.room.entity.DepartmentInfoEntity;
import cn.pelvelix.im.room.entity.FriendRelationEntity;
import cn.pelvelix.im.room.entity.GroupInfoEntity;
import cn.pelvelix.im.room.entity.MessageReadStatusEntity;
import cn.pelvelix.im.room.entity.PositionInfoEntity;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.utils.ContextUtils;
import com.pelvelix.utils.StringUtils;
import com.pelvelix.utils.ThreadUtils;
import com.google.gson.Gson;

import java.util.List;

public class ContactRoomHelper {

    /**
     * Background thread that owns the looper behind sendMessageHandler; it is created and started
     * at most once, inside init.
     */
    private HandlerThread sendMessageThread;
    /**
     * Queue for work posted with codes 0, 3, 4, 6, 7 and 8; handled messages run one by one on
     * sendMessageThread, so an insert posted before an update of the same message is stored first.
     */
    private Handler sendMessageHandler;
    /**
     * Stays null when no context existed when init ran; guarded methods then return their default
     * value (null, 0 or -1) or do nothing.
     */
    private IMRoomDao roomDao;
    private String currentPageTarget;

    /**
     * Private so that the only instance is ourInstance, which runs init as soon as the class
     * loads.
     */
    private ContactRoomHelper() {
        init();
    }
    /**
     * Built eagerly on class load; if ContextUtils has no context yet at that moment, roomDao
     * stays null until init is called again later.
     */
    private static final ContactRoomHelper ourInstance = new ContactRoomHelper();
    public static ContactRoomHelper getInstance() {
        return ourInstance;
    }

    /**
     * Each part is built only while it is still missing, so calling init again after a context
     * becomes available fills in roomDao without creating a second thread or handler.
     */
    public void init(){
        //初始化本地数据库
        if(roomDao == null && ContextUtils.getContext() != null){
            // fallbackToDestructiveMigration makes Room drop and recreate the tables when the
            // schema version changes and no migration is defined, so stored chat data is lost in
            // that case.
            IMRoomDatabase database = Room.databaseBuilder(ContextUtils.getContext().getApplicationContext()
                    , IMRoomDatabase.class, "im_chat_room.db")
                    .fallbackToDestructiveMigration()
                    .build();
            roomDao = database.roomDao();
        }

        //初始化消息发送及Callback响应线程
        if(sendMessageHandler == null){
            sendMessageThread = new HandlerThread("im_send_thread");
            sendMessageThread.start();
        }

        // The handler must be created after the thread has started, because getLooper waits for a
        // started thread's looper.
        if(sendMessageHandler == null){
            sendMessageHandler = new Handler(sendMessageThread.getLooper(), new ThreadHandlerCallback());
        }
    }

    /**
     * Null or empty text is ignored; the toast is posted to the UI thread, so this can be called
     * from the handler thread or any other background thread.
     */
    public void showMessage(String message){
        if(!TextUtils.isEmpty(message)){
            ThreadUtils.runOnUiThread(()-> ToastUtils.showShort(message));
        }
    }

    /**
     * Posts code 8 with the list itself as Message.obj; a null or empty list, or a missing
     * handler, drops the call with no feedback.
     */
    public void syncChatUserWith(List<ChatUserInfoEntity> users){
        Log.i("testchat","syncChatUserWith.users:"+new Gson().toJson(users));
        if(users != null && users.size() > 0 && sendMessageHandler != null){
            sendMessageHandler.obtainMessage(8, users).sendToTarget();
        }
    }

    /**
     * 获取会话列表
     * @param ownerId
     * @return
     */
    public LiveData<List<ChatIndexEntity>> getChatIndexList(String ownerId){
        if(roomDao != null){
            return roomDao.getChatIndex(ownerId);
        }
        return null;
    }

    /**
     * 插入推送消息，已存在的同ID消息先删除
     * @param message
     */
    public void insertMessage(PushChatMessageBean message){
        if(roomDao != null){
            ChatMessageEntity existMessage = roomDao.getChatMessageBy(message.getMessageId());
            if(existMessage != null && existMessage.ownerId.equals(WebserviceManager.INSTANCE.getUserId())){
                roomDao.deleteChatMessage(existMessage);
            }
            ChatMessageEntity entity = new ChatMessageEntity();
            entity.messageId = message.getMessageId();
            entity.type = message.getType();
            entity.senderUserId = message.getSenderUserId();
            entity.sendStatus = 2;
            entity.targetId = message.getTargetId();
            entity.ownerId = WebserviceManager.INSTANCE.getUserId();
            entity.messageType = message.getMessageType();
            entity.createTime = message.getCreateTime();
            entity.messageContent = message.getMessageContent();
            Log.i("testcreategroup","insertResult:"+roomDao.insertChatMessage(entity)+";entity:"+new Gson().toJson(entity));
        }
    }

    /**
     * Runs on sendMessageThread. Branches on msg.what: 0 stores a message and updates its
     * conversation, 2 upserts chat users, 3 stores a message and reports its row id, 4 applies a
     * send result, 6 clears a conversation, 7 changes a group nickname, 8 syncs user profiles.
     */
    class ThreadHandlerCallback implements Handler.Callback{

        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 0){
                if(msg.obj != null && msg.obj instanceof ChatMessageEntity){
                    insertDBAndSendMessage((ChatMessageEntity)msg.obj);
                }
            }else if(msg.what == 1){
                if(msg.obj != null && msg.obj instanceof DealBean){

                }
            }else if(msg.what == 2){
                //消息的处理
                List chatUsers = (List)msg.obj;
                WebserviceManager.INSTANCE.getChatUserInfoHelper().insertOrUpdateChatUser(chatUsers);
            }else if(msg.what == 3){
                insertDBMessage((ChatMessageEntity)msg.obj);
            }else if(msg.what == 4){
                updateLocalMessage((ChatMessageEntity)msg.obj);
            }else if(msg.what == 5){

            }else if(msg.what == 6){
                // Removes the conversation index row first, then clears that conversation's stored
                // history; the caller's callback travels with the ChatUser to the message helper.
                ChatUser chatUser = (ChatUser)msg.obj;
                if(chatUser != null){
                    WebserviceManager.INSTANCE.getChatIndexHelper().deleteChatWith(chatUser.getChatType(),chatUser.getTargetId());
                    WebserviceManager.INSTANCE.getChatMessageHelper().cleanHistoryChatWith(chatUser.getChatType(),chatUser.getTargetId(),chatUser.getCallback());
                }
            }else if(msg.what == 7){
                MemberNickName memberNickName = (MemberNickName) msg.obj;
                if(memberNickName != null){
                    WebserviceManager.INSTANCE.getGroupInfoHelper().changMemberNickName(memberNickName);
                }
            }else if(msg.what == 8){
                // For each user, refreshes the cached profile and then the matching single-chat
                // conversation row, so the conversation list shows the new name and avatar. The
                // whole step is skipped when the chat user helper is null.
                List<ChatUserInfoEntity> chatUsers = (List<ChatUserInfoEntity>)msg.obj;
                Log.i("testinfo"," parse >>>>>>> start");
                Log.i("testsync","users:"+new Gson().toJson(chatUsers));
                if(chatUsers != null){
                    if(chatUsers != null && chatUsers.size() > 0){
                        //更新对应的用户信息
                        for(ChatUserInfoEntity userInfo: chatUsers){
                            if(WebserviceManager.INSTANCE.getChatUserInfoHelper() != null){
                                WebserviceManager.INSTANCE.getChatUserInfoHelper().synchChatUserInfo(userInfo.userId,userInfo.showName,userInfo.avatar,userInfo.markName);
                                WebserviceManager.INSTANCE.getChatIndexHelper().syncChatIndexWith(userInfo.userId, MessageType.CHAT_SINGLE.getCode(),userInfo.showName,userInfo.avatar);
                            }
                        }
                    }
                }
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    }

    /**
     *  插入消息数据库
     * @param ChatMessageEntity
     */
    private void insertDBAndSendMessage(ChatMessageEntity ChatMessageEntity) {
        if(roomDao != null && ChatMessageEntity != null){
            ChatMessageEntity.readStatus = 1;
            long result = roomDao.insertChatMessage(ChatMessageEntity);
            if(ChatMessageEntity.type == MessageType.CHAT_GROUP.getCode()){
                MessageReadStatusEntity messageReadStatusEntity = getMessageReadStatus(result,ChatMessageEntity.targetId);
                if(messageReadStatusEntity != null){
                    roomDao.insertGroupMessageRead(messageReadStatusEntity);
                }
            }
            //更新会话列表
            WebserviceManager.INSTANCE.getChatIndexHelper().changeChatIndex(ChatMessageEntity,ChatMessageEntity.targetId);
        }
    }

    /**
     * 向本地插入消息
     * @param sourceMessage
     */
    private void insertDBMessage(ChatMessageEntity sourceMessage) {
        if(sourceMessage != null && roomDao != null){
            if(sourceMessage != null){
                long result = roomDao.insertChatMessage(sourceMessage);
                if(result > 0 && sourceMessage.callback != null){
                    sourceMessage.callback.onInsertId(result);
                }
            }
        }
    }

    /**
     * 向本地更新消息
     * @param sourceMessage
     */
    private void updateLocalMessage(ChatMessageEntity sourceMessage) {
        if(sourceMessage !=null && roomDao != null){
            ChatMessageEntity message = roomDao.getMessageById(sourceMessage.id);
            if(message != null){
                if(sourceMessage.sendStatus != 0){
                    message.sendStatus = sourceMessage.sendStatus;
                    roomDao.updateChatMessage(message);
                }else{
                    //sendStatus == 0,表明此消息发送成功
                    if(!TextUtils.isEmpty(sourceMessage.messageContent)){
                        message.sendStatus = 2;
                        message.readStatus = 1;
                        message.messageContent = sourceMessage.messageContent;
                        roomDao.updateChatMessage(message);
                        if(message.type == MessageType.CHAT_GROUP.getCode()){
                            MessageReadStatusEntity messageReadStatusEntity = getMessageReadStatus(message.id,message.targetId);
                            if(messageReadStatusEntity != null){
                                roomDao.insertGroupMessageRead(messageReadStatusEntity);
                            }
                        }
                        //更新会话列表
                        WebserviceManager.INSTANCE.getChatIndexHelper().changeChatIndex(message,message.targetId);
                    }
                }

            }
        }
    }

    /**
     * Runs on the calling thread and writes no group read row. isPushEvent selects the
     * conversation key: false uses targetId, true uses senderUserId. For example, a pushed message
     * from "u1" to "me" updates the "u1" conversation.
     */
    public void insertChatMessage(ChatMessageEntity ChatMessageEntity, boolean isPushEvent) {
        if(roomDao != null && ChatMessageEntity != null){
            ChatMessageEntity.readStatus = 1;
            roomDao.insertChatMessage(ChatMessageEntity);
            if(!isPushEvent){
                //更新会话列表
                WebserviceManager.INSTANCE.getChatIndexHelper().changeChatIndex(ChatMessageEntity,ChatMessageEntity.targetId);
            }else{
                //更新会话列表
                WebserviceManager.INSTANCE.getChatIndexHelper().changeChatIndex(ChatMessageEntity,ChatMessageEntity.senderUserId);
            }
        }
    }

    /**
     * 向本地插入消息并返回新插入的消息ID
     */
    public long insertMessageDB(ChatMessageEntity ChatMessageEntity) {
        if(roomDao != null){
            ChatMessageEntity.readStatus = 1;
            long result = roomDao.insertChatMessage(ChatMessageEntity);
            if(ChatMessageEntity.type == MessageType.CHAT_GROUP.getCode()){
                MessageReadStatusEntity messageReadStatusEntity = getMessageReadStatus(result,ChatMessageEntity.targetId);
                if(messageReadStatusEntity != null){
                    roomDao.insertGroupMessageRead(messageReadStatusEntity);
                }
            }
            //更新会话列表
            WebserviceManager.INSTANCE.getChatIndexHelper().changeChatIndex(ChatMessageEntity,ChatMessageEntity.targetId);
            return result;
        }
        return -1;
    }

    /**
     * Precondition: init must already have built roomDao, because this method and
     * updateChatMessage call it without a null check.
     */
    public ChatMessageEntity getChatMessage(long messageId){
        return roomDao.getMessageById(messageId);
    }
    public void updateChatMessage(ChatMessageEntity ChatMessageEntity){
        roomDao.updateChatMessage(ChatMessageEntity);
    }

    /**
     * 获取消息状态
     * @param messageId
     * @param targetId
     * @return
     */
    private MessageReadStatusEntity getMessageReadStatus(long messageId,String targetId){
        MessageReadStatusEntity messageReadStatusEntity = new MessageReadStatusEntity();
        messageReadStatusEntity.localMessageId = messageId;
        try {
            if(!StringUtils.isNullOrEmpty(targetId)){
                GroupInfoEntity groupInfoEntity = WebserviceManager.INSTANCE.getGroupInfoHelper().getGroupInfoWith(targetId);
                if(groupInfoEntity != null){
                    messageReadStatusEntity.userIds = groupInfoEntity.groupMemberIds;
                    return messageReadStatusEntity;
                }
            }
        }catch(Exception e){
        }
        return null;
    }

    /**
     * 获取指定公司
     */
    public CompanyInfoEntity getCompanyInfoWith(String companyId){
        if(!TextUtils.isEmpty(companyId) && roomDao != null){
            return roomDao.getCompanyInfoWith(companyId,WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    /**
     * 更新公司信息
     * @param companyInfoEntity
     * @return
     */
    public int updateCompanyInfo(CompanyInfoEntity companyInfoEntity){
        // A missing ownerId is filled with the current user so the row matches the owner-scoped
        // queries. The result is the DAO's update count, or 0 when the entity, its id or the DAO
        // is missing.
        if(companyInfoEntity != null && !TextUtils.isEmpty(companyInfoEntity.companyId) && roomDao != null){
            if(TextUtils.isEmpty(companyInfoEntity.ownerId)){
                companyInfoEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
            }
            return roomDao.updateCompanyInfoWith(companyInfoEntity);
        }
        return 0;
    }

    /**
     * Every company row stored for the current user, or null when the database was never built;
     * getAllDepartmentInfos and getAllPositionInfos follow the same rule for their tables.
     */
    public List<CompanyInfoEntity> getAllCompanyInfos(){
        if(roomDao != null){
            return roomDao.getAllCompanyUserIds(WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    public List<DepartmentInfoEntity> getAllDepartmentInfos(){
        if(roomDao != null){
            return roomDao.getAllDepartmentUserIds(WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    public List<PositionInfoEntity> getAllPositionInfos(){
        if(roomDao != null){
            return roomDao.getAllPositionUserIds(WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    /**
     * 获取指定部门
     */
    public DepartmentInfoEntity getDepartmentInfoWith(String departId){
        if(!TextUtils.isEmpty(departId) && roomDao != null){
            return roomDao.getDepartmentInfoWith(departId,WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    /**
     * 插入部门信息
     * @param departmentInfoEntity
     * @return
     */
    public long insertDepartmentInfo(DepartmentInfoEntity departmentInfoEntity){
        // Same owner defaulting as updateCompanyInfo. It returns the DAO's insert result, or 0
        // when the input is rejected.
        if(departmentInfoEntity != null && !TextUtils.isEmpty(departmentInfoEntity.departmentId) && roomDao != null){
            if(TextUtils.isEmpty(departmentInfoEntity.ownerId)){
                departmentInfoEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
            }
            return roomDao.insertDepartmentInfoWith(departmentInfoEntity);
        }
        return 0;
    }

    /**
     * 更新部门信息
     * @param departmentInfoEntity
     * @return
     */
    public int updateDeparmentInfo(DepartmentInfoEntity departmentInfoEntity){
        if(departmentInfoEntity != null && !TextUtils.isEmpty(departmentInfoEntity.departmentId) && roomDao != null){
            if(TextUtils.isEmpty(departmentInfoEntity.ownerId)){
                departmentInfoEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
            }
            // The update result is returned as the number of rows changed.
            return roomDao.updateDepartmentInfoWith(departmentInfoEntity);
        }
        return 0;
    }

    /**
     * 插入公司信息
     * @param companyInfoEntity
     * @return
     */
    public long insertCompanyInfo(CompanyInfoEntity companyInfoEntity){
        // An entity without a companyId is rejected and 0 is returned; otherwise ownerId defaults
        // to the current user before the insert.
        if(companyInfoEntity != null && !TextUtils.isEmpty(companyInfoEntity.companyId) && roomDao != null){
            if(TextUtils.isEmpty(companyInfoEntity.ownerId)){
                companyInfoEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
            }
            return roomDao.insertCompanyInfo(companyInfoEntity);
        }
        return 0;
    }

    /**
     * Position rows follow the company and department pattern: an empty positionId returns 0, an
     * empty ownerId becomes the current user, and queries are scoped to that owner.
     */
    public long insertPositionInfo(PositionInfoEntity positionInfoEntity){
        if(positionInfoEntity != null && !TextUtils.isEmpty(positionInfoEntity.positionId) && roomDao != null){
            if(TextUtils.isEmpty(positionInfoEntity.ownerId)){
                positionInfoEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
            }
            return roomDao.insertPositionInfo(positionInfoEntity);
        }
        return 0;
    }
    public int updatePositionInfo(PositionInfoEntity positionInfoEntity){
        if(positionInfoEntity != null && !TextUtils.isEmpty(positionInfoEntity.positionId) && roomDao != null){
            if(TextUtils.isEmpty(positionInfoEntity.ownerId)){
                positionInfoEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
            }
            return roomDao.updatePositionInfo(positionInfoEntity);
        }
        return 0;
    }
    public PositionInfoEntity getPositionInfoWith(String positionId){
        if(!TextUtils.isEmpty(positionId) && roomDao != null){
            return roomDao.getPositionInfoWith(positionId,WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }


    /**
     * 新增好友
     * @param friendRelationEntity
     * @return
     */
    public long insertFriendRelation(FriendRelationEntity friendRelationEntity){
        // Unlike the other insert methods, there is no id field to validate; only the entity and
        // the DAO must be present.
        if(friendRelationEntity != null && roomDao != null){
            if(TextUtils.isEmpty(friendRelationEntity.ownerId)){
                friendRelationEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
            }
            return roomDao.insertFriendRelation(friendRelationEntity);
        }
        return 0;
    }

    /**
     * 更新好友
     * @param friendRelationEntity
     * @return
     */
    public int updateFriendRelation(FriendRelationEntity friendRelationEntity){
        // The update runs only when ids is non-null; otherwise it returns 0 without writing.
        if(friendRelationEntity != null && roomDao != null){
            if(TextUtils.isEmpty(friendRelationEntity.ownerId)){
                friendRelationEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
            }
            if(friendRelationEntity.ids != null){
                return roomDao.updateFriendRelation(friendRelationEntity);
            }
        }
        return 0;
    }

    /**
     * 新增好友
     * @param userId
     * @return
     */
    public long addFriendRelation(String userId){
        // Appends userId to the current user's stored friend row and writes it back. When no
        // friend row exists yet, nothing is inserted and 0 is returned.
        if(userId != null && roomDao != null){
            FriendRelationEntity friendRelationEntity = getFriendRelation();
            if(friendRelationEntity != null){
                friendRelationEntity.ids.add(userId);
                return roomDao.updateFriendRelation(friendRelationEntity);
            }
        }
        return 0;
    }

     /**
      * 获取所有好友
      * @return
     */
    public FriendRelationEntity getFriendRelation(){
        // The friend data is one row per owner, looked up by the current user's id.
        if(roomDao != null){
            return roomDao.getFriendRelation(WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

     /**
      * 动态获取所有好友
      * @return
     */
    public LiveData<FriendRelationEntity> getFriendRelationLiveData(){
        if(roomDao != null){
            return roomDao.getFriendRelationLiveData(WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    /**
     * 更新会话列表
     * @param conversation
     */
    public void updateConversation(ChatIndexEntity conversation){
        // Logs the conversation as JSON before handing it to the DAO update; no null check is made
        // on the argument.
        Log.i("testchat","udpateConversation.conversation:"+new Gson().toJson(conversation));
        if(roomDao != null ){
            roomDao.updateChatIndex(conversation);
        }
    }

    /**
     * 插入会话列表
     */
    public void insertConversation(List<ChatIndexEntity> conversation){
        Log.i("testchat","insertConversation:"+new Gson().toJson(conversation));
        if(roomDao != null){
            roomDao.insertChatIndexs(conversation);
        }
    }

    /**
     * 查找指定会话
     * @param targetId
     */
    public ChatIndexEntity findConversation(String targetId){
        // Looks up one conversation by targetId among the current user's rows, or returns null
        // when the database was never built.
        if(roomDao != null ){
            return roomDao.getChatIndexWith(targetId,WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    /**
     * 动态查找指定会话
     * @param targetId
     */
    public LiveData<ChatIndexEntity> findConversationLive(String targetId){
        if(roomDao != null ){
            return roomDao.getChatIndexLiveWith(targetId,WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    /**
     * 获取会话列表
     * @param type
     * @return
     */
    public List<ChatIndexEntity> getChatIndexWith(int type) {
        // Returns the current user's conversations of the given chat type code.
        if(roomDao != null){
            return roomDao.getIndexWithType(type,WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    /**
     * 移除指定会话
     * @param conversation
     */
    public void deleteConversation(ChatIndexEntity conversation) {
        if(roomDao != null){
            roomDao.deleteChatIndex(conversation);
        }
    }

    /**
     * 搜索会话列表
     * @param type
     * @param filter
     * @return
     */
    public List<ChatIndexEntity> searchChatIndexWith(int type, String filter) {
        if(roomDao != null){
            // The filter is wrapped in percent signs for a SQL LIKE substring match; for example,
            // "ab" becomes "%ab%" and matches any name containing "ab".
            return roomDao.searchIndexWithType(type,"%"+filter+"%",WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    public int syncChatIndexWith(ChatIndexEntity entity) {
        if(roomDao!= null && entity != null){
            // Returns the DAO's count of updated rows, or 0 for a null entity or a missing DAO.
            return roomDao.updateChatIndex(entity);
        }
        return 0;
    }

    /**
     * 获取对应会话的消息列表
     * @param targetId
     * @param locId
     * @return
     */
    public LiveData<List<ChatMessageEntity>> getChatMessageListBy(String targetId, int locId) {
        if(roomDao != null){
           // The targetId and current user are passed through, with locId forwarded unchanged to
           // the DAO query.
           return roomDao.getChatMessageBy(targetId,WebserviceManager.INSTANCE.getUserId(), locId);
        }
        return null;
    }
    /**
     * The messages of one chat whose text contains the keyword.
     */
    public List<ChatMessageEntity> getChatMessageListBy(int type, String targetId,String filter) {
        if(roomDao != null){
            List<ChatMessageEntity> messages = new java.util.ArrayList<>();
            // The DAO takes the chat type as a String and returns rows for every owner. Ownership
            // and the keyword are therefore checked here in memory, using String.contains, which
            // is case-sensitive. Rows with null content never match.
            for(ChatMessageEntity message : roomDao.getAllChatHistory(targetId,String.valueOf(type))){
                if(WebserviceManager.INSTANCE.getUserId().equals(message.ownerId) && message.messageContent != null && message.messageContent.contains(filter)){
                    messages.add(message);
                }
            }
            return messages;
        }
        return null;
    }
    public List<ChatMessageEntity> getChatMessageListByDate(String targetId, String keyDate) {
        if(roomDao != null){
            // The keyDate string is forwarded unchanged; the matching is done inside the DAO
            // query.
            List<ChatMessageEntity> messages = roomDao.getChatMessageBy(targetId,WebserviceManager.INSTANCE.getUserId(),keyDate);
            return messages;
        }
        return null;
    }
    public LiveData<List<ChatMessageEntity>> getAllChatMessageListBy(String targetId) {
        if(roomDao != null){
            return roomDao.getAllChatMessageBy(targetId,WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    /** The user's messages with one user or group, of either chat type, oldest first. */
    public List<ChatMessageEntity> getAllChatHistory(String targetId) {
        if(roomDao != null){
            // Single-chat rows come first and group-chat rows after them, as two blocks in the
            // order the DAO returns each. Rows owned by other users are then dropped.
            List<ChatMessageEntity> messages = new java.util.ArrayList<>(roomDao.getAllChatHistory(targetId,String.valueOf(MessageType.CHAT_SINGLE.getCode())));
            messages.addAll(roomDao.getAllChatHistory(targetId,String.valueOf(MessageType.CHAT_GROUP.getCode())));
            messages.removeIf(message -> !WebserviceManager.INSTANCE.getUserId().equals(message.ownerId));
            return messages;
        }
        return null;
    }

    public int getSingleChatMessages(String targetId) {
        if(roomDao != null){
            // Returns the DAO's integer result for this target and the current user, or 0 when the
            // database was never built.
            return roomDao.getAllChatMessages(targetId,WebserviceManager.INSTANCE.getUserId());
        }
        return 0;
    }

    public LiveData<List<ChatMessageEntity>> getGroupMessageListBy(String targetId,int loadId) {
        if(roomDao != null){
            // Group counterpart of getChatMessageListBy; loadId is forwarded to the DAO as is.
            return roomDao.getGroupMessageBy(targetId,WebserviceManager.INSTANCE.getUserId(),loadId);
        }
        return null;
    }
    public LiveData<List<ChatMessageEntity>> getAllGroupMessageListBy(String targetId) {
        if(roomDao != null ){
            return roomDao.getAllGroupMessageBy(targetId,WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    /**
     * Posts code 1 with the DealBean to the handler thread; null beans or a missing handler are
     * dropped.
     */
    public void updateMessageReadStates(DealBean dealBean) {
        if(sendMessageHandler != null && dealBean != null){
            sendMessageHandler.obtainMessage(1,dealBean).sendToTarget();
        }
    }

    /**
     * Loads all rows whose server ids are listed, sets readStatus 1 on each, and writes them back
     * in one batch update. A null or empty id list does nothing.
     */
    public void changeMessageReadStatus(ReadBean readBean) {
        if(readBean != null){
            //更新本地消息列表
            if(roomDao != null){
                if(readBean != null && roomDao != null && readBean.getMessageId() != null && readBean.getMessageId().size() > 0){
                    List<ChatMessageEntity> ChatMessageEntities = roomDao.getChatMessageBy(readBean.getMessageId());
                    if(ChatMessageEntities != null && ChatMessageEntities.size() > 0){
                        for(ChatMessageEntity ChatMessageEntity: ChatMessageEntities){
                            ChatMessageEntity.readStatus = 1;
                        }
                        roomDao.updateMessages(ChatMessageEntities);
                    }
                }
            }
        }
    }

    /**
     * Marks each listed message with remoterReadStatus 1. For a group chat, it also replaces a
     * message's readUserIds when checkReadDiff reports a change. The push-event step afterwards
     * runs whenever the id list is non-empty and the DAO exists, even if no rows matched.
     */
    public void changeMessageCommunicatorReadStatus(ReadBean readBean,String eventId) {
        if(readBean != null && readBean.getMessageId() != null && readBean.getMessageId().size() > 0){
            if(roomDao != null){
                List<ChatMessageEntity> ChatMessageEntities = roomDao.getChatMessageBy(readBean.getMessageId());
                if(ChatMessageEntities != null && ChatMessageEntities.size() > 0){
                    for(ChatMessageEntity ChatMessageEntity: ChatMessageEntities){
                        ChatMessageEntity.remoterReadStatus = 1;
                    }
                    roomDao.updateMessages(ChatMessageEntities);
                    if(readBean.getType() == MessageType.CHAT_GROUP.getCode()){
                        for(ChatMessageEntity ChatMessageEntity: ChatMessageEntities){
                            MessageReadStatusEntity messageReadStatusEntity = roomDao.getMessageReadStatus(ChatMessageEntity.id);
                            if(messageReadStatusEntity != null){
                                boolean diff = checkReadDiff(messageReadStatusEntity.readUserIds,readBean.getReadUserIds());
                                if(diff){
                                    messageReadStatusEntity.readUserIds = readBean.getReadUserIds();
                                    roomDao.updateGroupMessageRead(messageReadStatusEntity);
                                }
                            }
                        }
                    }
                }

                sendPushEventReturnWith(EventType.EVENT_TYPE_READ_STATE.getCode(),eventId);
            }
        }
    }

    /**
     * Compares lists by size only. Both null gives false, exactly one null gives true, and two
     * lists give true only when their sizes differ; for example, [a,b] and [a,c] give false.
     */
    private boolean checkReadDiff(List<String> readUserIds, List<String> readUserIds1) {
        if(readUserIds != null || readUserIds1 != null){
            if(readUserIds != null && readUserIds1 != null){
                return readUserIds.size() != readUserIds1.size();
            }
            return true;
        }
        return false;
    }

    private void sendPushEventReturnWith(String code, String eventId) {
        if(TextUtils.isEmpty(eventId)){
            getSendEventWith(eventId,code,null);
        }
    }

    private BaseMessage getSendEventWith(String eventId, String eventType, Object data) {
        return new BaseMessage();
    }

    /**
     * 获取所有的群组信息
     * @return
     */
    public LiveData<List<GroupInfoEntity>> getAllGroups() {
        // Observable list of all groups stored for the current user, or null without a database.
        if(roomDao != null){
            return roomDao.getAllGroups(WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    public LiveData<List<ChatUserInfoEntity>> getUsersWithIds(List<String> userIds) {
        // A null or empty id list returns null instead of an empty LiveData, as does a missing
        // DAO.
        if(userIds != null && userIds.size() > 0){
            if(roomDao != null){
                return roomDao.getUsersWithIds(userIds,WebserviceManager.INSTANCE.getUserId());
            }
        }
        return null;
    }

    /**
     * Posts code 7; the nickname change itself runs later on the handler thread through the group
     * info helper.
     */
    public void changGroupMemberNickName(MemberNickName memberNickName) {
        if(memberNickName != null && sendMessageHandler != null){
            sendMessageHandler.obtainMessage(7,memberNickName).sendToTarget();
        }
    }

    /**
     * Exposes the DAO for direct queries; it is null until init has succeeded.
     */
    public IMRoomDao getRoomDao() {
        return roomDao;
    }

    /**
     * Posts code 6, so deleting the conversation row and clearing its history happen in order on
     * the handler thread.
     */
    public void cleanChatMessagesWith(ChatUser chatUser) {
        if(chatUser != null && sendMessageHandler != null){
            sendMessageHandler.obtainMessage(6,chatUser).sendToTarget();
        }
    }

    /**
     * Posts code 0: insert with readStatus 1, an optional group read row, and a conversation
     * refresh, all off the caller's thread.
     */
    public void insertMessageHandler(ChatMessageEntity chatMessageEntity) {
        if(chatMessageEntity != null && sendMessageHandler != null){
            sendMessageHandler.obtainMessage(0,chatMessageEntity).sendToTarget();
        }
    }

    /**
     * Posts code 3; the new row id is delivered asynchronously through the entity's callback, on
     * the handler thread.
     */
    public void insertMessageCallback(ChatMessageEntity chatMessageEntity) {
        if(chatMessageEntity != null && sendMessageHandler != null){
            sendMessageHandler.obtainMessage(3,chatMessageEntity).sendToTarget();
        }
    }

    /**
     * Posts code 4; the entity's local id selects the row, and its sendStatus decides whether only
     * the status changes or the full success update runs.
     */
    public void updateMessageAndSend(ChatMessageEntity chatMessageEntity) {
        if(chatMessageEntity != null && sendMessageHandler != null){
            sendMessageHandler.obtainMessage(4,chatMessageEntity).sendToTarget();
        }
    }
}
