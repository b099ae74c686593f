/*
 * Maps ConversationVO objects to and from rows of the SQLite table conversation through Room, one
 * column per VO field, with the two Date fields and the isAlSp flag turned into integers on the
 * way in and back on the way out. Writes go through insert and update adapters and a shared delete
 * statement, all built in the constructor, and each write runs in its own transaction on the
 * single RoomDatabase held in __db. Blocking reads bind their arguments, open a cursor, map each
 * row into a ConversationVO, and close the cursor and release the query in finally blocks. The
 * Flow-returning reads bind one query once and re-run it whenever Room reports a change to the
 * conversation table.
 */
package com.obridex.androidmessaging.persistence.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obridex.androidmessaging.model.ConversationVO;
import com.obridex.androidmessaging.persistence.converter.RoomConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete ConversationDao. Each instance method works against the database passed to the
 * constructor. Apart from the statement holders and the converter, the class keeps no state
 * between calls: every read acquires its own query and cursor and gives them back before
 * returning, or when the Flow's callable is discarded.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl extends ConversationDao {
  // Database that every statement and cursor is opened against. It is also used to begin, mark and
  // end the transaction that wraps each write.
  private final RoomDatabase __db;

  // Holds the INSERT statement for a ConversationVO and binds its 13 fields in column order. Only
  // insertRoom uses it.
  private final EntityInsertionAdapter<ConversationVO> __insertionAdapterOfConversationVO;

  // Holds the UPDATE statement that is keyed by sid and binds a VO into it. Only updateRoom uses
  // it.
  private final EntityDeletionOrUpdateAdapter<ConversationVO> __updateAdapterOfConversationVO;

  // Pooled DELETE statement shared across calls. deleteRoom must acquire it before binding and
  // release it afterwards, so the next call can reuse the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRoom;

  // Converter between Date and a nullable Long, used for every bind and read of the two date
  // columns. One instance is kept per DAO, so no converter needs to be supplied from outside.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Only creates the three statement holders. Their SQL comes from createQuery and is compiled
  // when a statement is first acquired, not here.
  public ConversationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationVO = new EntityInsertionAdapter<ConversationVO>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR ABORT, a row that breaks a constraint, such as a duplicate value in a
        // unique or key column, makes the statement abort and throw. The existing row is not
        // replaced, and insertRoom's transaction rolls back. The 13 placeholders map one-to-one,
        // in order, to the bind positions below.
        return "INSERT OR ABORT INTO `conversation` (`sid`,`spId`,`consumerId`,`friendlyName`,`uniqueName`,`messagesCount`,`unreadMessagesCount`,`unreadMessageText`,`otherMemberName`,`isAlSp`,`lastUnreadMessageDate`,`lastMessageText`,`lastMessageDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationVO value) {
        if (value.getSid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSid());
        }
        if (value.getSpId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSpId());
        }
        if (value.getConsumerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConsumerId());
        }
        if (value.getFriendlyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFriendlyName());
        }
        if (value.getUniqueName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUniqueName());
        }
        // Both counts are primitives, so they are bound straight as integers with no null check. A
        // conversation with 10 messages, 3 of them unread, stores 10 and 3.
        stmt.bindLong(6, value.getMessagesCount());
        stmt.bindLong(7, value.getUnreadMessagesCount());
        if (value.getUnreadMessageText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnreadMessageText());
        }
        if (value.getOtherMemberName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOtherMemberName());
        }
        // SQLite has no boolean type, so isAlSp is stored as 1 for true and 0 for false. The
        // readers below turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isAlSp() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final Long _tmp_1;
        // The Date goes through RoomConverters.fromDate. If that gives null, the column gets SQL
        // NULL; otherwise the Long is stored as an integer.
        _tmp_1 = __roomConverters.fromDate(value.getLastUnreadMessageDate());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        if (value.getLastMessageText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastMessageText());
        }
        final Long _tmp_2;
        // Same conversion for the last-message date, bound to position 13, the final placeholder
        // of the insert.
        _tmp_2 = __roomConverters.fromDate(value.getLastMessageDate());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
      }
    };
    this.__updateAdapterOfConversationVO = new EntityDeletionOrUpdateAdapter<ConversationVO>(__db) {
      @Override
      public String createQuery() {
        // The UPDATE rewrites every column, including sid itself, and picks the row by the sid in
        // the WHERE clause, 14 placeholders in all. An UPDATE that touches no rows is not an
        // error, so a VO whose sid is not in the table changes nothing and throws nothing. OR
        // ABORT makes a constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `conversation` SET `sid` = ?,`spId` = ?,`consumerId` = ?,`friendlyName` = ?,`uniqueName` = ?,`messagesCount` = ?,`unreadMessagesCount` = ?,`unreadMessageText` = ?,`otherMemberName` = ?,`isAlSp` = ?,`lastUnreadMessageDate` = ?,`lastMessageText` = ?,`lastMessageDate` = ? WHERE `sid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationVO value) {
        if (value.getSid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSid());
        }
        if (value.getSpId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSpId());
        }
        if (value.getConsumerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConsumerId());
        }
        if (value.getFriendlyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFriendlyName());
        }
        if (value.getUniqueName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUniqueName());
        }
        stmt.bindLong(6, value.getMessagesCount());
        stmt.bindLong(7, value.getUnreadMessagesCount());
        if (value.getUnreadMessageText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnreadMessageText());
        }
        if (value.getOtherMemberName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOtherMemberName());
        }
        final int _tmp;
        _tmp = value.isAlSp() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final Long _tmp_1;
        _tmp_1 = __roomConverters.fromDate(value.getLastUnreadMessageDate());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        if (value.getLastMessageText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastMessageText());
        }
        final Long _tmp_2;
        _tmp_2 = __roomConverters.fromDate(value.getLastMessageDate());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        // Position 14 feeds WHERE sid = ?, so the value written to sid in position 1 always equals
        // the key being matched, and an update never moves a row to a new sid. With a null sid the
        // comparison is NULL = NULL, which SQL never treats as true, so no row is updated.
        if (value.getSid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSid());
        }
      }
    };
    this.__preparedStmtOfDeleteRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single placeholder for the sid to delete. Because this is a shared statement, repeated
        // deletes reuse one compiled statement.
        final String _query = "delete from conversation where sid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertRoom(final ConversationVO conversation) {
    // Blocking call. Room's check raises an error if this thread is inside a suspending
    // (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationVO.insert(conversation);
      // Marks the transaction for commit. It must come after the write and before endTransaction,
      // or endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, ending the transaction and committing only if it was
      // marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void updateRoom(final ConversationVO conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConversationVO.handle(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final ConversationVO conversation) {
    __db.beginTransaction();
    try {
      // ConversationDao_Impl.super points at the inherited body, not this override. Calling save
      // here would recurse without end.
      ConversationDao_Impl.super.save(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteRoom(final String sid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in finally after
    // endTransaction, so it returns to the pool on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoom.acquire();
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows. The value is captured before the
      // commit mark and returned once finally has ended the transaction.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRoom.release(_stmt);
    }
  }

  @Override
  public ConversationVO get(final String sid) {
    final String _sql = "select * from conversation where sid = ?";
    // Takes a pooled query object with room for one argument. It must be released in finally along
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the query on __db with no cursor copying and no cancellation signal. It
    // returns a cursor that the finally block must close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the table lacks any of the 13 columns, so a schema that drops or renames one
      // fails here instead of reading the wrong column.
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "spId");
      final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerId");
      final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
      final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueName");
      final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messagesCount");
      final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
      final int _cursorIndexOfUnreadMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageText");
      final int _cursorIndexOfOtherMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherMemberName");
      final int _cursorIndexOfIsAlSp = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlSp");
      final int _cursorIndexOfLastUnreadMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUnreadMessageDate");
      final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageText");
      final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageDate");
      final ConversationVO _result;
      // moveToFirst is false on an empty result, which is how the no-match case reaches the null
      // branch.
      if (_cursor.moveToFirst()) {
        final String _tmpSid;
        // Each nullable text column is checked with isNull first, so SQL NULL maps to a Java null
        // explicitly.
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpSpId;
        if (_cursor.isNull(_cursorIndexOfSpId)) {
          _tmpSpId = null;
        } else {
          _tmpSpId = _cursor.getString(_cursorIndexOfSpId);
        }
        final String _tmpConsumerId;
        if (_cursor.isNull(_cursorIndexOfConsumerId)) {
          _tmpConsumerId = null;
        } else {
          _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
        }
        final String _tmpFriendlyName;
        if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
          _tmpFriendlyName = null;
        } else {
          _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
        }
        final String _tmpUniqueName;
        if (_cursor.isNull(_cursorIndexOfUniqueName)) {
          _tmpUniqueName = null;
        } else {
          _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
        }
        // Counts are read straight as longs with no null check, which matches how they were bound.
        final long _tmpMessagesCount;
        _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
        final long _tmpUnreadMessagesCount;
        _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
        final String _tmpUnreadMessageText;
        if (_cursor.isNull(_cursorIndexOfUnreadMessageText)) {
          _tmpUnreadMessageText = null;
        } else {
          _tmpUnreadMessageText = _cursor.getString(_cursorIndexOfUnreadMessageText);
        }
        final String _tmpOtherMemberName;
        if (_cursor.isNull(_cursorIndexOfOtherMemberName)) {
          _tmpOtherMemberName = null;
        } else {
          _tmpOtherMemberName = _cursor.getString(_cursorIndexOfOtherMemberName);
        }
        final boolean _tmpIsAlSp;
        final int _tmp;
        // Reverse of the 1/0 bind: a stored 1 gives true, 0 gives false, and any other non-zero
        // value also reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsAlSp);
        _tmpIsAlSp = _tmp != 0;
        final Long _tmp_1;
        // A NULL date column becomes a null Long, which is still passed to RoomConverters.toDate.
        // The Date that results for null is decided there.
        if (_cursor.isNull(_cursorIndexOfLastUnreadMessageDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUnreadMessageDate);
        }
        final Date _tmpLastUnreadMessageDate;
        _tmpLastUnreadMessageDate = __roomConverters.toDate(_tmp_1);
        final String _tmpLastMessageText;
        if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
          _tmpLastMessageText = null;
        } else {
          _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
        }
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastMessageDate);
        }
        final Date _tmpLastMessageDate;
        _tmpLastMessageDate = __roomConverters.toDate(_tmp_2);
        // The 13 values are passed in column order and must match the order of ConversationVO's
        // constructor parameters. Swapping two String arguments would still compile but put values
        // into the wrong fields.
        _result = new ConversationVO(_tmpSid,_tmpSpId,_tmpConsumerId,_tmpFriendlyName,_tmpUniqueName,_tmpMessagesCount,_tmpUnreadMessagesCount,_tmpUnreadMessageText,_tmpOtherMemberName,_tmpIsAlSp,_tmpLastUnreadMessageDate,_tmpLastMessageText,_tmpLastMessageDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's shared pool, so it must not be touched after
      // this.
      _statement.release();
    }
  }

  @Override
  public ConversationVO get(final String spId, final String consumerId) {
    final String _sql = "select * from conversation where spId = ? and consumerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (spId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spId);
    }
    // Second placeholder. The index is set explicitly so consumerId always lands in position 2.
    _argIndex = 2;
    if (consumerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, consumerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "spId");
      final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerId");
      final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
      final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueName");
      final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messagesCount");
      final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
      final int _cursorIndexOfUnreadMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageText");
      final int _cursorIndexOfOtherMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherMemberName");
      final int _cursorIndexOfIsAlSp = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlSp");
      final int _cursorIndexOfLastUnreadMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUnreadMessageDate");
      final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageText");
      final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageDate");
      final ConversationVO _result;
      // Only the first row is mapped. If several rows share the pair, which one comes first is not
      // fixed, because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpSpId;
        if (_cursor.isNull(_cursorIndexOfSpId)) {
          _tmpSpId = null;
        } else {
          _tmpSpId = _cursor.getString(_cursorIndexOfSpId);
        }
        final String _tmpConsumerId;
        if (_cursor.isNull(_cursorIndexOfConsumerId)) {
          _tmpConsumerId = null;
        } else {
          _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
        }
        final String _tmpFriendlyName;
        if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
          _tmpFriendlyName = null;
        } else {
          _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
        }
        final String _tmpUniqueName;
        if (_cursor.isNull(_cursorIndexOfUniqueName)) {
          _tmpUniqueName = null;
        } else {
          _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
        }
        final long _tmpMessagesCount;
        _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
        final long _tmpUnreadMessagesCount;
        _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
        final String _tmpUnreadMessageText;
        if (_cursor.isNull(_cursorIndexOfUnreadMessageText)) {
          _tmpUnreadMessageText = null;
        } else {
          _tmpUnreadMessageText = _cursor.getString(_cursorIndexOfUnreadMessageText);
        }
        final String _tmpOtherMemberName;
        if (_cursor.isNull(_cursorIndexOfOtherMemberName)) {
          _tmpOtherMemberName = null;
        } else {
          _tmpOtherMemberName = _cursor.getString(_cursorIndexOfOtherMemberName);
        }
        final boolean _tmpIsAlSp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAlSp);
        _tmpIsAlSp = _tmp != 0;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUnreadMessageDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUnreadMessageDate);
        }
        final Date _tmpLastUnreadMessageDate;
        _tmpLastUnreadMessageDate = __roomConverters.toDate(_tmp_1);
        final String _tmpLastMessageText;
        if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
          _tmpLastMessageText = null;
        } else {
          _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
        }
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastMessageDate);
        }
        final Date _tmpLastMessageDate;
        _tmpLastMessageDate = __roomConverters.toDate(_tmp_2);
        _result = new ConversationVO(_tmpSid,_tmpSpId,_tmpConsumerId,_tmpFriendlyName,_tmpUniqueName,_tmpMessagesCount,_tmpUnreadMessagesCount,_tmpUnreadMessageText,_tmpOtherMemberName,_tmpIsAlSp,_tmpLastUnreadMessageDate,_tmpLastMessageText,_tmpLastMessageDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConversationVO> getUnreadChannelsForConsumer(final long consumerId) {
    // unreadMessagesCount > 0 drops conversations with nothing unread. A consumer whose
    // conversations have 0, 2 and 5 unread gets back the two with 2 and 5.
    final String _sql = "select * from conversation where consumerId = ? and unreadMessagesCount > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // No null branch is needed because the parameter is a primitive long.
    _statement.bindLong(_argIndex, consumerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "spId");
      final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerId");
      final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
      final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueName");
      final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messagesCount");
      final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
      final int _cursorIndexOfUnreadMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageText");
      final int _cursorIndexOfOtherMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherMemberName");
      final int _cursorIndexOfIsAlSp = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlSp");
      final int _cursorIndexOfLastUnreadMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUnreadMessageDate");
      final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageText");
      final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageDate");
      // The list is sized from getCount so it does not grow while filling. With zero rows the loop
      // body never runs and the empty list is returned.
      final List<ConversationVO> _result = new ArrayList<ConversationVO>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last.
      while (_cursor.moveToNext()) {
        final ConversationVO _item;
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpSpId;
        if (_cursor.isNull(_cursorIndexOfSpId)) {
          _tmpSpId = null;
        } else {
          _tmpSpId = _cursor.getString(_cursorIndexOfSpId);
        }
        final String _tmpConsumerId;
        if (_cursor.isNull(_cursorIndexOfConsumerId)) {
          _tmpConsumerId = null;
        } else {
          _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
        }
        final String _tmpFriendlyName;
        if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
          _tmpFriendlyName = null;
        } else {
          _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
        }
        final String _tmpUniqueName;
        if (_cursor.isNull(_cursorIndexOfUniqueName)) {
          _tmpUniqueName = null;
        } else {
          _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
        }
        final long _tmpMessagesCount;
        _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
        final long _tmpUnreadMessagesCount;
        _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
        final String _tmpUnreadMessageText;
        if (_cursor.isNull(_cursorIndexOfUnreadMessageText)) {
          _tmpUnreadMessageText = null;
        } else {
          _tmpUnreadMessageText = _cursor.getString(_cursorIndexOfUnreadMessageText);
        }
        final String _tmpOtherMemberName;
        if (_cursor.isNull(_cursorIndexOfOtherMemberName)) {
          _tmpOtherMemberName = null;
        } else {
          _tmpOtherMemberName = _cursor.getString(_cursorIndexOfOtherMemberName);
        }
        final boolean _tmpIsAlSp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAlSp);
        _tmpIsAlSp = _tmp != 0;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUnreadMessageDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUnreadMessageDate);
        }
        final Date _tmpLastUnreadMessageDate;
        _tmpLastUnreadMessageDate = __roomConverters.toDate(_tmp_1);
        final String _tmpLastMessageText;
        if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
          _tmpLastMessageText = null;
        } else {
          _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
        }
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastMessageDate);
        }
        final Date _tmpLastMessageDate;
        _tmpLastMessageDate = __roomConverters.toDate(_tmp_2);
        _item = new ConversationVO(_tmpSid,_tmpSpId,_tmpConsumerId,_tmpFriendlyName,_tmpUniqueName,_tmpMessagesCount,_tmpUnreadMessagesCount,_tmpUnreadMessageText,_tmpOtherMemberName,_tmpIsAlSp,_tmpLastUnreadMessageDate,_tmpLastMessageText,_tmpLastMessageDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConversationVO> getChannelsForConsumer(final String consumerId) {
    final String _sql = "select * from conversation where consumerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (consumerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, consumerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "spId");
      final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerId");
      final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
      final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueName");
      final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messagesCount");
      final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
      final int _cursorIndexOfUnreadMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageText");
      final int _cursorIndexOfOtherMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherMemberName");
      final int _cursorIndexOfIsAlSp = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlSp");
      final int _cursorIndexOfLastUnreadMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUnreadMessageDate");
      final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageText");
      final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageDate");
      final List<ConversationVO> _result = new ArrayList<ConversationVO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationVO _item;
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpSpId;
        if (_cursor.isNull(_cursorIndexOfSpId)) {
          _tmpSpId = null;
        } else {
          _tmpSpId = _cursor.getString(_cursorIndexOfSpId);
        }
        final String _tmpConsumerId;
        if (_cursor.isNull(_cursorIndexOfConsumerId)) {
          _tmpConsumerId = null;
        } else {
          _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
        }
        final String _tmpFriendlyName;
        if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
          _tmpFriendlyName = null;
        } else {
          _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
        }
        final String _tmpUniqueName;
        if (_cursor.isNull(_cursorIndexOfUniqueName)) {
          _tmpUniqueName = null;
        } else {
          _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
        }
        final long _tmpMessagesCount;
        _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
        final long _tmpUnreadMessagesCount;
        _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
        final String _tmpUnreadMessageText;
        if (_cursor.isNull(_cursorIndexOfUnreadMessageText)) {
          _tmpUnreadMessageText = null;
        } else {
          _tmpUnreadMessageText = _cursor.getString(_cursorIndexOfUnreadMessageText);
        }
        final String _tmpOtherMemberName;
        if (_cursor.isNull(_cursorIndexOfOtherMemberName)) {
          _tmpOtherMemberName = null;
        } else {
          _tmpOtherMemberName = _cursor.getString(_cursorIndexOfOtherMemberName);
        }
        final boolean _tmpIsAlSp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAlSp);
        _tmpIsAlSp = _tmp != 0;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUnreadMessageDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUnreadMessageDate);
        }
        final Date _tmpLastUnreadMessageDate;
        _tmpLastUnreadMessageDate = __roomConverters.toDate(_tmp_1);
        final String _tmpLastMessageText;
        if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
          _tmpLastMessageText = null;
        } else {
          _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
        }
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastMessageDate);
        }
        final Date _tmpLastMessageDate;
        _tmpLastMessageDate = __roomConverters.toDate(_tmp_2);
        _item = new ConversationVO(_tmpSid,_tmpSpId,_tmpConsumerId,_tmpFriendlyName,_tmpUniqueName,_tmpMessagesCount,_tmpUnreadMessagesCount,_tmpUnreadMessageText,_tmpOtherMemberName,_tmpIsAlSp,_tmpLastUnreadMessageDate,_tmpLastMessageText,_tmpLastMessageDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<ConversationVO>> getConversationsForConsumer(final String consumerId) {
    final String _sql = "select * from conversation where consumerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (consumerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, consumerId);
    }
    // false means the query is not wrapped in a transaction. The table array names what Room
    // watches for invalidation, so writes to other tables do not re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<List<ConversationVO>>() {
      @Override
      public List<ConversationVO> call() throws Exception {
        // Runs on Room's query dispatcher, not the caller's thread, once per emission. The same
        // bound statement is reused on each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "spId");
          final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerId");
          final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
          final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueName");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messagesCount");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
          final int _cursorIndexOfUnreadMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageText");
          final int _cursorIndexOfOtherMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherMemberName");
          final int _cursorIndexOfIsAlSp = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlSp");
          final int _cursorIndexOfLastUnreadMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUnreadMessageDate");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageText");
          final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageDate");
          final List<ConversationVO> _result = new ArrayList<ConversationVO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationVO _item;
            final String _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getString(_cursorIndexOfSid);
            }
            final String _tmpSpId;
            if (_cursor.isNull(_cursorIndexOfSpId)) {
              _tmpSpId = null;
            } else {
              _tmpSpId = _cursor.getString(_cursorIndexOfSpId);
            }
            final String _tmpConsumerId;
            if (_cursor.isNull(_cursorIndexOfConsumerId)) {
              _tmpConsumerId = null;
            } else {
              _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
            }
            final String _tmpFriendlyName;
            if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
              _tmpFriendlyName = null;
            } else {
              _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
            }
            final String _tmpUniqueName;
            if (_cursor.isNull(_cursorIndexOfUniqueName)) {
              _tmpUniqueName = null;
            } else {
              _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
            }
            final long _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            final String _tmpUnreadMessageText;
            if (_cursor.isNull(_cursorIndexOfUnreadMessageText)) {
              _tmpUnreadMessageText = null;
            } else {
              _tmpUnreadMessageText = _cursor.getString(_cursorIndexOfUnreadMessageText);
            }
            final String _tmpOtherMemberName;
            if (_cursor.isNull(_cursorIndexOfOtherMemberName)) {
              _tmpOtherMemberName = null;
            } else {
              _tmpOtherMemberName = _cursor.getString(_cursorIndexOfOtherMemberName);
            }
            final boolean _tmpIsAlSp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAlSp);
            _tmpIsAlSp = _tmp != 0;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUnreadMessageDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUnreadMessageDate);
            }
            final Date _tmpLastUnreadMessageDate;
            _tmpLastUnreadMessageDate = __roomConverters.toDate(_tmp_1);
            final String _tmpLastMessageText;
            if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
              _tmpLastMessageText = null;
            } else {
              _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastMessageDate);
            }
            final Date _tmpLastMessageDate;
            _tmpLastMessageDate = __roomConverters.toDate(_tmp_2);
            _item = new ConversationVO(_tmpSid,_tmpSpId,_tmpConsumerId,_tmpFriendlyName,_tmpUniqueName,_tmpMessagesCount,_tmpUnreadMessagesCount,_tmpUnreadMessageText,_tmpOtherMemberName,_tmpIsAlSp,_tmpLastUnreadMessageDate,_tmpLastMessageText,_tmpLastMessageDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement has to stay usable because the
          // next invalidation runs this callable again with it.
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
  public Flow<Integer> getUnreadConversationsCountForConsumer(final String consumerId) {
    // Same consumer and unread filter as getUnreadChannelsForConsumer, but it returns count(*) and
    // binds the id as text.
    final String _sql = "select count(*) from conversation where consumerId = ? and unreadMessagesCount > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (consumerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, consumerId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) without GROUP BY returns exactly one row holding a non-null integer, so this
          // branch yields the count, and it is 0 when nothing matches.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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
  public Flow<List<ConversationVO>> getConversationsForPro(final String spId) {
    final String _sql = "select * from conversation where spId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (spId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<List<ConversationVO>>() {
      @Override
      public List<ConversationVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "spId");
          final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerId");
          final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
          final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueName");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messagesCount");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
          final int _cursorIndexOfUnreadMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageText");
          final int _cursorIndexOfOtherMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherMemberName");
          final int _cursorIndexOfIsAlSp = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlSp");
          final int _cursorIndexOfLastUnreadMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUnreadMessageDate");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageText");
          final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageDate");
          final List<ConversationVO> _result = new ArrayList<ConversationVO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationVO _item;
            final String _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getString(_cursorIndexOfSid);
            }
            final String _tmpSpId;
            if (_cursor.isNull(_cursorIndexOfSpId)) {
              _tmpSpId = null;
            } else {
              _tmpSpId = _cursor.getString(_cursorIndexOfSpId);
            }
            final String _tmpConsumerId;
            if (_cursor.isNull(_cursorIndexOfConsumerId)) {
              _tmpConsumerId = null;
            } else {
              _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
            }
            final String _tmpFriendlyName;
            if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
              _tmpFriendlyName = null;
            } else {
              _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
            }
            final String _tmpUniqueName;
            if (_cursor.isNull(_cursorIndexOfUniqueName)) {
              _tmpUniqueName = null;
            } else {
              _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
            }
            final long _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            final String _tmpUnreadMessageText;
            if (_cursor.isNull(_cursorIndexOfUnreadMessageText)) {
              _tmpUnreadMessageText = null;
            } else {
              _tmpUnreadMessageText = _cursor.getString(_cursorIndexOfUnreadMessageText);
            }
            final String _tmpOtherMemberName;
            if (_cursor.isNull(_cursorIndexOfOtherMemberName)) {
              _tmpOtherMemberName = null;
            } else {
              _tmpOtherMemberName = _cursor.getString(_cursorIndexOfOtherMemberName);
            }
            final boolean _tmpIsAlSp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAlSp);
            _tmpIsAlSp = _tmp != 0;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUnreadMessageDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUnreadMessageDate);
            }
            final Date _tmpLastUnreadMessageDate;
            _tmpLastUnreadMessageDate = __roomConverters.toDate(_tmp_1);
            final String _tmpLastMessageText;
            if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
              _tmpLastMessageText = null;
            } else {
              _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastMessageDate);
            }
            final Date _tmpLastMessageDate;
            _tmpLastMessageDate = __roomConverters.toDate(_tmp_2);
            _item = new ConversationVO(_tmpSid,_tmpSpId,_tmpConsumerId,_tmpFriendlyName,_tmpUniqueName,_tmpMessagesCount,_tmpUnreadMessagesCount,_tmpUnreadMessageText,_tmpOtherMemberName,_tmpIsAlSp,_tmpLastUnreadMessageDate,_tmpLastMessageText,_tmpLastMessageDate);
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
  public Flow<Integer> getUnreadConversationsCountForPro(final String spId) {
    final String _sql = "select count(*) from conversation where spId = ? and unreadMessagesCount > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (spId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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
  public int getUnreadMessageCount() {
    final String _sql = "SELECT SUM(unreadMessagesCount) FROM conversation where unreadMessagesCount > 0";
    // No placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns one row, so this branch is the one taken. The 0 in
      // the else branch applies only to a cursor with no rows.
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

  @Override
  public boolean existsInDb(final String sid) {
    final String _sql = "SELECT EXISTS(SELECT * FROM conversation WHERE sid = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The EXISTS query always returns its single row, so the false fallback applies only to an
      // empty cursor.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room calls this to learn which type converters must be supplied from outside. The list is
  // empty because this class creates its own RoomConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
