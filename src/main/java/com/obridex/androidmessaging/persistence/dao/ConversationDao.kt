package com.obridex.androidmessaging.persistence.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obridex.androidmessaging.model.ConversationVO
import kotlinx.coroutines.flow.Flow

@Deprecated("Replaced by Messaging V2", ReplaceWith("ConversationsRepository", "com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository"))

@androidx.room.Dao
abstract class ConversationDao {

    /**
     * Checks for an existing row by sid first, so a known conversation goes through update and a
     * new one through insert.
     */
    open fun save(conversation: ConversationVO) {
        conversation.let {
            if (!existsInDb(it.sid)) {
                insert(conversation)
            } else {
                update(conversation)
            }
        }
    }

    /**
     * Deletes by sid only and returns the number of rows removed, which is 0 when nothing matched.
     */
    fun delete(conversation: ConversationVO): Int {
        return delete(conversation.sid)
    }

    fun insert(conversation: ConversationVO) {
        insertRoom(conversation)

    }

    fun update(conversation: ConversationVO) {
        updateRoom(conversation)

    }

    fun delete(channelSid: String): Int {
        return deleteRoom(channelSid)

    }

    @Query("SELECT * FROM ChatConversation")
    abstract fun getUnreadMessageCount() : Int


    @Query("SELECT * FROM ChatConversation WHERE sId = :sid")
    abstract fun get(sid: String): ConversationVO?

    // User ID is consumer ID
    @Query("SELECT * FROM ChatConversation WHERE spId = :spId and consumerId = :consumerId")
    abstract fun get(spId: String, consumerId: String): ConversationVO?


    // User ID is consumer ID
    @Query("SELECT * FROM ChatConversation WHERE consumerId = :consumerId and unreadMessagesCount > 0")
    abstract fun getUnreadChannelsForConsumer(consumerId: Long): List<ConversationVO>

    // User ID is consumer ID
    @Query("SELECT * FROM ChatConversation WHERE consumerId = :consumerId ")
    abstract fun getChannelsForConsumer(consumerId: String): List<ConversationVO>

    @Query("DELETE FROM ChatConversation where sId = :sid")
    abstract fun deleteRoom(sid: String): Int

    /**
     * True when at least one row has this sid; save() branches on it.
     */
    @Query("SELECT EXISTS(select * from ChatConversation where sId = :sid )")
    abstract fun existsInDb(sid: String): Boolean

    /**
     * Emits a fresh list whenever ChatConversation changes, with the newest latestMessageDate
     * first.
     */
    @Query("SELECT * FROM ChatConversation where consumerId = :consumerId order by latestMessageDate DESC")
    abstract fun getConversationsForConsumer(consumerId: String): Flow<MutableList<ConversationVO>>

    @Query("SELECT * FROM ChatConversation where spId = :spId order by latestMessageDate DESC")
    abstract fun getConversationsForPro(spId: String): Flow<MutableList<ConversationVO>>

    /**
     * Counts this consumer's conversations with isRead = 0, and the Flow re-emits when the table
     * changes.
     */
    @Query("SELECT count(id) FROM ChatConversation where isRead = 0 and consumerId = :consumerId order by latestMessageDate DESC")
    abstract fun getUnreadConversationsCountForConsumer(consumerId: String): Flow<Int>

    @Query("SELECT count(id) FROM ChatConversation where isRead = 0 and spId = :spId order by latestMessageDate DESC")
    abstract fun getUnreadConversationsCountForPro(spId: String): Flow<Int>

    /**
     * REPLACE deletes and reinserts the row on a key conflict, so insert() also overwrites an
     * existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRoom(conversation: ConversationVO)

    @Update
    abstract fun updateRoom(conversation: ConversationVO)
}
