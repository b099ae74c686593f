/*
 * Room DAO for the participants of a conversation. Rows are upserted by primary key, listed per
 * conversation in friendly_name order as a Flow, and patched or deleted by participant sid.
 */
package com.obridex.androidmessaging.v2.core.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ParticipantsDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertOrReplace(participant: ParticipantEntity)

  @Query("SELECT * FROM participant WHERE conversation_sid = :conversationSid ORDER BY friendly_name")
  fun getAllParticipants(conversationSid: String): Flow<List<ParticipantEntity>>

  @Query("DELETE FROM  participant WHERE sid = :participantSid")
  fun delete(participantSid: String)

  @Query("UPDATE participant SET is_typing = :isTyping WHERE sid = :participantSid")
  fun updateIsTyping(participantSid: String, isTyping: Boolean)

  /**
   * Identity is matched only within the given conversation, so the same identity in another
   * conversation is not returned.
   */
  @Query("SELECT * FROM participant WHERE conversation_sid = :conversationSid AND identity = :participantIdentity")
  fun getParticipantByIdentity(
    conversationSid: String,
    participantIdentity: String
  ): Flow<ParticipantEntity>
}
