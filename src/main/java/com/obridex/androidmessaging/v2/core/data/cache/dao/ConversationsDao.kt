/*
 * Room DAO for conversation rows. Its Flow queries list or look up conversations for a consumer or
 * a pro and re-emit when the table changes. The update methods patch single columns of the one row
 * with a given sid. Inserts never overwrite an existing sid, so later changes must go through
 * those update methods.
 */
package com.obridex.androidmessaging.v2.core.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ConversationsDao {

  @Query("SELECT * FROM conversation WHERE consumer_id = :consumerId ORDER BY last_message_date ASC")
  fun getConsumerConversations(consumerId: String): Flow<List<ConversationEntity>>

  @Query("SELECT * FROM conversation WHERE pro_id = :proId ORDER BY last_message_date ASC")
  fun getProConversations(proId: String): Flow<List<ConversationEntity>>

  /**
   * IGNORE keeps the stored row when the sid already exists, so a repeated insert does not reset
   * the counts or the last message.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(conversationEntity: ConversationEntity)

  @Query("DELETE FROM conversation WHERE sid = :sid")
  fun delete(sid: String)

  @Query("SELECT * FROM conversation WHERE sid = :sid")
  fun getConversation(sid: String): Flow<ConversationEntity>

  @Query("SELECT * FROM conversation WHERE consumer_id = :consumerId AND pro_id = :proId")
  fun getConversation(consumerId: String, proId: String): Flow<ConversationEntity>

  @Query("UPDATE conversation SET messages_count = :messagesCount WHERE sid = :sid")
  fun updateMessagesCount(sid: String, messagesCount: Long)

  @Query("UPDATE conversation SET participants_count = :participantsCount WHERE sid = :sid")
  fun updateParticipantCount(sid: String, participantsCount: Long)

  /**
   * Writes text, status and date together, so the preview and the last_message_date sort order
   * stay in step. A sid with no row updates nothing.
   */
  @Query(
    "UPDATE conversation SET last_message_text = :lastMessageText, " +
    "last_message_send_status = :lastMessageSendStatus, " +
    "last_message_date = :lastMessageDate " +
    "WHERE sid = :sid"
  )
  fun updateLastMessage(
    sid: String,
    lastMessageText: String,
    lastMessageSendStatus: Int,
    lastMessageDate: Long
  )

  /**
   * SUM over no rows yields NULL, so COALESCE turns it into 0. For example, unread counts 2 and 3
   * give 5, and no conversations give 0.
   */
  @Query("SELECT COALESCE(SUM(unread_messages_count), 0) FROM conversation WHERE consumer_id = :consumerId")
  fun getConsumerTotalUnreadMessagesCount(consumerId: String): Flow<Int>

  @Query("SELECT COALESCE(SUM(unread_messages_count), 0) FROM conversation WHERE pro_id = :proId")
  fun getProTotalUnreadMessagesCount(proId: String): Flow<Int>

  @Query("UPDATE conversation SET unread_messages_count = :unreadMessagesCount WHERE sid = :sid")
  fun updateUnreadMessagesCount(sid: String, unreadMessagesCount: Long)

}
