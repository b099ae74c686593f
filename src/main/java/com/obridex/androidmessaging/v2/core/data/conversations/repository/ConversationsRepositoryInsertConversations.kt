/*
 * Stores a batch of conversations concurrently by launching one child coroutine per entity in the
 * receiver scope, and returns without waiting for them. Failures are written to the shared
 * finalStatus holder, and if several inserts fail, the last write wins.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.insertConversations(
    conversationEntities: List<ConversationEntity>,
    repository: ConversationsRepository,
    finalStatus: Ref.ObjectRef<RepositoryRequestStatus?>
) {
    conversationEntities.forEach { conversation ->
        launch {
            try {
                repository.insertOrUpdateConversation(
                    conversation.sid
                )
            } catch (ce: CancellationException) {
                // Cancellation is rethrown so the child stops instead of being recorded as an
                // Error.
                throw ce
            } catch (e: Exception) {
                finalStatus.element = RepositoryRequestStatus.Error(e)
            }
        }
    }
}
