/*
 * Serves a consumer's or a pro's conversation list from the local DAO, and can first ask the
 * remote messaging manager to reload conversations. fetch() returns nothing, so callers only see
 * what the DAO Flow emits.
 */
package com.obridex.androidmessaging.data.conversation

import com.obridex.androidmessaging.manager.MessagingManager
import com.obridex.androidmessaging.model.ConversationVO
import com.obridex.androidmessaging.persistence.dao.ConversationDao
import javax.inject.Inject
import javax.inject.Provider
import kotlin.ReplaceWith
import kotlinx.coroutines.flow.Flow

@Deprecated(
    message = "Replaced by Messaging V2",
    replaceWith = ReplaceWith(
        expression = "ConversationsRepository",
        "com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository"
    )
)
public class ConversationRepository @Inject constructor(
    private val localDataSource: ConversationDao,
    private val remoteDataSource: Provider<MessagingManager>
) {
    fun getConversationsForConsumer(
        consumerId: String,
        shouldFetchFromRemote: Boolean = false
    ): Flow<List<ConversationVO>> {
        // The reload is started before the Flow is returned. The flag defaults to false, so a
        // plain read never touches the remote side.
        if (shouldFetchFromRemote) {
            fetch()
        }

        return localDataSource.getConversationsForConsumer(consumerId)
    }

    fun getConversationsForPro(
        proId: String,
        shouldFetchFromRemote: Boolean = false
    ): Flow<List<ConversationVO>> {
        if (shouldFetchFromRemote) {
            fetch()
        }

        return localDataSource.getConversationsForPro(proId)
    }

    fun fetch() {
        // The Provider puts off getting the manager until a fetch happens. If get() yields null,
        // the ?. skips the load without error.
        remoteDataSource.get()?.loadConversations(true)
    }
}
