/*
 * Defines the on-device SQLite schema for the chat store and connects it to Room's open, validate
 * and migrate cycle. createOpenHelper builds a RoomOpenHelper whose delegate creates the ten
 * entity tables, drops them, forwards lifecycle events to the registered callbacks, and checks
 * each live table against its expected shape. createInvalidationTracker watches those same ten
 * tables, clearAllTables empties them in one transaction, and roomDao hands out a single lazily
 * built DAO bound to this database. Table names recur in each of these methods, so adding or
 * renaming an entity means editing all of them together.
 */
package cn.pelvelix.im.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.pelvelix.im.interfaces.IMRoomDao;
import cn.pelvelix.im.interfaces.IMRoomDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database for IMRoomDatabase. The open helper from createOpenHelper must exist
 * before getOpenHelper in clearAllTables or the DAO can reach a connection; that ordering is kept
 * by the RoomDatabase base class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IMRoomDatabase_Impl extends IMRoomDatabase {
  // Cached DAO. It is volatile so that a thread seeing a non-null value on the unlocked fast path
  // in roomDao also sees a fully constructed IMRoomDao_Impl.
  private volatile IMRoomDao _iMRoomDao;

  // Wraps the schema delegate in a RoomOpenHelper callback, then asks the configured factory for a
  // SupportSQLiteOpenHelper under the configured database name. The returned helper is what later
  // hands out the SupportSQLiteDatabase used by every other method here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. Opening a file stored at a different version
    // sends RoomOpenHelper down its migration path, which calls onPreMigrate, then either the
    // configured migrations or dropAllTables plus createAllTables, then onPostMigrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the file is new or after a destructive rebuild. Every table uses an
        // AUTOINCREMENT integer id, so row ids are never reused after deletes. Java primitives map
        // to INTEGER NOT NULL, while strings map to nullable TEXT. The IF NOT EXISTS guard keeps a
        // repeat call from failing on tables that already exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_index_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerId` TEXT, `targetId` TEXT, `sendId` TEXT, `senderName` TEXT, `type` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `showTitle` TEXT, `showAvatar` TEXT, `createTime` TEXT, `content` TEXT, `unreadMessageCount` INTEGER NOT NULL, `localMessageId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_user_info_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerId` TEXT, `userId` TEXT, `realname` TEXT, `username` TEXT, `birthday` TEXT, `phone` TEXT, `telephone` TEXT, `email` TEXT, `avatar` TEXT, `gender` TEXT, `signature` TEXT, `area` TEXT, `msUserId` TEXT, `company` TEXT, `groupNickname` TEXT, `showName` TEXT, `markName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT, `senderUserId` TEXT, `type` INTEGER NOT NULL, `targetId` TEXT, `ownerId` TEXT, `showAvatar` TEXT, `showName` TEXT, `groupNickname` TEXT, `markName` TEXT, `sendStatus` INTEGER NOT NULL, `readStatus` INTEGER NOT NULL, `remoterReadStatus` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `messageContent` TEXT, `extraContent` TEXT, `localUrlPath` TEXT, `createTime` TEXT)");
        // Here the id primary key comes late in the column list. Room matches columns by name, so
        // that position does not affect validation, and the primary key position 1 in
        // onValidateSchema still fits.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_info_entity` (`userList` TEXT, `groupId` TEXT, `groupMemberIds` TEXT, `groupAnnouncement` TEXT, `ownerId` TEXT, `groupName` TEXT, `groupAdministrator` TEXT, `groupMarkname` TEXT, `icon` TEXT, `isTop` INTEGER NOT NULL, `isBrother` INTEGER NOT NULL, `createTime` TEXT, `createUserId` TEXT, `backgroundPic` INTEGER NOT NULL, `userRemarks` TEXT, `localGroupAvatar` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupStatus` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_user_relation_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerId` TEXT, `groupId` TEXT, `userId` TEXT, `inviterId` TEXT, `groupNickname` TEXT, `joinTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_read_status_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localMessageId` INTEGER NOT NULL, `userIds` TEXT, `readUserIds` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friend_relation_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerId` TEXT, `ids` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_info_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `companyId` TEXT, `name` TEXT, `childCompanyIds` TEXT, `userIds` TEXT, `departmentIds` TEXT, `positionIds` TEXT, `ownerId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `department_info_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `departmentId` TEXT, `name` TEXT, `childDepartmentIds` TEXT, `userIds` TEXT, `positionIds` TEXT, `ownerId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `position_info_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `positionId` TEXT, `name` TEXT, `childPositionIds` TEXT, `userIds` TEXT, `ownerId` TEXT)");
        // Room keeps its bookkeeping table apart from the entity tables. It is not dropped,
        // cleared or tracked anywhere else in this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed id. The stored hash must equal
        // the string passed to RoomOpenHelper below, or Room treats the file as belonging to a
        // different schema on the next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '31e5cc9162c06cdef9b02d74b1586982')");
      }

      // Used on destructive migration. It drops the same ten entity tables that createAllTables
      // made, but not room_master_table, and then tells the callbacks so they can react to the
      // data loss.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `chat_index_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_user_info_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_message_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `group_info_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `group_user_relation_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `message_read_status_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `friend_relation_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `company_info_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `department_info_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `position_info_entity`");
        // mCallbacks is inherited from RoomDatabase and may be null when no callbacks were added
        // to the builder. Each guard loop below therefore skips notification entirely in that case
        // rather than failing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a brand-new file. It only relays the event, so any seeding
      // of initial data has to come from a registered callback.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the connection first lets base-class helpers see an open database before the
        // callbacks run.
        mDatabase = _db;
        // Sets up the observer triggers and temporary tracking table on this connection. This has
        // to happen before callbacks run so that writes they make are seen by LiveData and Flow
        // observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers before migrations touch the tables. No FTS tables
      // are declared here and the shadow-table map below is empty, so this step only matters when
      // leftover triggers are present.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Deliberately empty. No FTS triggers need to be rebuilt after migrating because no FTS
      // entities exist.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in a fixed order and returns a failure for the first one whose live
      // shape differs from the expected one. That failure makes Room refuse to open the file. If
      // every table matches, the final result is valid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count, which is 14 here and matches the 14 puts
        // below.
        final HashMap<String, TableInfo.Column> _columnsChatIndexEntity = new HashMap<String, TableInfo.Column>(14);
        // The Column arguments are name, declared type, notNull, primary key position (1 for the
        // key column, 0 for the rest), default value (null for none) and origin. A column added to
        // the CREATE statement without a matching entry here, or the reverse, makes validation
        // fail.
        _columnsChatIndexEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatIndexEntity.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatIndexEntity.put("targetId", new TableInfo.Column("targetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatIndexEntity.put("sendId", new TableInfo.Column("sendId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatIndexEntity.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatIndexEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatIndexEntity.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatIndexEntity.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatIndexEntity.put("showTitle", new TableInfo.Column("showTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatIndexEntity.put("showAvatar", new TableInfo.Column("showAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatIndexEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatIndexEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatIndexEntity.put("unreadMessageCount", new TableInfo.Column("unreadMessageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatIndexEntity.put("localMessageId", new TableInfo.Column("localMessageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table must also have none. Adding an
        // index only to the CREATE statement would therefore fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatIndexEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatIndexEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatIndexEntity = new TableInfo("chat_index_entity", _columnsChatIndexEntity, _foreignKeysChatIndexEntity, _indicesChatIndexEntity);
        final TableInfo _existingChatIndexEntity = TableInfo.read(_db, "chat_index_entity");
        // On mismatch, the message names the table and entity class and prints the expected and
        // found structures side by side, which is the quickest way to spot the drifted column.
        if (! _infoChatIndexEntity.equals(_existingChatIndexEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_index_entity(cn.pelvelix.im.room.entity.ChatIndexEntity).\n"
                  + " Expected:\n" + _infoChatIndexEntity + "\n"
                  + " Found:\n" + _existingChatIndexEntity);
        }
        // Same check for the user-profile table. Its 18 nullable TEXT columns include per-owner
        // display fields such as showName and markName.
        final HashMap<String, TableInfo.Column> _columnsChatUserInfoEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsChatUserInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("realname", new TableInfo.Column("realname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("msUserId", new TableInfo.Column("msUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("groupNickname", new TableInfo.Column("groupNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("showName", new TableInfo.Column("showName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatUserInfoEntity.put("markName", new TableInfo.Column("markName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatUserInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatUserInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatUserInfoEntity = new TableInfo("chat_user_info_entity", _columnsChatUserInfoEntity, _foreignKeysChatUserInfoEntity, _indicesChatUserInfoEntity);
        final TableInfo _existingChatUserInfoEntity = TableInfo.read(_db, "chat_user_info_entity");
        if (! _infoChatUserInfoEntity.equals(_existingChatUserInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_user_info_entity(cn.pelvelix.im.room.entity.ChatUserInfoEntity).\n"
                  + " Expected:\n" + _infoChatUserInfoEntity + "\n"
                  + " Found:\n" + _existingChatUserInfoEntity);
        }
        // Same check for messages. Its five status and type integers must stay NOT NULL to agree
        // with the DDL.
        final HashMap<String, TableInfo.Column> _columnsChatMessageEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsChatMessageEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("senderUserId", new TableInfo.Column("senderUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("targetId", new TableInfo.Column("targetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("showAvatar", new TableInfo.Column("showAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("showName", new TableInfo.Column("showName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("groupNickname", new TableInfo.Column("groupNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("markName", new TableInfo.Column("markName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("sendStatus", new TableInfo.Column("sendStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("readStatus", new TableInfo.Column("readStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("remoterReadStatus", new TableInfo.Column("remoterReadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("messageContent", new TableInfo.Column("messageContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("extraContent", new TableInfo.Column("extraContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("localUrlPath", new TableInfo.Column("localUrlPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessageEntity = new TableInfo("chat_message_entity", _columnsChatMessageEntity, _foreignKeysChatMessageEntity, _indicesChatMessageEntity);
        final TableInfo _existingChatMessageEntity = TableInfo.read(_db, "chat_message_entity");
        if (! _infoChatMessageEntity.equals(_existingChatMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_message_entity(cn.pelvelix.im.room.entity.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessageEntity + "\n"
                  + " Found:\n" + _existingChatMessageEntity);
        }
        // Same check for groups. The id entry is put near the end, but HashMap lookup by name
        // makes its placement irrelevant.
        final HashMap<String, TableInfo.Column> _columnsGroupInfoEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsGroupInfoEntity.put("userList", new TableInfo.Column("userList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("groupMemberIds", new TableInfo.Column("groupMemberIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("groupAnnouncement", new TableInfo.Column("groupAnnouncement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("groupAdministrator", new TableInfo.Column("groupAdministrator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("groupMarkname", new TableInfo.Column("groupMarkname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("isBrother", new TableInfo.Column("isBrother", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("createUserId", new TableInfo.Column("createUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("backgroundPic", new TableInfo.Column("backgroundPic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("userRemarks", new TableInfo.Column("userRemarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("localGroupAvatar", new TableInfo.Column("localGroupAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only column here with primary key position 1. Changing it to 0 would no longer
        // describe the AUTOINCREMENT key and validation would fail.
        _columnsGroupInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfoEntity.put("groupStatus", new TableInfo.Column("groupStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupInfoEntity = new TableInfo("group_info_entity", _columnsGroupInfoEntity, _foreignKeysGroupInfoEntity, _indicesGroupInfoEntity);
        final TableInfo _existingGroupInfoEntity = TableInfo.read(_db, "group_info_entity");
        if (! _infoGroupInfoEntity.equals(_existingGroupInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "group_info_entity(cn.pelvelix.im.room.entity.GroupInfoEntity).\n"
                  + " Expected:\n" + _infoGroupInfoEntity + "\n"
                  + " Found:\n" + _existingGroupInfoEntity);
        }
        // Same check for group membership rows, keyed by ownerId, groupId and userId as plain TEXT
        // with no unique constraint.
        final HashMap<String, TableInfo.Column> _columnsGroupUserRelationEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsGroupUserRelationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupUserRelationEntity.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupUserRelationEntity.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupUserRelationEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupUserRelationEntity.put("inviterId", new TableInfo.Column("inviterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupUserRelationEntity.put("groupNickname", new TableInfo.Column("groupNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupUserRelationEntity.put("joinTime", new TableInfo.Column("joinTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupUserRelationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupUserRelationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupUserRelationEntity = new TableInfo("group_user_relation_entity", _columnsGroupUserRelationEntity, _foreignKeysGroupUserRelationEntity, _indicesGroupUserRelationEntity);
        final TableInfo _existingGroupUserRelationEntity = TableInfo.read(_db, "group_user_relation_entity");
        if (! _infoGroupUserRelationEntity.equals(_existingGroupUserRelationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "group_user_relation_entity(cn.pelvelix.im.room.entity.GroupUserRelationEntity).\n"
                  + " Expected:\n" + _infoGroupUserRelationEntity + "\n"
                  + " Found:\n" + _existingGroupUserRelationEntity);
        }
        // Same check for read-status rows. localMessageId is a NOT NULL integer, while the user-id
        // lists are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsMessageReadStatusEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsMessageReadStatusEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageReadStatusEntity.put("localMessageId", new TableInfo.Column("localMessageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageReadStatusEntity.put("userIds", new TableInfo.Column("userIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageReadStatusEntity.put("readUserIds", new TableInfo.Column("readUserIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageReadStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageReadStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageReadStatusEntity = new TableInfo("message_read_status_entity", _columnsMessageReadStatusEntity, _foreignKeysMessageReadStatusEntity, _indicesMessageReadStatusEntity);
        final TableInfo _existingMessageReadStatusEntity = TableInfo.read(_db, "message_read_status_entity");
        if (! _infoMessageReadStatusEntity.equals(_existingMessageReadStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "message_read_status_entity(cn.pelvelix.im.room.entity.MessageReadStatusEntity).\n"
                  + " Expected:\n" + _infoMessageReadStatusEntity + "\n"
                  + " Found:\n" + _existingMessageReadStatusEntity);
        }
        // Same check for the three-column friend table.
        final HashMap<String, TableInfo.Column> _columnsFriendRelationEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsFriendRelationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendRelationEntity.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendRelationEntity.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendRelationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriendRelationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendRelationEntity = new TableInfo("friend_relation_entity", _columnsFriendRelationEntity, _foreignKeysFriendRelationEntity, _indicesFriendRelationEntity);
        final TableInfo _existingFriendRelationEntity = TableInfo.read(_db, "friend_relation_entity");
        if (! _infoFriendRelationEntity.equals(_existingFriendRelationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "friend_relation_entity(cn.pelvelix.im.room.entity.FriendRelationEntity).\n"
                  + " Expected:\n" + _infoFriendRelationEntity + "\n"
                  + " Found:\n" + _existingFriendRelationEntity);
        }
        // Same check for company rows, which hold their child, user, department and position ids
        // in TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsCompanyInfoEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsCompanyInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyInfoEntity.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyInfoEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyInfoEntity.put("childCompanyIds", new TableInfo.Column("childCompanyIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyInfoEntity.put("userIds", new TableInfo.Column("userIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyInfoEntity.put("departmentIds", new TableInfo.Column("departmentIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyInfoEntity.put("positionIds", new TableInfo.Column("positionIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyInfoEntity.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompanyInfoEntity = new TableInfo("company_info_entity", _columnsCompanyInfoEntity, _foreignKeysCompanyInfoEntity, _indicesCompanyInfoEntity);
        final TableInfo _existingCompanyInfoEntity = TableInfo.read(_db, "company_info_entity");
        if (! _infoCompanyInfoEntity.equals(_existingCompanyInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "company_info_entity(cn.pelvelix.im.room.entity.CompanyInfoEntity).\n"
                  + " Expected:\n" + _infoCompanyInfoEntity + "\n"
                  + " Found:\n" + _existingCompanyInfoEntity);
        }
        // Same check for department rows, with the same layout as companies minus childCompanyIds
        // and departmentIds.
        final HashMap<String, TableInfo.Column> _columnsDepartmentInfoEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsDepartmentInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentInfoEntity.put("departmentId", new TableInfo.Column("departmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentInfoEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentInfoEntity.put("childDepartmentIds", new TableInfo.Column("childDepartmentIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentInfoEntity.put("userIds", new TableInfo.Column("userIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentInfoEntity.put("positionIds", new TableInfo.Column("positionIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentInfoEntity.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartmentInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepartmentInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartmentInfoEntity = new TableInfo("department_info_entity", _columnsDepartmentInfoEntity, _foreignKeysDepartmentInfoEntity, _indicesDepartmentInfoEntity);
        final TableInfo _existingDepartmentInfoEntity = TableInfo.read(_db, "department_info_entity");
        if (! _infoDepartmentInfoEntity.equals(_existingDepartmentInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "department_info_entity(cn.pelvelix.im.room.entity.DepartmentInfoEntity).\n"
                  + " Expected:\n" + _infoDepartmentInfoEntity + "\n"
                  + " Found:\n" + _existingDepartmentInfoEntity);
        }
        // Same check for position rows, the smallest of the three organisation tables at six
        // columns.
        final HashMap<String, TableInfo.Column> _columnsPositionInfoEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPositionInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositionInfoEntity.put("positionId", new TableInfo.Column("positionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositionInfoEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositionInfoEntity.put("childPositionIds", new TableInfo.Column("childPositionIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositionInfoEntity.put("userIds", new TableInfo.Column("userIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositionInfoEntity.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPositionInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPositionInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPositionInfoEntity = new TableInfo("position_info_entity", _columnsPositionInfoEntity, _foreignKeysPositionInfoEntity, _indicesPositionInfoEntity);
        final TableInfo _existingPositionInfoEntity = TableInfo.read(_db, "position_info_entity");
        if (! _infoPositionInfoEntity.equals(_existingPositionInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "position_info_entity(cn.pelvelix.im.room.entity.PositionInfoEntity).\n"
                  + " Expected:\n" + _infoPositionInfoEntity + "\n"
                  + " Found:\n" + _existingPositionInfoEntity);
        }
        // Reached only when all ten tables matched, so the open can go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "31e5cc9162c06cdef9b02d74b1586982", "31e5cc9162c06cdef9b02d74b1586982");
    // The helper configuration carries only the context, file name and the RoomOpenHelper
    // callback. Every schema decision therefore flows through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the concrete SQLite implementation is
    // chosen outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that turns writes into change notifications. Both maps are empty because no
  // FTS shadow tables or database views exist.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table list must name the same ten tables as createAllTables. A table left out here would
    // still be written to, but queries observing it would never refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_index_entity","chat_user_info_entity","chat_message_entity","group_info_entity","group_user_relation_entity","message_read_status_entity","friend_relation_entity","company_info_entity","department_info_entity","position_info_entity");
  }

  // Deletes every row from the ten entity tables while keeping their structure. The tables use
  // AUTOINCREMENT, so later inserts continue from the highest id ever used rather than restarting.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes, checkpoint and VACUUM below can block
    // for a long time.
    super.assertNotMainThread();
    // Gets the writable connection from the same helper that createOpenHelper built.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the RoomDatabase wrappers, not straight through _db, so the
      // invalidation tracker is told about the changed tables when it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chat_index_entity`");
      _db.execSQL("DELETE FROM `chat_user_info_entity`");
      _db.execSQL("DELETE FROM `chat_message_entity`");
      _db.execSQL("DELETE FROM `group_info_entity`");
      _db.execSQL("DELETE FROM `group_user_relation_entity`");
      _db.execSQL("DELETE FROM `message_read_status_entity`");
      _db.execSQL("DELETE FROM `friend_relation_entity`");
      _db.execSQL("DELETE FROM `company_info_entity`");
      _db.execSQL("DELETE FROM `department_info_entity`");
      _db.execSQL("DELETE FROM `position_info_entity`");
      // If any DELETE throws, this is skipped and endTransaction rolls back. The tables are then
      // left as they were, not partly emptied.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed before the
      // checkpoint and VACUUM are tried.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies the committed deletes into the main file so
      // VACUUM can then shrink it. The cursor is closed at once because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When this call was made while an outer transaction
      // was open, the compaction is skipped and the rows stay deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type converters each DAO expects, so it can check them against those added to
  // the builder. The map holds one entry, for IMRoomDao.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list comes from the DAO implementation itself, so it stays in step with the
    // queries that class contains.
    _typeConvertersMap.put(IMRoomDao.class, IMRoomDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns one shared DAO per database instance, created on first use.
  @Override
  public IMRoomDao roomDao() {
    // Fast path with no lock once the DAO exists. This is correct because the field is volatile.
    if (_iMRoomDao != null) {
      return _iMRoomDao;
    } else {
      // Locks on the database instance so that two threads racing on first use cannot each build
      // their own DAO.
      synchronized(this) {
        // The second check inside the lock catches a thread that lost the race: it finds the field
        // already set and returns the existing instance.
        if(_iMRoomDao == null) {
          _iMRoomDao = new IMRoomDao_Impl(this);
        }
        return _iMRoomDao;
      }
    }
  }
}
