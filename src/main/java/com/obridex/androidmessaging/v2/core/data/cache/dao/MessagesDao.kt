/*
 * Room DAO for message rows. A sorted Flow feeds a conversation's message list, and a blocking
 * query fetches its latest message. updateByUuidOrInsert merges a message, matched by uuid, into
 * an existing row or adds it as a new one.
 */
package com.obridex.androidmessaging.v2.core.data.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface MessagesDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertOrReplace(messages: List<MessageEntity>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertOrReplace(message: MessageEntity)

  @Delete
  fun delete(message: MessageEntity)

  /**
   * Rows with a negative message_index sort by date_created instead, so both values share one sort
   * key. For example, indexes 0, 1, 2 and an index -1 row created at 5000 order as 0, 1, 2, then
   * that row.
   */
  @Query(
    "SELECT * FROM message " +
    "WHERE conversation_sid = :conversationSid " +
    "ORDER BY CASE WHEN message_index < 0 THEN date_created ELSE message_index END ASC"
  )
  fun getMessagesSorted(conversationSid: String): Flow<List<MessageEntity>>

  @Query(
    "SELECT * FROM message " +
    "WHERE conversation_sid = :conversationSid " +
    "ORDER BY CASE WHEN message_index < 0 THEN date_created ELSE message_index END DESC " +
    "LIMIT 1"
  )
  /**
   * Uses the same key descending and keeps only the first row. It returns null for an empty
   * conversation and, not being a Flow, blocks the calling thread.
   */
  fun getLastMessage(conversationSid: String): MessageEntity?

  @Query("SELECT * FROM message WHERE sid = :sid")
  fun getMessageBySid(sid: String): Flow<MessageEntity>

  @Query("SELECT * FROM message WHERE uuid = :uuid")
  fun getMessageByUuid(uuid: String): Flow<MessageEntity>

  @Query("SELECT * FROM message WHERE uuid = :uuid")
  fun getMessageByUuidSynchronously(uuid: String): MessageEntity?

  @Transaction
  fun updateByUuidOrInsert(message: MessageEntity) {
    // An empty uuid skips the lookup and always inserts. The check and the update run in one
    // transaction.
    if (message.uuid.isNotEmpty() && getMessageByUuidSynchronously(message.uuid) != null) {
      // Only sid, send_status and message_index change, and every other column of the stored row
      // is kept.
      updateByUuid(
        sid = message.sid,
        uuid = message.uuid,
        sendStatus = message.sendStatus,
        index = message.index
      )
    } else {
      insertOrReplace(message)
    }
  }

  @Query("UPDATE message SET sid = :sid, send_status = :sendStatus, message_index = :index WHERE uuid = :uuid")
  fun updateByUuid(
    sid: String,
    uuid: String,
    sendStatus: Int,
    index: Long
  )

  @Query("UPDATE message SET send_status = :sendStatus WHERE uuid = :uuid")
  fun updateMessageStatus(uuid: String, sendStatus: Int)

}
