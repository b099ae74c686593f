/*
 * Publishes the current messaging user as a flow and answers authorization queries.
 */
package com.obridex.androidmessaging.domain.auth

import kotlinx.coroutines.flow.Flow

interface MessagingAuthenticationRepository {
    val currentUserFlow: Flow<MessagingUser?>
    suspend fun isAuthorized(): Boolean
}
