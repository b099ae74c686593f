/*
 * Keeps a local table of conversations in a Room database and exposes it through blocking writes
 * and observable reads. The constructor builds one insertion adapter and five reusable
 * UPDATE/DELETE statements up front, and every write method borrows one of them, binds its
 * arguments, and runs it inside its own transaction. Each read builds a bound query and wraps a
 * cursor-mapping callable in a coroutine Flow that re-runs whenever the `conversation` table is
 * reported changed. Because every write touches that same table, any insert, update or delete made
 * here causes all active read flows to run their query again and emit fresh results. All methods
 * share the single `__db` instance passed to the constructor.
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

import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@Instrumented
public final class ConversationsDao_Impl implements ConversationsDao {
  /**
   * Database handle used to open transactions and run queries. The adapter and shared statements
   * below are built against this same instance, so writes and reads see one connection pool and
   * one invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Inserts whole conversation rows. It is built once in the constructor and reused by every call
   * to insert.
   */
  private final EntityInsertionAdapter<ConversationEntity> __insertionAdapterOfConversationEntity;

  /**
   * Each SharedSQLiteStatement field holds one compiled SQL string. Callers must acquire a
   * statement, bind it, run it, and then release it, so a later call can reuse the compiled
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateParticipantCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessagesCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadMessagesCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastMessage;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds the insertion adapter and the five write statements eagerly. Their SQL is compiled
   * lazily when first acquired, so constructing the DAO performs no database work.
   */
  public ConversationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Maps a ConversationEntity onto the fourteen placeholders of the INSERT statement. The bind
    // order in bind() must match the column list in createQuery() position by position.
    this.__insertionAdapterOfConversationEntity = new EntityInsertionAdapter<ConversationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE makes SQLite skip the new row when it would break a uniqueness constraint on
        // the table. In that case the existing row is left unchanged and no exception reaches the
        // caller, so insert cannot be used to overwrite a stored conversation.
        return "INSERT OR IGNORE INTO `conversation` (`sid`,`consumer_id`,`pro_id`,`attributes`,`unique_name`,`date_updated`,`date_created`,`last_message_date`,`last_message_text`,`last_message_send_status`,`created_by`,`participants_count`,`messages_count`,`unread_messages_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1. Text columns use bindString and numeric columns use
      // bindLong; the int send status is widened to long. Adding a column means appending to both
      // the column list and this method at the same index, for example a fifteenth column would
      // need `?` number 15 and bindX(15, ...).
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConversationEntity entity) {
        statement.bindString(1, entity.getSid());
        statement.bindString(2, entity.getConsumerId());
        statement.bindString(3, entity.getProId());
        statement.bindString(4, entity.getAttributes());
        statement.bindString(5, entity.getUniqueName());
        // The three date fields and the three counters are written as 64-bit integers. They are
        // read back with getLong in the queries, except the send status, which is read with
        // getInt.
        statement.bindLong(6, entity.getDateUpdated());
        statement.bindLong(7, entity.getDateCreated());
        statement.bindLong(8, entity.getLastMessageDate());
        statement.bindString(9, entity.getLastMessageText());
        statement.bindLong(10, entity.getLastMessageSendStatus());
        statement.bindString(11, entity.getCreatedBy());
        statement.bindLong(12, entity.getParticipantsCount());
        statement.bindLong(13, entity.getMessagesCount());
        statement.bindLong(14, entity.getUnreadMessagesCount());
      }
    };
    // The value is placeholder 1 and the sid filter is placeholder 2. The write methods bind them
    // in that order.
    this.__preparedStmtOfUpdateParticipantCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE conversation SET participants_count = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessagesCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE conversation SET messages_count = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnreadMessagesCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE conversation SET unread_messages_count = ? WHERE sid = ?";
        return _query;
      }
    };
    // There are four placeholders. The text is 1, the send status is 2, the date is 3, and the sid
    // in the WHERE clause is 4. updateLastMessage binds them in exactly this order.
    this.__preparedStmtOfUpdateLastMessage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE conversation SET last_message_text = ?, last_message_send_status = ?, last_message_date = ? WHERE sid = ?";
        return _query;
      }
    };
    // Removes at most the rows whose sid matches. A sid with no row changes nothing and raises no
    // error.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM conversation WHERE sid = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a String, int or long, which SQLite stores
   * directly without a custom type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes one conversation. The call blocks the calling thread until the transaction commits, so
   * callers should keep it off the main thread.
   */
  @Override
  public void insert(final ConversationEntity conversationEntity) {
    // Fails fast if this blocking call is made from within a coroutine-driven transaction context,
    // where running on this thread would bypass that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR IGNORE, a conflicting row is silently dropped here. The transaction still commits
      // as successful.
      __insertionAdapterOfConversationEntity.insert(conversationEntity);
      // Marks the transaction for commit. If the insert throws, this line is skipped and
      // endTransaction in the finally block rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, even when the insert fails, so the connection is not left
      // holding an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Sets the stored participant count for one conversation. If no row has this sid, zero rows
   * change and the method returns normally, because the affected-row count from
   * executeUpdateDelete is discarded.
   */
  @Override
  public void updateParticipantCount(final String sid, final long participantsCount) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It must be handed back in the outer finally block, or
    // the next caller will have to compile a fresh one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateParticipantCount.acquire();
    int _argIndex = 1;
    // The count fills placeholder 1 (SET) and the sid fills placeholder 2 (WHERE). Swapping the
    // two would compare sid against the number and update nothing.
    _stmt.bindLong(_argIndex, participantsCount);
    _argIndex = 2;
    _stmt.bindString(_argIndex, sid);
    // Binding happens before the transaction opens. Release sits in the outer finally so the
    // statement is returned whether the update succeeds, throws, or rolls back.
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows changed. The value is ignored here, so callers cannot tell
        // whether the sid existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateParticipantCount.release(_stmt);
    }
  }

  /**
   * Follows the same acquire, bind, transaction and release sequence as updateParticipantCount,
   * but writes messages_count. For example, updateMessagesCount("abc", 12) runs the UPDATE with 12
   * at placeholder 1 and "abc" at placeholder 2.
   */
  @Override
  public void updateMessagesCount(final String sid, final long messagesCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessagesCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, messagesCount);
    _argIndex = 2;
    _stmt.bindString(_argIndex, sid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared slot. Skipping this line would not break correctness,
      // but each later call would compile a new statement.
      __preparedStmtOfUpdateMessagesCount.release(_stmt);
    }
  }

  /**
   * Overwrites the unread counter with the given absolute value rather than adding to it. A caller
   * that wants to increment must read the current value first.
   */
  @Override
  public void updateUnreadMessagesCount(final String sid, final long unreadMessagesCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadMessagesCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unreadMessagesCount);
    _argIndex = 2;
    _stmt.bindString(_argIndex, sid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUnreadMessagesCount.release(_stmt);
    }
  }

  /**
   * Rewrites the three last-message columns of one conversation in a single UPDATE, so observers
   * never see the new text paired with the old date.
   */
  @Override
  public void updateLastMessage(final String sid, final String lastMessageText,
      final int lastMessageSendStatus, final long lastMessageDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMessage.acquire();
    int _argIndex = 1;
    // The text and send status are bound first, then the date, then the sid. This matches the SET
    // order text, status, date in the SQL, not the order of this method's parameters, where the
    // date comes last and the sid comes first.
    _stmt.bindString(_argIndex, lastMessageText);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastMessageSendStatus);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, lastMessageDate);
    _argIndex = 4;
    // The sid is bound last because its placeholder sits in the WHERE clause after the three SET
    // placeholders.
    _stmt.bindString(_argIndex, sid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastMessage.release(_stmt);
    }
  }

  /**
   * Deletes the conversation with this sid, if one exists. Any open read flow is then re-run, and
   * the single-row flows emit null.
   */
  @Override
  public void delete(final String sid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, sid);
    try {
      __db.beginTransaction();
      try {
        // The delete invalidates the conversation table when the transaction ends, and that
        // invalidation is what wakes the Flow-based readers.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Observes one conversation by sid. The returned Flow emits the mapped row, or null when no row
   * matches, and re-queries after every change to the conversation table.
   */
  @Override
  public Flow<ConversationEntity> getConversation(final String sid) {
    final String _sql = "SELECT * FROM conversation WHERE sid = ?";
    // Borrows a query object sized for one argument from the shared pool. The sid is bound once
    // here, so every re-run of the flow reuses the same bound value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sid);
    // The second argument, false, runs the query outside a transaction. The table array lists the
    // tables whose invalidation triggers a new emission. The query itself runs only when the Flow
    // is collected.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<ConversationEntity>() {
      @Override
      public void finalize() {
        // Returns the pooled query object only when this callable is garbage-collected, because
        // the flow may re-run the query many times until then.
        _statement.release();
      }

      @Nullable
      @Override
      public ConversationEntity call() throws Exception {
        // Each run opens a fresh cursor. The finally block closes it even when mapping throws, so
        // repeated emissions do not leak cursors.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name rather than position because SELECT * follows the table's
          // column order. A missing column throws instead of silently reading the wrong field.
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_id");
          final int _cursorIndexOfProId = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_id");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_name");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_date");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_text");
          final int _cursorIndexOfLastMessageSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_send_status");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfParticipantsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participants_count");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_count");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_messages_count");
          final ConversationEntity _result;
          // moveToFirst returns false on an empty result, which selects the null branch. When the
          // sid matches a row, only that first row is mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpConsumerId;
            _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
            final String _tmpProId;
            _tmpProId = _cursor.getString(_cursorIndexOfProId);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String _tmpUniqueName;
            _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
            final long _tmpDateUpdated;
            _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final long _tmpLastMessageDate;
            _tmpLastMessageDate = _cursor.getLong(_cursorIndexOfLastMessageDate);
            final String _tmpLastMessageText;
            _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            final int _tmpLastMessageSendStatus;
            // The send status is the only column read as int, matching the int parameter that
            // updateLastMessage binds.
            _tmpLastMessageSendStatus = _cursor.getInt(_cursorIndexOfLastMessageSendStatus);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            final long _tmpParticipantsCount;
            _tmpParticipantsCount = _cursor.getLong(_cursorIndexOfParticipantsCount);
            final long _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            // Constructor arguments follow the same fourteen-column order as the insert binding,
            // so the positions here must stay aligned with ConversationEntity's constructor.
            _result = new ConversationEntity(_tmpSid,_tmpConsumerId,_tmpProId,_tmpAttributes,_tmpUniqueName,_tmpDateUpdated,_tmpDateCreated,_tmpLastMessageDate,_tmpLastMessageText,_tmpLastMessageSendStatus,_tmpCreatedBy,_tmpParticipantsCount,_tmpMessagesCount,_tmpUnreadMessagesCount);
          } else {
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
   * Looks up a conversation by the consumer_id and pro_id pair instead of sid. The query uses the
   * same flow and mapping as the sid version.
   */
  @Override
  public Flow<ConversationEntity> getConversation(final String consumerId, final String proId) {
    final String _sql = "SELECT * FROM conversation WHERE consumer_id = ? AND pro_id = ?";
    // Two placeholders are used here, with consumerId bound first and proId second to match the
    // AND clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, consumerId);
    _argIndex = 2;
    _statement.bindString(_argIndex, proId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<ConversationEntity>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Nullable
      @Override
      public ConversationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_id");
          final int _cursorIndexOfProId = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_id");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_name");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_date");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_text");
          final int _cursorIndexOfLastMessageSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_send_status");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfParticipantsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participants_count");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_count");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_messages_count");
          final ConversationEntity _result;
          // If several rows share the same pair, only the first row the cursor returns is emitted.
          // The SQL has no ORDER BY, so which row comes first is not fixed by this query.
          if (_cursor.moveToFirst()) {
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpConsumerId;
            _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
            final String _tmpProId;
            _tmpProId = _cursor.getString(_cursorIndexOfProId);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String _tmpUniqueName;
            _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
            final long _tmpDateUpdated;
            _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final long _tmpLastMessageDate;
            _tmpLastMessageDate = _cursor.getLong(_cursorIndexOfLastMessageDate);
            final String _tmpLastMessageText;
            _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            final int _tmpLastMessageSendStatus;
            _tmpLastMessageSendStatus = _cursor.getInt(_cursorIndexOfLastMessageSendStatus);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            final long _tmpParticipantsCount;
            _tmpParticipantsCount = _cursor.getLong(_cursorIndexOfParticipantsCount);
            final long _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            _result = new ConversationEntity(_tmpSid,_tmpConsumerId,_tmpProId,_tmpAttributes,_tmpUniqueName,_tmpDateUpdated,_tmpDateCreated,_tmpLastMessageDate,_tmpLastMessageText,_tmpLastMessageSendStatus,_tmpCreatedBy,_tmpParticipantsCount,_tmpMessagesCount,_tmpUnreadMessagesCount);
          } else {
            // Emits null rather than throwing when the pair has no conversation. Collectors must
            // handle the nullable value.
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
   * Observes every conversation of one consumer as a list. An unknown consumerId yields an empty
   * list rather than null.
   */
  @Override
  public Flow<List<ConversationEntity>> getConsumerConversations(final String consumerId) {
    // ASC puts the conversation with the smallest last_message_date first. For example, dates 300,
    // 100 and 200 come out in the order 100, 200, 300.
    final String _sql = "SELECT * FROM conversation WHERE consumer_id = ? ORDER BY last_message_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, consumerId);
    // Any write to the conversation table re-runs this query and emits a new list, even when the
    // changed row belongs to another consumer.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<List<ConversationEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @NonNull
      @Override
      public List<ConversationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_id");
          final int _cursorIndexOfProId = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_id");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_name");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_date");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_text");
          final int _cursorIndexOfLastMessageSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_send_status");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfParticipantsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participants_count");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_count");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_messages_count");
          // Presizes the list to the cursor's row count, so adding items does not trigger a
          // resize.
          final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once and is
          // skipped entirely when the result is empty.
          while (_cursor.moveToNext()) {
            final ConversationEntity _item;
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpConsumerId;
            _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
            final String _tmpProId;
            _tmpProId = _cursor.getString(_cursorIndexOfProId);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String _tmpUniqueName;
            _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
            final long _tmpDateUpdated;
            _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final long _tmpLastMessageDate;
            _tmpLastMessageDate = _cursor.getLong(_cursorIndexOfLastMessageDate);
            final String _tmpLastMessageText;
            _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            final int _tmpLastMessageSendStatus;
            _tmpLastMessageSendStatus = _cursor.getInt(_cursorIndexOfLastMessageSendStatus);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            final long _tmpParticipantsCount;
            _tmpParticipantsCount = _cursor.getLong(_cursorIndexOfParticipantsCount);
            final long _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            _item = new ConversationEntity(_tmpSid,_tmpConsumerId,_tmpProId,_tmpAttributes,_tmpUniqueName,_tmpDateUpdated,_tmpDateCreated,_tmpLastMessageDate,_tmpLastMessageText,_tmpLastMessageSendStatus,_tmpCreatedBy,_tmpParticipantsCount,_tmpMessagesCount,_tmpUnreadMessagesCount);
            _result.add(_item);
          }
          // The list keeps the SQL ordering, because rows are appended in cursor order.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Same list flow as getConsumerConversations, but filtered on pro_id. The result is also sorted
   * oldest last_message_date first.
   */
  @Override
  public Flow<List<ConversationEntity>> getProConversations(final String proId) {
    // Only the filter column differs from the consumer query, and the mapping loop below is
    // identical.
    final String _sql = "SELECT * FROM conversation WHERE pro_id = ? ORDER BY last_message_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, proId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<List<ConversationEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @NonNull
      @Override
      public List<ConversationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_id");
          final int _cursorIndexOfProId = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_id");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_name");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_date");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_text");
          final int _cursorIndexOfLastMessageSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_send_status");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfParticipantsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participants_count");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_count");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_messages_count");
          // The result is empty, never null, when this pro has no conversations.
          final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationEntity _item;
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpConsumerId;
            _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
            final String _tmpProId;
            _tmpProId = _cursor.getString(_cursorIndexOfProId);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String _tmpUniqueName;
            _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
            final long _tmpDateUpdated;
            _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final long _tmpLastMessageDate;
            _tmpLastMessageDate = _cursor.getLong(_cursorIndexOfLastMessageDate);
            final String _tmpLastMessageText;
            _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            final int _tmpLastMessageSendStatus;
            _tmpLastMessageSendStatus = _cursor.getInt(_cursorIndexOfLastMessageSendStatus);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            final long _tmpParticipantsCount;
            _tmpParticipantsCount = _cursor.getLong(_cursorIndexOfParticipantsCount);
            final long _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            _item = new ConversationEntity(_tmpSid,_tmpConsumerId,_tmpProId,_tmpAttributes,_tmpUniqueName,_tmpDateUpdated,_tmpDateCreated,_tmpLastMessageDate,_tmpLastMessageText,_tmpLastMessageSendStatus,_tmpCreatedBy,_tmpParticipantsCount,_tmpMessagesCount,_tmpUnreadMessagesCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Observes the sum of unread counters across all of one pro's conversations, updated after every
   * change to the conversation table.
   */
  @Override
  public Flow<Integer> getProTotalUnreadMessagesCount(final String proId) {
    // SUM over zero matching rows yields NULL, and COALESCE turns that into 0. For example, rows
    // with unread counts 2, 0 and 5 give 7, and no rows give 0.
    final String _sql = "SELECT COALESCE(SUM(unread_messages_count), 0) FROM conversation WHERE pro_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, proId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<Integer>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @NonNull
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query without GROUP BY returns exactly one row. The else branch is only a
          // fallback that also yields 0.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Reads the single aggregate column by position, because the expression has no column
            // name to look up.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Mirrors getProTotalUnreadMessagesCount, but sums over the rows whose consumer_id matches.
   */
  @Override
  public Flow<Integer> getConsumerTotalUnreadMessagesCount(final String consumerId) {
    // The COALESCE keeps the emitted value at 0 instead of null for a consumer with no
    // conversations.
    final String _sql = "SELECT COALESCE(SUM(unread_messages_count), 0) FROM conversation WHERE consumer_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, consumerId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<Integer>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @NonNull
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The first and only result row holds the total. The cursor is closed in the finally
          // block after every emission.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
