/*
 * Stores and reads the chat data kept on the device: conversation index rows, messages, cached
 * users, groups and their members, friend id lists, company, department and position trees, and
 * per-message read lists. The constructor builds the insert, delete and update adapters for the
 * entity classes, plus three reusable delete statements, all tied to the one RoomDatabase passed
 * in. Each query method borrows or builds a statement, binds its arguments in the order the
 * placeholders appear in the SQL, turns rows into entities through the private converters at the
 * end of the class, and closes and releases everything in finally blocks. Each write method runs
 * inside its own transaction, so a write that throws is rolled back. LiveData methods keep their
 * bound statement for as long as the returned object lives.
 */
package cn.pelvelix.im.interfaces;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvelix.im.room.converter.StringToObject;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of IMRoomDao, written in the form Room 2.6.1 generates. Every query runs its
 * SQL as declared on the interface with the values bound as parameters; LiveData queries are
 * re-run by the database's invalidation tracker whenever one of their tables changes. List fields
 * are written as JSON through the database's StringToObject converter and read back with Gson.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IMRoomDao_Impl implements IMRoomDao {
  // The one database behind every adapter, shared statement and query in this class; all
  // transactions begin and end on it, and its invalidation tracker decides when the LiveData
  // queries run again.
  private final RoomDatabase __db;

  // Turns list fields into the text bound by the insert and update adapters. A null list is never
  // handed to it, because the adapters bind SQL NULL instead. Reading goes back through __gson,
  // not through this object, so both sides must agree on one text form for a list to come back the
  // same as it was stored.
  private final StringToObject __stringToObject = new StringToObject();

  // Parses stored list columns in __stringToStringList and in the GroupInfoEntity converter. One
  // Gson instance is shared by every query, including LiveData queries that run again on
  // background threads, which Gson allows because its instances are thread-safe.
  private final Gson __gson = new Gson();

  // Insert adapters, one per entity class. Each writes with INSERT OR REPLACE, so an entity whose
  // key already exists, or that clashes with a unique index, deletes the old row and stores the
  // new one instead of failing.
  private final EntityInsertionAdapter<ChatIndexEntity> __insertionAdapterOfChatIndexEntity;

  private final EntityInsertionAdapter<ChatMessageEntity> __insertionAdapterOfChatMessageEntity;

  private final EntityInsertionAdapter<ChatUserInfoEntity> __insertionAdapterOfChatUserInfoEntity;

  private final EntityInsertionAdapter<CompanyInfoEntity> __insertionAdapterOfCompanyInfoEntity;

  private final EntityInsertionAdapter<DepartmentInfoEntity> __insertionAdapterOfDepartmentInfoEntity;

  private final EntityInsertionAdapter<FriendRelationEntity> __insertionAdapterOfFriendRelationEntity;

  private final EntityInsertionAdapter<GroupInfoEntity> __insertionAdapterOfGroupInfoEntity;

  private final EntityInsertionAdapter<GroupUserRelationEntity> __insertionAdapterOfGroupUserRelationEntity;

  private final EntityInsertionAdapter<MessageReadStatusEntity> __insertionAdapterOfMessageReadStatusEntity;

  private final EntityInsertionAdapter<PositionInfoEntity> __insertionAdapterOfPositionInfoEntity;

  // Delete adapters exist for four entity classes only. Each matches on the id column alone and
  // ignores every other field of the passed entity, so the entity must carry the id the row was
  // stored under.
  private final EntityDeletionOrUpdateAdapter<ChatIndexEntity> __deletionAdapterOfChatIndexEntity;

  private final EntityDeletionOrUpdateAdapter<ChatMessageEntity> __deletionAdapterOfChatMessageEntity;

  private final EntityDeletionOrUpdateAdapter<GroupInfoEntity> __deletionAdapterOfGroupInfoEntity;

  private final EntityDeletionOrUpdateAdapter<GroupUserRelationEntity> __deletionAdapterOfGroupUserRelationEntity;

  // This adapter and the next use UPDATE OR ABORT: a change that breaks a constraint stops the
  // statement and throws, and the caller's transaction is then rolled back.
  private final EntityDeletionOrUpdateAdapter<ChatIndexEntity> __updateAdapterOfChatIndexEntity;

  private final EntityDeletionOrUpdateAdapter<ChatMessageEntity> __updateAdapterOfChatMessageEntity;

  // Adapters ending in _1 use UPDATE OR REPLACE instead: a row that would clash with the new
  // values is deleted so the update goes through. ChatMessageEntity has one adapter of each kind;
  // updateMessages uses the aborting one and updateChatMessage the replacing one.
  private final EntityDeletionOrUpdateAdapter<ChatMessageEntity> __updateAdapterOfChatMessageEntity_1;

  private final EntityDeletionOrUpdateAdapter<ChatUserInfoEntity> __updateAdapterOfChatUserInfoEntity_1;

  private final EntityDeletionOrUpdateAdapter<CompanyInfoEntity> __updateAdapterOfCompanyInfoEntity_1;

  private final EntityDeletionOrUpdateAdapter<DepartmentInfoEntity> __updateAdapterOfDepartmentInfoEntity_1;

  private final EntityDeletionOrUpdateAdapter<FriendRelationEntity> __updateAdapterOfFriendRelationEntity_1;

  private final EntityDeletionOrUpdateAdapter<GroupInfoEntity> __updateAdapterOfGroupInfoEntity_1;

  private final EntityDeletionOrUpdateAdapter<GroupUserRelationEntity> __updateAdapterOfGroupUserRelationEntity_1;

  private final EntityDeletionOrUpdateAdapter<MessageReadStatusEntity> __updateAdapterOfMessageReadStatusEntity_1;

  private final EntityDeletionOrUpdateAdapter<PositionInfoEntity> __updateAdapterOfPositionInfoEntity_1;

  // Three reusable DELETE statements. acquire lends out the compiled statement and release hands
  // it back, so each caller must bind every placeholder again and release in finally, or the next
  // caller waits for it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupUserRelationWith;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupChatWith;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleChatWith;

  // Builds every adapter and shared statement up front. Each one holds only its SQL text and
  // binding code here; the Room base classes compile a statement when it is first used.
  public IMRoomDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatIndexEntity = new EntityInsertionAdapter<ChatIndexEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholders follow the same order as the indexes 1 to 14 bound
        // below, so adding or moving a column means changing both. nullif(?, 0) turns an id of 0
        // into NULL, which lets the database assign the key for an entity never stored before,
        // while a non-zero id replaces the row that already has that key.
        return "INSERT OR REPLACE INTO `chat_index_entity` (`id`,`ownerId`,`targetId`,`sendId`,`senderName`,`type`,`contentType`,`isTop`,`showTitle`,`showAvatar`,`createTime`,`content`,`unreadMessageCount`,`localMessageId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatIndexEntity value) {
        // Index 1 is the value nullif checks. Each String field that follows binds SQL NULL when
        // it is null, because bindString does not accept null; the int fields always go through
        // bindLong.
        stmt.bindLong(1, value.id);
        if (value.ownerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ownerId);
        }
        if (value.targetId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.targetId);
        }
        if (value.sendId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sendId);
        }
        if (value.senderName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.senderName);
        }
        // type, contentType and isTop are primitive ints, so they are always bound as numbers and
        // never as NULL; an isTop of 1 is stored as the integer 1.
        stmt.bindLong(6, value.type);
        stmt.bindLong(7, value.contentType);
        stmt.bindLong(8, value.isTop);
        if (value.showTitle == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.showTitle);
        }
        if (value.showAvatar == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.showAvatar);
        }
        if (value.createTime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.createTime);
        }
        if (value.content == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.content);
        }
        // unreadMessageCount and localMessageId are primitives too, so an entity built without
        // setting them stores 0 in both columns rather than NULL.
        stmt.bindLong(13, value.unreadMessageCount);
        stmt.bindLong(14, value.localMessageId);
      }
    };
    this.__insertionAdapterOfChatMessageEntity = new EntityInsertionAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Eighteen columns and eighteen placeholders, the first wrapped in nullif. messageId is
        // written as an ordinary text column here, and the lookups by messageId further down
        // either take one row with LIMIT 1 or return a list.
        return "INSERT OR REPLACE INTO `chat_message_entity` (`id`,`messageId`,`senderUserId`,`type`,`targetId`,`ownerId`,`showAvatar`,`showName`,`groupNickname`,`markName`,`sendStatus`,`readStatus`,`remoterReadStatus`,`messageType`,`messageContent`,`extraContent`,`localUrlPath`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
        stmt.bindLong(1, value.id);
        if (value.messageId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.messageId);
        }
        if (value.senderUserId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.senderUserId);
        }
        stmt.bindLong(4, value.type);
        if (value.targetId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.targetId);
        }
        if (value.ownerId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ownerId);
        }
        if (value.showAvatar == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.showAvatar);
        }
        if (value.showName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.showName);
        }
        if (value.groupNickname == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.groupNickname);
        }
        if (value.markName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.markName);
        }
        // The three status fields and messageType are written as given. getAllSendingMessage
        // filters on sendStatus 0 and the unread-id queries on readStatus 0, so the values bound
        // here decide which rows those queries see later.
        stmt.bindLong(11, value.sendStatus);
        stmt.bindLong(12, value.readStatus);
        stmt.bindLong(13, value.remoterReadStatus);
        stmt.bindLong(14, value.messageType);
        if (value.messageContent == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.messageContent);
        }
        if (value.extraContent == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.extraContent);
        }
        if (value.localUrlPath == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.localUrlPath);
        }
        if (value.createTime == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.createTime);
        }
      }
    };
    this.__insertionAdapterOfChatUserInfoEntity = new EntityInsertionAdapter<ChatUserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The REPLACE resolves clashes on the id key or on any unique index the table defines; an
        // entity with id 0 always reaches the table as NULL through nullif and gets a fresh key.
        return "INSERT OR REPLACE INTO `chat_user_info_entity` (`id`,`ownerId`,`userId`,`realname`,`username`,`birthday`,`phone`,`telephone`,`email`,`avatar`,`gender`,`signature`,`area`,`msUserId`,`company`,`groupNickname`,`showName`,`markName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatUserInfoEntity value) {
        stmt.bindLong(1, value.id);
        if (value.ownerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ownerId);
        }
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        if (value.realname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.realname);
        }
        if (value.username == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.username);
        }
        if (value.birthday == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.birthday);
        }
        if (value.phone == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.phone);
        }
        if (value.telephone == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.telephone);
        }
        if (value.email == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.email);
        }
        if (value.avatar == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.avatar);
        }
        if (value.gender == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.gender);
        }
        if (value.signature == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.signature);
        }
        if (value.area == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.area);
        }
        if (value.msUserId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.msUserId);
        }
        if (value.company == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.company);
        }
        if (value.groupNickname == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.groupNickname);
        }
        if (value.showName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.showName);
        }
        if (value.markName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.markName);
        }
      }
    };
    this.__insertionAdapterOfCompanyInfoEntity = new EntityInsertionAdapter<CompanyInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Four list fields, childCompanyIds, userIds, departmentIds and positionIds, each become
        // one text value in columns 4 to 7. The queries in this class select company rows by
        // ownerId and companyId only, never by an id held inside those lists.
        return "INSERT OR REPLACE INTO `company_info_entity` (`id`,`companyId`,`name`,`childCompanyIds`,`userIds`,`departmentIds`,`positionIds`,`ownerId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyInfoEntity value) {
        stmt.bindLong(1, value.id);
        if (value.companyId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.companyId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // A null list binds NULL and the converter is not called; a non-null list is converted
        // first, and if the converter itself returns null, NULL is bound as well. An empty list is
        // passed to the converter like any other list.
        final String _tmpChildCompanyIds4 = value.childCompanyIds == null ? null : __stringToObject.someObjectToString(value.childCompanyIds);
        if (_tmpChildCompanyIds4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpChildCompanyIds4);
        }
        final String _tmpUserIds5 = value.userIds == null ? null : __stringToObject.someObjectToString(value.userIds);
        if (_tmpUserIds5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpUserIds5);
        }
        final String _tmpDepartmentIds6 = value.departmentIds == null ? null : __stringToObject.someObjectToString(value.departmentIds);
        if (_tmpDepartmentIds6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpDepartmentIds6);
        }
        final String _tmpPositionIds7 = value.positionIds == null ? null : __stringToObject.someObjectToString(value.positionIds);
        if (_tmpPositionIds7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpPositionIds7);
        }
        if (value.ownerId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ownerId);
        }
      }
    };
    this.__insertionAdapterOfDepartmentInfoEntity = new EntityInsertionAdapter<DepartmentInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the company insert: childDepartmentIds, userIds and positionIds become
        // text columns 4 to 6, and ownerId comes last at index 7, matching the column order of the
        // SQL.
        return "INSERT OR REPLACE INTO `department_info_entity` (`id`,`departmentId`,`name`,`childDepartmentIds`,`userIds`,`positionIds`,`ownerId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DepartmentInfoEntity value) {
        stmt.bindLong(1, value.id);
        if (value.departmentId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.departmentId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        final String _tmpChildDepartmentIds4 = value.childDepartmentIds == null ? null : __stringToObject.someObjectToString(value.childDepartmentIds);
        if (_tmpChildDepartmentIds4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpChildDepartmentIds4);
        }
        final String _tmpUserIds5 = value.userIds == null ? null : __stringToObject.someObjectToString(value.userIds);
        if (_tmpUserIds5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpUserIds5);
        }
        final String _tmpPositionIds6 = value.positionIds == null ? null : __stringToObject.someObjectToString(value.positionIds);
        if (_tmpPositionIds6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpPositionIds6);
        }
        if (value.ownerId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ownerId);
        }
      }
    };
    this.__insertionAdapterOfFriendRelationEntity = new EntityInsertionAdapter<FriendRelationEntity>(__db) {
      @Override
      public String createQuery() {
        // Holds one owner's whole friend id list as one text value in ids. getFriendRelation reads
        // only the first row for an owner, so a second row stored for the same owner would not be
        // seen there.
        return "INSERT OR REPLACE INTO `friend_relation_entity` (`id`,`ownerId`,`ids`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendRelationEntity value) {
        stmt.bindLong(1, value.id);
        if (value.ownerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ownerId);
        }
        final String _tmpIds3 = value.ids == null ? null : __stringToObject.someObjectToString(value.ids);
        if (_tmpIds3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpIds3);
        }
      }
    };
    this.__insertionAdapterOfGroupInfoEntity = new EntityInsertionAdapter<GroupInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Columns follow the entity's field order, so id is the 17th column rather than the first,
        // and the nullif wrapper sits on placeholder 17 to match. userList holds full
        // ChatUserInfoEntity objects, stored as text and parsed back into objects when read.
        return "INSERT OR REPLACE INTO `group_info_entity` (`userList`,`groupId`,`groupMemberIds`,`groupAnnouncement`,`ownerId`,`groupName`,`groupAdministrator`,`groupMarkname`,`icon`,`isTop`,`isBrother`,`createTime`,`createUserId`,`backgroundPic`,`userRemarks`,`localGroupAvatar`,`id`,`groupStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfoEntity value) {
        // userList goes through the same __stringToObject call as the id lists; on reading, the
        // GroupInfoEntity converter parses it as a list of ChatUserInfoEntity rather than as a
        // list of strings.
        final String _tmpUserList1 = value.userList == null ? null : __stringToObject.someObjectToString(value.userList);
        if (_tmpUserList1 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpUserList1);
        }
        if (value.groupId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.groupId);
        }
        final String _tmpGroupMemberIds3 = value.groupMemberIds == null ? null : __stringToObject.someObjectToString(value.groupMemberIds);
        if (_tmpGroupMemberIds3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpGroupMemberIds3);
        }
        if (value.groupAnnouncement == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.groupAnnouncement);
        }
        if (value.ownerId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ownerId);
        }
        if (value.groupName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.groupName);
        }
        final String _tmpGroupAdministrator7 = value.groupAdministrator == null ? null : __stringToObject.someObjectToString(value.groupAdministrator);
        if (_tmpGroupAdministrator7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpGroupAdministrator7);
        }
        if (value.groupMarkname == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.groupMarkname);
        }
        if (value.icon == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.icon);
        }
        stmt.bindLong(10, value.isTop);
        stmt.bindLong(11, value.isBrother);
        if (value.createTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.createTime);
        }
        if (value.createUserId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.createUserId);
        }
        // backgroundPic is an int placed between the text columns createUserId and userRemarks, so
        // its index 14 must stay in step with the column order of the SQL.
        stmt.bindLong(14, value.backgroundPic);
        if (value.userRemarks == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.userRemarks);
        }
        if (value.localGroupAvatar == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.localGroupAvatar);
        }
        // id is bound at 17 because that is where `id` sits in the column list; binding it at
        // index 1 would shift every value into the wrong column.
        stmt.bindLong(17, value.id);
        stmt.bindLong(18, value.groupStatus);
      }
    };
    this.__insertionAdapterOfGroupUserRelationEntity = new EntityInsertionAdapter<GroupUserRelationEntity>(__db) {
      @Override
      public String createQuery() {
        // One row per member of a group for one owner. groupId and userId are plain text columns,
        // and deleteGroupUserRelationWith removes rows by those two values instead of by id.
        return "INSERT OR REPLACE INTO `group_user_relation_entity` (`id`,`ownerId`,`groupId`,`userId`,`inviterId`,`groupNickname`,`joinTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupUserRelationEntity value) {
        stmt.bindLong(1, value.id);
        if (value.ownerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ownerId);
        }
        if (value.groupId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.groupId);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        if (value.inviterId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.inviterId);
        }
        if (value.groupNickname == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.groupNickname);
        }
        if (value.joinTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.joinTime);
        }
      }
    };
    this.__insertionAdapterOfMessageReadStatusEntity = new EntityInsertionAdapter<MessageReadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // localMessageId is a number bound with bindLong, and userIds and readUserIds are list
        // columns stored as text. getMessageReadStatus finds a row by localMessageId, not by id.
        return "INSERT OR REPLACE INTO `message_read_status_entity` (`id`,`localMessageId`,`userIds`,`readUserIds`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageReadStatusEntity value) {
        stmt.bindLong(1, value.id);
        // The only column in this class that the converters read back with getLong; every other
        // numeric column comes back through getInt.
        stmt.bindLong(2, value.localMessageId);
        final String _tmpUserIds3 = value.userIds == null ? null : __stringToObject.someObjectToString(value.userIds);
        if (_tmpUserIds3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpUserIds3);
        }
        final String _tmpReadUserIds4 = value.readUserIds == null ? null : __stringToObject.someObjectToString(value.readUserIds);
        if (_tmpReadUserIds4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpReadUserIds4);
        }
      }
    };
    this.__insertionAdapterOfPositionInfoEntity = new EntityInsertionAdapter<PositionInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // childPositionIds and userIds are list columns 4 and 5, and ownerId is last at 6, in the
        // same order as the column list.
        return "INSERT OR REPLACE INTO `position_info_entity` (`id`,`positionId`,`name`,`childPositionIds`,`userIds`,`ownerId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PositionInfoEntity value) {
        stmt.bindLong(1, value.id);
        if (value.positionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.positionId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        final String _tmpChildPositionIds4 = value.childPositionIds == null ? null : __stringToObject.someObjectToString(value.childPositionIds);
        if (_tmpChildPositionIds4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpChildPositionIds4);
        }
        final String _tmpUserIds5 = value.userIds == null ? null : __stringToObject.someObjectToString(value.userIds);
        if (_tmpUserIds5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpUserIds5);
        }
        if (value.ownerId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ownerId);
        }
      }
    };
    this.__deletionAdapterOfChatIndexEntity = new EntityDeletionOrUpdateAdapter<ChatIndexEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound. A passed entity whose id matches no stored row deletes nothing,
        // and the handle call then reports 0.
        return "DELETE FROM `chat_index_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatIndexEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__deletionAdapterOfChatMessageEntity = new EntityDeletionOrUpdateAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chat_message_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__deletionAdapterOfGroupInfoEntity = new EntityDeletionOrUpdateAdapter<GroupInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `group_info_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfoEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__deletionAdapterOfGroupUserRelationEntity = new EntityDeletionOrUpdateAdapter<GroupUserRelationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `group_user_relation_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupUserRelationEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfChatIndexEntity = new EntityDeletionOrUpdateAdapter<ChatIndexEntity>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column, id included, and WHERE matches the same id, so the row keeps
        // its key. When no row has that id the count is 0 and nothing is written; this statement
        // never inserts.
        return "UPDATE OR ABORT `chat_index_entity` SET `id` = ?,`ownerId` = ?,`targetId` = ?,`sendId` = ?,`senderName` = ?,`type` = ?,`contentType` = ?,`isTop` = ?,`showTitle` = ?,`showAvatar` = ?,`createTime` = ?,`content` = ?,`unreadMessageCount` = ?,`localMessageId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatIndexEntity value) {
        stmt.bindLong(1, value.id);
        if (value.ownerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ownerId);
        }
        if (value.targetId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.targetId);
        }
        if (value.sendId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sendId);
        }
        if (value.senderName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.senderName);
        }
        stmt.bindLong(6, value.type);
        stmt.bindLong(7, value.contentType);
        stmt.bindLong(8, value.isTop);
        if (value.showTitle == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.showTitle);
        }
        if (value.showAvatar == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.showAvatar);
        }
        if (value.createTime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.createTime);
        }
        if (value.content == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.content);
        }
        stmt.bindLong(13, value.unreadMessageCount);
        stmt.bindLong(14, value.localMessageId);
        // Index 15 is the WHERE id and repeats index 1; if the two differed, the SET would move
        // the row to another key.
        stmt.bindLong(15, value.id);
      }
    };
    this.__updateAdapterOfChatMessageEntity = new EntityDeletionOrUpdateAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Used by updateMessages for a batch. With OR ABORT a constraint clash on any one message
        // throws, and because the batch runs in one transaction none of its updates are kept.
        return "UPDATE OR ABORT `chat_message_entity` SET `id` = ?,`messageId` = ?,`senderUserId` = ?,`type` = ?,`targetId` = ?,`ownerId` = ?,`showAvatar` = ?,`showName` = ?,`groupNickname` = ?,`markName` = ?,`sendStatus` = ?,`readStatus` = ?,`remoterReadStatus` = ?,`messageType` = ?,`messageContent` = ?,`extraContent` = ?,`localUrlPath` = ?,`createTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
        stmt.bindLong(1, value.id);
        if (value.messageId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.messageId);
        }
        if (value.senderUserId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.senderUserId);
        }
        stmt.bindLong(4, value.type);
        if (value.targetId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.targetId);
        }
        if (value.ownerId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ownerId);
        }
        if (value.showAvatar == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.showAvatar);
        }
        if (value.showName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.showName);
        }
        if (value.groupNickname == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.groupNickname);
        }
        if (value.markName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.markName);
        }
        stmt.bindLong(11, value.sendStatus);
        stmt.bindLong(12, value.readStatus);
        stmt.bindLong(13, value.remoterReadStatus);
        stmt.bindLong(14, value.messageType);
        if (value.messageContent == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.messageContent);
        }
        if (value.extraContent == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.extraContent);
        }
        if (value.localUrlPath == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.localUrlPath);
        }
        if (value.createTime == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.createTime);
        }
        // The WHERE id, bound last at 19, equals the id set at index 1, so the message keeps its
        // local key.
        stmt.bindLong(19, value.id);
      }
    };
    this.__updateAdapterOfChatMessageEntity_1 = new EntityDeletionOrUpdateAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Used by updateChatMessage. Same SET list as the aborting adapter, but a clash with
        // another row is resolved by deleting that other row, so a single-message update goes
        // through where the batch update would throw.
        return "UPDATE OR REPLACE `chat_message_entity` SET `id` = ?,`messageId` = ?,`senderUserId` = ?,`type` = ?,`targetId` = ?,`ownerId` = ?,`showAvatar` = ?,`showName` = ?,`groupNickname` = ?,`markName` = ?,`sendStatus` = ?,`readStatus` = ?,`remoterReadStatus` = ?,`messageType` = ?,`messageContent` = ?,`extraContent` = ?,`localUrlPath` = ?,`createTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
        stmt.bindLong(1, value.id);
        if (value.messageId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.messageId);
        }
        if (value.senderUserId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.senderUserId);
        }
        stmt.bindLong(4, value.type);
        if (value.targetId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.targetId);
        }
        if (value.ownerId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ownerId);
        }
        if (value.showAvatar == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.showAvatar);
        }
        if (value.showName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.showName);
        }
        if (value.groupNickname == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.groupNickname);
        }
        if (value.markName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.markName);
        }
        stmt.bindLong(11, value.sendStatus);
        stmt.bindLong(12, value.readStatus);
        stmt.bindLong(13, value.remoterReadStatus);
        stmt.bindLong(14, value.messageType);
        if (value.messageContent == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.messageContent);
        }
        if (value.extraContent == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.extraContent);
        }
        if (value.localUrlPath == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.localUrlPath);
        }
        if (value.createTime == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.createTime);
        }
        stmt.bindLong(19, value.id);
      }
    };
    this.__updateAdapterOfChatUserInfoEntity_1 = new EntityDeletionOrUpdateAdapter<ChatUserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Keyed on id like the other updates, so updateChatUserInfo needs an entity whose id came
        // from the database, for example from getChatUserBy; an entity with id 0 matches nothing
        // and updates 0 rows.
        return "UPDATE OR REPLACE `chat_user_info_entity` SET `id` = ?,`ownerId` = ?,`userId` = ?,`realname` = ?,`username` = ?,`birthday` = ?,`phone` = ?,`telephone` = ?,`email` = ?,`avatar` = ?,`gender` = ?,`signature` = ?,`area` = ?,`msUserId` = ?,`company` = ?,`groupNickname` = ?,`showName` = ?,`markName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatUserInfoEntity value) {
        stmt.bindLong(1, value.id);
        if (value.ownerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ownerId);
        }
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        if (value.realname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.realname);
        }
        if (value.username == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.username);
        }
        if (value.birthday == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.birthday);
        }
        if (value.phone == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.phone);
        }
        if (value.telephone == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.telephone);
        }
        if (value.email == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.email);
        }
        if (value.avatar == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.avatar);
        }
        if (value.gender == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.gender);
        }
        if (value.signature == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.signature);
        }
        if (value.area == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.area);
        }
        if (value.msUserId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.msUserId);
        }
        if (value.company == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.company);
        }
        if (value.groupNickname == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.groupNickname);
        }
        if (value.showName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.showName);
        }
        if (value.markName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.markName);
        }
        // Index 19 repeats the id bound at 1, so the WHERE finds the row the SET is written to.
        stmt.bindLong(19, value.id);
      }
    };
    this.__updateAdapterOfCompanyInfoEntity_1 = new EntityDeletionOrUpdateAdapter<CompanyInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the whole row, list columns included, so an entity with a null list field
        // clears that column to NULL instead of keeping the stored list.
        return "UPDATE OR REPLACE `company_info_entity` SET `id` = ?,`companyId` = ?,`name` = ?,`childCompanyIds` = ?,`userIds` = ?,`departmentIds` = ?,`positionIds` = ?,`ownerId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyInfoEntity value) {
        stmt.bindLong(1, value.id);
        if (value.companyId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.companyId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        final String _tmpChildCompanyIds4 = value.childCompanyIds == null ? null : __stringToObject.someObjectToString(value.childCompanyIds);
        if (_tmpChildCompanyIds4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpChildCompanyIds4);
        }
        final String _tmpUserIds5 = value.userIds == null ? null : __stringToObject.someObjectToString(value.userIds);
        if (_tmpUserIds5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpUserIds5);
        }
        final String _tmpDepartmentIds6 = value.departmentIds == null ? null : __stringToObject.someObjectToString(value.departmentIds);
        if (_tmpDepartmentIds6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpDepartmentIds6);
        }
        final String _tmpPositionIds7 = value.positionIds == null ? null : __stringToObject.someObjectToString(value.positionIds);
        if (_tmpPositionIds7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpPositionIds7);
        }
        if (value.ownerId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ownerId);
        }
        stmt.bindLong(9, value.id);
      }
    };
    this.__updateAdapterOfDepartmentInfoEntity_1 = new EntityDeletionOrUpdateAdapter<DepartmentInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Like the company update, every column is written, so a null childDepartmentIds, userIds
        // or positionIds in the entity stores NULL over the old list.
        return "UPDATE OR REPLACE `department_info_entity` SET `id` = ?,`departmentId` = ?,`name` = ?,`childDepartmentIds` = ?,`userIds` = ?,`positionIds` = ?,`ownerId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DepartmentInfoEntity value) {
        stmt.bindLong(1, value.id);
        if (value.departmentId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.departmentId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        final String _tmpChildDepartmentIds4 = value.childDepartmentIds == null ? null : __stringToObject.someObjectToString(value.childDepartmentIds);
        if (_tmpChildDepartmentIds4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpChildDepartmentIds4);
        }
        final String _tmpUserIds5 = value.userIds == null ? null : __stringToObject.someObjectToString(value.userIds);
        if (_tmpUserIds5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpUserIds5);
        }
        final String _tmpPositionIds6 = value.positionIds == null ? null : __stringToObject.someObjectToString(value.positionIds);
        if (_tmpPositionIds6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpPositionIds6);
        }
        if (value.ownerId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ownerId);
        }
        stmt.bindLong(8, value.id);
      }
    };
    this.__updateAdapterOfFriendRelationEntity_1 = new EntityDeletionOrUpdateAdapter<FriendRelationEntity>(__db) {
      @Override
      public String createQuery() {
        // The whole ids list is written back in one value; adding one friend means passing the
        // full new list, since nothing here merges it with the stored one.
        return "UPDATE OR REPLACE `friend_relation_entity` SET `id` = ?,`ownerId` = ?,`ids` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendRelationEntity value) {
        stmt.bindLong(1, value.id);
        if (value.ownerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ownerId);
        }
        final String _tmpIds3 = value.ids == null ? null : __stringToObject.someObjectToString(value.ids);
        if (_tmpIds3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpIds3);
        }
        stmt.bindLong(4, value.id);
      }
    };
    this.__updateAdapterOfGroupInfoEntity_1 = new EntityDeletionOrUpdateAdapter<GroupInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // id sits at SET position 17, as in the insert, and is bound again at 19 for the WHERE;
        // the two must stay the same value.
        return "UPDATE OR REPLACE `group_info_entity` SET `userList` = ?,`groupId` = ?,`groupMemberIds` = ?,`groupAnnouncement` = ?,`ownerId` = ?,`groupName` = ?,`groupAdministrator` = ?,`groupMarkname` = ?,`icon` = ?,`isTop` = ?,`isBrother` = ?,`createTime` = ?,`createUserId` = ?,`backgroundPic` = ?,`userRemarks` = ?,`localGroupAvatar` = ?,`id` = ?,`groupStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfoEntity value) {
        final String _tmpUserList1 = value.userList == null ? null : __stringToObject.someObjectToString(value.userList);
        if (_tmpUserList1 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpUserList1);
        }
        if (value.groupId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.groupId);
        }
        final String _tmpGroupMemberIds3 = value.groupMemberIds == null ? null : __stringToObject.someObjectToString(value.groupMemberIds);
        if (_tmpGroupMemberIds3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpGroupMemberIds3);
        }
        if (value.groupAnnouncement == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.groupAnnouncement);
        }
        if (value.ownerId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ownerId);
        }
        if (value.groupName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.groupName);
        }
        final String _tmpGroupAdministrator7 = value.groupAdministrator == null ? null : __stringToObject.someObjectToString(value.groupAdministrator);
        if (_tmpGroupAdministrator7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpGroupAdministrator7);
        }
        if (value.groupMarkname == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.groupMarkname);
        }
        if (value.icon == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.icon);
        }
        stmt.bindLong(10, value.isTop);
        stmt.bindLong(11, value.isBrother);
        if (value.createTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.createTime);
        }
        if (value.createUserId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.createUserId);
        }
        stmt.bindLong(14, value.backgroundPic);
        if (value.userRemarks == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.userRemarks);
        }
        if (value.localGroupAvatar == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.localGroupAvatar);
        }
        stmt.bindLong(17, value.id);
        stmt.bindLong(18, value.groupStatus);
        // The WHERE id at 19 equals the id at 17, so the update never moves the group to another
        // key.
        stmt.bindLong(19, value.id);
      }
    };
    this.__updateAdapterOfGroupUserRelationEntity_1 = new EntityDeletionOrUpdateAdapter<GroupUserRelationEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column of the member row is rewritten by id, groupId and userId included, so the
        // same row can be changed to another group or user through this update.
        return "UPDATE OR REPLACE `group_user_relation_entity` SET `id` = ?,`ownerId` = ?,`groupId` = ?,`userId` = ?,`inviterId` = ?,`groupNickname` = ?,`joinTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupUserRelationEntity value) {
        stmt.bindLong(1, value.id);
        if (value.ownerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ownerId);
        }
        if (value.groupId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.groupId);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        if (value.inviterId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.inviterId);
        }
        if (value.groupNickname == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.groupNickname);
        }
        if (value.joinTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.joinTime);
        }
        stmt.bindLong(8, value.id);
      }
    };
    this.__updateAdapterOfMessageReadStatusEntity_1 = new EntityDeletionOrUpdateAdapter<MessageReadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // Both lists are written back whole, so an entity built without first reading the stored
        // row replaces the stored userIds and readUserIds with its own.
        return "UPDATE OR REPLACE `message_read_status_entity` SET `id` = ?,`localMessageId` = ?,`userIds` = ?,`readUserIds` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageReadStatusEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.localMessageId);
        final String _tmpUserIds3 = value.userIds == null ? null : __stringToObject.someObjectToString(value.userIds);
        if (_tmpUserIds3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpUserIds3);
        }
        final String _tmpReadUserIds4 = value.readUserIds == null ? null : __stringToObject.someObjectToString(value.readUserIds);
        if (_tmpReadUserIds4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpReadUserIds4);
        }
        stmt.bindLong(5, value.id);
      }
    };
    this.__updateAdapterOfPositionInfoEntity_1 = new EntityDeletionOrUpdateAdapter<PositionInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Writes all columns by id; a null childPositionIds or userIds in the entity stores NULL
        // over the old list.
        return "UPDATE OR REPLACE `position_info_entity` SET `id` = ?,`positionId` = ?,`name` = ?,`childPositionIds` = ?,`userIds` = ?,`ownerId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PositionInfoEntity value) {
        stmt.bindLong(1, value.id);
        if (value.positionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.positionId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        final String _tmpChildPositionIds4 = value.childPositionIds == null ? null : __stringToObject.someObjectToString(value.childPositionIds);
        if (_tmpChildPositionIds4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpChildPositionIds4);
        }
        final String _tmpUserIds5 = value.userIds == null ? null : __stringToObject.someObjectToString(value.userIds);
        if (_tmpUserIds5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpUserIds5);
        }
        if (value.ownerId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ownerId);
        }
        stmt.bindLong(7, value.id);
      }
    };
    this.__preparedStmtOfDeleteGroupUserRelationWith = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by group and user text rather than by entity id. LIKE ignores ASCII letter case
        // and treats % and _ in the bound values as wildcards, so a value holding those characters
        // can match more than one row.
        final String _query = "DELETE FROM group_user_relation_entity WHERE groupId LIKE ? AND userId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupChatWith = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes conversation index rows only; chat_message_entity is not touched, so the
        // messages of that conversation stay stored.
        final String _query = "DELETE FROM chat_index_entity WHERE ownerId LIKE ? AND targetId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleChatWith = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the statement above, kept as a separate instance so deleteSingleChatWith and
        // deleteGroupChatWith never wait for one borrowed statement.
        final String _query = "DELETE FROM chat_index_entity WHERE ownerId LIKE ? AND targetId LIKE ?";
        return _query;
      }
    };
  }

  // Matches rows of every owner, since ownerId is not part of the WHERE. type is passed as a
  // String and bound as text; against an INTEGER column SQLite applies the column's affinity, so
  // '3' compares equal to 3.
  @Override
  public List<ChatMessageEntity> getGroupMessageBy(final String id, final String type, final String messageId) {
    final String _sql = "SELECT * FROM chat_message_entity WHERE targetId LIKE ? AND type=? AND messageId=?";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    // Each placeholder gets NULL when its argument is null; a NULL compared with = or LIKE is
    // never true, so a null argument makes the query return an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex++;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex++;
    // Checked just before the read, so a call made on a coroutine context carried over from a
    // suspending transaction fails at once instead of reading outside that transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied into memory first, which is why
    // every row is converted and the cursor closed before the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front; the loop converts the rows in cursor order, and no match
      // gives an empty list, never null.
      final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatMessageEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // Both close and release sit in finally, so they run even when a row fails to convert; after
      // release the pooled query object may be handed to another caller and must not be used here
      // again.
      _statement.release();
    }
  }

  // Looks up one message by its local numeric key and returns the first row found, or null when
  // none has that id.
  @Override
  public ChatMessageEntity getMessageById(final long messageId) {
    final String _sql = "SELECT * FROM chat_message_entity WHERE id=? ORDER BY id ASC";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The argument is the local id column bound as a long, not the text messageId column despite
    // the parameter name.
    _statement.bindLong(_argIndex, messageId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ChatMessageEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ChatMessageEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every cached user of one owner, in the order SQLite returns them; the owner is matched by
  // LIKE, so ASCII case is ignored.
  @Override
  public List<ChatUserInfoEntity> getAllUsers(final String ownerId) {
    final String _sql = "SELECT * FROM chat_user_info_entity WHERE ownerId LIKE ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatUserInfoEntity> _result = new ArrayList<ChatUserInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatUserInfoEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All users are inserted in one transaction: either every row is written or, if one insert
  // throws, none is. The returned list has one row id per user, in input order.
  @Override
  public List<Long> insertChatUserInfos(final List<ChatUserInfoEntity> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfChatUserInfoEntity.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id of the written row: with id 0 the database picks a new one, and with an
  // existing id REPLACE rewrites that row and the same id comes back.
  @Override
  public long insertGroupInfo(final GroupInfoEntity groupInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGroupInfoEntity.insertAndReturnId(groupInfoEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed: 1 when a row had the entity's id, 0 otherwise.
  @Override
  public int deleteGroupInfo(final GroupInfoEntity groupInfoEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfGroupInfoEntity.handle(groupInfoEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Placeholders are bound before the transaction begins, and the statement is released after
  // endTransaction in finally, so it goes back for reuse even when the delete throws.
  @Override
  public void deleteGroupUserRelationWith(final String groupId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupUserRelationWith.acquire();
    int _argIndex = 1;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Without this release the next call to this method would wait for a statement that is never
      // returned.
      __preparedStmtOfDeleteGroupUserRelationWith.release(_stmt);
    }
  }

  // Each given relation is deleted by its id within one transaction; a relation whose id matches
  // no row is passed over without error, and an empty array deletes nothing.
  @Override
  public void deleteGroupUserRelation(final GroupUserRelationEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroupUserRelationEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Parameters arrive as (groupId, ownerId) but are bound in SQL order, owner first and group
  // second; swapping the binding would look for a group id among owner ids. The first matching row
  // is returned, or null.
  @Override
  public GroupInfoEntity getGroupInfoWith(final String groupId, final String ownerId) {
    final String _sql = "SELECT * FROM group_info_entity WHERE ownerId LIKE ? AND groupId LIKE ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final GroupInfoEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_GroupInfoEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same binding order as getGroupInfoWith; returns every member row of the group for that owner,
  // or an empty list.
  @Override
  public List<GroupUserRelationEntity> getGroupUserRelations(final String groupId, final String ownerId) {
    final String _sql = "SELECT * FROM group_user_relation_entity WHERE ownerId LIKE ? AND groupId LIKE ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupUserRelationEntity> _result = new ArrayList<GroupUserRelationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GroupUserRelationEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The owner is matched by LIKE and userId by =, so userId must match exactly, case included,
  // while the owner ignores ASCII case. Returns the first matching row or null.
  @Override
  public ChatUserInfoEntity getChatUserBy(final String userId, final String ownerId) {
    final String _sql = "SELECT * FROM chat_user_info_entity WHERE ownerId LIKE ? AND userId=?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ChatUserInfoEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ChatUserInfoEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes one placeholder per id: userIds ["a","b"] gives IN (?,?) AND ownerId LIKE ? with three
  // arguments and ownerId at index 3. A null list gets one placeholder bound to NULL, which
  // matches no row; an empty list gives IN (), which SQLite accepts and which also matches
  // nothing.
  @Override
  public List<ChatUserInfoEntity> getChatUsersWith(final List<String> userIds, final String ownerId) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM chat_user_info_entity WHERE userId IN (");
    // The 1 for a null list keeps one placeholder in the SQL, so the statement still parses and
    // the single NULL bound below fills it.
    final int _inputSize = userIds == null ? 1 : userIds.size();
    for (int _i = 0; _i < _inputSize; _i++) {
      _stringBuilder.append(_i == 0 ? "?" : ",?");
    }
    _stringBuilder.append(") AND ownerId LIKE ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Must equal the number of placeholders written: the ids plus one for ownerId; acquire sizes
    // its binding arrays from it.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in the same order the placeholders were written, so _argIndex ends just past the ids
    // and lands on the ownerId placeholder.
    if (userIds == null) {
      _statement.bindNull(_argIndex);
      _argIndex++;
    } else {
      for (String _item : userIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatUserInfoEntity> _result = new ArrayList<ChatUserInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatUserInfoEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of getChatUsersWith: the SQL and bindings are built once here, and the same
  // bound statement runs again each time chat_user_info_entity changes while the LiveData is
  // active.
  @Override
  public LiveData<List<ChatUserInfoEntity>> getUsersWithIds(final List<String> userIds, final String ownerId) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM chat_user_info_entity WHERE userId IN (");
    final int _inputSize = userIds == null ? 1 : userIds.size();
    for (int _i = 0; _i < _inputSize; _i++) {
      _stringBuilder.append(_i == 0 ? "?" : ",?");
    }
    _stringBuilder.append(") AND ownerId LIKE ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userIds == null) {
      _statement.bindNull(_argIndex);
      _argIndex++;
    } else {
      for (String _item : userIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    // true makes the tracker run call on the database's transaction executor; inside call the read
    // is also wrapped in beginTransaction and endTransaction, so all rows come from one state of
    // the table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"chat_user_info_entity"}, true, new Callable<List<ChatUserInfoEntity>>() {
      @Override
      public List<ChatUserInfoEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<ChatUserInfoEntity> _result = new ArrayList<ChatUserInfoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(__entityCursorConverter_ChatUserInfoEntity(_cursor));
            }
            // Marked successful only after every row is converted; if a conversion throws,
            // endTransaction in finally ends the transaction without success and the exception
            // goes to the runner of the LiveData.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound statement is reused on every run, so it lives as long as this callable and goes
      // back to the pool only when the callable is garbage collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The 20 messages with the highest local id in one conversation, highest first: ids 1 to 25 give
  // 25 down to 6. type is an int bound as a number, the owner is matched by LIKE and targetId by
  // =.
  @Override
  public LiveData<List<ChatMessageEntity>> getChatMessageBy(final String targetId, final String ownerId, final int type) {
    final String _sql = "SELECT * FROM chat_message_entity WHERE ownerId LIKE ? AND type=? AND targetId = ? ORDER BY id DESC LIMIT 20";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, type);
    _argIndex++;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex++;
    // false means each run is a plain read on the query executor without a transaction, unlike the
    // LiveData queries that pass true.
    return __db.getInvalidationTracker().createLiveData(new String[] {"chat_message_entity"}, false, new Callable<List<ChatMessageEntity>>() {
      @Override
      public List<ChatMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChatMessageEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same SQL and bindings as the LiveData overload of getChatMessageBy; the results differ only
  // through the type value passed in.
  @Override
  public LiveData<List<ChatMessageEntity>> getGroupMessageBy(final String targetId, final String ownerId, final int type) {
    final String _sql = "SELECT * FROM chat_message_entity WHERE ownerId LIKE ? AND type=? AND targetId = ? ORDER BY id DESC LIMIT 20";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, type);
    _argIndex++;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"chat_message_entity"}, false, new Callable<List<ChatMessageEntity>>() {
      @Override
      public List<ChatMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChatMessageEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The whole conversation, oldest first, with no type filter and no limit. The full list is
  // rebuilt on any change to chat_message_entity, including changes to other conversations'
  // messages, because the tracker watches the table, not rows.
  @Override
  public LiveData<List<ChatMessageEntity>> getAllGroupMessageBy(final String targetId, final String ownerId) {
    final String _sql = "SELECT * FROM chat_message_entity WHERE ownerId LIKE ? AND targetId = ? ORDER BY id ASC";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"chat_message_entity"}, false, new Callable<List<ChatMessageEntity>>() {
      @Override
      public List<ChatMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChatMessageEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same SQL and bindings as getAllGroupMessageBy; each call returns a LiveData holding its own
  // bound statement.
  @Override
  public LiveData<List<ChatMessageEntity>> getAllChatMessageBy(final String targetId, final String ownerId) {
    final String _sql = "SELECT * FROM chat_message_entity WHERE ownerId LIKE ? AND targetId = ? ORDER BY id ASC";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"chat_message_entity"}, false, new Callable<List<ChatMessageEntity>>() {
      @Override
      public List<ChatMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChatMessageEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Messages after a given createTime, lowest local id first, at most 20. createTime is bound as
  // text; when the column also holds text the comparison goes character by character, so '9' sorts
  // after '10' while '09' sorts before it, and times only order right in one fixed-width layout.
  @Override
  public List<ChatMessageEntity> getChatMessageByDate(final String ownerId, final String targetId, final String createTime) {
    final String _sql = "SELECT * FROM chat_message_entity WHERE ownerId LIKE ? AND targetId LIKE ? AND createTime>? ORDER BY id ASC LIMIT 20";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex++;
    // A null createTime binds NULL, and createTime > NULL is never true, so no rows come back.
    if (createTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createTime);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatMessageEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // One owner's conversation list: the 20 rows with the greatest createTime, newest first, run
  // again on any change to chat_index_entity. Rows past the 20th are not returned at all.
  @Override
  public LiveData<List<ChatIndexEntity>> getChatIndex(final String ownerId) {
    final String _sql = "SELECT * FROM chat_index_entity WHERE ownerId LIKE ? ORDER BY createTime DESC LIMIT 20";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"chat_index_entity"}, false, new Callable<List<ChatIndexEntity>>() {
      @Override
      public List<ChatIndexEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatIndexEntity> _result = new ArrayList<ChatIndexEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChatIndexEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the aborting update on one row and returns the rows changed: 1 when the id exists, 0 when
  // it does not, in which case nothing is written.
  @Override
  public int updateChatIndex(final ChatIndexEntity chatIndex) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfChatIndexEntity.handle(chatIndex);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes one index row by id and returns 0 or 1; the conversation's messages stay stored.
  @Override
  public int deleteChatIndex(final ChatIndexEntity chatIndex) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfChatIndexEntity.handle(chatIndex);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each message by id in one transaction and returns the sum of rows changed, so 3
  // messages of which 2 exist return 2; a constraint clash throws and none of the updates are
  // kept.
  @Override
  public int updateMessages(final List<ChatMessageEntity> chatMessages) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfChatMessageEntity.handleMultiple(chatMessages);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one member row and returns its row id.
  @Override
  public long insertGroupUserRelation(final GroupUserRelationEntity groupUserRelationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGroupUserRelationEntity.insertAndReturnId(groupUserRelationEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the replacing update; returns 1 when a row with the entity's id was changed and 0 when no
  // row has that id.
  @Override
  public int updateGroupUserRelation(final GroupUserRelationEntity groupUserRelationEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfGroupUserRelationEntity_1.handle(groupUserRelationEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Arguments come as (userId, groupId, ownerId) but are bound in SQL order: owner, group, user.
  // All three use LIKE, so ASCII case is ignored; the first matching row or null is returned.
  @Override
  public GroupUserRelationEntity getGroupUserRelationWith(final String userId, final String groupId, final String ownerId) {
    final String _sql = "SELECT * FROM group_user_relation_entity WHERE ownerId LIKE ? AND groupId LIKE ? AND userId LIKE ?";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final GroupUserRelationEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_GroupUserRelationEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All of one owner's groups sorted by isTop ascending, then groupId, then groupName; with isTop
  // values 0 and 1, the rows with 0 come first. Runs again on the transaction executor whenever
  // group_info_entity changes.
  @Override
  public LiveData<List<GroupInfoEntity>> getAllGroups(final String ownerId) {
    final String _sql = "SELECT * FROM group_info_entity WHERE ownerId LIKE ? ORDER BY isTop ASC,groupId ASC,groupName ASC";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    // Only group_info_entity is watched; changes to member rows in group_user_relation_entity do
    // not trigger a new run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"group_info_entity"}, true, new Callable<List<GroupInfoEntity>>() {
      @Override
      public List<GroupInfoEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<GroupInfoEntity> _result = new ArrayList<GroupInfoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(__entityCursorConverter_GroupInfoEntity(_cursor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Single-object LiveData: after each change to group_info_entity it posts the first row of the
  // sorted result, or null once no row matches, so observers must handle null.
  @Override
  public LiveData<GroupInfoEntity> getGroupInfoLive(final String groupId, final String ownerId) {
    final String _sql = "SELECT * FROM group_info_entity WHERE ownerId LIKE ? AND groupId LIKE ? ORDER BY isTop ASC,groupId ASC,groupName ASC";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"group_info_entity"}, true, new Callable<GroupInfoEntity>() {
      @Override
      public GroupInfoEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final GroupInfoEntity _result;
            if (_cursor.moveToFirst()) {
              _result = __entityCursorConverter_GroupInfoEntity(_cursor);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts or replaces one read-status row and returns its row id.
  @Override
  public long insertGroupMessageRead(final MessageReadStatusEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMessageReadStatusEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Replacing update by id; returns 1 when the row exists and 0 otherwise.
  @Override
  public int updateGroupMessageRead(final MessageReadStatusEntity entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfMessageReadStatusEntity_1.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // localMessageId is compared by LIKE with a number bound as a long; SQLite compares the text
  // forms, so 12 matches only a stored 12, not 112 or 120, because the bound value holds no
  // wildcard. The first matching row or null is returned.
  @Override
  public MessageReadStatusEntity getMessageReadStatus(final int id) {
    final String _sql = "SELECT * FROM message_read_status_entity WHERE localMessageId LIKE ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MessageReadStatusEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_MessageReadStatusEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts or replaces one owner's friend row and returns its row id.
  @Override
  public long insertFriendRelation(final FriendRelationEntity friendRelationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFriendRelationEntity.insertAndReturnId(friendRelationEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Replacing update by id; returns 1 when the row exists, 0 otherwise.
  @Override
  public int updateFriendRelation(final FriendRelationEntity friendRelationEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfFriendRelationEntity_1.handle(friendRelationEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // LIMIT 1 with no ORDER BY: when several rows share the owner, which of them comes back is left
  // to SQLite. Returns null when the owner has no row.
  @Override
  public FriendRelationEntity getFriendRelation(final String currentUserId) {
    final String _sql = "SELECT * FROM friend_relation_entity WHERE ownerId LIKE ? LIMIT 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FriendRelationEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FriendRelationEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of the same one-row query; it posts null while the owner has no row and runs again on
  // any change to friend_relation_entity.
  @Override
  public LiveData<FriendRelationEntity> getFriendRelationLiveData(final String currentUserId) {
    final String _sql = "SELECT * FROM friend_relation_entity WHERE ownerId LIKE ? LIMIT 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"friend_relation_entity"}, false, new Callable<FriendRelationEntity>() {
      @Override
      public FriendRelationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FriendRelationEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_FriendRelationEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Replacing update of one cached user by id; returns 0 when no row has that id.
  @Override
  public int updateChatUserInfo(final ChatUserInfoEntity chatUserInfoEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfChatUserInfoEntity_1.handle(chatUserInfoEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Every message of the owner whose sendStatus is 0, across all conversations, in whatever order
  // SQLite returns them.
  @Override
  public List<ChatMessageEntity> getAllSendingMessage(final String ownerId) {
    final String _sql = "SELECT * FROM chat_message_entity WHERE sendStatus=0 AND ownerId LIKE ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatMessageEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the COUNT(*) of one conversation's messages rather than the rows themselves.
  @Override
  public int getAllChatMessages(final String targetId, final String ownerId) {
    final String _sql = "SELECT COUNT(*) FROM chat_message_entity WHERE ownerId LIKE ? AND targetId = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A COUNT query always yields one row, so the 0 branch is reached only if the cursor
      // unexpectedly has none.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Parameters come as (targetId, currentId), but currentId is bound first as the owner. Only the
  // messageId text of type 2 rows with readStatus 0 is returned, highest local id first.
  @Override
  public List<String> getUnreadIds(final String targetId, final String currentId) {
    final String _sql = "SELECT messageId FROM chat_message_entity WHERE ownerId LIKE ? AND type=2 AND targetId LIKE ? AND readStatus=0 ORDER BY id DESC";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (currentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentId);
    }
    _argIndex++;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A row whose messageId is NULL adds a null entry to the list instead of being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query as getUnreadIds but for rows of type 3, with the same binding order: currentId as
  // owner, then targetId.
  @Override
  public List<String> getGroupUnreadIds(final String targetId, final String currentId) {
    final String _sql = "SELECT messageId FROM chat_message_entity WHERE ownerId LIKE ? AND type=3 AND targetId LIKE ? AND readStatus=0 ORDER BY id DESC";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (currentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentId);
    }
    _argIndex++;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the local id of the inserted message; with id 0 in the entity the database assigns it,
  // and that value is what getMessageById takes.
  @Override
  public long insertChatMessage(final ChatMessageEntity chatMessageEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfChatMessageEntity.insertAndReturnId(chatMessageEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Single-message update through the replacing adapter; returns 0 or 1.
  @Override
  public int updateChatMessage(final ChatMessageEntity chatMessageEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfChatMessageEntity_1.handle(chatMessageEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes one message by its local id and returns 0 or 1.
  @Override
  public int deleteChatMessage(final ChatMessageEntity chatMessageEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfChatMessageEntity.handle(chatMessageEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Finds a message by its text messageId across every owner and conversation. LIMIT 1 without
  // ORDER BY returns one of the matches when several share a messageId, or null when none does.
  @Override
  public ChatMessageEntity getChatMessageBy(final String messageId) {
    final String _sql = "SELECT * FROM chat_message_entity WHERE messageId=? LIMIT 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ChatMessageEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ChatMessageEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Owner and target are matched by LIKE and messageId exactly; among rows sharing one messageId,
  // at most the 20 with the highest local id come back, highest first.
  @Override
  public List<ChatMessageEntity> getChatMessageBy(final String targetId, final String ownerId, final String messageId) {
    final String _sql = "SELECT * FROM chat_message_entity WHERE ownerId like ? AND targetId LIKE ? AND messageId=? ORDER BY id DESC LIMIT 20";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex++;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatMessageEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds its IN list like getChatUsersWith but with no owner filter, so ["x","y","z"] gives
  // IN(?,?,?) and three bound strings. Results come in SQLite's order, not in the order of the ids
  // passed.
  @Override
  public List<ChatMessageEntity> getChatMessageBy(final List<String> messageId) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM chat_message_entity WHERE messageId IN(");
    // _argCount is the id count alone, since no other placeholder follows the list; a null list
    // still gets one placeholder bound to NULL.
    final int _inputSize = messageId == null ? 1 : messageId.size();
    for (int _i = 0; _i < _inputSize; _i++) {
      _stringBuilder.append(_i == 0 ? "?" : ",?");
    }
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
      _argIndex++;
    } else {
      for (String _item : messageId) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatMessageEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes the index rows for owner and target through the shared statement and returns how many
  // were deleted, 0 when none matched; message rows are left alone.
  @Override
  public int deleteGroupChatWith(final int type, final String targetId, final String ownerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupChatWith.acquire();
    int _argIndex = 1;
    if (ownerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupChatWith.release(_stmt);
    }
  }

  // The same delete as deleteGroupChatWith, through its own shared statement; returns the number
  // of index rows removed.
  @Override
  public int deleteSingleChatWith(final int type, final String targetId, final String ownerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleChatWith.acquire();
    int _argIndex = 1;
    if (ownerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleChatWith.release(_stmt);
    }
  }

  // Matches targetId by LIKE and binds type as text, as in the first getGroupMessageBy, oldest
  // first and across all owners; the userId argument is what gets compared with targetId.
  @Override
  public List<ChatMessageEntity> getAllChatHistory(final String userId, final String type) {
    final String _sql = "SELECT * FROM chat_message_entity WHERE targetId LIKE ? AND type=? ORDER BY id ASC";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatMessageEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Several index rows can match one owner and target; ORDER BY createTime DESC makes the one with
  // the greatest createTime come back, or null.
  @Override
  public ChatIndexEntity getChatIndexWith(final String targetId, final String ownerId) {
    final String _sql = "SELECT * FROM chat_index_entity WHERE ownerId LIKE ? AND targetId LIKE ? ORDER BY createTime DESC";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ChatIndexEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ChatIndexEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // targetId is compared by LIKE with the literal 0, which SQLite does on text, so only a targetId
  // of '0' matches; the owner's row with the greatest createTime is returned, or null.
  @Override
  public ChatIndexEntity getSystemMessage(final String currentUserId) {
    final String _sql = "SELECT * FROM chat_index_entity WHERE ownerId LIKE ? AND targetId LIKE 0 ORDER BY createTime DESC LIMIT 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ChatIndexEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ChatIndexEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of getChatIndexWith; after each change to chat_index_entity it posts the
  // matching row with the greatest createTime, or null.
  @Override
  public LiveData<ChatIndexEntity> getChatIndexLiveWith(final String targetId, final String ownerId) {
    final String _sql = "SELECT * FROM chat_index_entity WHERE ownerId LIKE ? AND targetId LIKE ? ORDER BY createTime DESC";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"chat_index_entity"}, false, new Callable<ChatIndexEntity>() {
      @Override
      public ChatIndexEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChatIndexEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ChatIndexEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // type is bound as a number but compared by LIKE, which SQLite does on text: type 1 matches a
  // stored 1 but not 11. Rows come with the greatest createTime first.
  @Override
  public List<ChatIndexEntity> getIndexWithType(final int type, final String ownerId) {
    final String _sql = "SELECT * FROM chat_index_entity WHERE type LIKE ? AND ownerId LIKE ? ORDER BY createTime DESC";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex++;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatIndexEntity> _result = new ArrayList<ChatIndexEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatIndexEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The three-argument form returns only the row with the greatest createTime for the type, owner
  // and target, or null.
  @Override
  public ChatIndexEntity getIndexWithType(final int type, final String targetId, final String ownerId) {
    final String _sql = "SELECT * FROM chat_index_entity WHERE type LIKE ? AND ownerId LIKE ? AND targetId LIKE ? ORDER BY createTime DESC";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex++;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ChatIndexEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ChatIndexEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // showTitle is matched by LIKE exactly as given; no % is added here, so 'abc' matches only a
  // title equal to it ignoring ASCII case, while '%abc%' matches any title containing it.
  @Override
  public List<ChatIndexEntity> searchIndexWithType(final int type, final String showTitle, final String ownerId) {
    final String _sql = "SELECT * FROM chat_index_entity WHERE type LIKE ? AND ownerId LIKE ? AND showTitle LIKE ? ORDER BY createTime DESC";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex++;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (showTitle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showTitle);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatIndexEntity> _result = new ArrayList<ChatIndexEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChatIndexEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Replacing update of one company row by id; returns 0 when no row has that id.
  @Override
  public int updateCompanyInfoWith(final CompanyInfoEntity companyInfoEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfCompanyInfoEntity_1.handle(companyInfoEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // When several rows share the owner and companyId, ORDER BY id DESC LIMIT 1 returns the one with
  // the highest id. Bound in SQL order, owner first, though companyId is the first parameter.
  @Override
  public CompanyInfoEntity getCompanyInfoWith(final String companyId, final String ownerId) {
    final String _sql = "SELECT * FROM company_info_entity WHERE ownerId LIKE ? AND companyId LIKE ? ORDER BY id DESC LIMIT 1";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CompanyInfoEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_CompanyInfoEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts or replaces one company row and returns its row id.
  @Override
  public long insertCompanyInfo(final CompanyInfoEntity companyInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCompanyInfoEntity.insertAndReturnId(companyInfoEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Replacing update of one department row by id; returns 0 or 1.
  @Override
  public int updateDepartmentInfoWith(final DepartmentInfoEntity departmentInfoEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfDepartmentInfoEntity_1.handle(departmentInfoEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as getCompanyInfoWith: owner bound first, the highest id wins among duplicates,
  // and null when nothing matches.
  @Override
  public DepartmentInfoEntity getDepartmentInfoWith(final String departmentId, final String ownerId) {
    final String _sql = "SELECT * FROM department_info_entity WHERE ownerId LIKE ? AND departmentId LIKE ? ORDER BY id DESC LIMIT 1";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (departmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departmentId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DepartmentInfoEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_DepartmentInfoEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts or replaces one department row and returns its row id.
  @Override
  public long insertDepartmentInfoWith(final DepartmentInfoEntity departmentInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDepartmentInfoEntity.insertAndReturnId(departmentInfoEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Replacing update of one position row by id; returns 0 or 1.
  @Override
  public int updatePositionInfo(final PositionInfoEntity positionInfoEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfPositionInfoEntity_1.handle(positionInfoEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Owner bound first, then positionId; the row with the highest id is returned, or null.
  @Override
  public PositionInfoEntity getPositionInfoWith(final String positionId, final String ownerId) {
    final String _sql = "SELECT * FROM position_info_entity WHERE ownerId LIKE ? AND positionId LIKE ? ORDER BY id DESC LIMIT 1";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    if (positionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, positionId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final PositionInfoEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_PositionInfoEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts or replaces one position row and returns its row id.
  @Override
  public long insertPositionInfo(final PositionInfoEntity positionInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPositionInfoEntity.insertAndReturnId(positionInfoEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reads all of the owner's company rows inside a transaction, so the list reflects one state of
  // the table even while other threads write.
  @Override
  public List<CompanyInfoEntity> getAllCompanyUserIds(final String ownerId) {
    final String _sql = "SELECT * FROM company_info_entity WHERE ownerId LIKE ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<CompanyInfoEntity> _result = new ArrayList<CompanyInfoEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(__entityCursorConverter_CompanyInfoEntity(_cursor));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The query object is released in the inner finally, before the outer finally ends the
        // transaction, so it is returned on both success and failure.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional read as getAllCompanyUserIds, over department rows of one owner.
  @Override
  public List<DepartmentInfoEntity> getAllDepartmentUserIds(final String ownerId) {
    final String _sql = "SELECT * FROM department_info_entity WHERE ownerId LIKE ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<DepartmentInfoEntity> _result = new ArrayList<DepartmentInfoEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(__entityCursorConverter_DepartmentInfoEntity(_cursor));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional read as getAllCompanyUserIds, over position rows of one owner.
  @Override
  public List<PositionInfoEntity> getAllPositionUserIds(final String ownerId) {
    final String _sql = "SELECT * FROM position_info_entity WHERE ownerId LIKE ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<PositionInfoEntity> _result = new ArrayList<PositionInfoEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(__entityCursorConverter_PositionInfoEntity(_cursor));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces every index row in one transaction and returns their row ids in input
  // order; an empty list gives an empty list.
  @Override
  public List<Long> insertChatIndexs(final List<ChatIndexEntity> chatIndexs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfChatIndexEntity.insertAndReturnIdsList(chatIndexs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one index row and returns its row id; with id 0 the database assigns a new
  // one.
  @Override
  public long insertChatIndex(final ChatIndexEntity chatIndex) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfChatIndexEntity.insertAndReturnId(chatIndex);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one cached user and returns its row id.
  @Override
  public long insertChatUserInfo(final ChatUserInfoEntity ownerInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfChatUserInfoEntity.insertAndReturnId(ownerInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Replacing update of one group by id; returns 1 when a row has that id, 0 otherwise.
  @Override
  public int updateGroupInfo(final GroupInfoEntity groupInfoEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfGroupInfoEntity_1.handle(groupInfoEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // No converter has to be supplied through the database builder, since StringToObject is created
  // directly in its field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Parses a JSON array into a List<String>: ["u1","u2"] gives a two-element list. Callers pass
  // only non-NULL column text; text that is not valid JSON makes Gson throw, and the exception
  // leaves the query that was reading.
  private List<String> __stringToStringList(final String data) {
    return __gson.fromJson(data, new TypeToken<List<String>>() {}.getType());
  }

  // Fills a new entity from the cursor's current row, looking each column up by name. A column
  // missing from the cursor (index -1) leaves the field at its default, so a query selecting fewer
  // columns still converts; NULL text becomes a null field.
  private ChatIndexEntity __entityCursorConverter_ChatIndexEntity(@NonNull final Cursor cursor) {
    final ChatIndexEntity _entity = new ChatIndexEntity();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    // The -1 check repeats for every column below, which is what lets the same converter serve
    // both SELECT * queries and narrower ones.
    if (_cursorIndexOfId != -1) {
      _entity.id = cursor.getInt(_cursorIndexOfId);
    }
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(cursor, "ownerId");
    if (_cursorIndexOfOwnerId != -1) {
      if (cursor.isNull(_cursorIndexOfOwnerId)) {
        _entity.ownerId = null;
      } else {
        _entity.ownerId = cursor.getString(_cursorIndexOfOwnerId);
      }
    }
    final int _cursorIndexOfTargetId = CursorUtil.getColumnIndex(cursor, "targetId");
    if (_cursorIndexOfTargetId != -1) {
      if (cursor.isNull(_cursorIndexOfTargetId)) {
        _entity.targetId = null;
      } else {
        _entity.targetId = cursor.getString(_cursorIndexOfTargetId);
      }
    }
    final int _cursorIndexOfSendId = CursorUtil.getColumnIndex(cursor, "sendId");
    if (_cursorIndexOfSendId != -1) {
      if (cursor.isNull(_cursorIndexOfSendId)) {
        _entity.sendId = null;
      } else {
        _entity.sendId = cursor.getString(_cursorIndexOfSendId);
      }
    }
    final int _cursorIndexOfSenderName = CursorUtil.getColumnIndex(cursor, "senderName");
    if (_cursorIndexOfSenderName != -1) {
      if (cursor.isNull(_cursorIndexOfSenderName)) {
        _entity.senderName = null;
      } else {
        _entity.senderName = cursor.getString(_cursorIndexOfSenderName);
      }
    }
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    if (_cursorIndexOfType != -1) {
      // Primitive fields take the stored number directly with no NULL check; the insert and update
      // adapters always bind these columns as numbers.
      _entity.type = cursor.getInt(_cursorIndexOfType);
    }
    final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(cursor, "contentType");
    if (_cursorIndexOfContentType != -1) {
      _entity.contentType = cursor.getInt(_cursorIndexOfContentType);
    }
    final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(cursor, "isTop");
    if (_cursorIndexOfIsTop != -1) {
      _entity.isTop = cursor.getInt(_cursorIndexOfIsTop);
    }
    final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndex(cursor, "showTitle");
    if (_cursorIndexOfShowTitle != -1) {
      if (cursor.isNull(_cursorIndexOfShowTitle)) {
        _entity.showTitle = null;
      } else {
        _entity.showTitle = cursor.getString(_cursorIndexOfShowTitle);
      }
    }
    final int _cursorIndexOfShowAvatar = CursorUtil.getColumnIndex(cursor, "showAvatar");
    if (_cursorIndexOfShowAvatar != -1) {
      if (cursor.isNull(_cursorIndexOfShowAvatar)) {
        _entity.showAvatar = null;
      } else {
        _entity.showAvatar = cursor.getString(_cursorIndexOfShowAvatar);
      }
    }
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(cursor, "createTime");
    if (_cursorIndexOfCreateTime != -1) {
      if (cursor.isNull(_cursorIndexOfCreateTime)) {
        _entity.createTime = null;
      } else {
        _entity.createTime = cursor.getString(_cursorIndexOfCreateTime);
      }
    }
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
    if (_cursorIndexOfContent != -1) {
      if (cursor.isNull(_cursorIndexOfContent)) {
        _entity.content = null;
      } else {
        _entity.content = cursor.getString(_cursorIndexOfContent);
      }
    }
    final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndex(cursor, "unreadMessageCount");
    if (_cursorIndexOfUnreadMessageCount != -1) {
      _entity.unreadMessageCount = cursor.getInt(_cursorIndexOfUnreadMessageCount);
    }
    final int _cursorIndexOfLocalMessageId = CursorUtil.getColumnIndex(cursor, "localMessageId");
    if (_cursorIndexOfLocalMessageId != -1) {
      _entity.localMessageId = cursor.getInt(_cursorIndexOfLocalMessageId);
    }
    return _entity;
  }

  // Shared by every query that returns chat messages; all eighteen columns are looked up by name
  // for each row, in the order of the entity's fields.
  private ChatMessageEntity __entityCursorConverter_ChatMessageEntity(@NonNull final Cursor cursor) {
    final ChatMessageEntity _entity = new ChatMessageEntity();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.id = cursor.getInt(_cursorIndexOfId);
    }
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(cursor, "messageId");
    if (_cursorIndexOfMessageId != -1) {
      if (cursor.isNull(_cursorIndexOfMessageId)) {
        _entity.messageId = null;
      } else {
        _entity.messageId = cursor.getString(_cursorIndexOfMessageId);
      }
    }
    final int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndex(cursor, "senderUserId");
    if (_cursorIndexOfSenderUserId != -1) {
      if (cursor.isNull(_cursorIndexOfSenderUserId)) {
        _entity.senderUserId = null;
      } else {
        _entity.senderUserId = cursor.getString(_cursorIndexOfSenderUserId);
      }
    }
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    if (_cursorIndexOfType != -1) {
      _entity.type = cursor.getInt(_cursorIndexOfType);
    }
    final int _cursorIndexOfTargetId = CursorUtil.getColumnIndex(cursor, "targetId");
    if (_cursorIndexOfTargetId != -1) {
      if (cursor.isNull(_cursorIndexOfTargetId)) {
        _entity.targetId = null;
      } else {
        _entity.targetId = cursor.getString(_cursorIndexOfTargetId);
      }
    }
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(cursor, "ownerId");
    if (_cursorIndexOfOwnerId != -1) {
      if (cursor.isNull(_cursorIndexOfOwnerId)) {
        _entity.ownerId = null;
      } else {
        _entity.ownerId = cursor.getString(_cursorIndexOfOwnerId);
      }
    }
    final int _cursorIndexOfShowAvatar = CursorUtil.getColumnIndex(cursor, "showAvatar");
    if (_cursorIndexOfShowAvatar != -1) {
      if (cursor.isNull(_cursorIndexOfShowAvatar)) {
        _entity.showAvatar = null;
      } else {
        _entity.showAvatar = cursor.getString(_cursorIndexOfShowAvatar);
      }
    }
    final int _cursorIndexOfShowName = CursorUtil.getColumnIndex(cursor, "showName");
    if (_cursorIndexOfShowName != -1) {
      if (cursor.isNull(_cursorIndexOfShowName)) {
        _entity.showName = null;
      } else {
        _entity.showName = cursor.getString(_cursorIndexOfShowName);
      }
    }
    final int _cursorIndexOfGroupNickname = CursorUtil.getColumnIndex(cursor, "groupNickname");
    if (_cursorIndexOfGroupNickname != -1) {
      if (cursor.isNull(_cursorIndexOfGroupNickname)) {
        _entity.groupNickname = null;
      } else {
        _entity.groupNickname = cursor.getString(_cursorIndexOfGroupNickname);
      }
    }
    final int _cursorIndexOfMarkName = CursorUtil.getColumnIndex(cursor, "markName");
    if (_cursorIndexOfMarkName != -1) {
      if (cursor.isNull(_cursorIndexOfMarkName)) {
        _entity.markName = null;
      } else {
        _entity.markName = cursor.getString(_cursorIndexOfMarkName);
      }
    }
    final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndex(cursor, "sendStatus");
    if (_cursorIndexOfSendStatus != -1) {
      _entity.sendStatus = cursor.getInt(_cursorIndexOfSendStatus);
    }
    final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndex(cursor, "readStatus");
    if (_cursorIndexOfReadStatus != -1) {
      _entity.readStatus = cursor.getInt(_cursorIndexOfReadStatus);
    }
    final int _cursorIndexOfRemoterReadStatus = CursorUtil.getColumnIndex(cursor, "remoterReadStatus");
    if (_cursorIndexOfRemoterReadStatus != -1) {
      _entity.remoterReadStatus = cursor.getInt(_cursorIndexOfRemoterReadStatus);
    }
    final int _cursorIndexOfMessageType = CursorUtil.getColumnIndex(cursor, "messageType");
    if (_cursorIndexOfMessageType != -1) {
      _entity.messageType = cursor.getInt(_cursorIndexOfMessageType);
    }
    final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndex(cursor, "messageContent");
    if (_cursorIndexOfMessageContent != -1) {
      if (cursor.isNull(_cursorIndexOfMessageContent)) {
        _entity.messageContent = null;
      } else {
        _entity.messageContent = cursor.getString(_cursorIndexOfMessageContent);
      }
    }
    final int _cursorIndexOfExtraContent = CursorUtil.getColumnIndex(cursor, "extraContent");
    if (_cursorIndexOfExtraContent != -1) {
      if (cursor.isNull(_cursorIndexOfExtraContent)) {
        _entity.extraContent = null;
      } else {
        _entity.extraContent = cursor.getString(_cursorIndexOfExtraContent);
      }
    }
    final int _cursorIndexOfLocalUrlPath = CursorUtil.getColumnIndex(cursor, "localUrlPath");
    if (_cursorIndexOfLocalUrlPath != -1) {
      if (cursor.isNull(_cursorIndexOfLocalUrlPath)) {
        _entity.localUrlPath = null;
      } else {
        _entity.localUrlPath = cursor.getString(_cursorIndexOfLocalUrlPath);
      }
    }
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(cursor, "createTime");
    if (_cursorIndexOfCreateTime != -1) {
      if (cursor.isNull(_cursorIndexOfCreateTime)) {
        _entity.createTime = null;
      } else {
        _entity.createTime = cursor.getString(_cursorIndexOfCreateTime);
      }
    }
    return _entity;
  }

  // Reads the eighteen user columns; each text column becomes null when NULL is stored, otherwise
  // the stored string.
  private ChatUserInfoEntity __entityCursorConverter_ChatUserInfoEntity(@NonNull final Cursor cursor) {
    final ChatUserInfoEntity _entity = new ChatUserInfoEntity();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.id = cursor.getInt(_cursorIndexOfId);
    }
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(cursor, "ownerId");
    if (_cursorIndexOfOwnerId != -1) {
      if (cursor.isNull(_cursorIndexOfOwnerId)) {
        _entity.ownerId = null;
      } else {
        _entity.ownerId = cursor.getString(_cursorIndexOfOwnerId);
      }
    }
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    if (_cursorIndexOfUserId != -1) {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _entity.userId = null;
      } else {
        _entity.userId = cursor.getString(_cursorIndexOfUserId);
      }
    }
    final int _cursorIndexOfRealname = CursorUtil.getColumnIndex(cursor, "realname");
    if (_cursorIndexOfRealname != -1) {
      if (cursor.isNull(_cursorIndexOfRealname)) {
        _entity.realname = null;
      } else {
        _entity.realname = cursor.getString(_cursorIndexOfRealname);
      }
    }
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndex(cursor, "username");
    if (_cursorIndexOfUsername != -1) {
      if (cursor.isNull(_cursorIndexOfUsername)) {
        _entity.username = null;
      } else {
        _entity.username = cursor.getString(_cursorIndexOfUsername);
      }
    }
    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndex(cursor, "birthday");
    if (_cursorIndexOfBirthday != -1) {
      if (cursor.isNull(_cursorIndexOfBirthday)) {
        _entity.birthday = null;
      } else {
        _entity.birthday = cursor.getString(_cursorIndexOfBirthday);
      }
    }
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    if (_cursorIndexOfPhone != -1) {
      if (cursor.isNull(_cursorIndexOfPhone)) {
        _entity.phone = null;
      } else {
        _entity.phone = cursor.getString(_cursorIndexOfPhone);
      }
    }
    final int _cursorIndexOfTelephone = CursorUtil.getColumnIndex(cursor, "telephone");
    if (_cursorIndexOfTelephone != -1) {
      if (cursor.isNull(_cursorIndexOfTelephone)) {
        _entity.telephone = null;
      } else {
        _entity.telephone = cursor.getString(_cursorIndexOfTelephone);
      }
    }
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    if (_cursorIndexOfEmail != -1) {
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _entity.email = null;
      } else {
        _entity.email = cursor.getString(_cursorIndexOfEmail);
      }
    }
    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndex(cursor, "avatar");
    if (_cursorIndexOfAvatar != -1) {
      if (cursor.isNull(_cursorIndexOfAvatar)) {
        _entity.avatar = null;
      } else {
        _entity.avatar = cursor.getString(_cursorIndexOfAvatar);
      }
    }
    final int _cursorIndexOfGender = CursorUtil.getColumnIndex(cursor, "gender");
    if (_cursorIndexOfGender != -1) {
      if (cursor.isNull(_cursorIndexOfGender)) {
        _entity.gender = null;
      } else {
        _entity.gender = cursor.getString(_cursorIndexOfGender);
      }
    }
    final int _cursorIndexOfSignature = CursorUtil.getColumnIndex(cursor, "signature");
    if (_cursorIndexOfSignature != -1) {
      if (cursor.isNull(_cursorIndexOfSignature)) {
        _entity.signature = null;
      } else {
        _entity.signature = cursor.getString(_cursorIndexOfSignature);
      }
    }
    final int _cursorIndexOfArea = CursorUtil.getColumnIndex(cursor, "area");
    if (_cursorIndexOfArea != -1) {
      if (cursor.isNull(_cursorIndexOfArea)) {
        _entity.area = null;
      } else {
        _entity.area = cursor.getString(_cursorIndexOfArea);
      }
    }
    final int _cursorIndexOfMsUserId = CursorUtil.getColumnIndex(cursor, "msUserId");
    if (_cursorIndexOfMsUserId != -1) {
      if (cursor.isNull(_cursorIndexOfMsUserId)) {
        _entity.msUserId = null;
      } else {
        _entity.msUserId = cursor.getString(_cursorIndexOfMsUserId);
      }
    }
    final int _cursorIndexOfCompany = CursorUtil.getColumnIndex(cursor, "company");
    if (_cursorIndexOfCompany != -1) {
      if (cursor.isNull(_cursorIndexOfCompany)) {
        _entity.company = null;
      } else {
        _entity.company = cursor.getString(_cursorIndexOfCompany);
      }
    }
    final int _cursorIndexOfGroupNickname = CursorUtil.getColumnIndex(cursor, "groupNickname");
    if (_cursorIndexOfGroupNickname != -1) {
      if (cursor.isNull(_cursorIndexOfGroupNickname)) {
        _entity.groupNickname = null;
      } else {
        _entity.groupNickname = cursor.getString(_cursorIndexOfGroupNickname);
      }
    }
    final int _cursorIndexOfShowName = CursorUtil.getColumnIndex(cursor, "showName");
    if (_cursorIndexOfShowName != -1) {
      if (cursor.isNull(_cursorIndexOfShowName)) {
        _entity.showName = null;
      } else {
        _entity.showName = cursor.getString(_cursorIndexOfShowName);
      }
    }
    final int _cursorIndexOfMarkName = CursorUtil.getColumnIndex(cursor, "markName");
    if (_cursorIndexOfMarkName != -1) {
      if (cursor.isNull(_cursorIndexOfMarkName)) {
        _entity.markName = null;
      } else {
        _entity.markName = cursor.getString(_cursorIndexOfMarkName);
      }
    }
    return _entity;
  }

  // The four id-list columns go through __stringToStringList when not NULL, so each list field
  // ends up either null or a list parsed fresh for this row.
  private CompanyInfoEntity __entityCursorConverter_CompanyInfoEntity(@NonNull final Cursor cursor) {
    final CompanyInfoEntity _entity = new CompanyInfoEntity();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.id = cursor.getInt(_cursorIndexOfId);
    }
    final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndex(cursor, "companyId");
    if (_cursorIndexOfCompanyId != -1) {
      if (cursor.isNull(_cursorIndexOfCompanyId)) {
        _entity.companyId = null;
      } else {
        _entity.companyId = cursor.getString(_cursorIndexOfCompanyId);
      }
    }
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    if (_cursorIndexOfName != -1) {
      if (cursor.isNull(_cursorIndexOfName)) {
        _entity.name = null;
      } else {
        _entity.name = cursor.getString(_cursorIndexOfName);
      }
    }
    final int _cursorIndexOfChildCompanyIds = CursorUtil.getColumnIndex(cursor, "childCompanyIds");
    if (_cursorIndexOfChildCompanyIds != -1) {
      if (cursor.isNull(_cursorIndexOfChildCompanyIds)) {
        _entity.childCompanyIds = null;
      } else {
        // Stored text such as ["c1","c2"] becomes a two-element list of child company ids.
        _entity.childCompanyIds = __stringToStringList(cursor.getString(_cursorIndexOfChildCompanyIds));
      }
    }
    final int _cursorIndexOfUserIds = CursorUtil.getColumnIndex(cursor, "userIds");
    if (_cursorIndexOfUserIds != -1) {
      if (cursor.isNull(_cursorIndexOfUserIds)) {
        _entity.userIds = null;
      } else {
        _entity.userIds = __stringToStringList(cursor.getString(_cursorIndexOfUserIds));
      }
    }
    final int _cursorIndexOfDepartmentIds = CursorUtil.getColumnIndex(cursor, "departmentIds");
    if (_cursorIndexOfDepartmentIds != -1) {
      if (cursor.isNull(_cursorIndexOfDepartmentIds)) {
        _entity.departmentIds = null;
      } else {
        _entity.departmentIds = __stringToStringList(cursor.getString(_cursorIndexOfDepartmentIds));
      }
    }
    final int _cursorIndexOfPositionIds = CursorUtil.getColumnIndex(cursor, "positionIds");
    if (_cursorIndexOfPositionIds != -1) {
      if (cursor.isNull(_cursorIndexOfPositionIds)) {
        _entity.positionIds = null;
      } else {
        _entity.positionIds = __stringToStringList(cursor.getString(_cursorIndexOfPositionIds));
      }
    }
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(cursor, "ownerId");
    if (_cursorIndexOfOwnerId != -1) {
      if (cursor.isNull(_cursorIndexOfOwnerId)) {
        _entity.ownerId = null;
      } else {
        _entity.ownerId = cursor.getString(_cursorIndexOfOwnerId);
      }
    }
    return _entity;
  }

  // Same pattern as the company converter, with three list columns: childDepartmentIds, userIds
  // and positionIds.
  private DepartmentInfoEntity __entityCursorConverter_DepartmentInfoEntity(@NonNull final Cursor cursor) {
    final DepartmentInfoEntity _entity = new DepartmentInfoEntity();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.id = cursor.getInt(_cursorIndexOfId);
    }
    final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndex(cursor, "departmentId");
    if (_cursorIndexOfDepartmentId != -1) {
      if (cursor.isNull(_cursorIndexOfDepartmentId)) {
        _entity.departmentId = null;
      } else {
        _entity.departmentId = cursor.getString(_cursorIndexOfDepartmentId);
      }
    }
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    if (_cursorIndexOfName != -1) {
      if (cursor.isNull(_cursorIndexOfName)) {
        _entity.name = null;
      } else {
        _entity.name = cursor.getString(_cursorIndexOfName);
      }
    }
    final int _cursorIndexOfChildDepartmentIds = CursorUtil.getColumnIndex(cursor, "childDepartmentIds");
    if (_cursorIndexOfChildDepartmentIds != -1) {
      if (cursor.isNull(_cursorIndexOfChildDepartmentIds)) {
        _entity.childDepartmentIds = null;
      } else {
        _entity.childDepartmentIds = __stringToStringList(cursor.getString(_cursorIndexOfChildDepartmentIds));
      }
    }
    final int _cursorIndexOfUserIds = CursorUtil.getColumnIndex(cursor, "userIds");
    if (_cursorIndexOfUserIds != -1) {
      if (cursor.isNull(_cursorIndexOfUserIds)) {
        _entity.userIds = null;
      } else {
        _entity.userIds = __stringToStringList(cursor.getString(_cursorIndexOfUserIds));
      }
    }
    final int _cursorIndexOfPositionIds = CursorUtil.getColumnIndex(cursor, "positionIds");
    if (_cursorIndexOfPositionIds != -1) {
      if (cursor.isNull(_cursorIndexOfPositionIds)) {
        _entity.positionIds = null;
      } else {
        _entity.positionIds = __stringToStringList(cursor.getString(_cursorIndexOfPositionIds));
      }
    }
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(cursor, "ownerId");
    if (_cursorIndexOfOwnerId != -1) {
      if (cursor.isNull(_cursorIndexOfOwnerId)) {
        _entity.ownerId = null;
      } else {
        _entity.ownerId = cursor.getString(_cursorIndexOfOwnerId);
      }
    }
    return _entity;
  }

  // ids is the only list column here; a NULL column leaves the friend list null, not empty.
  private FriendRelationEntity __entityCursorConverter_FriendRelationEntity(@NonNull final Cursor cursor) {
    final FriendRelationEntity _entity = new FriendRelationEntity();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.id = cursor.getInt(_cursorIndexOfId);
    }
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(cursor, "ownerId");
    if (_cursorIndexOfOwnerId != -1) {
      if (cursor.isNull(_cursorIndexOfOwnerId)) {
        _entity.ownerId = null;
      } else {
        _entity.ownerId = cursor.getString(_cursorIndexOfOwnerId);
      }
    }
    final int _cursorIndexOfIds = CursorUtil.getColumnIndex(cursor, "ids");
    if (_cursorIndexOfIds != -1) {
      if (cursor.isNull(_cursorIndexOfIds)) {
        _entity.ids = null;
      } else {
        _entity.ids = __stringToStringList(cursor.getString(_cursorIndexOfIds));
      }
    }
    return _entity;
  }

  // userList is parsed with its own TypeToken into ChatUserInfoEntity objects, while
  // groupMemberIds and groupAdministrator use __stringToStringList.
  private GroupInfoEntity __entityCursorConverter_GroupInfoEntity(@NonNull final Cursor cursor) {
    final GroupInfoEntity _entity = new GroupInfoEntity();
    final int _cursorIndexOfUserList = CursorUtil.getColumnIndex(cursor, "userList");
    if (_cursorIndexOfUserList != -1) {
      if (cursor.isNull(_cursorIndexOfUserList)) {
        _entity.userList = null;
      } else {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds ChatUserInfoEntity objects instead of maps.
        _entity.userList = __gson.fromJson(cursor.getString(_cursorIndexOfUserList), new TypeToken<List<ChatUserInfoEntity>>() {}.getType());
      }
    }
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(cursor, "groupId");
    if (_cursorIndexOfGroupId != -1) {
      if (cursor.isNull(_cursorIndexOfGroupId)) {
        _entity.groupId = null;
      } else {
        _entity.groupId = cursor.getString(_cursorIndexOfGroupId);
      }
    }
    final int _cursorIndexOfGroupMemberIds = CursorUtil.getColumnIndex(cursor, "groupMemberIds");
    if (_cursorIndexOfGroupMemberIds != -1) {
      if (cursor.isNull(_cursorIndexOfGroupMemberIds)) {
        _entity.groupMemberIds = null;
      } else {
        _entity.groupMemberIds = __stringToStringList(cursor.getString(_cursorIndexOfGroupMemberIds));
      }
    }
    final int _cursorIndexOfGroupAnnouncement = CursorUtil.getColumnIndex(cursor, "groupAnnouncement");
    if (_cursorIndexOfGroupAnnouncement != -1) {
      if (cursor.isNull(_cursorIndexOfGroupAnnouncement)) {
        _entity.groupAnnouncement = null;
      } else {
        _entity.groupAnnouncement = cursor.getString(_cursorIndexOfGroupAnnouncement);
      }
    }
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(cursor, "ownerId");
    if (_cursorIndexOfOwnerId != -1) {
      if (cursor.isNull(_cursorIndexOfOwnerId)) {
        _entity.ownerId = null;
      } else {
        _entity.ownerId = cursor.getString(_cursorIndexOfOwnerId);
      }
    }
    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(cursor, "groupName");
    if (_cursorIndexOfGroupName != -1) {
      if (cursor.isNull(_cursorIndexOfGroupName)) {
        _entity.groupName = null;
      } else {
        _entity.groupName = cursor.getString(_cursorIndexOfGroupName);
      }
    }
    final int _cursorIndexOfGroupAdministrator = CursorUtil.getColumnIndex(cursor, "groupAdministrator");
    if (_cursorIndexOfGroupAdministrator != -1) {
      if (cursor.isNull(_cursorIndexOfGroupAdministrator)) {
        _entity.groupAdministrator = null;
      } else {
        _entity.groupAdministrator = __stringToStringList(cursor.getString(_cursorIndexOfGroupAdministrator));
      }
    }
    final int _cursorIndexOfGroupMarkname = CursorUtil.getColumnIndex(cursor, "groupMarkname");
    if (_cursorIndexOfGroupMarkname != -1) {
      if (cursor.isNull(_cursorIndexOfGroupMarkname)) {
        _entity.groupMarkname = null;
      } else {
        _entity.groupMarkname = cursor.getString(_cursorIndexOfGroupMarkname);
      }
    }
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(cursor, "icon");
    if (_cursorIndexOfIcon != -1) {
      if (cursor.isNull(_cursorIndexOfIcon)) {
        _entity.icon = null;
      } else {
        _entity.icon = cursor.getString(_cursorIndexOfIcon);
      }
    }
    final int _cursorIndexOfIsTop = CursorUtil.getColumnIndex(cursor, "isTop");
    if (_cursorIndexOfIsTop != -1) {
      _entity.isTop = cursor.getInt(_cursorIndexOfIsTop);
    }
    final int _cursorIndexOfIsBrother = CursorUtil.getColumnIndex(cursor, "isBrother");
    if (_cursorIndexOfIsBrother != -1) {
      _entity.isBrother = cursor.getInt(_cursorIndexOfIsBrother);
    }
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(cursor, "createTime");
    if (_cursorIndexOfCreateTime != -1) {
      if (cursor.isNull(_cursorIndexOfCreateTime)) {
        _entity.createTime = null;
      } else {
        _entity.createTime = cursor.getString(_cursorIndexOfCreateTime);
      }
    }
    final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndex(cursor, "createUserId");
    if (_cursorIndexOfCreateUserId != -1) {
      if (cursor.isNull(_cursorIndexOfCreateUserId)) {
        _entity.createUserId = null;
      } else {
        _entity.createUserId = cursor.getString(_cursorIndexOfCreateUserId);
      }
    }
    final int _cursorIndexOfBackgroundPic = CursorUtil.getColumnIndex(cursor, "backgroundPic");
    if (_cursorIndexOfBackgroundPic != -1) {
      _entity.backgroundPic = cursor.getInt(_cursorIndexOfBackgroundPic);
    }
    final int _cursorIndexOfUserRemarks = CursorUtil.getColumnIndex(cursor, "userRemarks");
    if (_cursorIndexOfUserRemarks != -1) {
      if (cursor.isNull(_cursorIndexOfUserRemarks)) {
        _entity.userRemarks = null;
      } else {
        _entity.userRemarks = cursor.getString(_cursorIndexOfUserRemarks);
      }
    }
    final int _cursorIndexOfLocalGroupAvatar = CursorUtil.getColumnIndex(cursor, "localGroupAvatar");
    if (_cursorIndexOfLocalGroupAvatar != -1) {
      if (cursor.isNull(_cursorIndexOfLocalGroupAvatar)) {
        _entity.localGroupAvatar = null;
      } else {
        _entity.localGroupAvatar = cursor.getString(_cursorIndexOfLocalGroupAvatar);
      }
    }
    // id is read late because of its place in the entity's field order; looking columns up by name
    // makes their position in the cursor irrelevant.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.id = cursor.getInt(_cursorIndexOfId);
    }
    final int _cursorIndexOfGroupStatus = CursorUtil.getColumnIndex(cursor, "groupStatus");
    if (_cursorIndexOfGroupStatus != -1) {
      _entity.groupStatus = cursor.getInt(_cursorIndexOfGroupStatus);
    }
    return _entity;
  }

  // Reads the seven member-row columns; groupId, userId and inviterId all come back as text or
  // null.
  private GroupUserRelationEntity __entityCursorConverter_GroupUserRelationEntity(@NonNull final Cursor cursor) {
    final GroupUserRelationEntity _entity = new GroupUserRelationEntity();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.id = cursor.getInt(_cursorIndexOfId);
    }
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(cursor, "ownerId");
    if (_cursorIndexOfOwnerId != -1) {
      if (cursor.isNull(_cursorIndexOfOwnerId)) {
        _entity.ownerId = null;
      } else {
        _entity.ownerId = cursor.getString(_cursorIndexOfOwnerId);
      }
    }
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(cursor, "groupId");
    if (_cursorIndexOfGroupId != -1) {
      if (cursor.isNull(_cursorIndexOfGroupId)) {
        _entity.groupId = null;
      } else {
        _entity.groupId = cursor.getString(_cursorIndexOfGroupId);
      }
    }
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    if (_cursorIndexOfUserId != -1) {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _entity.userId = null;
      } else {
        _entity.userId = cursor.getString(_cursorIndexOfUserId);
      }
    }
    final int _cursorIndexOfInviterId = CursorUtil.getColumnIndex(cursor, "inviterId");
    if (_cursorIndexOfInviterId != -1) {
      if (cursor.isNull(_cursorIndexOfInviterId)) {
        _entity.inviterId = null;
      } else {
        _entity.inviterId = cursor.getString(_cursorIndexOfInviterId);
      }
    }
    final int _cursorIndexOfGroupNickname = CursorUtil.getColumnIndex(cursor, "groupNickname");
    if (_cursorIndexOfGroupNickname != -1) {
      if (cursor.isNull(_cursorIndexOfGroupNickname)) {
        _entity.groupNickname = null;
      } else {
        _entity.groupNickname = cursor.getString(_cursorIndexOfGroupNickname);
      }
    }
    final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndex(cursor, "joinTime");
    if (_cursorIndexOfJoinTime != -1) {
      if (cursor.isNull(_cursorIndexOfJoinTime)) {
        _entity.joinTime = null;
      } else {
        _entity.joinTime = cursor.getString(_cursorIndexOfJoinTime);
      }
    }
    return _entity;
  }

  // Read-status rows carry two lists, userIds and readUserIds, both parsed through
  // __stringToStringList.
  private MessageReadStatusEntity __entityCursorConverter_MessageReadStatusEntity(@NonNull final Cursor cursor) {
    final MessageReadStatusEntity _entity = new MessageReadStatusEntity();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.id = cursor.getInt(_cursorIndexOfId);
    }
    final int _cursorIndexOfLocalMessageId = CursorUtil.getColumnIndex(cursor, "localMessageId");
    if (_cursorIndexOfLocalMessageId != -1) {
      // localMessageId is a long field and is read with getLong, unlike the int columns in this
      // class.
      _entity.localMessageId = cursor.getLong(_cursorIndexOfLocalMessageId);
    }
    final int _cursorIndexOfUserIds = CursorUtil.getColumnIndex(cursor, "userIds");
    if (_cursorIndexOfUserIds != -1) {
      if (cursor.isNull(_cursorIndexOfUserIds)) {
        _entity.userIds = null;
      } else {
        _entity.userIds = __stringToStringList(cursor.getString(_cursorIndexOfUserIds));
      }
    }
    final int _cursorIndexOfReadUserIds = CursorUtil.getColumnIndex(cursor, "readUserIds");
    if (_cursorIndexOfReadUserIds != -1) {
      if (cursor.isNull(_cursorIndexOfReadUserIds)) {
        _entity.readUserIds = null;
      } else {
        _entity.readUserIds = __stringToStringList(cursor.getString(_cursorIndexOfReadUserIds));
      }
    }
    return _entity;
  }

  // Same pattern as the department converter, with childPositionIds and userIds as list columns
  // and ownerId last.
  private PositionInfoEntity __entityCursorConverter_PositionInfoEntity(@NonNull final Cursor cursor) {
    final PositionInfoEntity _entity = new PositionInfoEntity();
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      _entity.id = cursor.getInt(_cursorIndexOfId);
    }
    final int _cursorIndexOfPositionId = CursorUtil.getColumnIndex(cursor, "positionId");
    if (_cursorIndexOfPositionId != -1) {
      if (cursor.isNull(_cursorIndexOfPositionId)) {
        _entity.positionId = null;
      } else {
        _entity.positionId = cursor.getString(_cursorIndexOfPositionId);
      }
    }
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    if (_cursorIndexOfName != -1) {
      if (cursor.isNull(_cursorIndexOfName)) {
        _entity.name = null;
      } else {
        _entity.name = cursor.getString(_cursorIndexOfName);
      }
    }
    final int _cursorIndexOfChildPositionIds = CursorUtil.getColumnIndex(cursor, "childPositionIds");
    if (_cursorIndexOfChildPositionIds != -1) {
      if (cursor.isNull(_cursorIndexOfChildPositionIds)) {
        _entity.childPositionIds = null;
      } else {
        _entity.childPositionIds = __stringToStringList(cursor.getString(_cursorIndexOfChildPositionIds));
      }
    }
    final int _cursorIndexOfUserIds = CursorUtil.getColumnIndex(cursor, "userIds");
    if (_cursorIndexOfUserIds != -1) {
      if (cursor.isNull(_cursorIndexOfUserIds)) {
        _entity.userIds = null;
      } else {
        _entity.userIds = __stringToStringList(cursor.getString(_cursorIndexOfUserIds));
      }
    }
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(cursor, "ownerId");
    if (_cursorIndexOfOwnerId != -1) {
      if (cursor.isNull(_cursorIndexOfOwnerId)) {
        _entity.ownerId = null;
      } else {
        _entity.ownerId = cursor.getString(_cursorIndexOfOwnerId);
      }
    }
    return _entity;
  }
}
