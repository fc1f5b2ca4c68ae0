/*
 * Room DAO for the chat store: messages, the conversation index, user profiles, groups and
 * members, message read status, friend lists and company, department and position records. Most
 * queries filter on ownerId, so rows of different owners share each table and are read apart.
 * Methods returning LiveData run off the main thread and run again whenever a table they read
 * changes. The rest run synchronously, and Room refuses them on the main thread unless the
 * database builder allows it. Inserts return new row ids, and updates and deletes return the
 * number of rows affected.
 */
package cn.pelvelix.im.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import cn.pelvelix.im.room.entity.ChatIndexEntity;
import cn.pelvelix.im.room.entity.ChatMessageEntity;
import cn.pelvelix.im.room.entity.ChatUserInfoEntity;
import cn.pelvelix.im.room.entity.CompanyInfoEntity;
import cn.pelvelix.im.room.entity.DepartmentInfoEntity;
import cn.pelvelix.im.room.entity.FriendRelationEntity;
import cn.pelvelix.im.room.entity.GroupInfoEntity;
import cn.pelvelix.im.room.entity.GroupUserRelationEntity;
import cn.pelvelix.im.room.entity.MessageReadStatusEntity;
import cn.pelvelix.im.room.entity.PositionInfoEntity;

import java.util.List;

@Dao
public interface IMRoomDao {

    /**
     * 全局发消息的时候按照指定id以及指定的类型以及messageId查询需要的messageId前面的那一条消息
     */
    @Query("SELECT * FROM chat_message_entity WHERE targetId LIKE :id AND type=:type AND messageId=:messageId")
    List<ChatMessageEntity> getGroupMessageBy(String id, String type, String messageId);

    /**
     * 根据本地id查询 (the row id that insertChatMessage returned)
     */
    @Query("SELECT * FROM chat_message_entity WHERE id=:messageId ORDER BY id ASC")
    ChatMessageEntity getMessageById(long messageId);

    /**
     * 查询本地的所有IM用户
     * */
    @Query("SELECT * FROM chat_user_info_entity WHERE ownerId LIKE :ownerId")
    List<ChatUserInfoEntity> getAllUsers(String ownerId);

    /**
     * 插入插入一系列用户信息
     * */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertChatUserInfos(List<ChatUserInfoEntity> users);

    /**
     * 插入一个群信息
     * */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertGroupInfo(GroupInfoEntity groupInfoEntity);

    /**
     * 删除某个群信息
     * */
    @Delete
    int deleteGroupInfo(GroupInfoEntity groupInfoEntity);

    /**
     * 删除群成员
     * */
    @Query("DELETE FROM group_user_relation_entity WHERE groupId LIKE :groupId AND userId LIKE :userId")
    void deleteGroupUserRelationWith(String groupId, String userId);

    /**
     * 删除群成员
     * */
    @Delete
    void deleteGroupUserRelation(GroupUserRelationEntity... entity);

    /**
     * 查询某个群信息
     * */
    @Query("SELECT * FROM group_info_entity WHERE ownerId LIKE :ownerId AND groupId LIKE :groupId")
    GroupInfoEntity getGroupInfoWith(String groupId, String ownerId);

    /**
     * 根据条件查询相关群聊
     * @param groupId 某个群的id
     * @param ownerId 消息所属的用户的id
     * */
    @Query("SELECT * FROM group_user_relation_entity WHERE ownerId LIKE :ownerId AND groupId LIKE :groupId")
    List<GroupUserRelationEntity> getGroupUserRelations(String groupId, String ownerId);


    /**
     * 查询指定user_id的用户资料
     */
    @Query("SELECT * FROM chat_user_info_entity WHERE ownerId LIKE :ownerId AND userId=:userId")
    ChatUserInfoEntity getChatUserBy(String userId, String ownerId);

    /**
     * 查询指定user_id的用户资料
     * */
    @Query("SELECT * FROM chat_user_info_entity WHERE userId IN (:userIds) AND ownerId LIKE :ownerId")
    List<ChatUserInfoEntity> getChatUsersWith(List<String> userIds, String ownerId);

    /**
     * 根据 userIds 查询多名指定的用户资料
     */
    @Transaction
    @Query("SELECT * FROM chat_user_info_entity WHERE userId IN (:userIds) AND ownerId LIKE :ownerId")
    LiveData<List<ChatUserInfoEntity>> getUsersWithIds(List<String> userIds, String ownerId);

    @Query("SELECT * FROM chat_message_entity WHERE ownerId LIKE :ownerId AND type=:type AND targetId = :targetId ORDER BY id DESC LIMIT 20")
    LiveData<List<ChatMessageEntity>> getChatMessageBy(String targetId, String ownerId, int type);

    /**
     * Runs the same SQL as the LiveData getChatMessageBy overload above, so single and group
     * conversations are told apart only by the type value the caller passes. A change to either
     * query leaves the two returning different rows. The (String, String, int) overload here is
     * separate from the synchronous getGroupMessageBy that filters by messageId.
     */
    @Query("SELECT * FROM chat_message_entity WHERE ownerId LIKE :ownerId AND type=:type AND targetId = :targetId ORDER BY id DESC LIMIT 20")
    LiveData<List<ChatMessageEntity>> getGroupMessageBy(String targetId, String ownerId, int type);

    /**
     * Returns every message for the target under this owner, oldest first, with no type filter and
     * no limit. The list grows with the whole history and is rebuilt on each change to the table.
     */
    @Query("SELECT * FROM chat_message_entity WHERE ownerId LIKE :ownerId AND targetId = :targetId ORDER BY id ASC")
    LiveData<List<ChatMessageEntity>> getAllGroupMessageBy(String targetId, String ownerId);

    /**
     * Issues the same SQL as getAllGroupMessageBy. Its row count equals what getAllChatMessages
     * returns, because both filter on owner and exact targetId. The oldest-first order here is the
     * reverse of the 20-row queries above.
     */
    @Query("SELECT * FROM chat_message_entity WHERE ownerId LIKE :ownerId AND targetId = :targetId ORDER BY id ASC")
    LiveData<List<ChatMessageEntity>> getAllChatMessageBy(String targetId, String ownerId);

    /**
     * 根据id以及指定的类型以及createTime查询需要的messageId的时间后面的20条消息
     */
    @Query("SELECT * FROM chat_message_entity WHERE ownerId LIKE :ownerId AND targetId LIKE :targetId AND createTime>:createTime ORDER BY id ASC LIMIT 20")
    List<ChatMessageEntity> getChatMessageByDate(String ownerId, String targetId, String createTime);


    /**
     * 获取聊天列表利用LiveData使界面发生改变
     */
    @Query("SELECT * FROM chat_index_entity WHERE ownerId LIKE :ownerId ORDER BY createTime DESC LIMIT 20")
    LiveData<List<ChatIndexEntity>> getChatIndex(String ownerId);


    /**
     * 更新单个ChatIndex
     */
    @Update
    int updateChatIndex(ChatIndexEntity chatIndex);

    /**
     * 删除单个ChatIndex
     */
    @Delete
    int deleteChatIndex(ChatIndexEntity chatIndex);

    /**
     * 批量更新ChatMessage
     */
    @Update
    int updateMessages(List<ChatMessageEntity> chatMessages);

    /**
     * 添加群组的用户与群组的关系
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertGroupUserRelation(GroupUserRelationEntity groupUserRelationEntity);

    /**
     * 更新群组的用户与群组的关系
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateGroupUserRelation(GroupUserRelationEntity groupUserRelationEntity);

    /**
     * 查询指定用户与指定群成员的关系
     */
    @Query("SELECT * FROM group_user_relation_entity WHERE ownerId LIKE :ownerId AND groupId LIKE :groupId AND userId LIKE :userId")
    GroupUserRelationEntity getGroupUserRelationWith(String userId, String groupId, String ownerId);

    /**
     * 查询所有的群组
     */
    @Transaction
    @Query("SELECT * FROM group_info_entity WHERE ownerId LIKE :ownerId ORDER BY isTop ASC,groupId ASC,groupName ASC")
    LiveData<List<GroupInfoEntity>> getAllGroups(String ownerId);

    /**
     * 实时检测某个群组的改变
     */
    @Transaction
    @Query("SELECT * FROM group_info_entity WHERE ownerId LIKE :ownerId AND groupId LIKE :groupId ORDER BY isTop ASC,groupId ASC,groupName ASC")
    LiveData<GroupInfoEntity> getGroupInfoLive(String groupId, String ownerId);

    /**
     * 添加群消息已读的数据源
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertGroupMessageRead(MessageReadStatusEntity entity);

    /**
     * 更新群消息的已读用户id
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateGroupMessageRead(MessageReadStatusEntity entity);

    /**
     * 根据消息id查询当前群里的消息已读状态
     */
    @Query("SELECT * FROM message_read_status_entity WHERE localMessageId LIKE :id")
    MessageReadStatusEntity getMessageReadStatus(int id);

    /**
     * 添加一个好友申请信息的实体类
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertFriendRelation(FriendRelationEntity friendRelationEntity);

    /**
     * 更新一个好友申请信息的实体类
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateFriendRelation(FriendRelationEntity friendRelationEntity);
    /**
     * 查询一个好友申请信息的实体类
     */
    @Query("SELECT * FROM friend_relation_entity WHERE ownerId LIKE :currentUserId LIMIT 1")
    FriendRelationEntity getFriendRelation(String currentUserId);
    /**
     * 查询一个好友申请信息的实体类
     */
    @Query("SELECT * FROM friend_relation_entity WHERE ownerId LIKE :currentUserId LIMIT 1")
    LiveData<FriendRelationEntity> getFriendRelationLiveData(String currentUserId);

    /**
     * 更新用户信息
     * */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateChatUserInfo(ChatUserInfoEntity chatUserInfoEntity);

    /**
     * 根据数据库存储状态去查找指定的发送消息
     */
    @Query("SELECT * FROM chat_message_entity WHERE sendStatus=0 AND ownerId LIKE :ownerId")
    List<ChatMessageEntity> getAllSendingMessage(String ownerId);

    /**
     * 获取所有消息的数量
     * */
    @Query("SELECT COUNT(*) FROM chat_message_entity WHERE ownerId LIKE :ownerId AND targetId = :targetId")
    int getAllChatMessages(String targetId, String ownerId);


    /**
     * 获取所有未读消息的messageId
     * */
    @Query("SELECT messageId FROM chat_message_entity WHERE ownerId LIKE :currentId AND type=2 AND targetId LIKE :targetId AND readStatus=0 ORDER BY id DESC")
    List<String> getUnreadIds(String targetId, String currentId);

    /**
     * 获取所有未读消息的messageId
     * */
    @Query("SELECT messageId FROM chat_message_entity WHERE ownerId LIKE :currentId AND type=3 AND targetId LIKE :targetId AND readStatus=0 ORDER BY id DESC")
    List<String> getGroupUnreadIds(String targetId, String currentId);

    /**
     * 插入ChatMessageEntity数据
     * */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertChatMessage(ChatMessageEntity chatMessageEntity);

    /**
     * 更新ChatMessageEntity数据
     * */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateChatMessage(ChatMessageEntity chatMessageEntity);

    /**
     * 删除ChatMessageEntity数据
     * */
    @Delete
    int deleteChatMessage(ChatMessageEntity chatMessageEntity);

    /**
     * 根据messageId查询ChatMessageEntity数据
     * */
    @Query("SELECT * FROM chat_message_entity WHERE messageId=:messageId LIMIT 1")
    ChatMessageEntity getChatMessageBy(String messageId);

    /**
     * 查询ChatMessageEntity数据
     * */
    @Query("SELECT * FROM chat_message_entity WHERE ownerId like :ownerId AND targetId LIKE :targetId AND messageId=:messageId ORDER BY id DESC LIMIT 20")
    List<ChatMessageEntity> getChatMessageBy(String targetId, String ownerId, String messageId);

    /**
     * 查询ChatMessageEntity数据
     * */
    @Query("SELECT * FROM chat_message_entity WHERE messageId IN(:messageId)")
    List<ChatMessageEntity> getChatMessageBy(List<String> messageId);

    /**
     * 删除群聊
     * */
    @Query("DELETE FROM chat_index_entity WHERE ownerId LIKE :ownerId AND targetId LIKE :targetId")
    int deleteGroupChatWith(int type, String targetId, String ownerId);

    /**
     * 删除单聊
     * */
    @Query("DELETE FROM chat_index_entity WHERE ownerId LIKE :ownerId AND targetId LIKE :targetId")
    int deleteSingleChatWith(int type, String targetId, String ownerId);

    /**
     * 获取用户针对某个群聊的所有消息记录
     * */
    @Query("SELECT * FROM chat_message_entity WHERE targetId LIKE :userId AND type=:type ORDER BY id ASC")
    List<ChatMessageEntity> getAllChatHistory(String userId, String type);

    /**
     * 查询单个在消息首页表的数据状态
     * */
    @Query("SELECT * FROM chat_index_entity WHERE ownerId LIKE :ownerId AND targetId LIKE :targetId ORDER BY createTime DESC")
    ChatIndexEntity getChatIndexWith(String targetId, String ownerId);

    /**
     * 查询系统消息
     */
    @Query("SELECT * FROM chat_index_entity WHERE ownerId LIKE :currentUserId AND targetId LIKE 0 ORDER BY createTime DESC LIMIT 1")
    ChatIndexEntity getSystemMessage(String currentUserId);

    /**
     * 查询单个在消息首页表的数据状态
     * */
    @Query("SELECT * FROM chat_index_entity WHERE ownerId LIKE :ownerId AND targetId LIKE :targetId ORDER BY createTime DESC")
    LiveData<ChatIndexEntity> getChatIndexLiveWith(String targetId, String ownerId);

    /**
     * 获取某个类型的ChatIndexEntity列表
     * */
    @Query("SELECT * FROM chat_index_entity WHERE type LIKE :type AND ownerId LIKE :ownerId ORDER BY createTime DESC")
    List<ChatIndexEntity> getIndexWithType(int type, String ownerId);

    /**
     * 获取某个类型的ChatIndexEntity列表
     * */
    @Query("SELECT * FROM chat_index_entity WHERE type LIKE :type AND ownerId LIKE :ownerId AND targetId LIKE :targetId ORDER BY createTime DESC")
    ChatIndexEntity getIndexWithType(int type, String targetId, String ownerId);


    /**
     * showTitle is compared with LIKE, so the caller picks the match. A bare title matches whole
     * titles ignoring ASCII case, while %word% finds titles containing it: "team" returns only
     * Team or team, and "%team%" also returns Design Team. The int type compared with LIKE matches
     * rows whose type has the same decimal text. Results come newest first by createTime, which is
     * text, so that order follows time only while every createTime has the same fixed-width
     * format.
     */
    @Query("SELECT * FROM chat_index_entity WHERE type LIKE :type AND ownerId LIKE :ownerId AND showTitle LIKE :showTitle ORDER BY createTime DESC")
    List<ChatIndexEntity> searchIndexWithType(int type, String showTitle, String ownerId);

    /**
     * 更新公司信息
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateCompanyInfoWith(CompanyInfoEntity companyInfoEntity);

    /**
     * 获取用户公司信息
     * */
    @Query("SELECT * FROM company_info_entity WHERE ownerId LIKE :ownerId AND companyId LIKE :companyId ORDER BY id DESC LIMIT 1")
    CompanyInfoEntity getCompanyInfoWith(String companyId, String ownerId);

    /**
     * 新增公司信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertCompanyInfo(CompanyInfoEntity companyInfoEntity);

    /**
     * 更新部门信息
     * */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateDepartmentInfoWith(DepartmentInfoEntity departmentInfoEntity);

    /**
     * 获取部门信息
     * */
    @Query("SELECT * FROM department_info_entity WHERE ownerId LIKE :ownerId AND departmentId LIKE :departmentId ORDER BY id DESC LIMIT 1")
    DepartmentInfoEntity getDepartmentInfoWith(String departmentId, String ownerId);

    /**
     * 新增部门信息
     * */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertDepartmentInfoWith(DepartmentInfoEntity departmentInfoEntity);

    /**
     * 更新职位信息
     * */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updatePositionInfo(PositionInfoEntity positionInfoEntity);

    /**
     * 获取职位信息
     * */
    @Query("SELECT * FROM position_info_entity WHERE ownerId LIKE :ownerId AND positionId LIKE :positionId ORDER BY id DESC LIMIT 1")
    PositionInfoEntity getPositionInfoWith(String positionId, String ownerId);

    /**
     * 新增职位信息
     * */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertPositionInfo(PositionInfoEntity positionInfoEntity);

    /**
     * 查询所有公司的用户群聊
     * */
    @Transaction
    @Query("SELECT * FROM company_info_entity WHERE ownerId LIKE :ownerId")
    List<CompanyInfoEntity> getAllCompanyUserIds(String ownerId);

    /**
     * 查询所有部门的用户群聊
     * */
    @Transaction
    @Query("SELECT * FROM department_info_entity WHERE ownerId LIKE :ownerId")
    List<DepartmentInfoEntity> getAllDepartmentUserIds(String ownerId);

    /**
     * 查询所有职位的用户群聊
     * */
    @Transaction
    @Query("SELECT * FROM position_info_entity WHERE ownerId LIKE :ownerId")
    List<PositionInfoEntity> getAllPositionUserIds(String ownerId);


    /**
     * 批量插入ChatIndex
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertChatIndexs(List<ChatIndexEntity> chatIndexs);

    /**
     * 插入单个ChatIndex
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertChatIndex(ChatIndexEntity chatIndex);

    /**
     * 插入单个ChatUserInfo
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertChatUserInfo(ChatUserInfoEntity ownerInfo);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateGroupInfo(GroupInfoEntity groupInfoEntity);
}
