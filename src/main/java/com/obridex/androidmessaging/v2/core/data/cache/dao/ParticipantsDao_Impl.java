/*
 * Implements the participant cache on a Room database, turning each operation into SQL against the
 * `participant` table. One insertion adapter writes whole rows with INSERT OR REPLACE, and two
 * shared prepared statements update the typing flag or delete by sid. Two queries return coroutine
 * Flows that run again whenever the `participant` table changes. Each write first checks that it
 * is not inside a suspending transaction, then runs in its own transaction that commits only if
 * the statement finishes without throwing. Both reads map cursor columns to ParticipantEntity the
 * same way: SQL NULL becomes null for the last-read fields, and an integer becomes the typing
 * boolean.
 */
package com.obridex.androidmessaging.v2.core.data.cache.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@Instrumented
public final class ParticipantsDao_Impl implements ParticipantsDao {

    /**
     * Database that every statement and query here runs against; the caller supplies it and it is
     * kept for the object's whole lifetime.
     */
    private final RoomDatabase __db;

    /**
     * Binds all seven columns of a ParticipantEntity and runs the upsert; this one adapter is
     * reused for every insertOrReplace call.
     */
    private final EntityInsertionAdapter<ParticipantEntity> __insertionAdapterOfParticipantEntity;

    /**
     * A SharedSQLiteStatement reuses one compiled statement across calls, so each acquire must be
     * paired with a release, as the outer finally in updateIsTyping does.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateIsTyping;

    /**
     * Compiled delete-by-sid statement, used only by delete, with the same acquire/release pairing
     * as the typing statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public ParticipantsDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfParticipantEntity = new EntityInsertionAdapter<ParticipantEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // With OR REPLACE, a new row that hits a uniqueness constraint makes SQLite drop
                // the old row and insert this one. Inserting the same participant twice therefore
                // updates it instead of failing.
                return "INSERT OR REPLACE INTO `participant` (`sid`,`identity`,`conversation_sid`,`friendly_name`,`last_read_message_index`,`last_read_timestamp`,`is_typing`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ParticipantEntity entity) {
                // Placeholders are 1-based and follow the column list above. The four string
                // columns are bound with bindString without a null check, so their getters are
                // expected to return non-null values.
                statement.bindString(1, entity.getSid());
                statement.bindString(2, entity.getIdentity());
                statement.bindString(3, entity.getConversationSid());
                statement.bindString(4, entity.getFriendlyName());
                // The last-read index is nullable: null becomes SQL NULL, otherwise the boxed Long
                // is unboxed into column 5.
                if (entity.getLastReadMessageIndex() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getLastReadMessageIndex());
                }
                if (entity.getLastReadTimestamp() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLastReadTimestamp());
                }
                // SQLite has no boolean type, so typing is stored as 1 for true and 0 for false;
                // the readers below turn any non-zero value back into true.
                final int _tmp = entity.isTyping() ? 1 : 0;
                statement.bindLong(7, _tmp);
            }
        };
        this.__preparedStmtOfUpdateIsTyping = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholder 1 is the new flag and placeholder 2 is the sid; updateIsTyping binds
                // them in that order.
                final String _query = "UPDATE participant SET is_typing = ? WHERE sid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes every row with the given sid; if none match, nothing changes and no
                // error is raised.
                final String _query = "DELETE FROM  participant WHERE sid = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertOrReplace(final ParticipantEntity participant) {
        // Room rejects this blocking call when it is made from inside a suspending transaction's
        // coroutine context, instead of letting the two transactions clash.
        __db.assertNotSuspendingTransaction();
        // Because the insert runs inside a transaction, endTransaction rolls it back unless
        // setTransactionSuccessful was reached. A throwing insert therefore leaves the table
        // unchanged.
        __db.beginTransaction();
        try {
            __insertionAdapterOfParticipantEntity.insert(participant);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateIsTyping(final String participantSid, final boolean isTyping) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction starts. The outer finally returns it to
        // the shared holder even if beginTransaction or the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsTyping.acquire();
        int _argIndex = 1;
        // Uses the same 1/0 encoding as the insert; for example, isTyping=true binds 1.
        final int _tmp = isTyping ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, participantSid);
        try {
            __db.beginTransaction();
            try {
                // Updates every row with this sid; if no row matches, the call completes with no
                // change.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateIsTyping.release(_stmt);
        }
    }

    @Override
    public void delete(final String participantSid) {
        __db.assertNotSuspendingTransaction();
        // Acquired and bound before the transaction, and released in the outer finally no matter
        // how the delete ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, participantSid);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public Flow<List<ParticipantEntity>> getAllParticipants(
            final String conversationSid) {
        // Rows come back sorted by friendly_name, so each emitted list is ordered by that column.
        final String _sql = "SELECT * FROM participant WHERE conversation_sid = ? ORDER BY friendly_name";
        // Pooled query with one bind slot. It is bound once here and reused for every run of the
        // Flow, and released only when the callable is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, conversationSid);
        // createFlow watches the `participant` table and calls call() again after each change to
        // it, emitting a fresh list each time. The false argument means the query is not wrapped
        // in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"participant"}, new Callable<List<ParticipantEntity>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            @NonNull
            public List<ParticipantEntity> call() throws Exception {
                // A new cursor is opened for each emission and always closed in the finally below,
                // even if mapping throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once per query rather than once per
                    // row. A missing column throws instead of silently reading the wrong field.
                    final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
                    final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
                    final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_sid");
                    final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_name");
                    final int _cursorIndexOfLastReadMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_message_index");
                    final int _cursorIndexOfLastReadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_timestamp");
                    final int _cursorIndexOfIsTyping = CursorUtil.getColumnIndexOrThrow(_cursor, "is_typing");
                    // The list is pre-sized to the row count; an empty result gives an empty list,
                    // never null.
                    final List<ParticipantEntity> _result = new ArrayList<ParticipantEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ParticipantEntity _item;
                        final String _tmpSid;
                        _tmpSid = _cursor.getString(_cursorIndexOfSid);
                        final String _tmpIdentity;
                        _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
                        final String _tmpConversationSid;
                        _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
                        final String _tmpFriendlyName;
                        _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
                        final Long _tmpLastReadMessageIndex;
                        // The isNull check keeps SQL NULL as null, where getLong alone would
                        // return 0.
                        if (_cursor.isNull(_cursorIndexOfLastReadMessageIndex)) {
                            _tmpLastReadMessageIndex = null;
                        } else {
                            _tmpLastReadMessageIndex = _cursor.getLong(_cursorIndexOfLastReadMessageIndex);
                        }
                        final String _tmpLastReadTimestamp;
                        if (_cursor.isNull(_cursorIndexOfLastReadTimestamp)) {
                            _tmpLastReadTimestamp = null;
                        } else {
                            _tmpLastReadTimestamp = _cursor.getString(_cursorIndexOfLastReadTimestamp);
                        }
                        final boolean _tmpIsTyping;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsTyping);
                        // Any non-zero integer reads as true: a stored 1 gives true and a stored 0
                        // gives false.
                        _tmpIsTyping = _tmp != 0;
                        _item = new ParticipantEntity(_tmpSid,_tmpIdentity,_tmpConversationSid,_tmpFriendlyName,_tmpLastReadMessageIndex,_tmpLastReadTimestamp,_tmpIsTyping);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<ParticipantEntity> getParticipantByIdentity(
            final String conversationSid, final String participantIdentity) {
        // There is no ORDER BY or LIMIT, so if several rows match, only the first row the cursor
        // returns is used.
        final String _sql = "SELECT * FROM participant WHERE conversation_sid = ? AND identity = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, conversationSid);
        _argIndex = 2;
        _statement.bindString(_argIndex, participantIdentity);
        // Runs again on every change to the `participant` table, each time emitting either the
        // matching row or null.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"participant"}, new Callable<ParticipantEntity>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            // Returns null when no row matches, so collectors of this Flow must handle a null
            // emission.
            @Override
            @Nullable
            public ParticipantEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
                    final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
                    final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_sid");
                    final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_name");
                    final int _cursorIndexOfLastReadMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_message_index");
                    final int _cursorIndexOfLastReadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_timestamp");
                    final int _cursorIndexOfIsTyping = CursorUtil.getColumnIndexOrThrow(_cursor, "is_typing");
                    final ParticipantEntity _result;
                    // moveToFirst reads only the first matching row; any later rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpSid;
                        _tmpSid = _cursor.getString(_cursorIndexOfSid);
                        final String _tmpIdentity;
                        _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
                        final String _tmpConversationSid;
                        _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
                        final String _tmpFriendlyName;
                        _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
                        final Long _tmpLastReadMessageIndex;
                        if (_cursor.isNull(_cursorIndexOfLastReadMessageIndex)) {
                            _tmpLastReadMessageIndex = null;
                        } else {
                            _tmpLastReadMessageIndex = _cursor.getLong(_cursorIndexOfLastReadMessageIndex);
                        }
                        final String _tmpLastReadTimestamp;
                        if (_cursor.isNull(_cursorIndexOfLastReadTimestamp)) {
                            _tmpLastReadTimestamp = null;
                        } else {
                            _tmpLastReadTimestamp = _cursor.getString(_cursorIndexOfLastReadTimestamp);
                        }
                        final boolean _tmpIsTyping;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsTyping);
                        _tmpIsTyping = _tmp != 0;
                        _result = new ParticipantEntity(_tmpSid,_tmpIdentity,_tmpConversationSid,_tmpFriendlyName,_tmpLastReadMessageIndex,_tmpLastReadTimestamp,_tmpIsTyping);
                    } else {
                        // When nothing matches, the result is null rather than an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Tells Room which type converters this DAO depends on. The list is empty because every column
     * maps directly to a string, a long or an integer flag.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
