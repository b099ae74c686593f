/*
 * Holds the signed-in messaging user in memory as a state flow that starts as null. Setting stores
 * the user and clearing resets it to null. Readers either take the current value or observe
 * changes.
 */
package com.obridex.androidmessaging.v2.core.data.auth

import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@Instrumented
class MessagingAuthenticationRepository {

    private val currentUserState = MutableStateFlow<MessagingUser?>(null)

    fun setCurrentUser(messagingUser: MessagingUser) {
        currentUserState.value = messagingUser
    }

    fun clearCurrentUser() {
        currentUserState.value = null
    }

    fun getCurrentUser(): MessagingUser? {
        return currentUserState.value
    }

    fun getCurrentUserAsFlow(): Flow<MessagingUser?> {
        // The view is read-only, so collectors get the latest user and its updates but cannot
        // write it.
        return currentUserState.asStateFlow()
    }

    fun isEmpty(): Boolean {
        return this.getCurrentUser() == null
    }
}
