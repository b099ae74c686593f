/*
 * Maps MessageEntity objects to and from rows of the SQLite table `message` through a Room
 * database. Writes go through adapters and shared statements that are built once in the
 * constructor and reused. Each write runs in its own transaction, which commits only if the
 * statement finishes without throwing. Reads bind their arguments into a pooled query and turn
 * each cursor row into a MessageEntity by column name. They either return at once or, for the Flow
 * variants, re-run whenever Room reports a change to the `message` table. Two of the queries order
 * a conversation by message_index, and fall back to date_created for any row whose index is
 * negative.
 */
package com.obridex.androidmessaging.v2.core.data.cache.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * All of its state is the database handle plus the statement holders set once in the constructor.
 * Every method goes back to the database, so nothing that is read is kept here between calls.
 */
@SuppressWarnings("deprecation")
@Instrumented
public final class MessagesDao_Impl implements MessagesDao {
  /**
   * The one database handle used by every method for transactions, queries and change tracking.
   * The adapters and shared statements below are bound to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Supplies and binds the INSERT OR REPLACE used by both insertOrReplace overloads.
   */
  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  /**
   * Deletes a row matched on sid and uuid together. Only delete uses it.
   */
  private final EntityDeletionOrUpdateAdapter<MessageEntity> __deletionAdapterOfMessageEntity;

  /**
   * Reusable UPDATE of send_status by uuid. Callers acquire it and release it around each use so
   * the compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageStatus;

  /**
   * Reusable UPDATE of sid, send_status and message_index by uuid, used only by updateByUuid.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateByUuid;

  /**
   * Only creates the statement holders. The SQL they return from createQuery is compiled when a
   * statement is first acquired, not here, so constructing this object runs no SQL.
   */
  public MessagesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a new row that clashes with a stored one on a primary key or unique
        // constraint replaces it instead of failing. A message already in the table therefore has
        // all fifteen columns overwritten. The placeholder order here fixes the bind positions
        // used in bind below.
        return "INSERT OR REPLACE INTO `message` (`sid`,`uuid`,`conversation_sid`,`participant_sid`,`type`,`author`,`date_created`,`body_text`,`message_index`,`attributes`,`direction`,`send_status`,`media_filename`,`media_type`,`media_upload_uri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 15 in the same order as the column list. If a column moves in the
      // SQL but its bind call stays put, values would be written into the wrong columns without
      // any error.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageEntity entity) {
        // sid, uuid and conversation_sid are bound with no null check, and so are author and
        // attributes below. The entity is expected to hold non-null strings for all five.
        statement.bindString(1, entity.getSid());
        statement.bindString(2, entity.getUuid());
        statement.bindString(3, entity.getConversationSid());
        // participant_sid, body_text and the three media fields are the only nullable columns.
        // Each gets an explicit bindNull, so it is stored as SQL NULL and reads back as null
        // through the isNull checks in the query methods.
        if (entity.getParticipantSid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getParticipantSid());
        }
        // type, direction and send_status are ints widened to long for binding. The readers narrow
        // them back with getInt.
        statement.bindLong(5, entity.getType());
        statement.bindString(6, entity.getAuthor());
        // date_created and message_index are longs. message_index is the value the two sorting
        // queries compare against zero.
        statement.bindLong(7, entity.getDateCreated());
        if (entity.getBodyText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBodyText());
        }
        statement.bindLong(9, entity.getIndex());
        statement.bindString(10, entity.getAttributes());
        statement.bindLong(11, entity.getDirection());
        statement.bindLong(12, entity.getSendStatus());
        if (entity.getMediaFilename() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMediaFilename());
        }
        if (entity.getMediaType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMediaType());
        }
        if (entity.getMediaUploadUri() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMediaUploadUri());
        }
      }
    };
    // A row is deleted only when both sid and uuid equal the entity's values. If updateByUuid has
    // since changed the stored sid, an entity carrying the old sid deletes nothing.
    this.__deletionAdapterOfMessageEntity = new EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `message` WHERE `sid` = ? AND `uuid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageEntity entity) {
        statement.bindString(1, entity.getSid());
        statement.bindString(2, entity.getUuid());
      }
    };
    // Both shared updates are bound in SQL placeholder order, not in the order of their method
    // parameters.
    this.__preparedStmtOfUpdateMessageStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE message SET send_status = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByUuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // uuid is the last placeholder, so updateByUuid binds it fourth even though it is the
        // method's second argument.
        final String _query = "UPDATE message SET sid = ?, send_status = ?, message_index = ? WHERE uuid = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the delete in its own transaction. If no row matches both keys, nothing is removed and no
   * error is raised. handle returns a count of affected rows, but the method discards it.
   */
  @Override
  public void delete(final MessageEntity message) {
    // A Room check that throws if this blocking call is made from a coroutine context inherited
    // from a suspending transaction that the current thread does not hold. Without it, the call
    // would wait on that transaction's connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMessageEntity.handle(message);
      // Marking the transaction successful before endTransaction is what commits the work. If
      // handle throws, this line is skipped and endTransaction in the finally block rolls the
      // delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default method body from MessagesDao in one transaction, so its reads and writes
   * commit together or all roll back if it throws. Any calls it makes to the write methods here on
   * the same thread open nested transactions. A failure in one of those makes the whole outer
   * transaction fail.
   */
  @Override
  public void updateByUuidOrInsert(final MessageEntity message) {
    __db.beginTransaction();
    try {
      // Calls the interface's default body directly, so it runs exactly once and entirely inside
      // the transaction opened above.
      MessagesDao.super.updateByUuidOrInsert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one entity through the INSERT OR REPLACE adapter in its own transaction. It follows the
   * same commit-or-rollback pattern as delete.
   */
  @Override
  public void insertOrReplace(final MessageEntity message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageEntity.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so an exception on any item also undoes the items
   * already written. An empty list opens and commits a transaction that changes nothing. If two
   * entities in the list clash on a key, the later one replaces the earlier.
   */
  @Override
  public void insertOrReplace(final List<MessageEntity> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageEntity.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites sid, send_status and message_index of the row whose uuid matches, and leaves every
   * other column as stored. If no row has that uuid, nothing changes and no row is inserted. For
   * example, updateByUuid("S1", "U1", 2, 40) binds S1 at 1, 2 at 2, 40 at 3 and U1 at 4.
   */
  @Override
  public void updateByUuid(final String sid, final String uuid, final int sendStatus,
      final long index) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement when it is free, or a new one when another
    // caller holds it. That is why release in the outer finally must run on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByUuid.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, sid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sendStatus);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, index);
    _argIndex = 4;
    _stmt.bindString(_argIndex, uuid);
    // Binding happens before the transaction opens. The outer try still guarantees release even if
    // beginTransaction or the update throws.
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows is not returned, so callers cannot tell a missing uuid from an
        // update that took effect.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateByUuid.release(_stmt);
    }
  }

  /**
   * Sets only send_status on the row with this uuid. sid, message_index and the other columns are
   * left untouched, and a uuid that matches nothing changes nothing silently.
   */
  @Override
  public void updateMessageStatus(final String uuid, final int sendStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageStatus.acquire();
    int _argIndex = 1;
    // send_status goes to placeholder 1 and uuid to placeholder 2, the reverse of the parameter
    // order.
    _stmt.bindLong(_argIndex, sendStatus);
    _argIndex = 2;
    _stmt.bindString(_argIndex, uuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMessageStatus.release(_stmt);
    }
  }

  /**
   * Returns the single highest-ranked message of a conversation, or null when the conversation has
   * no rows. A row's rank is its message_index when that is zero or more, and its date_created
   * when the index is negative. Both are compared as plain numbers in one ordering. For example,
   * rows with index 3, index 7, and index -1 with date_created 1000 rank 3, 7 and 1000, so the -1
   * row is returned.
   */
  @Override
  public MessageEntity getLastMessage(final String conversationSid) {
    final String _sql = "SELECT * FROM message WHERE conversation_sid = ? ORDER BY CASE WHEN message_index < 0 THEN date_created ELSE message_index END DESC LIMIT 1";
    // Takes a pooled query object sized for one argument. The finally block hands it back with
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, conversationSid);
    // Checked after binding but before the database is touched, for the same reason as in delete.
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the query runs with no wrapping transaction and no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name instead of being assumed from SELECT *. A renamed
      // or dropped column makes this throw rather than read the wrong field.
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_sid");
      final int _cursorIndexOfParticipantSid = CursorUtil.getColumnIndexOrThrow(_cursor, "participant_sid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "body_text");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "message_index");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
      final int _cursorIndexOfMediaFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "media_filename");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
      final int _cursorIndexOfMediaUploadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "media_upload_uri");
      final MessageEntity _result;
      // moveToFirst is false only for an empty result, which is the one path to a null return.
      // With LIMIT 1, at most one row is present.
      if (_cursor.moveToFirst()) {
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpConversationSid;
        _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
        final String _tmpParticipantSid;
        // Only the five nullable columns are checked with isNull. The rest are read directly,
        // matching how bind treats them on insert.
        if (_cursor.isNull(_cursorIndexOfParticipantSid)) {
          _tmpParticipantSid = null;
        } else {
          _tmpParticipantSid = _cursor.getString(_cursorIndexOfParticipantSid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final long _tmpDateCreated;
        _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        final String _tmpBodyText;
        if (_cursor.isNull(_cursorIndexOfBodyText)) {
          _tmpBodyText = null;
        } else {
          _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
        }
        final long _tmpIndex;
        _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        final String _tmpAttributes;
        _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        final int _tmpDirection;
        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final String _tmpMediaFilename;
        if (_cursor.isNull(_cursorIndexOfMediaFilename)) {
          _tmpMediaFilename = null;
        } else {
          _tmpMediaFilename = _cursor.getString(_cursorIndexOfMediaFilename);
        }
        final String _tmpMediaType;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMediaType = null;
        } else {
          _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        }
        final String _tmpMediaUploadUri;
        if (_cursor.isNull(_cursorIndexOfMediaUploadUri)) {
          _tmpMediaUploadUri = null;
        } else {
          _tmpMediaUploadUri = _cursor.getString(_cursorIndexOfMediaUploadUri);
        }
        // Constructor arguments follow the same fifteen-column order as the INSERT. A change to
        // MessageEntity's constructor has to be matched here and in the other four readers in this
        // class.
        _result = new MessageEntity(_tmpSid,_tmpUuid,_tmpConversationSid,_tmpParticipantSid,_tmpType,_tmpAuthor,_tmpDateCreated,_tmpBodyText,_tmpIndex,_tmpAttributes,_tmpDirection,_tmpSendStatus,_tmpMediaFilename,_tmpMediaType,_tmpMediaUploadUri);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This query runs only once, so both the cursor and the pooled statement are released here.
      // The Flow readers below keep their statement alive instead.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a cold Flow that runs nothing until it is collected. It then emits the message with
   * this sid, or null when there is none. The query runs again each time Room sees a write to the
   * `message` table, whether or not that write touched this row.
   */
  @Override
  public Flow<MessageEntity> getMessageBySid(final String sid) {
    final String _sql = "SELECT * FROM message WHERE sid = ?";
    // The statement is bound once here and reused for every re-run of call. That is why it is
    // released in finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sid);
    // The table list decides which invalidations trigger a re-run. Only writes to `message` are
    // observed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"message"}, new Callable<MessageEntity>() {
      @Override
      @Nullable
      public MessageEntity call() throws Exception {
        // Runs on a Room executor, not on the collector's thread. Only the cursor is closed after
        // each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_sid");
          final int _cursorIndexOfParticipantSid = CursorUtil.getColumnIndexOrThrow(_cursor, "participant_sid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "body_text");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "message_index");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
          final int _cursorIndexOfMediaFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "media_filename");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          final int _cursorIndexOfMediaUploadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "media_upload_uri");
          final MessageEntity _result;
          // If several rows share this sid, only the cursor's first row is returned. With no ORDER
          // BY, the query does not fix which row that is.
          if (_cursor.moveToFirst()) {
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpConversationSid;
            _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
            final String _tmpParticipantSid;
            if (_cursor.isNull(_cursorIndexOfParticipantSid)) {
              _tmpParticipantSid = null;
            } else {
              _tmpParticipantSid = _cursor.getString(_cursorIndexOfParticipantSid);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final String _tmpBodyText;
            if (_cursor.isNull(_cursorIndexOfBodyText)) {
              _tmpBodyText = null;
            } else {
              _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
            }
            final long _tmpIndex;
            _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            final int _tmpSendStatus;
            _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
            final String _tmpMediaFilename;
            if (_cursor.isNull(_cursorIndexOfMediaFilename)) {
              _tmpMediaFilename = null;
            } else {
              _tmpMediaFilename = _cursor.getString(_cursorIndexOfMediaFilename);
            }
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            final String _tmpMediaUploadUri;
            if (_cursor.isNull(_cursorIndexOfMediaUploadUri)) {
              _tmpMediaUploadUri = null;
            } else {
              _tmpMediaUploadUri = _cursor.getString(_cursorIndexOfMediaUploadUri);
            }
            _result = new MessageEntity(_tmpSid,_tmpUuid,_tmpConversationSid,_tmpParticipantSid,_tmpType,_tmpAuthor,_tmpDateCreated,_tmpBodyText,_tmpIndex,_tmpAttributes,_tmpDirection,_tmpSendStatus,_tmpMediaFilename,_tmpMediaType,_tmpMediaUploadUri);
          } else {
            // Null is emitted rather than skipped, so a collector sees the row disappear after a
            // delete.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Works like getMessageBySid but is keyed on uuid. It keeps following the same row after
   * updateByUuid rewrites that row's sid, and it emits null once the row is deleted.
   */
  @Override
  public Flow<MessageEntity> getMessageByUuid(final String uuid) {
    final String _sql = "SELECT * FROM message WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"message"}, new Callable<MessageEntity>() {
      @Override
      @Nullable
      public MessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_sid");
          final int _cursorIndexOfParticipantSid = CursorUtil.getColumnIndexOrThrow(_cursor, "participant_sid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "body_text");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "message_index");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
          final int _cursorIndexOfMediaFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "media_filename");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          final int _cursorIndexOfMediaUploadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "media_upload_uri");
          final MessageEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpConversationSid;
            _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
            final String _tmpParticipantSid;
            if (_cursor.isNull(_cursorIndexOfParticipantSid)) {
              _tmpParticipantSid = null;
            } else {
              _tmpParticipantSid = _cursor.getString(_cursorIndexOfParticipantSid);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final String _tmpBodyText;
            if (_cursor.isNull(_cursorIndexOfBodyText)) {
              _tmpBodyText = null;
            } else {
              _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
            }
            final long _tmpIndex;
            _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            final int _tmpSendStatus;
            _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
            final String _tmpMediaFilename;
            if (_cursor.isNull(_cursorIndexOfMediaFilename)) {
              _tmpMediaFilename = null;
            } else {
              _tmpMediaFilename = _cursor.getString(_cursorIndexOfMediaFilename);
            }
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            final String _tmpMediaUploadUri;
            if (_cursor.isNull(_cursorIndexOfMediaUploadUri)) {
              _tmpMediaUploadUri = null;
            } else {
              _tmpMediaUploadUri = _cursor.getString(_cursorIndexOfMediaUploadUri);
            }
            _result = new MessageEntity(_tmpSid,_tmpUuid,_tmpConversationSid,_tmpParticipantSid,_tmpType,_tmpAuthor,_tmpDateCreated,_tmpBodyText,_tmpIndex,_tmpAttributes,_tmpDirection,_tmpSendStatus,_tmpMediaFilename,_tmpMediaType,_tmpMediaUploadUri);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A blocking, one-shot version of getMessageByUuid. It queries on the calling thread and returns
   * null when no row has this uuid. Room rejects such a query on the main thread unless the
   * database was built to allow it.
   */
  @Override
  public MessageEntity getMessageByUuidSynchronously(final String uuid) {
    final String _sql = "SELECT * FROM message WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_sid");
      final int _cursorIndexOfParticipantSid = CursorUtil.getColumnIndexOrThrow(_cursor, "participant_sid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "body_text");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "message_index");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
      final int _cursorIndexOfMediaFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "media_filename");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
      final int _cursorIndexOfMediaUploadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "media_upload_uri");
      final MessageEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpConversationSid;
        _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
        final String _tmpParticipantSid;
        if (_cursor.isNull(_cursorIndexOfParticipantSid)) {
          _tmpParticipantSid = null;
        } else {
          _tmpParticipantSid = _cursor.getString(_cursorIndexOfParticipantSid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final long _tmpDateCreated;
        _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        final String _tmpBodyText;
        if (_cursor.isNull(_cursorIndexOfBodyText)) {
          _tmpBodyText = null;
        } else {
          _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
        }
        final long _tmpIndex;
        _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        final String _tmpAttributes;
        _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        final int _tmpDirection;
        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final String _tmpMediaFilename;
        if (_cursor.isNull(_cursorIndexOfMediaFilename)) {
          _tmpMediaFilename = null;
        } else {
          _tmpMediaFilename = _cursor.getString(_cursorIndexOfMediaFilename);
        }
        final String _tmpMediaType;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMediaType = null;
        } else {
          _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        }
        final String _tmpMediaUploadUri;
        if (_cursor.isNull(_cursorIndexOfMediaUploadUri)) {
          _tmpMediaUploadUri = null;
        } else {
          _tmpMediaUploadUri = _cursor.getString(_cursorIndexOfMediaUploadUri);
        }
        _result = new MessageEntity(_tmpSid,_tmpUuid,_tmpConversationSid,_tmpParticipantSid,_tmpType,_tmpAuthor,_tmpDateCreated,_tmpBodyText,_tmpIndex,_tmpAttributes,_tmpDirection,_tmpSendStatus,_tmpMediaFilename,_tmpMediaType,_tmpMediaUploadUri);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // No Flow keeps this statement, so it goes back to the pool straight after the single query.
      _statement.release();
    }
  }

  /**
   * Emits every message of a conversation in ascending rank, using the same rank as
   * getLastMessage, and re-queries on each write to `message`. For example, index 2, index 5, and
   * index -1 with date_created 3 rank 2, 5 and 3. The -1 row therefore comes out between the other
   * two.
   */
  @Override
  public Flow<List<MessageEntity>> getMessagesSorted(final String conversationSid) {
    final String _sql = "SELECT * FROM message WHERE conversation_sid = ? ORDER BY CASE WHEN message_index < 0 THEN date_created ELSE message_index END ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, conversationSid);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"message"}, new Callable<List<MessageEntity>>() {
      @Override
      @NonNull
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_sid");
          final int _cursorIndexOfParticipantSid = CursorUtil.getColumnIndexOrThrow(_cursor, "participant_sid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "body_text");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "message_index");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "send_status");
          final int _cursorIndexOfMediaFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "media_filename");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          final int _cursorIndexOfMediaUploadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "media_upload_uri");
          // Sized from the cursor's row count, so the list never has to grow while rows are added.
          // An empty conversation yields an empty list, never null.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is visited once in ORDER BY order.
          // Rows with equal rank come out in an order the query does not fix.
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpConversationSid;
            _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
            final String _tmpParticipantSid;
            if (_cursor.isNull(_cursorIndexOfParticipantSid)) {
              _tmpParticipantSid = null;
            } else {
              _tmpParticipantSid = _cursor.getString(_cursorIndexOfParticipantSid);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final String _tmpBodyText;
            if (_cursor.isNull(_cursorIndexOfBodyText)) {
              _tmpBodyText = null;
            } else {
              _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
            }
            final long _tmpIndex;
            _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            final int _tmpSendStatus;
            _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
            final String _tmpMediaFilename;
            if (_cursor.isNull(_cursorIndexOfMediaFilename)) {
              _tmpMediaFilename = null;
            } else {
              _tmpMediaFilename = _cursor.getString(_cursorIndexOfMediaFilename);
            }
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            final String _tmpMediaUploadUri;
            if (_cursor.isNull(_cursorIndexOfMediaUploadUri)) {
              _tmpMediaUploadUri = null;
            } else {
              _tmpMediaUploadUri = _cursor.getString(_cursorIndexOfMediaUploadUri);
            }
            _item = new MessageEntity(_tmpSid,_tmpUuid,_tmpConversationSid,_tmpParticipantSid,_tmpType,_tmpAuthor,_tmpDateCreated,_tmpBodyText,_tmpIndex,_tmpAttributes,_tmpDirection,_tmpSendStatus,_tmpMediaFilename,_tmpMediaType,_tmpMediaUploadUri);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column maps directly to a String, int or long. No type converters are
   * needed to read or write these rows.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
