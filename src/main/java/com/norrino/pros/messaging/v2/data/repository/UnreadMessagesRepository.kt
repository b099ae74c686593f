package com.norrino.pros.messaging.v2.data.repository

import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao
import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.sharedcomponents.IMessagesCount
import com.norrino.sharedcomponents.MessageCountRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The number of messages in the signed-in pro's cached conversation with a consumer (0 when there
 * is none, or no messaging cache), and the pro's unread total.
 */
@Singleton
class UnreadMessagesRepository @Inject constructor(
    private val conversationsDao: ConversationsDao?,
    private val spInfoManager: SpInfoManager,
) : MessageCountRepository, IMessagesCount {

    override fun getMessageCount(consumerId: String): Flow<Long> {
        val dao = conversationsDao ?: return flowOf(0L)
        return dao.getConversation(consumerId, spInfoManager.requireSpInfo().entityId.toString())
            .map { conversation: ConversationEntity? -> conversation?.messagesCount ?: 0L }
    }

    override fun observeMessageCount(consumerId: Long): Flow<Long> = getMessageCount(consumerId.toString())

    /** The unread messages of all the signed-in pro's cached conversations (0 with no messaging cache). */
    fun getUnreadMessagesCount(): Flow<Int> {
        val dao = conversationsDao ?: return flowOf(0)
        return dao.getProTotalUnreadMessagesCount(spInfoManager.requireSpInfo().entityId.toString())
    }
}
