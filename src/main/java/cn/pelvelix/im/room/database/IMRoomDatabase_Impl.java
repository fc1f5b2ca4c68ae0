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

@SuppressWarnings({"unchecked", "deprecation"})
public final class IMRoomDatabase_Impl extends IMRoomDatabase {
  // Written only inside the synchronized block in roomDao. Volatile lets the unlocked read see a
  // fully built instance.
  private volatile IMRoomDao _iMRoomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 1. Any change to a table here needs a higher
    // version and a migration, or a destructive fallback, for installed databases.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `im_chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT, `sender_id` TEXT, `target_id` TEXT, `type` INTEGER NOT NULL, `send_status` INTEGER NOT NULL, `read_status` INTEGER NOT NULL, `remoter_read_status` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, `content` TEXT, `extra_content` TEXT, `local_url_path` TEXT, `create_time` TEXT, `owner_id` TEXT, `showName` TEXT, `showAvatar` TEXT, `groupNickname` TEXT, `markName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `im_chat_index` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `target_id` TEXT, `local_message_id` INTEGER NOT NULL, `unread_message_count` INTEGER NOT NULL, `content` TEXT, `content_type` INTEGER NOT NULL, `type` INTEGER NOT NULL, `top_message` INTEGER NOT NULL, `create_time` TEXT, `owner_id` TEXT, `show_title` TEXT, `show_avatar` TEXT, `sender_name` TEXT, `sender_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `im_group_user_relation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` TEXT, `user_id` TEXT, `owner_id` TEXT, `join_time` TEXT, `inviter_id` TEXT, `group_nick_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `im_group_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` TEXT, `group_name` TEXT, `group_avatar` TEXT, `create_user_id` TEXT, `group_administrator` TEXT, `group_announcement` TEXT, `group_mark_name` TEXT, `group_status` INTEGER NOT NULL, `user_ids` TEXT, `create_time` TEXT, `local_group_avatar` TEXT, `user_remarks` TEXT, `is_brother` INTEGER NOT NULL, `backgroun_pic` INTEGER NOT NULL, `is_top` INTEGER NOT NULL, `owner_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `im_user_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `user_name` TEXT, `mark_name` TEXT, `group_nick_name` TEXT, `user_avatar` TEXT, `owner_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_friend_relation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner_id` TEXT NOT NULL, `user_ids` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `im_message_read` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `local_message_id` INTEGER NOT NULL, `readUserIds` TEXT, `userIds` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_department_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `department_id` TEXT, `department_name` TEXT, `child_department_id` TEXT, `position_ids` TEXT, `user_ids` TEXT, `owner_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_position_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position_id` TEXT, `position_name` TEXT, `child_position_ids` TEXT, `user_ids` TEXT, `owner_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_company_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `company_id` TEXT, `company_name` TEXT, `child_company_ids` TEXT, `user_ids` TEXT, `department_ids` TEXT, `position_ids` TEXT, `owner_id` TEXT)");
        // room_master_table is not in dropAllTables, so the identity row survives a drop and is
        // replaced when the tables are created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This row holds the schema identity hash checked on every open. INSERT OR REPLACE with
        // the fixed id 42 keeps exactly one row, however often the tables are created. The hash
        // text must equal the first hash passed to RoomOpenHelper below, or the stored schema is
        // treated as different.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9082fcb0045e505357fc6b82a638d01e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `im_chat_message`");
        _db.execSQL("DROP TABLE IF EXISTS `im_chat_index`");
        _db.execSQL("DROP TABLE IF EXISTS `im_group_user_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `im_group_info`");
        _db.execSQL("DROP TABLE IF EXISTS `im_user_info`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_friend_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `im_message_read`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_department_info`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_position_info`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_company_info`");
        // User callbacks learn of a destructive migration only after all ten tables have been
        // dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts and before user callbacks run,
        // so both see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Any FTS sync triggers are dropped before migration steps run, so a migration never fires
        // stale triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to be restored after migration, since no FTS tables are declared.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each table is compared with what SQLite reports for it. The first mismatch returns a
      // failed result naming the table and its entity class, with the expected and found layouts.
      // Later tables are then not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity matches the 18 columns of the CREATE statement for im_chat_message.
        // Columns are keyed by name, so their order does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsImChatMessage = new HashMap<String, TableInfo.Column>(18);
        // The id column is marked non-null with primary-key position 1, matching INTEGER PRIMARY
        // KEY AUTOINCREMENT NOT NULL.
        _columnsImChatMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("sender_id", new TableInfo.Column("sender_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("target_id", new TableInfo.Column("target_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Columns declared INTEGER NOT NULL are expected non-null here. A table where they allow
        // null fails validation.
        _columnsImChatMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("send_status", new TableInfo.Column("send_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("read_status", new TableInfo.Column("read_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("remoter_read_status", new TableInfo.Column("remoter_read_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("extra_content", new TableInfo.Column("extra_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("local_url_path", new TableInfo.Column("local_url_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("showName", new TableInfo.Column("showName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("showAvatar", new TableInfo.Column("showAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("groupNickname", new TableInfo.Column("groupNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatMessage.put("markName", new TableInfo.Column("markName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImChatMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImChatMessage = new TableInfo("im_chat_message", _columnsImChatMessage, _foreignKeysImChatMessage, _indicesImChatMessage);
        final TableInfo _existingImChatMessage = TableInfo.read(_db, "im_chat_message");
        // TableInfo equality covers columns, foreign keys and indices. An extra index or a changed
        // nullability on a device's table makes this fail, even if the data would still fit.
        if (! _infoImChatMessage.equals(_existingImChatMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "im_chat_message(cn.pelvelix.im.room.entity.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoImChatMessage + "\n"
                  + " Found:\n" + _existingImChatMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsImChatIndex = new HashMap<String, TableInfo.Column>(14);
        _columnsImChatIndex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatIndex.put("target_id", new TableInfo.Column("target_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatIndex.put("local_message_id", new TableInfo.Column("local_message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatIndex.put("unread_message_count", new TableInfo.Column("unread_message_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatIndex.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatIndex.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatIndex.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatIndex.put("top_message", new TableInfo.Column("top_message", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatIndex.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatIndex.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatIndex.put("show_title", new TableInfo.Column("show_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatIndex.put("show_avatar", new TableInfo.Column("show_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatIndex.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImChatIndex.put("sender_id", new TableInfo.Column("sender_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImChatIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImChatIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImChatIndex = new TableInfo("im_chat_index", _columnsImChatIndex, _foreignKeysImChatIndex, _indicesImChatIndex);
        final TableInfo _existingImChatIndex = TableInfo.read(_db, "im_chat_index");
        if (! _infoImChatIndex.equals(_existingImChatIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "im_chat_index(cn.pelvelix.im.room.entity.ChatIndexEntity).\n"
                  + " Expected:\n" + _infoImChatIndex + "\n"
                  + " Found:\n" + _existingImChatIndex);
        }
        final HashMap<String, TableInfo.Column> _columnsImGroupUserRelation = new HashMap<String, TableInfo.Column>(7);
        _columnsImGroupUserRelation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupUserRelation.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupUserRelation.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupUserRelation.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupUserRelation.put("join_time", new TableInfo.Column("join_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupUserRelation.put("inviter_id", new TableInfo.Column("inviter_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupUserRelation.put("group_nick_name", new TableInfo.Column("group_nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImGroupUserRelation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImGroupUserRelation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImGroupUserRelation = new TableInfo("im_group_user_relation", _columnsImGroupUserRelation, _foreignKeysImGroupUserRelation, _indicesImGroupUserRelation);
        final TableInfo _existingImGroupUserRelation = TableInfo.read(_db, "im_group_user_relation");
        if (! _infoImGroupUserRelation.equals(_existingImGroupUserRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "im_group_user_relation(cn.pelvelix.im.room.entity.GroupUserRelationEntity).\n"
                  + " Expected:\n" + _infoImGroupUserRelation + "\n"
                  + " Found:\n" + _existingImGroupUserRelation);
        }
        final HashMap<String, TableInfo.Column> _columnsImGroupInfo = new HashMap<String, TableInfo.Column>(17);
        _columnsImGroupInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("group_avatar", new TableInfo.Column("group_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("create_user_id", new TableInfo.Column("create_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("group_administrator", new TableInfo.Column("group_administrator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("group_announcement", new TableInfo.Column("group_announcement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("group_mark_name", new TableInfo.Column("group_mark_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("group_status", new TableInfo.Column("group_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("user_ids", new TableInfo.Column("user_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("local_group_avatar", new TableInfo.Column("local_group_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("user_remarks", new TableInfo.Column("user_remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("is_brother", new TableInfo.Column("is_brother", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column name backgroun_pic must stay spelled exactly as in the CREATE statement, or
        // validation fails.
        _columnsImGroupInfo.put("backgroun_pic", new TableInfo.Column("backgroun_pic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("is_top", new TableInfo.Column("is_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImGroupInfo.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImGroupInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImGroupInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImGroupInfo = new TableInfo("im_group_info", _columnsImGroupInfo, _foreignKeysImGroupInfo, _indicesImGroupInfo);
        final TableInfo _existingImGroupInfo = TableInfo.read(_db, "im_group_info");
        if (! _infoImGroupInfo.equals(_existingImGroupInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "im_group_info(cn.pelvelix.im.room.entity.GroupInfoEntity).\n"
                  + " Expected:\n" + _infoImGroupInfo + "\n"
                  + " Found:\n" + _existingImGroupInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsImUserInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsImUserInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImUserInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImUserInfo.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImUserInfo.put("mark_name", new TableInfo.Column("mark_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImUserInfo.put("group_nick_name", new TableInfo.Column("group_nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImUserInfo.put("user_avatar", new TableInfo.Column("user_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImUserInfo.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImUserInfo = new TableInfo("im_user_info", _columnsImUserInfo, _foreignKeysImUserInfo, _indicesImUserInfo);
        final TableInfo _existingImUserInfo = TableInfo.read(_db, "im_user_info");
        if (! _infoImUserInfo.equals(_existingImUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "im_user_info(cn.pelvelix.im.room.entity.ChatUserInfoEntity).\n"
                  + " Expected:\n" + _infoImUserInfo + "\n"
                  + " Found:\n" + _existingImUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsContactFriendRelation = new HashMap<String, TableInfo.Column>(3);
        _columnsContactFriendRelation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // owner_id here is the only TEXT column declared NOT NULL in the whole schema. Rows
        // without an owner cannot be inserted into contact_friend_relation.
        _columnsContactFriendRelation.put("owner_id", new TableInfo.Column("owner_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactFriendRelation.put("user_ids", new TableInfo.Column("user_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactFriendRelation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactFriendRelation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactFriendRelation = new TableInfo("contact_friend_relation", _columnsContactFriendRelation, _foreignKeysContactFriendRelation, _indicesContactFriendRelation);
        final TableInfo _existingContactFriendRelation = TableInfo.read(_db, "contact_friend_relation");
        if (! _infoContactFriendRelation.equals(_existingContactFriendRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_friend_relation(cn.pelvelix.im.room.entity.FriendRelationEntity).\n"
                  + " Expected:\n" + _infoContactFriendRelation + "\n"
                  + " Found:\n" + _existingContactFriendRelation);
        }
        final HashMap<String, TableInfo.Column> _columnsImMessageRead = new HashMap<String, TableInfo.Column>(4);
        _columnsImMessageRead.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageRead.put("local_message_id", new TableInfo.Column("local_message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageRead.put("readUserIds", new TableInfo.Column("readUserIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImMessageRead.put("userIds", new TableInfo.Column("userIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImMessageRead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImMessageRead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImMessageRead = new TableInfo("im_message_read", _columnsImMessageRead, _foreignKeysImMessageRead, _indicesImMessageRead);
        final TableInfo _existingImMessageRead = TableInfo.read(_db, "im_message_read");
        if (! _infoImMessageRead.equals(_existingImMessageRead)) {
          return new RoomOpenHelper.ValidationResult(false, "im_message_read(cn.pelvelix.im.room.entity.MessageReadStatusEntity).\n"
                  + " Expected:\n" + _infoImMessageRead + "\n"
                  + " Found:\n" + _existingImMessageRead);
        }
        final HashMap<String, TableInfo.Column> _columnsContactDepartmentInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsContactDepartmentInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDepartmentInfo.put("department_id", new TableInfo.Column("department_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDepartmentInfo.put("department_name", new TableInfo.Column("department_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDepartmentInfo.put("child_department_id", new TableInfo.Column("child_department_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDepartmentInfo.put("position_ids", new TableInfo.Column("position_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDepartmentInfo.put("user_ids", new TableInfo.Column("user_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDepartmentInfo.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactDepartmentInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactDepartmentInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactDepartmentInfo = new TableInfo("contact_department_info", _columnsContactDepartmentInfo, _foreignKeysContactDepartmentInfo, _indicesContactDepartmentInfo);
        final TableInfo _existingContactDepartmentInfo = TableInfo.read(_db, "contact_department_info");
        if (! _infoContactDepartmentInfo.equals(_existingContactDepartmentInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_department_info(cn.pelvelix.im.room.entity.DepartmentInfoEntity).\n"
                  + " Expected:\n" + _infoContactDepartmentInfo + "\n"
                  + " Found:\n" + _existingContactDepartmentInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsContactPositionInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsContactPositionInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPositionInfo.put("position_id", new TableInfo.Column("position_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPositionInfo.put("position_name", new TableInfo.Column("position_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPositionInfo.put("child_position_ids", new TableInfo.Column("child_position_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPositionInfo.put("user_ids", new TableInfo.Column("user_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPositionInfo.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactPositionInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactPositionInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactPositionInfo = new TableInfo("contact_position_info", _columnsContactPositionInfo, _foreignKeysContactPositionInfo, _indicesContactPositionInfo);
        final TableInfo _existingContactPositionInfo = TableInfo.read(_db, "contact_position_info");
        if (! _infoContactPositionInfo.equals(_existingContactPositionInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_position_info(cn.pelvelix.im.room.entity.PositionInfoEntity).\n"
                  + " Expected:\n" + _infoContactPositionInfo + "\n"
                  + " Found:\n" + _existingContactPositionInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsContactCompanyInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsContactCompanyInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactCompanyInfo.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactCompanyInfo.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactCompanyInfo.put("child_company_ids", new TableInfo.Column("child_company_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactCompanyInfo.put("user_ids", new TableInfo.Column("user_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactCompanyInfo.put("department_ids", new TableInfo.Column("department_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactCompanyInfo.put("position_ids", new TableInfo.Column("position_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactCompanyInfo.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactCompanyInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactCompanyInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactCompanyInfo = new TableInfo("contact_company_info", _columnsContactCompanyInfo, _foreignKeysContactCompanyInfo, _indicesContactCompanyInfo);
        final TableInfo _existingContactCompanyInfo = TableInfo.read(_db, "contact_company_info");
        if (! _infoContactCompanyInfo.equals(_existingContactCompanyInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_company_info(cn.pelvelix.im.room.entity.CompanyInfoEntity).\n"
                  + " Expected:\n" + _infoContactCompanyInfo + "\n"
                  + " Found:\n" + _existingContactCompanyInfo);
        }
        // A positive result is reached only after all ten tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9082fcb0045e505357fc6b82a638d01e", "de64729c0ca1190d1adc17fa59e07aed");
    // The helper opens the file given by configuration.name, with the callback above handling
    // create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these ten tables notify observers. A table added to the schema but left out
    // here would never trigger query refreshes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "im_chat_message","im_chat_index","im_group_user_relation","im_group_info","im_user_info","contact_friend_relation","im_message_read","contact_department_info","contact_position_info","contact_company_info");
  }

  @Override
  public void clearAllTables() {
    // Clearing every table blocks on disk I/O, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes share one transaction: either every table is emptied or, on failure, none
      // are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `im_chat_message`");
      _db.execSQL("DELETE FROM `im_chat_index`");
      _db.execSQL("DELETE FROM `im_group_user_relation`");
      _db.execSQL("DELETE FROM `im_group_info`");
      _db.execSQL("DELETE FROM `im_user_info`");
      _db.execSQL("DELETE FROM `contact_friend_relation`");
      _db.execSQL("DELETE FROM `im_message_read`");
      _db.execSQL("DELETE FROM `contact_department_info`");
      _db.execSQL("DELETE FROM `contact_position_info`");
      _db.execSQL("DELETE FROM `contact_company_info`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception, so a failed delete rolls back without leaving
      // the transaction open.
      super.endTransaction();
      // The FULL checkpoint moves write-ahead log pages into the main file, so the deleted rows no
      // longer sit in the log.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction. If the caller already held a
      // transaction, this step is skipped and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Type converters needed by the DAO are listed under the DAO class, so the database can check
  // that each one was supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IMRoomDao.class, IMRoomDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The DAO is created once and then shared. The volatile field lets the first check skip the
  // lock. The second check inside the lock stops two threads that both saw null from each building
  // an instance.
  @Override
  public IMRoomDao roomDao() {
    if (_iMRoomDao != null) {
      return _iMRoomDao;
    } else {
      synchronized(this) {
        if(_iMRoomDao == null) {
          _iMRoomDao = new IMRoomDao_Impl(this);
        }
        return _iMRoomDao;
      }
    }
  }
}
