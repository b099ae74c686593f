/*
 * Supplies a conversation token, reusing the one stored in the DataStore while it has more than an
 * hour left and otherwise requesting a new one from the API. getToken checks the cache first and
 * falls back to fetchFromServer. That fetch runs on the IO dispatcher, converts the response,
 * stores it with the expiry read from the JWT exp claim, and returns it. getAuth exposes the
 * stored record as MessagingToken, which the cache check reads. clearToken empties the record, so
 * the next getToken goes to the server.
 */
package com.norrino.pros.messaging.v2.data.client

import androidx.datastore.core.DataStore
import com.belnomex.datastore.MessagingAuth
import com.auth0.android.jwt.JWT
import com.obridex.androidmessaging.v2.core.data.external.ConversationTokenDto
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.messaging.v2.data.api.ConversationApi
import com.norrino.pros.messaging.v2.data.toConversationTokenDto
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utility.TimeUtility
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber

@Instrumented
@Singleton
class 
ConversationsClientTokenRepository @Inject constructor(
        private val spInfoManager: SpInfoManager,
        private val conversationsApi: ConversationApi,
        private val dispatcherProvider: DispatcherProvider,
        private val messagingAuthDataStore: DataStore<MessagingAuth>,
        private val timeUtility: TimeUtility
) {

    suspend fun getToken(): ConversationTokenDto {
        return fetchFromCacheUnlessExpired() ?: fetchFromServer()
    }

    private suspend fun cacheToken(token: ConversationTokenDto) {
        // A failed write is only logged, so the fetched token is still returned and the next
        // getToken simply fetches again.
        runCatching {
            messagingAuthDataStore.updateData {
                it.toBuilder()
                    .setAccessToken(token.token)
                    .setExpiresIn(expiryFromToken(token.token))
                    .build()
            }
        }.onFailure {
            Timber.e(it)
        }
    }

    suspend fun clearToken() {
        messagingAuthDataStore.updateData { it.toBuilder().clear().build() }
    }

    private fun expiryFromToken(token: String): Int {
        // Without an exp claim the current time is stored as the expiry, so the cache check, which
        // needs more than 60 minutes left, rejects it and every getToken refetches.
        val exp = JWT(token).getClaim("exp").asLong()
        return (exp ?: timeUtility.currentTimeSeconds()).toInt()
    }

    // Returns the cached token only if it stays valid for longer than the buffer.
    @OptIn(ExperimentalTime::class)
    private suspend fun fetchFromCacheUnlessExpired(): ConversationTokenDto? {
        val buffer = 60.minutes
        // firstOrNull reads only the current stored value rather than waiting for later updates.
        val auth = getAuth().firstOrNull() ?: return null
        // An empty token or a zero expiry means nothing usable is stored, as after clearToken.
        if (auth.token.isEmpty() || auth.expiresIn == 0) return null
        val expiry = Instant.fromEpochSeconds(auth.expiresIn.toLong())
        // Example: an expiry 90 minutes from now passes, but one 45 minutes away returns null and
        // forces a server fetch.
        return if (expiry > Clock.System.now() + buffer) {
            ConversationTokenDto(auth.token)
        } else null
    }

    fun getAuth(): Flow<MessagingToken> {
        return messagingAuthDataStore.data.map {
            MessagingToken(it.accessToken, it.expiresIn)
        }
    }

    data class MessagingToken(
        val token: String,
        val expiresIn: Int
    )

    private suspend fun fetchFromServer(): ConversationTokenDto =
        withContext(dispatcherProvider.IO) {

            val spInfo = spInfoManager.requireSpInfo()

            val accessTokenResp = conversationsApi.getUserConversationToken()

            val platformToken = accessTokenResp.toConversationTokenDto()
            cacheToken(platformToken)
            platformToken
        }
}
