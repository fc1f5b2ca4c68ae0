/*
 * Implements the document DAO on top of Room. Writes go through three statement adapters built
 * once in the constructor, and reads map each row of document_list back into a DocumentBean. Every
 * write runs inside a database transaction, so a failure part-way leaves the table as it was. The
 * two list columns are stored as text from DocumentListConvert.beanToJson and parsed back with
 * jsonToBean; SQL NULL stands for a null list in both directions. documentList queries once on the
 * calling thread, while documentListLive returns a LiveData that queries again whenever the
 * invalidation tracker sees document_list change.
 */
package cn.pelvelix.easy.document.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvelix.easy.document.room.convert.DocumentListConvert;
import cn.pelvelix.easy.document.room.entity.DocumentBean;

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
 * Room DAO implementation of {@link DocumentDao} over the document_list table, in the form Room
 * 2.6.1 generates; the two list columns go through {@link DocumentListConvert} as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentDao_Impl implements DocumentDao {
  // Shared with the adapters, which compile their statements against this database and reuse them.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DocumentBean> __insertionAdapterOfDocumentBean;

  private final EntityDeletionOrUpdateAdapter<DocumentBean> __deletionAdapterOfDocumentBean;

  private final EntityDeletionOrUpdateAdapter<DocumentBean> __updateAdapterOfDocumentBean;

  // The adapters only prepare their SQL here; no statement runs until a DAO method uses them.
  public DocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentBean = new EntityInsertionAdapter<DocumentBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next autoincrement id.
        // Example: id 0 inserts a new row, while id 7 replaces any existing row 7 because of OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `document_list` (`id`,`companyId`,`parentId`,`title`,`type`,`resourceAddress`,`size`,`createTime`,`updateTime`,`password`,`folder_list`,`file_list`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocumentBean entity) {
        // Parameter positions must follow the column list in createQuery: id is 1 and file_list is
        // 12.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCompanyId());
        statement.bindLong(3, entity.getParentId());
        statement.bindString(4, entity.getTitle());
        statement.bindLong(5, entity.getType());
        statement.bindString(6, entity.getResourceAddress());
        statement.bindString(7, entity.getSize());
        statement.bindString(8, entity.getCreateTime());
        statement.bindString(9, entity.getUpdateTime());
        statement.bindString(10, entity.getPassword());
        // A null result binds SQL NULL, which the reads map back to a null list.
        final String _tmp = DocumentListConvert.beanToJson(entity.getFolder_list());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp);
        }
        final String _tmp_1 = DocumentListConvert.beanToJson(entity.getFile_list());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfDocumentBean = new EntityDeletionOrUpdateAdapter<DocumentBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by id alone; the entity's other fields play no part in the delete.
        return "DELETE FROM `document_list` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocumentBean entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfDocumentBean = new EntityDeletionOrUpdateAdapter<DocumentBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its changes on a constraint violation;
        // the surrounding transaction is then never marked successful.
        return "UPDATE OR ABORT `document_list` SET `id` = ?,`companyId` = ?,`parentId` = ?,`title` = ?,`type` = ?,`resourceAddress` = ?,`size` = ?,`createTime` = ?,`updateTime` = ?,`password` = ?,`folder_list` = ?,`file_list` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocumentBean entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCompanyId());
        statement.bindLong(3, entity.getParentId());
        statement.bindString(4, entity.getTitle());
        statement.bindLong(5, entity.getType());
        statement.bindString(6, entity.getResourceAddress());
        statement.bindString(7, entity.getSize());
        statement.bindString(8, entity.getCreateTime());
        statement.bindString(9, entity.getUpdateTime());
        statement.bindString(10, entity.getPassword());
        final String _tmp = DocumentListConvert.beanToJson(entity.getFolder_list());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp);
        }
        final String _tmp_1 = DocumentListConvert.beanToJson(entity.getFile_list());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_1);
        }
        // The entity id fills both SET id and the WHERE clause, so the id never changes. An id
        // with no matching row updates nothing.
        statement.bindLong(13, entity.getId());
      }
    };
  }

  @Override
  public void insert(final DocumentBean document) {
    // Throws if called while a suspending transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentBean.insert(document);
      // Skipped when insert throws, so endTransaction then rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocumentBean... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are deleted in one transaction: if any delete fails, none of them persist. An
      // empty array changes nothing.
      __deletionAdapterOfDocumentBean.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DocumentBean... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same all-or-nothing rule applies to updates: one failing row rolls back the whole
      // batch.
      __updateAdapterOfDocumentBean.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DocumentBean> documentList() {
    final String _sql = "SELECT * FROM document_list";
    // The 0 is the argument count, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; false asks for no cursor copy, and null supplies no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the column order of SELECT * does not
      // matter; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfResourceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceAddress");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfFolder_list = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_list");
      final int _cursorIndexOfFile_list = CursorUtil.getColumnIndexOrThrow(_cursor, "file_list");
      // Sized from the row count. An empty table gives an empty list, never null.
      final List<DocumentBean> _result = new ArrayList<DocumentBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocumentBean _item;
        final int _tmpId;
        // NOT NULL columns are read directly; only the two nullable list columns below get an
        // isNull check first.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpResourceAddress;
        _tmpResourceAddress = _cursor.getString(_cursorIndexOfResourceAddress);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final List<DocumentBean> _tmpFolder_list;
        final String _tmp;
        // isNull separates SQL NULL, which becomes a null list, from stored JSON text, which
        // jsonToBean parses.
        if (_cursor.isNull(_cursorIndexOfFolder_list)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFolder_list);
        }
        if (_tmp == null) {
          _tmpFolder_list = null;
        } else {
          _tmpFolder_list = DocumentListConvert.jsonToBean(_tmp);
        }
        final List<DocumentBean> _tmpFile_list;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFile_list)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFile_list);
        }
        if (_tmp_1 == null) {
          _tmpFile_list = null;
        } else {
          _tmpFile_list = DocumentListConvert.jsonToBean(_tmp_1);
        }
        // The argument order must match the parameter order of the DocumentBean constructor.
        _item = new DocumentBean(_tmpId,_tmpCompanyId,_tmpParentId,_tmpTitle,_tmpType,_tmpResourceAddress,_tmpSize,_tmpCreateTime,_tmpUpdateTime,_tmpPassword,_tmpFolder_list,_tmpFile_list);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to Room's pool, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DocumentBean>> documentListLive() {
    final String _sql = "SELECT * FROM document_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches document_list, and any write to that table through Room makes the
    // tracker run call again. The false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"document_list"}, false, new Callable<List<DocumentBean>>() {
      @Override
      @NonNull
      public List<DocumentBean> call() throws Exception {
        // Uses the same row mapping as documentList, repeated on each invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfResourceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceAddress");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFolder_list = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_list");
          final int _cursorIndexOfFile_list = CursorUtil.getColumnIndexOrThrow(_cursor, "file_list");
          final List<DocumentBean> _result = new ArrayList<DocumentBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCompanyId;
            _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpResourceAddress;
            _tmpResourceAddress = _cursor.getString(_cursorIndexOfResourceAddress);
            final String _tmpSize;
            _tmpSize = _cursor.getString(_cursorIndexOfSize);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final List<DocumentBean> _tmpFolder_list;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFolder_list)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFolder_list);
            }
            if (_tmp == null) {
              _tmpFolder_list = null;
            } else {
              _tmpFolder_list = DocumentListConvert.jsonToBean(_tmp);
            }
            final List<DocumentBean> _tmpFile_list;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFile_list)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFile_list);
            }
            if (_tmp_1 == null) {
              _tmpFile_list = null;
            } else {
              _tmpFile_list = DocumentListConvert.jsonToBean(_tmp_1);
            }
            _item = new DocumentBean(_tmpId,_tmpCompanyId,_tmpParentId,_tmpTitle,_tmpType,_tmpResourceAddress,_tmpSize,_tmpCreateTime,_tmpUpdateTime,_tmpPassword,_tmpFolder_list,_tmpFile_list);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because later reruns reuse the statement.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement once the callable is finalized, which ends its reuse.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the DAO calls DocumentListConvert's static methods directly, so Room does not
    // need to supply converter instances.
    return Collections.emptyList();
  }
}
