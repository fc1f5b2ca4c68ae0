/*
 * Builds the SQLite side of LogDatabase on Room's runtime. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and validates the single apm_log table, then hands that
 * callback to the configured open-helper factory. createInvalidationTracker registers apm_log so
 * Room can tell observers when it changes. roomDao lazily builds one shared LogRoomDao_Impl, and
 * clearAllTables empties the table inside a transaction. Room calls these hooks itself once the
 * database is built; other code only asks for roomDao().
 */
package com.pelvelix.apmlog.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelvelix.apmlog.room.dao.LogRoomDao;
import com.pelvelix.apmlog.room.dao.LogRoomDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of LogDatabase, written in the form Room generates. The apm_log table has the
 * columns LogRoomDao_Impl reads and writes (snake_case names, `screen_heigth` and `total_memory`
 * included as spelled there).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDatabase_Impl extends LogDatabase {
  // Cached DAO; volatile so the unlocked read in roomDao sees a fully built instance published by
  // another thread.
  private volatile LogRoomDao _logRoomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 handed to the delegate is the schema version and matches version = 1 on LogDatabase.
    // The two identical strings passed after the delegate are the identity hash and its legacy
    // form, which RoomOpenHelper checks against room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every INTEGER column is NOT NULL and every TEXT column nullable. Names, types and
        // nullability here must match onValidateSchema below, or an open after creation fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `apm_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `system` TEXT, `system_version` TEXT, `brand` TEXT, `model` TEXT, `screen_width` INTEGER NOT NULL, `screen_heigth` INTEGER NOT NULL, `night_mode` INTEGER NOT NULL, `total_memory` INTEGER NOT NULL, `avail_memory` INTEGER NOT NULL, `max_memory` INTEGER NOT NULL, `avail_storage` INTEGER NOT NULL, `total_storage` INTEGER NOT NULL, `package_name` TEXT, `version_name` TEXT, `version_code` INTEGER NOT NULL, `channel_name` TEXT, `app_key` TEXT, `type` INTEGER NOT NULL, `local_time` TEXT, `content` TEXT, `send_status` INTEGER NOT NULL, `user_id` TEXT, `system_uuid` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash so a later open can tell whether the file was made with this
        // schema; INSERT OR REPLACE keeps a single row under the fixed key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a735269ce1e1461150834cf32282bc4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive migration: the table is dropped, and each registered callback is
        // told before Room creates the tables again.
        _db.execSQL("DROP TABLE IF EXISTS `apm_log`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a freshly created file, after createAllTables, and passes the new database
        // to each registered callback.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the open database and starting the invalidation tracker must come before the
        // callbacks, so anything they run through Room finds a usable database whose writes are
        // tracked.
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
        // Drops any full-text-search sync triggers before migration steps alter tables; this
        // schema declares no FTS tables of its own.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to rebuild after a migration, since the schema declares no triggers or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected layout of apm_log has one entry per column, 24 in all, matching the map's
        // initial capacity. Primary-key position 1 marks id and 0 every other column, and each
        // notNull flag mirrors the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsApmLog = new HashMap<String, TableInfo.Column>(24);
        _columnsApmLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("system", new TableInfo.Column("system", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("system_version", new TableInfo.Column("system_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("screen_width", new TableInfo.Column("screen_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("screen_heigth", new TableInfo.Column("screen_heigth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("night_mode", new TableInfo.Column("night_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("total_memory", new TableInfo.Column("total_memory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("avail_memory", new TableInfo.Column("avail_memory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("max_memory", new TableInfo.Column("max_memory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("avail_storage", new TableInfo.Column("avail_storage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("total_storage", new TableInfo.Column("total_storage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("version_name", new TableInfo.Column("version_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("version_code", new TableInfo.Column("version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("channel_name", new TableInfo.Column("channel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("app_key", new TableInfo.Column("app_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("local_time", new TableInfo.Column("local_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("send_status", new TableInfo.Column("send_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApmLog.put("system_uuid", new TableInfo.Column("system_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApmLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApmLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApmLog = new TableInfo("apm_log", _columnsApmLog, _foreignKeysApmLog, _indicesApmLog);
        // Reads the real columns, foreign keys and indices from the file. Any difference from the
        // expected layout, even one extra column, fails validation, and Room refuses to open with
        // both layouts in the message.
        final TableInfo _existingApmLog = TableInfo.read(_db, "apm_log");
        if (!_infoApmLog.equals(_existingApmLog)) {
          return new RoomOpenHelper.ValidationResult(false, "apm_log(com.pelvelix.apmlog.room.entity.LogEntity).\n"
                  + " Expected:\n" + _infoApmLog + "\n"
                  + " Found:\n" + _existingApmLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2a735269ce1e1461150834cf32282bc4", "2a735269ce1e1461150834cf32282bc4");
    // configuration.name becomes the file name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory, set on the Room builder, decides the concrete SQLite helper, so another SQLite
    // implementation can be swapped in there without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so apm_log is the only table observers can watch for
    // writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "apm_log");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, because the delete,
    // checkpoint and VACUUM below all do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase rather than _db, so Room's own transaction bookkeeping and
      // invalidation handling apply to the delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `apm_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, success or not: a full WAL checkpoint moves the change
      // into the main file. VACUUM runs only when no transaction is open, since SQLite rejects it
      // inside one, as happens when the caller already holds an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Ties the DAO to the type converters it needs, so Room can check at build time that each was
    // supplied.
    _typeConvertersMap.put(LogRoomDao.class, LogRoomDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LogRoomDao roomDao() {
    // Double-checked locking: once set, the fast path skips the lock. The second check inside the
    // lock stops two racing threads from each building a DAO.
    if (_logRoomDao != null) {
      return _logRoomDao;
    } else {
      synchronized(this) {
        if(_logRoomDao == null) {
          _logRoomDao = new LogRoomDao_Impl(this);
        }
        return _logRoomDao;
      }
    }
  }
}
