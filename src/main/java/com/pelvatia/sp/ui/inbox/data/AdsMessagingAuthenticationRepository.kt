/*
 * Supplies the messaging library with a professional user built from InboxViewData. isAuthorized
 * always returns true, so no separate sign-in check happens. currentUserFlow is a cold flow. Each
 * collection emits exactly one Pro user built from the entity ID and hash, and then completes.
 */
package com.pelvatia.sp.ui.inbox.data

import com.pelvatia.sp.ui.inbox.InboxViewData
import com.obridex.androidmessaging.domain.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.domain.auth.MessagingUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AdsMessagingAuthenticationRepository(private val inboxViewData : InboxViewData) : MessagingAuthenticationRepository {
    override val currentUserFlow: Flow<MessagingUser?>
        get() = flow {
            emit(messagingUser(inboxViewData.entityID, inboxViewData.entityHash))
        }

    override suspend fun isAuthorized(): Boolean {
        return true
    }

    /**
     * A null hash becomes an empty string, so MessagingUser.Pro always gets a non-null hash.
     */
    private fun messagingUser(entityId : String, entityHash : String?) = MessagingUser.Pro(
        id = entityId,
        hash = entityHash.orEmpty()
    )
}
