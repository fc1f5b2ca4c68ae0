/*
 * Maps LogEntity objects to rows of the apm_log table and back, implementing LogRoomDao on top of
 * a RoomDatabase. The constructor builds three entity adapters (insert, delete by id, full update)
 * and one shared delete statement; the write methods push a LogEntity or id through one of them
 * inside a transaction. The read methods run fixed SELECT queries, look up each column index by
 * name, then copy every cursor row into a new LogEntity field by field. Insert, update and the
 * cursor readers all list the same 24 columns, so adding or renaming a column means editing the
 * SQL text, every bind position and every cursor lookup together.
 */
package com.pelvelix.apmlog.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvelix.apmlog.room.entity.LogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogRoomDao_Impl implements LogRoomDao {
  /**
   * Every query, transaction and statement in this class runs against this one database; each
   * write method opens and closes its own transaction on it.
   */
  private final RoomDatabase db;

  /**
   * Holds the INSERT text and its binding rules; insertLogEntity is its only user here, so it is
   * set up once and reused for each insert.
   */
  private final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

  /**
   * Deletes by primary key only: bind reads value.id and nothing else, so the other fields of the
   * passed entity have no effect on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<LogEntity> __deletionAdapterOfLogEntity;

  /**
   * Rewrites all 24 columns of the row whose id matches the entity; used by both updateSystemLog
   * and updateSystemLogs.
   */
  private final EntityDeletionOrUpdateAdapter<LogEntity> __updateAdapterOfLogEntity;

  /**
   * Reusable compiled DELETE used only by deleteSystemLogWith; each use must pair acquire with
   * release so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSystemLogWith;

  /**
   * Only defines SQL text and binding rules; no statement runs here, so constructing the DAO has
   * no effect on the table.
   */
  public LogRoomDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id was never set is
        // written without an explicit key; a bound id of 42 stays 42 and, with OR ABORT, a clash
        // on it aborts the statement and raises an exception.
        return "INSERT OR ABORT INTO `apm_log` (`id`,`system`,`system_version`,`brand`,`model`,`screen_width`,`screen_heigth`,`night_mode`,`total_memory`,`avail_memory`,`max_memory`,`avail_storage`,`total_storage`,`package_name`,`version_name`,`version_code`,`channel_name`,`app_key`,`type`,`local_time`,`content`,`send_status`,`user_id`,`system_uuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        // Positions here follow the column list in createQuery one for one: 1 is id, 24 is
        // system_uuid; moving a column in the SQL without moving its bind puts values in the wrong
        // column.
        stmt.bindLong(1, value.id);
        // Each nullable String is checked first because bindString does not accept null; a null
        // field becomes a SQL NULL, which the readers below turn back into null.
        if (value.system == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.system);
        }
        if (value.systemVersion == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.systemVersion);
        }
        if (value.brand == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.brand);
        }
        if (value.model == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.model);
        }
        // Numeric fields are bound straight as longs and are never NULL; position 7 writes
        // screenHeight into the column spelled screen_heigth, the same spelling every reader looks
        // up.
        stmt.bindLong(6, value.screenWidth);
        stmt.bindLong(7, value.screenHeight);
        stmt.bindLong(8, value.nightMode);
        // The memory and storage fields are bound with bindLong and read back with getLong, so
        // their full long range survives a round trip.
        stmt.bindLong(9, value.totlMemory);
        stmt.bindLong(10, value.availMemory);
        stmt.bindLong(11, value.maxMemory);
        stmt.bindLong(12, value.availStorage);
        stmt.bindLong(13, value.totalStorage);
        if (value.packageName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.packageName);
        }
        if (value.versionName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.versionName);
        }
        // versionCode is widened to long here and read back with getInt, so it keeps its value
        // only while it fits in an int.
        stmt.bindLong(16, value.versionCode);
        if (value.channelName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.channelName);
        }
        if (value.appKey == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.appKey);
        }
        // The type code written here is what the readers filter on: getAllError selects 1,
        // getRemainingDatas selects 2 or 3.
        stmt.bindLong(19, value.type);
        if (value.localTime == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.localTime);
        }
        if (value.content == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.content);
        }
        // sendStatus drives the queue queries: 0 rows are counted by getPendStatusCount and
        // returned by getRemainingDatas, 1 rows by getSentDatas.
        stmt.bindLong(22, value.sendStatus);
        if (value.userId == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.userId);
        }
        if (value.systemUuid == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.systemUuid);
        }
      }
    };
    // handle on this adapter returns how many rows the DELETE removed, which deleteSystemLog
    // passes back unchanged.
    this.__deletionAdapterOfLogEntity = new EntityDeletionOrUpdateAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `apm_log` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        // Only the key is bound, so an entity with id 7 removes row 7 whatever its other fields
        // hold, and an id with no row removes nothing.
        stmt.bindLong(1, value.id);
      }
    };
    // Uses the same 24-column layout as the insert adapter plus a 25th parameter for the WHERE
    // clause.
    this.__updateAdapterOfLogEntity = new EntityDeletionOrUpdateAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE; both bind to value.id, so the key of a row is never
        // changed by this statement.
        return "UPDATE OR ABORT `apm_log` SET `id` = ?,`system` = ?,`system_version` = ?,`brand` = ?,`model` = ?,`screen_width` = ?,`screen_heigth` = ?,`night_mode` = ?,`total_memory` = ?,`avail_memory` = ?,`max_memory` = ?,`avail_storage` = ?,`total_storage` = ?,`package_name` = ?,`version_name` = ?,`version_code` = ?,`channel_name` = ?,`app_key` = ?,`type` = ?,`local_time` = ?,`content` = ?,`send_status` = ?,`user_id` = ?,`system_uuid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        // Positions 1 to 24 mirror the insert binding exactly; a change to one binding must be
        // copied to the other.
        stmt.bindLong(1, value.id);
        if (value.system == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.system);
        }
        if (value.systemVersion == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.systemVersion);
        }
        if (value.brand == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.brand);
        }
        if (value.model == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.model);
        }
        stmt.bindLong(6, value.screenWidth);
        stmt.bindLong(7, value.screenHeight);
        stmt.bindLong(8, value.nightMode);
        stmt.bindLong(9, value.totlMemory);
        stmt.bindLong(10, value.availMemory);
        stmt.bindLong(11, value.maxMemory);
        stmt.bindLong(12, value.availStorage);
        stmt.bindLong(13, value.totalStorage);
        if (value.packageName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.packageName);
        }
        if (value.versionName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.versionName);
        }
        stmt.bindLong(16, value.versionCode);
        if (value.channelName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.channelName);
        }
        if (value.appKey == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.appKey);
        }
        stmt.bindLong(19, value.type);
        if (value.localTime == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.localTime);
        }
        if (value.content == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.content);
        }
        stmt.bindLong(22, value.sendStatus);
        if (value.userId == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.userId);
        }
        if (value.systemUuid == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.systemUuid);
        }
        // Parameter 25 selects the target row; with id 7 the statement becomes SET id = 7, ...
        // WHERE id = 7, and if no row has id 7 nothing is updated and no row is inserted.
        stmt.bindLong(25, value.id);
      }
    };
    // Same effect as the deletion adapter, but takes a raw id so callers need not build a
    // LogEntity just to delete.
    this.__preparedStmtOfDeleteSystemLogWith = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No OR ABORT or other conflict clause is needed since a DELETE keyed on id only removes
        // rows.
        final String _query = "DELETE FROM apm_log WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id reported for the new row, so a caller that passed id 0 learns the key the
   * database chose; a failing insert throws and the transaction is rolled back.
   */
  @Override
  public long insertLogEntity(final LogEntity entity) {
    // Guards against calling this blocking method from inside a coroutine-based transaction,
    // before any work starts.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The insert runs between beginTransaction and setTransactionSuccessful, so if it throws,
      // the finally block ends the transaction without committing.
      long _result = __insertionAdapterOfLogEntity.insertAndReturnId(entity);
      // Marking success before returning is what makes endTransaction commit; skipping it would
      // silently roll the insert back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed: 0 when no row has the entity's id.
   */
  @Override
  public int deleteSystemLog(final LogEntity entity) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // _total starts at 0 and handle adds its row count, so the result is exactly what the
      // adapter reports.
      _total +=__deletionAdapterOfLogEntity.handle(entity);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed; an entity whose id has no row gives 0 and the table is
   * left as it was.
   */
  @Override
  public int updateSystemLog(final LogEntity entity) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // An ABORT from the update throws out of this block before setTransactionSuccessful, so
      // nothing is committed.
      _total +=__updateAdapterOfLogEntity.handle(entity);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Updates the whole list in a single transaction: if any entity's update throws, every update in
   * the list is rolled back.
   */
  @Override
  public int updateSystemLogs(final List<LogEntity> entity) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple updates each entity in turn and returns the summed row counts; for three
      // entities where one id has no row the result is 2, and an empty list gives 0.
      _total +=__updateAdapterOfLogEntity.handleMultiple(entity);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes the row with the given key and returns how many rows went, 0 when the id is absent.
   */
  @Override
  public int deleteSystemLogWith(final long logId) {
    db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it stays reserved until the release in the
    // finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSystemLogWith.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens; only the execute step needs to run inside it.
    _stmt.bindLong(_argIndex, logId);
    db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows affected by the DELETE, which becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction first and releasing the statement second runs on both success and
      // exception, so the statement is never left reserved.
      db.endTransaction();
      __preparedStmtOfDeleteSystemLogWith.release(_stmt);
    }
  }

  /**
   * Returns every row whose type is 1; with no ORDER BY the order of the list follows whatever
   * order the database yields.
   */
  @Override
  public List<LogEntity> getAllError() {
    final String _sql = "SELECT * FROM apm_log WHERE type = 1";
    // The query has no parameters, so the pooled query object is requested with an argument count
    // of 0 and must be released afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null means no cancellation
    // signal; the cursor must be closed in the finally block.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are found by name once before the loop; a missing column throws here
      // instead of yielding a half-filled entity later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "system_version");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfScreenWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_width");
      // The lookup uses the same screen_heigth spelling as the insert and update SQL; changing it
      // in one place alone makes this lookup throw.
      final int _cursorIndexOfScreenHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_heigth");
      final int _cursorIndexOfNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "night_mode");
      final int _cursorIndexOfTotlMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "total_memory");
      final int _cursorIndexOfAvailMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "avail_memory");
      final int _cursorIndexOfMaxMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "max_memory");
      final int _cursorIndexOfAvailStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "avail_storage");
      final int _cursorIndexOfTotalStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "total_storage");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_time");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSystemUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "system_uuid");
      // Sizing the list to the cursor's row count avoids regrowing it while rows are copied; an
      // empty result gives an empty list, never null.
      final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and stops the loop
      // when rows run out.
      while(_cursor.moveToNext()) {
        final LogEntity _item;
        // A fresh LogEntity per row means each list element is independent of the others.
        _item = new LogEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        // String columns are checked with isNull so a stored NULL comes back as a null field,
        // matching the bindNull path used when writing.
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _item.system = null;
        } else {
          _item.system = _cursor.getString(_cursorIndexOfSystem);
        }
        if (_cursor.isNull(_cursorIndexOfSystemVersion)) {
          _item.systemVersion = null;
        } else {
          _item.systemVersion = _cursor.getString(_cursorIndexOfSystemVersion);
        }
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _item.brand = null;
        } else {
          _item.brand = _cursor.getString(_cursorIndexOfBrand);
        }
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _item.model = null;
        } else {
          _item.model = _cursor.getString(_cursorIndexOfModel);
        }
        // Numeric columns are read without a null check, matching the writers, which always bind a
        // number for these fields.
        _item.screenWidth = _cursor.getInt(_cursorIndexOfScreenWidth);
        _item.screenHeight = _cursor.getInt(_cursorIndexOfScreenHeight);
        _item.nightMode = _cursor.getInt(_cursorIndexOfNightMode);
        // The memory and storage columns use getLong, as they were bound, so large values are not
        // cut down to an int.
        _item.totlMemory = _cursor.getLong(_cursorIndexOfTotlMemory);
        _item.availMemory = _cursor.getLong(_cursorIndexOfAvailMemory);
        _item.maxMemory = _cursor.getLong(_cursorIndexOfMaxMemory);
        _item.availStorage = _cursor.getLong(_cursorIndexOfAvailStorage);
        _item.totalStorage = _cursor.getLong(_cursorIndexOfTotalStorage);
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _item.versionName = null;
        } else {
          _item.versionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _item.channelName = null;
        } else {
          _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _item.appKey = null;
        } else {
          _item.appKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        // type is read back as an int, the same code that the WHERE clause above matched on.
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfLocalTime)) {
          _item.localTime = null;
        } else {
          _item.localTime = _cursor.getString(_cursorIndexOfLocalTime);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.sendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfSystemUuid)) {
          _item.systemUuid = null;
        } else {
          _item.systemUuid = _cursor.getString(_cursorIndexOfSystemUuid);
        }
        // The item is added only after every field is set, so the list never holds a half-filled
        // entity.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen in finally, so an exception
      // while reading leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with type 2 or 3 that still have send_status 0, oldest local_time first.
   */
  @Override
  public List<LogEntity> getRemainingDatas() {
    // Parentheses group the two type tests so AND applies to both; local_time is stored as a
    // string, so the ORDER BY compares text, not numbers.
    final String _sql = "SELECT * FROM apm_log WHERE(type = 2 OR type = 3) AND send_status = 0 ORDER BY local_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "system_version");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfScreenWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_width");
      final int _cursorIndexOfScreenHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_heigth");
      final int _cursorIndexOfNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "night_mode");
      final int _cursorIndexOfTotlMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "total_memory");
      final int _cursorIndexOfAvailMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "avail_memory");
      final int _cursorIndexOfMaxMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "max_memory");
      final int _cursorIndexOfAvailStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "avail_storage");
      final int _cursorIndexOfTotalStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "total_storage");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_time");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSystemUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "system_uuid");
      // Same copy loop as getAllError; only the SQL decides which rows arrive and in what order.
      final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogEntity _item;
        _item = new LogEntity();
        // id is read as a long so a caller can pass it back to getSystemLogWith or
        // deleteSystemLogWith unchanged.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _item.system = null;
        } else {
          _item.system = _cursor.getString(_cursorIndexOfSystem);
        }
        if (_cursor.isNull(_cursorIndexOfSystemVersion)) {
          _item.systemVersion = null;
        } else {
          _item.systemVersion = _cursor.getString(_cursorIndexOfSystemVersion);
        }
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _item.brand = null;
        } else {
          _item.brand = _cursor.getString(_cursorIndexOfBrand);
        }
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _item.model = null;
        } else {
          _item.model = _cursor.getString(_cursorIndexOfModel);
        }
        _item.screenWidth = _cursor.getInt(_cursorIndexOfScreenWidth);
        _item.screenHeight = _cursor.getInt(_cursorIndexOfScreenHeight);
        _item.nightMode = _cursor.getInt(_cursorIndexOfNightMode);
        _item.totlMemory = _cursor.getLong(_cursorIndexOfTotlMemory);
        _item.availMemory = _cursor.getLong(_cursorIndexOfAvailMemory);
        _item.maxMemory = _cursor.getLong(_cursorIndexOfMaxMemory);
        _item.availStorage = _cursor.getLong(_cursorIndexOfAvailStorage);
        _item.totalStorage = _cursor.getLong(_cursorIndexOfTotalStorage);
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _item.versionName = null;
        } else {
          _item.versionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _item.channelName = null;
        } else {
          _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _item.appKey = null;
        } else {
          _item.appKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfLocalTime)) {
          _item.localTime = null;
        } else {
          _item.localTime = _cursor.getString(_cursorIndexOfLocalTime);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        // sendStatus is copied as stored, so every entity in this result carries 0 as long as the
        // filter above stays as written.
        _item.sendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfSystemUuid)) {
          _item.systemUuid = null;
        } else {
          _item.systemUuid = _cursor.getString(_cursorIndexOfSystemUuid);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose send_status is 1, of any type, sorted by local_time as text in ascending
   * order.
   */
  @Override
  public List<LogEntity> getSentDatas() {
    // Unlike getRemainingDatas this query does not filter on type, so rows of every type code can
    // appear.
    final String _sql = "SELECT * FROM apm_log WHERE send_status = 1 ORDER BY local_time ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "system_version");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfScreenWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_width");
      final int _cursorIndexOfScreenHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_heigth");
      final int _cursorIndexOfNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "night_mode");
      final int _cursorIndexOfTotlMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "total_memory");
      final int _cursorIndexOfAvailMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "avail_memory");
      final int _cursorIndexOfMaxMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "max_memory");
      final int _cursorIndexOfAvailStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "avail_storage");
      final int _cursorIndexOfTotalStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "total_storage");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_time");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSystemUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "system_uuid");
      // An empty match gives an empty list, which callers can iterate without a null check.
      final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogEntity _item;
        _item = new LogEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _item.system = null;
        } else {
          _item.system = _cursor.getString(_cursorIndexOfSystem);
        }
        if (_cursor.isNull(_cursorIndexOfSystemVersion)) {
          _item.systemVersion = null;
        } else {
          _item.systemVersion = _cursor.getString(_cursorIndexOfSystemVersion);
        }
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _item.brand = null;
        } else {
          _item.brand = _cursor.getString(_cursorIndexOfBrand);
        }
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _item.model = null;
        } else {
          _item.model = _cursor.getString(_cursorIndexOfModel);
        }
        _item.screenWidth = _cursor.getInt(_cursorIndexOfScreenWidth);
        _item.screenHeight = _cursor.getInt(_cursorIndexOfScreenHeight);
        _item.nightMode = _cursor.getInt(_cursorIndexOfNightMode);
        _item.totlMemory = _cursor.getLong(_cursorIndexOfTotlMemory);
        _item.availMemory = _cursor.getLong(_cursorIndexOfAvailMemory);
        _item.maxMemory = _cursor.getLong(_cursorIndexOfMaxMemory);
        _item.availStorage = _cursor.getLong(_cursorIndexOfAvailStorage);
        _item.totalStorage = _cursor.getLong(_cursorIndexOfTotalStorage);
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _item.versionName = null;
        } else {
          _item.versionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _item.channelName = null;
        } else {
          _item.channelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _item.appKey = null;
        } else {
          _item.appKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfLocalTime)) {
          _item.localTime = null;
        } else {
          _item.localTime = _cursor.getString(_cursorIndexOfLocalTime);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        // Every row here has send_status 1, so a caller can update it back to 0 through
        // updateSystemLogs if it needs to.
        _item.sendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfSystemUuid)) {
          _item.systemUuid = null;
        } else {
          _item.systemUuid = _cursor.getString(_cursorIndexOfSystemUuid);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows with send_status 0, the same status value that getRemainingDatas filters on,
   * though that query also restricts type, so the two totals can differ.
   */
  @Override
  public int getPendStatusCount() {
    // COUNT(*) without GROUP BY yields exactly one row, even on an empty table, where the count is
    // 0.
    final String _sql = "SELECT COUNT(*) FROM apm_log WHERE send_status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // The else branch returns 0 if the cursor has no row at all, so the method never throws for
      // a missing result row.
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column the COUNT query returns.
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

  /**
   * Counts every row in apm_log regardless of type or send status; an empty table gives 0.
   */
  @Override
  public int getAllCount() {
    final String _sql = "SELECT COUNT(*) FROM apm_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // Same one-row read as getPendStatusCount, with 0 as the fallback.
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

  /**
   * Looks up one row by key and returns it as a LogEntity, or null when no row has that id.
   */
  @Override
  public LogEntity getSystemLogWith(final long logId) {
    final String _sql = "SELECT * FROM apm_log WHERE id = ?";
    // The query has one placeholder, so the pooled query object is requested with one argument
    // slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1, so the id fills the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, logId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "system_version");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfScreenWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_width");
      final int _cursorIndexOfScreenHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_heigth");
      final int _cursorIndexOfNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "night_mode");
      final int _cursorIndexOfTotlMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "total_memory");
      final int _cursorIndexOfAvailMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "avail_memory");
      final int _cursorIndexOfMaxMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "max_memory");
      final int _cursorIndexOfAvailStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "avail_storage");
      final int _cursorIndexOfTotalStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "total_storage");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "local_time");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSystemUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "system_uuid");
      final LogEntity _result;
      // Only the first row is read; any further rows the cursor might hold are ignored.
      if(_cursor.moveToFirst()) {
        _result = new LogEntity();
        // The id copied here equals logId, since the WHERE clause matched on it.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _result.system = null;
        } else {
          _result.system = _cursor.getString(_cursorIndexOfSystem);
        }
        if (_cursor.isNull(_cursorIndexOfSystemVersion)) {
          _result.systemVersion = null;
        } else {
          _result.systemVersion = _cursor.getString(_cursorIndexOfSystemVersion);
        }
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _result.brand = null;
        } else {
          _result.brand = _cursor.getString(_cursorIndexOfBrand);
        }
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _result.model = null;
        } else {
          _result.model = _cursor.getString(_cursorIndexOfModel);
        }
        _result.screenWidth = _cursor.getInt(_cursorIndexOfScreenWidth);
        _result.screenHeight = _cursor.getInt(_cursorIndexOfScreenHeight);
        _result.nightMode = _cursor.getInt(_cursorIndexOfNightMode);
        _result.totlMemory = _cursor.getLong(_cursorIndexOfTotlMemory);
        _result.availMemory = _cursor.getLong(_cursorIndexOfAvailMemory);
        _result.maxMemory = _cursor.getLong(_cursorIndexOfMaxMemory);
        _result.availStorage = _cursor.getLong(_cursorIndexOfAvailStorage);
        _result.totalStorage = _cursor.getLong(_cursorIndexOfTotalStorage);
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _result.packageName = null;
        } else {
          _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _result.versionName = null;
        } else {
          _result.versionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _result.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _result.channelName = null;
        } else {
          _result.channelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _result.appKey = null;
        } else {
          _result.appKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        _result.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfLocalTime)) {
          _result.localTime = null;
        } else {
          _result.localTime = _cursor.getString(_cursorIndexOfLocalTime);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        _result.sendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfSystemUuid)) {
          _result.systemUuid = null;
        } else {
          _result.systemUuid = _cursor.getString(_cursorIndexOfSystemUuid);
        }
      } else {
        // A null result signals no matching row; callers must check for null before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every LogEntity field is written and read as a plain long, int
   * or String, so no type converter classes are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
