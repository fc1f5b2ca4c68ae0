/*
 * Supplies the database's open helper, change tracker, table clearing and DAO instances.
 * createOpenHelper wraps a RoomOpenHelper delegate at schema version 3. On first creation the
 * delegate builds two tables plus room_master_table; on open it records the database and starts
 * invalidation tracking; after creation or migration it checks the live columns against the
 * expected ones. createInvalidationTracker registers both tables so writes notify observers. The
 * two DAOs are created lazily, at most once per database instance, and share this database for all
 * queries and transactions.
 */
package cn.pelvelix.easy.email.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.pelvelix.easy.email.room.dao.EmailDao;
import cn.pelvelix.easy.email.room.dao.EmailDao_Impl;
import cn.pelvelix.easy.email.room.dao.EmailAccountDao;
import cn.pelvelix.easy.email.room.dao.EmailAccountDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of {@link EmailDatabase}, in the form Room 2.6.1 generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmailDatabase_Impl extends EmailDatabase {
  // Declared volatile so the unsynchronized fast-path read in emailDao sees a fully constructed
  // DAO published by another thread.
  private volatile EmailDao _emailDao;

  private volatile EmailAccountDao _emailAccountDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's schema version is 3. The first hash string is compared with the one stored in
    // room_master_table on open, and Room refuses to open when they differ at the same version.
    // The second is the legacy hash Room falls back to.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL and emailId is the primary key. Any change to this statement
        // must be matched in the TableInfo.Column entries in onValidateSchema, or validation fails
        // on each open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EmailTable` (`emailId` TEXT NOT NULL, `account` TEXT NOT NULL, `sender` TEXT NOT NULL, `senderAddress` TEXT NOT NULL, `receiveTo` TEXT NOT NULL, `receiveCc` TEXT NOT NULL, `receiveBcc` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `previewContent` TEXT NOT NULL, `sendTime` INTEGER NOT NULL, `readFlag` INTEGER NOT NULL, `attachFlag` INTEGER NOT NULL, `fileFlag` INTEGER NOT NULL, `downloadFlag` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `avatar` TEXT NOT NULL, PRIMARY KEY(`emailId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EmailAccountTable` (`account_id` TEXT NOT NULL, `account_name` TEXT NOT NULL, `smtp_host` TEXT NOT NULL, `imap_host` TEXT NOT NULL, `identity_id` TEXT NOT NULL, `password` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `company` TEXT NOT NULL, `isBusinessMail` INTEGER NOT NULL, PRIMARY KEY(`account_id`))");
        // room_master_table holds one row with id 42. INSERT OR REPLACE overwrites it, so the
        // stored identity hash is always the current one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43f6595b2a9083dd1301baaaf5f1d568')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when Room rebuilds the schema without a migration. Only the two entity tables are
        // dropped, and createAllTables then recreates them along with the master row.
        db.execSQL("DROP TABLE IF EXISTS `EmailTable`");
        db.execSQL("DROP TABLE IF EXISTS `EmailAccountTable`");
        // mCallbacks is read once into a local. It is null when the builder registered no
        // callbacks, hence the check.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the invalidation tracker is initialized and before user
        // onOpen callbacks run, so both can use the open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations run. No FTS table is declared in
        // this schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because there are no FTS triggers or views to recreate after migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 18 matches the 18 columns. Each Column records the name, declared type, NOT
        // NULL flag, primary-key position (1 for emailId and 0 for the rest), no default value,
        // and that it came from the entity.
        final HashMap<String, TableInfo.Column> _columnsEmailTable = new HashMap<String, TableInfo.Column>(18);
        _columnsEmailTable.put("emailId", new TableInfo.Column("emailId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("senderAddress", new TableInfo.Column("senderAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("receiveTo", new TableInfo.Column("receiveTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("receiveCc", new TableInfo.Column("receiveCc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("receiveBcc", new TableInfo.Column("receiveBcc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("previewContent", new TableInfo.Column("previewContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("readFlag", new TableInfo.Column("readFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("attachFlag", new TableInfo.Column("attachFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("fileFlag", new TableInfo.Column("fileFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("downloadFlag", new TableInfo.Column("downloadFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTable.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmailTable = new TableInfo("EmailTable", _columnsEmailTable, _foreignKeysEmailTable, _indicesEmailTable);
        // TableInfo.read inspects the live table. equals compares columns, foreign keys and
        // indices, so a missing column, a changed type or a lost primary key all produce a
        // mismatch.
        final TableInfo _existingEmailTable = TableInfo.read(db, "EmailTable");
        if (!_infoEmailTable.equals(_existingEmailTable)) {
          // A false result makes RoomOpenHelper throw an IllegalStateException carrying this
          // expected-versus-found text, and the database does not open.
          return new RoomOpenHelper.ValidationResult(false, "EmailTable(cn.pelvelix.easy.email.room.entity.Email).\n"
                  + " Expected:\n" + _infoEmailTable + "\n"
                  + " Found:\n" + _existingEmailTable);
        }
        // Capacity 9 matches the 9 columns. account_id is the only primary-key column, at position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsEmailAccountTable = new HashMap<String, TableInfo.Column>(9);
        _columnsEmailAccountTable.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailAccountTable.put("account_name", new TableInfo.Column("account_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailAccountTable.put("smtp_host", new TableInfo.Column("smtp_host", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailAccountTable.put("imap_host", new TableInfo.Column("imap_host", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailAccountTable.put("identity_id", new TableInfo.Column("identity_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailAccountTable.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailAccountTable.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailAccountTable.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailAccountTable.put("isBusinessMail", new TableInfo.Column("isBusinessMail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmailAccountTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmailAccountTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmailAccountTable = new TableInfo("EmailAccountTable", _columnsEmailAccountTable, _foreignKeysEmailAccountTable, _indicesEmailAccountTable);
        final TableInfo _existingEmailAccountTable = TableInfo.read(db, "EmailAccountTable");
        if (!_infoEmailAccountTable.equals(_existingEmailAccountTable)) {
          return new RoomOpenHelper.ValidationResult(false, "EmailAccountTable(cn.pelvelix.easy.email.room.entity.EmailAccount).\n"
                  + " Expected:\n" + _infoEmailAccountTable + "\n"
                  + " Found:\n" + _existingEmailAccountTable);
        }
        // Reached only when both tables match their expected definitions exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "43f6595b2a9083dd1301baaaf5f1d568", "5fe0f53e5071f7ea55a610828b994507");
    // The file name comes from the builder configuration. A null name gives an in-memory database,
    // which loses its data when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the builder decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views. Only EmailTable and
    // EmailAccountTable are watched, so observers of queries on them are invalidated after writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EmailTable","EmailAccountTable");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or, if one delete
      // fails, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EmailTable`");
      _db.execSQL("DELETE FROM `EmailAccountTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the deletions are committed first. The FULL checkpoint copies
      // the write-ahead log into the main file, and VACUUM then shrinks the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction only closed the inner level and inTransaction is still true,
      // so VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs. Room checks
    // that the builder supplied each listed converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EmailDao.class, EmailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmailAccountDao.class, EmailAccountDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public EmailDao emailDao() {
    // The volatile read returns without locking once the DAO exists.
    if (_emailDao != null) {
      return _emailDao;
    } else {
      // Locks on this database. The second null check stops two threads that both saw null from
      // creating two EmailDao_Impl instances.
      synchronized(this) {
        if(_emailDao == null) {
          _emailDao = new EmailDao_Impl(this);
        }
        return _emailDao;
      }
    }
  }

  @Override
  public EmailAccountDao emailAccountDao() {
    // Same double-checked pattern as emailDao, guarding _emailAccountDao with the same lock.
    if (_emailAccountDao != null) {
      return _emailAccountDao;
    } else {
      synchronized(this) {
        if(_emailAccountDao == null) {
          _emailAccountDao = new EmailAccountDao_Impl(this);
        }
        return _emailAccountDao;
      }
    }
  }
}
