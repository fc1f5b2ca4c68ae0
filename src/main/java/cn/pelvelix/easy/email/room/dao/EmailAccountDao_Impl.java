/*
 * Implements EmailAccountDao on top of a Room database, mapping EmailAccount objects to and from
 * rows of EmailAccountTable with nine columns, where account_id is the column that the update and
 * delete statements match on. The constructor builds reusable insertion, deletion and update
 * adapters and a shared delete-by-id statement. Each write method runs its adapter inside a
 * transaction, which commits only if setTransactionSuccessful is reached before endTransaction.
 * Reads bind parameters into a pooled RoomSQLiteQuery, run it through DBUtil.query and turn each
 * cursor row into an EmailAccount by column name. accountList returns LiveData that reruns its
 * query whenever the table is invalidated, while getEmialList and getAccount query once on the
 * calling thread.
 */
package cn.pelvelix.easy.email.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvelix.easy.email.room.entity.EmailAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class EmailAccountDao_Impl implements EmailAccountDao {
    /**
     * Database shared by every adapter and statement below. All write methods go through its
     * begin, setTransactionSuccessful and end calls, so nested calls join the caller's
     * transaction.
     */
    private final RoomDatabase __db;

    /**
     * Writes with INSERT OR REPLACE, so inserting an account that conflicts with an existing row
     * replaces that row instead of failing. This makes insert behave as an upsert.
     */
    private final EntityInsertionAdapter<EmailAccount> __insertionAdapterOfEmailAccount;

    private final EntityDeletionOrUpdateAdapter<EmailAccount> __deletionAdapterOfEmailAccount;

    private final EntityDeletionOrUpdateAdapter<EmailAccount> __updateAdapterOfEmailAccount;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAccount;

    public EmailAccountDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEmailAccount = new EntityInsertionAdapter<EmailAccount>(__db) {
            @Override
            public String createQuery() {
                // The column list and the nine placeholders must stay in the same order as the
                // bind calls below, because binding is by position (1 to 9), not by name.
                return "INSERT OR REPLACE INTO `EmailAccountTable` (`account_id`,`account_name`,`smtp_host`,`imap_host`,`identity_id`,`password`,`isSelected`,`company`,`isBusinessMail`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EmailAccount value) {
                // Each nullable String field gets its own branch, so a null value is stored as SQL
                // NULL instead of being passed to bindString.
                if (value.getAccountId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAccountId());
                }
                if (value.getAccountName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccountName());
                }
                if (value.getSmtpHost() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSmtpHost());
                }
                if (value.getImapHost() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImapHost());
                }
                if (value.getIdentityId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIdentityId());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPassword());
                }
                // Booleans are stored as integers 1 or 0. The read paths turn any non-zero value
                // back into true.
                final int _tmp;
                _tmp = value.isSelected() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                if (value.getCompany() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCompany());
                }
                final int _tmp_1;
                _tmp_1 = value.isBusinessMail() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
            }
        };
        // Deletes by account_id only. Every other field of the passed entity is ignored, so a
        // stale copy still removes the row.
        this.__deletionAdapterOfEmailAccount = new EntityDeletionOrUpdateAdapter<EmailAccount>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `EmailAccountTable` WHERE `account_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EmailAccount value) {
                // A null id binds NULL, and because `account_id = NULL` is never true in SQL, that
                // entity deletes nothing.
                if (value.getAccountId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAccountId());
                }
            }
        };
        // UPDATE OR ABORT stops the current statement on a constraint conflict instead of
        // replacing rows. Placeholders 1 to 9 hold the new values and placeholder 10 selects the
        // row.
        this.__updateAdapterOfEmailAccount = new EntityDeletionOrUpdateAdapter<EmailAccount>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `EmailAccountTable` SET `account_id` = ?,`account_name` = ?,`smtp_host` = ?,`imap_host` = ?,`identity_id` = ?,`password` = ?,`isSelected` = ?,`company` = ?,`isBusinessMail` = ? WHERE `account_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EmailAccount value) {
                if (value.getAccountId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAccountId());
                }
                if (value.getAccountName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccountName());
                }
                if (value.getSmtpHost() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSmtpHost());
                }
                if (value.getImapHost() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImapHost());
                }
                if (value.getIdentityId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIdentityId());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPassword());
                }
                final int _tmp;
                _tmp = value.isSelected() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                if (value.getCompany() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCompany());
                }
                final int _tmp_1;
                _tmp_1 = value.isBusinessMail() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
                // Placeholder 10 takes the same getAccountId value as placeholder 1, so an update
                // can never rename an account. For example, an entity with id "a" becomes SET
                // account_id='a' … WHERE account_id='a'. Changing the id needs a delete followed
                // by an insert.
                if (value.getAccountId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAccountId());
                }
            }
        };
        // Compiled once and reused for each deleteAccount(String) call. Every acquire must be
        // paired with a release, or later callers cannot reuse the statement.
        this.__preparedStmtOfDeleteAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same effect as the deletion adapter, but it takes a bare id string instead of an
                // entity.
                final String _query = "delete from EmailAccountTable where account_id = ? ";
                return _query;
            }
        };
    }

    @Override
    public void insert(final EmailAccount entity) {
        // Room check done before any database work. It throws if this blocking call is made where
        // a suspending transaction forbids it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the
            // finally block rolls the write back.
            __insertionAdapterOfEmailAccount.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<EmailAccount> entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction, so if any row throws, none of them
            // persist. An empty list commits with no changes.
            __insertionAdapterOfEmailAccount.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAccount(final EmailAccount... entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete statement once per entity in the array. Ids that
            // match no row affect zero rows and raise no error.
            __deletionAdapterOfEmailAccount.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAccounts(final List<EmailAccount> entitys) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // List form of the varargs delete. All rows are removed together or, on an exception,
            // not at all.
            __deletionAdapterOfEmailAccount.handleMultiple(entitys);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAccount(final EmailAccount... entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates existing rows only. An entity whose account_id is not in the table changes
            // nothing and is not inserted.
            __updateAdapterOfEmailAccount.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAccounts(final List<EmailAccount> entitys) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // List form of updateAccount. It has the same all-or-nothing transaction and the same
            // rule that updates never insert.
            __updateAdapterOfEmailAccount.handleMultiple(entitys);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAccount(final String accountId) {
        __db.assertNotSuspendingTransaction();
        // Acquired before binding, and released in the finally block after the transaction ends,
        // so the shared statement is returned even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccount.acquire();
        int _argIndex = 1;
        // A null accountId binds NULL, which matches no row, so nothing is deleted.
        if (accountId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, accountId);
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, which is discarded here. The
            // caller cannot tell whether the id existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAccount.release(_stmt);
        }
    }

    @Override
    public LiveData<List<EmailAccount>> accountList(final String identityId) {
        // The OR clause returns rows matching the given identity and also rows satisfying the
        // second comparison, so the results are not limited to one identity. With a null argument,
        // only the second comparison can match.
        final String _sql = "select * from EmailAccountTable WHERE identity_id = ? OR identity_id = \"\" ";
        // Takes a pooled query object sized for one bind argument. It is held for the lifetime of
        // the returned LiveData, not released after one run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (identityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, identityId);
        }
        // The LiveData watches EmailAccountTable. The false flag runs the Callable outside a
        // transaction, and the Callable reruns on each invalidation while the LiveData is active,
        // so any write through this class refreshes observers.
        return __db.getInvalidationTracker().createLiveData(new String[]{"EmailAccountTable"}, false, new Callable<List<EmailAccount>>() {
            @Override
            public List<EmailAccount> call() throws Exception {
                // The false argument reads the cursor directly rather than a copied one, and null
                // means no cancellation signal. The cursor is closed in the finally block after
                // mapping.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, not once per row. A
                    // missing column throws, which avoids silently reading the wrong field.
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
                    final int _cursorIndexOfSmtpHost = CursorUtil.getColumnIndexOrThrow(_cursor, "smtp_host");
                    final int _cursorIndexOfImapHost = CursorUtil.getColumnIndexOrThrow(_cursor, "imap_host");
                    final int _cursorIndexOfIdentityId = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_id");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfIsBusinessMail = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusinessMail");
                    // The list is presized to the cursor's row count. An empty table yields an
                    // empty list, never null.
                    final List<EmailAccount> _result = new ArrayList<EmailAccount>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final EmailAccount _item;
                        final String _tmpAccountId;
                        if (_cursor.isNull(_cursorIndexOfAccountId)) {
                            _tmpAccountId = null;
                        } else {
                            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        }
                        final String _tmpAccountName;
                        if (_cursor.isNull(_cursorIndexOfAccountName)) {
                            _tmpAccountName = null;
                        } else {
                            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
                        }
                        final String _tmpSmtpHost;
                        if (_cursor.isNull(_cursorIndexOfSmtpHost)) {
                            _tmpSmtpHost = null;
                        } else {
                            _tmpSmtpHost = _cursor.getString(_cursorIndexOfSmtpHost);
                        }
                        final String _tmpImapHost;
                        if (_cursor.isNull(_cursorIndexOfImapHost)) {
                            _tmpImapHost = null;
                        } else {
                            _tmpImapHost = _cursor.getString(_cursorIndexOfImapHost);
                        }
                        final String _tmpIdentityId;
                        if (_cursor.isNull(_cursorIndexOfIdentityId)) {
                            _tmpIdentityId = null;
                        } else {
                            _tmpIdentityId = _cursor.getString(_cursorIndexOfIdentityId);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final boolean _tmpIsSelected;
                        final int _tmp;
                        // getInt on a NULL column returns 0, so a missing flag reads as false.
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp != 0;
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        final boolean _tmpIsBusinessMail;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBusinessMail);
                        _tmpIsBusinessMail = _tmp_1 != 0;
                        // The constructor arguments follow the same nine-column order used by the
                        // insert and update statements.
                        _item = new EmailAccount(_tmpAccountId,_tmpAccountName,_tmpSmtpHost,_tmpImapHost,_tmpIdentityId,_tmpPassword,_tmpIsSelected,_tmpCompany,_tmpIsBusinessMail);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is returned to the pool only when this Callable is finalized, because
            // each invalidation reuses the same bound query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<EmailAccount> getEmialList(final String identityId) {
        // Same SQL and identity filter as accountList, but run once, blocking the calling thread,
        // with no change observation.
        final String _sql = "select * from EmailAccountTable WHERE identity_id = ? OR identity_id = \"\" ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (identityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, identityId);
        }
        // The check comes after binding but before the query touches the database.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
            final int _cursorIndexOfSmtpHost = CursorUtil.getColumnIndexOrThrow(_cursor, "smtp_host");
            final int _cursorIndexOfImapHost = CursorUtil.getColumnIndexOrThrow(_cursor, "imap_host");
            final int _cursorIndexOfIdentityId = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_id");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfIsBusinessMail = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusinessMail");
            // As in accountList, the result is empty rather than null when nothing matches.
            final List<EmailAccount> _result = new ArrayList<EmailAccount>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final EmailAccount _item;
                final String _tmpAccountId;
                if (_cursor.isNull(_cursorIndexOfAccountId)) {
                    _tmpAccountId = null;
                } else {
                    _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                }
                final String _tmpAccountName;
                if (_cursor.isNull(_cursorIndexOfAccountName)) {
                    _tmpAccountName = null;
                } else {
                    _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
                }
                final String _tmpSmtpHost;
                if (_cursor.isNull(_cursorIndexOfSmtpHost)) {
                    _tmpSmtpHost = null;
                } else {
                    _tmpSmtpHost = _cursor.getString(_cursorIndexOfSmtpHost);
                }
                final String _tmpImapHost;
                if (_cursor.isNull(_cursorIndexOfImapHost)) {
                    _tmpImapHost = null;
                } else {
                    _tmpImapHost = _cursor.getString(_cursorIndexOfImapHost);
                }
                final String _tmpIdentityId;
                if (_cursor.isNull(_cursorIndexOfIdentityId)) {
                    _tmpIdentityId = null;
                } else {
                    _tmpIdentityId = _cursor.getString(_cursorIndexOfIdentityId);
                }
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null;
                } else {
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                final boolean _tmpIsSelected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp != 0;
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                final boolean _tmpIsBusinessMail;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsBusinessMail);
                _tmpIsBusinessMail = _tmp_1 != 0;
                _item = new EmailAccount(_tmpAccountId,_tmpAccountName,_tmpSmtpHost,_tmpImapHost,_tmpIdentityId,_tmpPassword,_tmpIsSelected,_tmpCompany,_tmpIsBusinessMail);
                _result.add(_item);
            }
            // Each row becomes a new EmailAccount, and the list keeps the cursor's row order.
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed first, then the statement goes back to the pool. Both happen
            // even if mapping throws.
            _statement.release();
        }
    }

    @Override
    public EmailAccount getAccount(final String accountId, final String identityId) {
        // Both conditions must hold, so a null in either argument binds NULL and matches nothing,
        // which makes the method return null.
        final String _sql = "select * from EmailAccountTable where account_id = ? AND identity_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (accountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountId);
        }
        // The second placeholder takes identityId, following the order of the two `?` markers in
        // the SQL.
        _argIndex = 2;
        if (identityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, identityId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
            final int _cursorIndexOfSmtpHost = CursorUtil.getColumnIndexOrThrow(_cursor, "smtp_host");
            final int _cursorIndexOfImapHost = CursorUtil.getColumnIndexOrThrow(_cursor, "imap_host");
            final int _cursorIndexOfIdentityId = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_id");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfIsBusinessMail = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusinessMail");
            final EmailAccount _result;
            // Only the first row is read. If several rows match, the later ones are ignored, and
            // with no match the method returns null instead of throwing.
            if(_cursor.moveToFirst()) {
                final String _tmpAccountId;
                if (_cursor.isNull(_cursorIndexOfAccountId)) {
                    _tmpAccountId = null;
                } else {
                    _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                }
                final String _tmpAccountName;
                if (_cursor.isNull(_cursorIndexOfAccountName)) {
                    _tmpAccountName = null;
                } else {
                    _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
                }
                final String _tmpSmtpHost;
                if (_cursor.isNull(_cursorIndexOfSmtpHost)) {
                    _tmpSmtpHost = null;
                } else {
                    _tmpSmtpHost = _cursor.getString(_cursorIndexOfSmtpHost);
                }
                final String _tmpImapHost;
                if (_cursor.isNull(_cursorIndexOfImapHost)) {
                    _tmpImapHost = null;
                } else {
                    _tmpImapHost = _cursor.getString(_cursorIndexOfImapHost);
                }
                final String _tmpIdentityId;
                if (_cursor.isNull(_cursorIndexOfIdentityId)) {
                    _tmpIdentityId = null;
                } else {
                    _tmpIdentityId = _cursor.getString(_cursorIndexOfIdentityId);
                }
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null;
                } else {
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                final boolean _tmpIsSelected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp != 0;
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                final boolean _tmpIsBusinessMail;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsBusinessMail);
                _tmpIsBusinessMail = _tmp_1 != 0;
                // Built from the single row found, using the same column mapping as the list
                // queries.
                _result = new EmailAccount(_tmpAccountId,_tmpAccountName,_tmpSmtpHost,_tmpImapHost,_tmpIdentityId,_tmpPassword,_tmpIsSelected,_tmpCompany,_tmpIsBusinessMail);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps directly to a String or boolean field, so no
     * type converter classes are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
