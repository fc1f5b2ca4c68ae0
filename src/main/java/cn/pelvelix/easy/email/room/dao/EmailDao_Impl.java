/*
 * Reads and writes Email rows of EmailTable, one account and type at a time. Each row becomes an
 * Email through its setters, and each Email becomes bound statement parameters. Insert, delete and
 * update go through three entity adapters built once in the constructor, while setAllRead and
 * removeToDelete use two reusable shared statements. Every write runs in its own transaction,
 * which commits only if the statement completes. getEmailList and findEmailByUid query and close
 * their cursor at once; getUnreadEmail and getAllEmail return LiveData that re-runs its query when
 * EmailTable changes. readFlag also serves as a marker: removeToDelete sets it to 2, and
 * getEmailList and setAllRead then pass over such rows.
 */
package cn.pelvelix.easy.email.room.dao;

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

import cn.pelvelix.easy.email.room.entity.Email;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation of {@link EmailDao} over the EmailTable of {@code EmailDatabase}, in the
 * form Room 2.6.1 generates: writes run in their own transaction, queries bind every value as a
 * parameter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmailDao_Impl implements EmailDao {
  // The database every method runs on. It supplies the transactions, the statements behind the
  // adapters and shared statements, and the invalidation tracker that drives the LiveData queries.
  private final RoomDatabase __db;

  // Binds all 18 columns of an Email, in the order of its INSERT column list; insert and insertAll
  // both use it.
  private final EntityInsertionAdapter<Email> __insertionAdapterOfEmail;

  // Matches rows by emailId only, so every other field of the passed Email is ignored.
  private final EntityDeletionOrUpdateAdapter<Email> __deletionAdapterOfEmail;

  // Rewrites every column of the row whose emailId matches the passed Email.
  private final EntityDeletionOrUpdateAdapter<Email> __updateAdapterOfEmail;

  // One compiled statement is reused across calls, so each use must acquire it and then release
  // it.
  private final SharedSQLiteStatement __preparedStmtOfSetAllRead;

  // Reused in the same way as the statement above; it sets readFlag to 2 for one email of one
  // account.
  private final SharedSQLiteStatement __preparedStmtOfRemoveToDelete;

  // Only builds the adapters and shared statements; no SQL runs until a DAO method is called.
  public EmailDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmail = new EntityInsertionAdapter<Email>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception. The caller's
        // transaction is then never marked successful and rolls back.
        return "INSERT OR ABORT INTO `EmailTable` (`emailId`,`account`,`sender`,`senderAddress`,`receiveTo`,`receiveCc`,`receiveBcc`,`title`,`content`,`previewContent`,`sendTime`,`readFlag`,`attachFlag`,`fileFlag`,`downloadFlag`,`uid`,`type`,`avatar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Email entity) {
        // Parameter numbers follow the column list above: 1 is emailId, 11 is sendTime and 18 is
        // avatar. Reordering one side without the other puts values into the wrong columns.
        statement.bindString(1, entity.getEmailId());
        statement.bindString(2, entity.getAccount());
        statement.bindString(3, entity.getSender());
        statement.bindString(4, entity.getSenderAddress());
        statement.bindString(5, entity.getReceiveTo());
        statement.bindString(6, entity.getReceiveCc());
        statement.bindString(7, entity.getReceiveBcc());
        statement.bindString(8, entity.getTitle());
        statement.bindString(9, entity.getContent());
        statement.bindString(10, entity.getPreviewContent());
        // Parameters 11 to 17 are bound as integers. sendTime is the column every list query sorts
        // on, highest first.
        statement.bindLong(11, entity.getSendTime());
        statement.bindLong(12, entity.getReadFlag());
        statement.bindLong(13, entity.getAttachFlag());
        statement.bindLong(14, entity.getFileFlag());
        statement.bindLong(15, entity.getDownloadFlag());
        statement.bindLong(16, entity.getUid());
        statement.bindLong(17, entity.getType());
        statement.bindString(18, entity.getAvatar());
      }
    };
    this.__deletionAdapterOfEmail = new EntityDeletionOrUpdateAdapter<Email>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is matched on emailId alone, with no account condition.
        return "DELETE FROM `EmailTable` WHERE `emailId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Email entity) {
        statement.bindString(1, entity.getEmailId());
      }
    };
    this.__updateAdapterOfEmail = new EntityDeletionOrUpdateAdapter<Email>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter 19 in the WHERE clause is the key the existing row is found by.
        return "UPDATE OR ABORT `EmailTable` SET `emailId` = ?,`account` = ?,`sender` = ?,`senderAddress` = ?,`receiveTo` = ?,`receiveCc` = ?,`receiveBcc` = ?,`title` = ?,`content` = ?,`previewContent` = ?,`sendTime` = ?,`readFlag` = ?,`attachFlag` = ?,`fileFlag` = ?,`downloadFlag` = ?,`uid` = ?,`type` = ?,`avatar` = ? WHERE `emailId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Email entity) {
        statement.bindString(1, entity.getEmailId());
        statement.bindString(2, entity.getAccount());
        statement.bindString(3, entity.getSender());
        statement.bindString(4, entity.getSenderAddress());
        statement.bindString(5, entity.getReceiveTo());
        statement.bindString(6, entity.getReceiveCc());
        statement.bindString(7, entity.getReceiveBcc());
        statement.bindString(8, entity.getTitle());
        statement.bindString(9, entity.getContent());
        statement.bindString(10, entity.getPreviewContent());
        statement.bindLong(11, entity.getSendTime());
        statement.bindLong(12, entity.getReadFlag());
        statement.bindLong(13, entity.getAttachFlag());
        statement.bindLong(14, entity.getFileFlag());
        statement.bindLong(15, entity.getDownloadFlag());
        statement.bindLong(16, entity.getUid());
        statement.bindLong(17, entity.getType());
        statement.bindString(18, entity.getAvatar());
        // emailId is bound both as the new value (1) and as the match key (19), and both come from
        // the same entity, so an update never changes a row's emailId.
        statement.bindString(19, entity.getEmailId());
      }
    };
    // Sets readFlag to 1 in bulk for one account and type.
    this.__preparedStmtOfSetAllRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows already at readFlag 2 are excluded, so marking everything read never clears a
        // removeToDelete mark. Example: rows with readFlag 0, 1 and 2 end up as 1, 1 and 2.
        final String _query = "UPDATE EmailTable SET readFlag=1 WHERE account=? AND `type`=? AND readFlag != 2";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveToDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the mark that getEmailList and setAllRead skip. The row stays in the table, still
        // appears in getAllEmail and findEmailByUid, and appears in getUnreadEmail when readFlag 2
        // is requested.
        final String _query = "UPDATE EmailTable SET readFlag=2 WHERE account=? AND `emailId`=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Email entity) {
    // Checks, before any work, that this blocking call is not being made inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmail.insert(entity);
      // If the insert throws, this line is skipped, and endTransaction in the finally block rolls
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Email> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction. If any element fails, for example on a conflict,
      // none of the list is kept; an empty list commits an empty transaction.
      __insertionAdapterOfEmail.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Email... email) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each email is deleted in turn within one transaction. An email whose emailId has no row
      // deletes nothing and does not fail.
      __deletionAdapterOfEmail.handleMultiple(email);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Email... email) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, all emails share one transaction. An email with no matching row changes
      // nothing and is not inserted.
      __updateAdapterOfEmail.handleMultiple(email);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setAllRead(final String account, final int type) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The release in the outer finally returns it
    // for the next call, even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllRead.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, account);
    _argIndex = 2;
    // Parameters follow the order of the ? marks in the SQL: 1 is account, 2 is type.
    _stmt.bindLong(_argIndex, type);
    try {
      __db.beginTransaction();
      try {
        // The number of rows changed is discarded, so a call that matches nothing looks the same
        // to the caller as one that matches rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAllRead.release(_stmt);
    }
  }

  @Override
  public void removeToDelete(final String account, final String emailId) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, execute and release sequence as setAllRead, binding account
    // and then emailId.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveToDelete.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, account);
    _argIndex = 2;
    _stmt.bindString(_argIndex, emailId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveToDelete.release(_stmt);
    }
  }

  @Override
  public List<Email> getEmailList(final String account, final int type, final int start) {
    // Returns pages of at most 10 rows, highest sendTime first, leaving out readFlag 2 rows. start
    // is a row offset, not a page number. Example: start 20 returns rows 21 to 30 of the sorted
    // set, and a start past the end returns an empty list.
    final String _sql = "SELECT * FROM EmailTable WHERE account=? AND `type`=? AND readFlag != 2 ORDER BY `sendTime` DESC LIMIT 10 OFFSET ? ";
    // 3 is the number of ? placeholders. The query object is handed back through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, account);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, start);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and blocks until it finishes. false asks for no copy of
    // the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and each lookup throws if that
      // column is missing from the result.
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfSenderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "senderAddress");
      final int _cursorIndexOfReceiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTo");
      final int _cursorIndexOfReceiveCc = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveCc");
      final int _cursorIndexOfReceiveBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveBcc");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPreviewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "previewContent");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
      final int _cursorIndexOfReadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "readFlag");
      final int _cursorIndexOfAttachFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "attachFlag");
      final int _cursorIndexOfFileFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFlag");
      final int _cursorIndexOfDownloadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFlag");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      // The list is sized to the row count, so it does not grow during the loop.
      final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
      // Each row becomes a new Email filled through its setters. No rows gives an empty list,
      // never null.
      while (_cursor.moveToNext()) {
        final Email _item;
        final String _tmpEmailId;
        _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpSender;
        _tmpSender = _cursor.getString(_cursorIndexOfSender);
        final String _tmpSenderAddress;
        _tmpSenderAddress = _cursor.getString(_cursorIndexOfSenderAddress);
        final String _tmpReceiveTo;
        _tmpReceiveTo = _cursor.getString(_cursorIndexOfReceiveTo);
        final String _tmpReceiveCc;
        _tmpReceiveCc = _cursor.getString(_cursorIndexOfReceiveCc);
        final String _tmpReceiveBcc;
        _tmpReceiveBcc = _cursor.getString(_cursorIndexOfReceiveBcc);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpPreviewContent;
        _tmpPreviewContent = _cursor.getString(_cursorIndexOfPreviewContent);
        final long _tmpSendTime;
        _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
        final int _tmpReadFlag;
        _tmpReadFlag = _cursor.getInt(_cursorIndexOfReadFlag);
        final int _tmpAttachFlag;
        _tmpAttachFlag = _cursor.getInt(_cursorIndexOfAttachFlag);
        final int _tmpFileFlag;
        _tmpFileFlag = _cursor.getInt(_cursorIndexOfFileFlag);
        final int _tmpDownloadFlag;
        _tmpDownloadFlag = _cursor.getInt(_cursorIndexOfDownloadFlag);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item = new Email();
        _item.setEmailId(_tmpEmailId);
        _item.setAccount(_tmpAccount);
        _item.setSender(_tmpSender);
        _item.setSenderAddress(_tmpSenderAddress);
        _item.setReceiveTo(_tmpReceiveTo);
        _item.setReceiveCc(_tmpReceiveCc);
        _item.setReceiveBcc(_tmpReceiveBcc);
        _item.setTitle(_tmpTitle);
        _item.setContent(_tmpContent);
        _item.setPreviewContent(_tmpPreviewContent);
        _item.setSendTime(_tmpSendTime);
        _item.setReadFlag(_tmpReadFlag);
        _item.setAttachFlag(_tmpAttachFlag);
        _item.setFileFlag(_tmpFileFlag);
        _item.setDownloadFlag(_tmpDownloadFlag);
        _item.setUid(_tmpUid);
        _item.setType(_tmpType);
        _item.setAvatar(_tmpAvatar);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including a failing column
      // lookup or setter.
      _cursor.close();
      _statement.release();
    }
  }

  // Gives every row, unpaged, whose readFlag equals the given value exactly, highest sendTime
  // first.
  @Override
  public LiveData<List<Email>> getUnreadEmail(final String account, final int type, final int readFlag) {
    final String _sql = "SELECT * FROM EmailTable WHERE account=? AND `type`=? AND readFlag == ? ORDER BY `sendTime` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, account);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, readFlag);
    // The Callable re-runs whenever the invalidation tracker reports a change to EmailTable, so
    // observers get a fresh list after each write made through this DAO. false means it runs
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"EmailTable"}, false, new Callable<List<Email>>() {
      @Override
      @NonNull
      public List<Email> call() throws Exception {
        // The same bound query is reused on every re-run, so it is not released here; only the
        // cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfSenderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "senderAddress");
          final int _cursorIndexOfReceiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTo");
          final int _cursorIndexOfReceiveCc = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveCc");
          final int _cursorIndexOfReceiveBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveBcc");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfPreviewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "previewContent");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfReadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "readFlag");
          final int _cursorIndexOfAttachFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "attachFlag");
          final int _cursorIndexOfFileFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFlag");
          final int _cursorIndexOfDownloadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFlag");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Email _item;
            final String _tmpEmailId;
            _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            final String _tmpSender;
            _tmpSender = _cursor.getString(_cursorIndexOfSender);
            final String _tmpSenderAddress;
            _tmpSenderAddress = _cursor.getString(_cursorIndexOfSenderAddress);
            final String _tmpReceiveTo;
            _tmpReceiveTo = _cursor.getString(_cursorIndexOfReceiveTo);
            final String _tmpReceiveCc;
            _tmpReceiveCc = _cursor.getString(_cursorIndexOfReceiveCc);
            final String _tmpReceiveBcc;
            _tmpReceiveBcc = _cursor.getString(_cursorIndexOfReceiveBcc);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpPreviewContent;
            _tmpPreviewContent = _cursor.getString(_cursorIndexOfPreviewContent);
            final long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            final int _tmpReadFlag;
            _tmpReadFlag = _cursor.getInt(_cursorIndexOfReadFlag);
            final int _tmpAttachFlag;
            _tmpAttachFlag = _cursor.getInt(_cursorIndexOfAttachFlag);
            final int _tmpFileFlag;
            _tmpFileFlag = _cursor.getInt(_cursorIndexOfFileFlag);
            final int _tmpDownloadFlag;
            _tmpDownloadFlag = _cursor.getInt(_cursorIndexOfDownloadFlag);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _item = new Email();
            _item.setEmailId(_tmpEmailId);
            _item.setAccount(_tmpAccount);
            _item.setSender(_tmpSender);
            _item.setSenderAddress(_tmpSenderAddress);
            _item.setReceiveTo(_tmpReceiveTo);
            _item.setReceiveCc(_tmpReceiveCc);
            _item.setReceiveBcc(_tmpReceiveBcc);
            _item.setTitle(_tmpTitle);
            _item.setContent(_tmpContent);
            _item.setPreviewContent(_tmpPreviewContent);
            _item.setSendTime(_tmpSendTime);
            _item.setReadFlag(_tmpReadFlag);
            _item.setAttachFlag(_tmpAttachFlag);
            _item.setFileFlag(_tmpFileFlag);
            _item.setDownloadFlag(_tmpDownloadFlag);
            _item.setUid(_tmpUid);
            _item.setType(_tmpType);
            _item.setAvatar(_tmpAvatar);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query must live as long as the Callable, because each re-run uses it again. It
        // is released only when the Callable itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Email>> getAllEmail(final String account, final int type) {
    // Unlike getEmailList, this query has no readFlag filter and no paging, so rows marked by
    // removeToDelete are included.
    final String _sql = "SELECT * FROM EmailTable WHERE account=? AND `type`=? ORDER BY `sendTime` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, account);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // Uses the same observe-and-rerun setup as getUnreadEmail, with only two parameters bound.
    return __db.getInvalidationTracker().createLiveData(new String[] {"EmailTable"}, false, new Callable<List<Email>>() {
      @Override
      @NonNull
      public List<Email> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfSenderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "senderAddress");
          final int _cursorIndexOfReceiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTo");
          final int _cursorIndexOfReceiveCc = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveCc");
          final int _cursorIndexOfReceiveBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveBcc");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfPreviewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "previewContent");
          final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
          final int _cursorIndexOfReadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "readFlag");
          final int _cursorIndexOfAttachFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "attachFlag");
          final int _cursorIndexOfFileFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFlag");
          final int _cursorIndexOfDownloadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFlag");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Email _item;
            final String _tmpEmailId;
            _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            final String _tmpSender;
            _tmpSender = _cursor.getString(_cursorIndexOfSender);
            final String _tmpSenderAddress;
            _tmpSenderAddress = _cursor.getString(_cursorIndexOfSenderAddress);
            final String _tmpReceiveTo;
            _tmpReceiveTo = _cursor.getString(_cursorIndexOfReceiveTo);
            final String _tmpReceiveCc;
            _tmpReceiveCc = _cursor.getString(_cursorIndexOfReceiveCc);
            final String _tmpReceiveBcc;
            _tmpReceiveBcc = _cursor.getString(_cursorIndexOfReceiveBcc);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpPreviewContent;
            _tmpPreviewContent = _cursor.getString(_cursorIndexOfPreviewContent);
            final long _tmpSendTime;
            _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
            final int _tmpReadFlag;
            _tmpReadFlag = _cursor.getInt(_cursorIndexOfReadFlag);
            final int _tmpAttachFlag;
            _tmpAttachFlag = _cursor.getInt(_cursorIndexOfAttachFlag);
            final int _tmpFileFlag;
            _tmpFileFlag = _cursor.getInt(_cursorIndexOfFileFlag);
            final int _tmpDownloadFlag;
            _tmpDownloadFlag = _cursor.getInt(_cursorIndexOfDownloadFlag);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _item = new Email();
            _item.setEmailId(_tmpEmailId);
            _item.setAccount(_tmpAccount);
            _item.setSender(_tmpSender);
            _item.setSenderAddress(_tmpSenderAddress);
            _item.setReceiveTo(_tmpReceiveTo);
            _item.setReceiveCc(_tmpReceiveCc);
            _item.setReceiveBcc(_tmpReceiveBcc);
            _item.setTitle(_tmpTitle);
            _item.setContent(_tmpContent);
            _item.setPreviewContent(_tmpPreviewContent);
            _item.setSendTime(_tmpSendTime);
            _item.setReadFlag(_tmpReadFlag);
            _item.setAttachFlag(_tmpAttachFlag);
            _item.setFileFlag(_tmpFileFlag);
            _item.setDownloadFlag(_tmpDownloadFlag);
            _item.setUid(_tmpUid);
            _item.setType(_tmpType);
            _item.setAvatar(_tmpAvatar);
            _result.add(_item);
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

  @Override
  public Email findEmailByUid(final String account, final long uid, final int type) {
    // There is no readFlag filter, so a row marked by removeToDelete is still found.
    final String _sql = "SELECT * FROM EmailTable WHERE account=? AND `uid`=? AND `type` == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, account);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfSenderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "senderAddress");
      final int _cursorIndexOfReceiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTo");
      final int _cursorIndexOfReceiveCc = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveCc");
      final int _cursorIndexOfReceiveBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveBcc");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPreviewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "previewContent");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
      final int _cursorIndexOfReadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "readFlag");
      final int _cursorIndexOfAttachFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "attachFlag");
      final int _cursorIndexOfFileFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFlag");
      final int _cursorIndexOfDownloadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFlag");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final Email _result;
      // Only the first row is read. The query has no ORDER BY, so with several matches the choice
      // among them is not fixed; no match returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpEmailId;
        _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpSender;
        _tmpSender = _cursor.getString(_cursorIndexOfSender);
        final String _tmpSenderAddress;
        _tmpSenderAddress = _cursor.getString(_cursorIndexOfSenderAddress);
        final String _tmpReceiveTo;
        _tmpReceiveTo = _cursor.getString(_cursorIndexOfReceiveTo);
        final String _tmpReceiveCc;
        _tmpReceiveCc = _cursor.getString(_cursorIndexOfReceiveCc);
        final String _tmpReceiveBcc;
        _tmpReceiveBcc = _cursor.getString(_cursorIndexOfReceiveBcc);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpPreviewContent;
        _tmpPreviewContent = _cursor.getString(_cursorIndexOfPreviewContent);
        final long _tmpSendTime;
        _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
        final int _tmpReadFlag;
        _tmpReadFlag = _cursor.getInt(_cursorIndexOfReadFlag);
        final int _tmpAttachFlag;
        _tmpAttachFlag = _cursor.getInt(_cursorIndexOfAttachFlag);
        final int _tmpFileFlag;
        _tmpFileFlag = _cursor.getInt(_cursorIndexOfFileFlag);
        final int _tmpDownloadFlag;
        _tmpDownloadFlag = _cursor.getInt(_cursorIndexOfDownloadFlag);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result = new Email();
        _result.setEmailId(_tmpEmailId);
        _result.setAccount(_tmpAccount);
        _result.setSender(_tmpSender);
        _result.setSenderAddress(_tmpSenderAddress);
        _result.setReceiveTo(_tmpReceiveTo);
        _result.setReceiveCc(_tmpReceiveCc);
        _result.setReceiveBcc(_tmpReceiveBcc);
        _result.setTitle(_tmpTitle);
        _result.setContent(_tmpContent);
        _result.setPreviewContent(_tmpPreviewContent);
        _result.setSendTime(_tmpSendTime);
        _result.setReadFlag(_tmpReadFlag);
        _result.setAttachFlag(_tmpAttachFlag);
        _result.setFileFlag(_tmpFileFlag);
        _result.setDownloadFlag(_tmpDownloadFlag);
        _result.setUid(_tmpUid);
        _result.setType(_tmpType);
        _result.setAvatar(_tmpAvatar);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every Email field maps directly to a String, long or int column with no type
    // converter.
    return Collections.emptyList();
  }
}
