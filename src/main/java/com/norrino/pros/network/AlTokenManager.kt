package com.norrino.pros.network

import com.auth0.android.jwt.JWT
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Token validation, refresh and recovery.
 *
 * Wraps [AlRepository] with a coroutine [Mutex] to prevent concurrent refresh
 * races.
 *
 * [getValidToken] refreshes stale tokens proactively, and [refreshTokenAfter401]
 * is the reactive recovery path when a 401 response is received.
 */
@Singleton
class AlTokenManager @Inject constructor(
    private val alRepositoryProvider: Provider<AlRepository>,
) {
    // Mutex ensures only one refresh is in-flight at a time
    private val refreshMutex = Mutex()

    /**
     * Returns a valid access token, refreshing proactively if the cached token
     * is expired or within 60 seconds of expiry.
     *
     * Returns null if the refresh failed.
     *
     * The double-check pattern (check → acquire lock → re-check → refresh) ensures
     * that if two coroutines race here, only one triggers a refresh and the
     * second one reuses the result without making its own request.
     */
    suspend fun getValidToken(): String? {
        // Fast path without the lock, so callers with a still-valid token never wait behind a
        // refresh in progress.
        val currentToken = alRepositoryProvider.get().getAccessToken()
        if (isTokenValid(currentToken)) return currentToken

        return refreshMutex.withLock {
            // Re-check inside lock: another coroutine may have already refreshed
            val recheckedToken = alRepositoryProvider.get().getAccessToken()
            if (isTokenValid(recheckedToken)) return@withLock recheckedToken

            // Perform the actual refresh
            performRefresh()
        }
    }

    /**
     * Checks whether [token] is usable: non-null and non-empty, and the access
     * token of the current auth state does not expire within 60 seconds
     * (decoded from the JWT exp claim).
     */
    @OptIn(ExperimentalTime::class)
    private suspend fun isTokenValid(token: String?): Boolean {
        if (token.isNullOrEmpty()) return false
        val authState = alRepositoryProvider.get().observeAuth().first() ?: return false
        // Tokens expiring within this buffer count as expired: exp at now + 30s fails, exp at now
        // + 90s passes.
        val expiryBuffer = 60.seconds
        val exp = JWT(authState.accessToken).getClaim("exp").asLong()
        // A missing exp claim gives null, which counts as invalid.
        val isValid = exp?.let { Instant.fromEpochSeconds(it) > Clock.System.now() + expiryBuffer }
        return isValid ?: false
    }

    /**
     * Triggers a token refresh and returns the new access token on success,
     * or null on any failure.
     */
    private suspend fun performRefresh(): String? {
        return try {
            // first() throws if the flow completes without emitting; the catch below turns that
            // into null too.
            val wasRefreshed = alRepositoryProvider.get().refreshToken().first()
            if (wasRefreshed == null || wasRefreshed.getOrNull() != true) {
                // Rethrowing the carried error keeps its cause in the log; a null result, a refused
                // refresh (false) or an error-less failure gets a generic exception.
                throw wasRefreshed?.exceptionOrNull()
                    ?: Exception("refreshToken.wasRefreshed.exception.null")
            }
            alRepositoryProvider.get().getAccessToken()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            Timber.e(error)
            null
        }
    }

    /**
     * Reactive recovery path for 401 responses.
     *
     * Checks whether the in-memory token was already refreshed by another
     * coroutine that won the [Mutex] race while this coroutine was waiting for
     * the lock.  If so, the new token is returned immediately without a
     * redundant refresh call.  If the token is still [failedToken] or absent,
     * a fresh refresh is triggered.
     *
     * Returns the new token or null if refresh failed.
     */
    suspend fun refreshTokenAfter401(failedToken: String?): String? {
        // Same mutex as getValidToken, so proactive and 401-triggered refreshes never overlap.
        return refreshMutex.withLock {
            val inMemoryToken = alRepositoryProvider.get().getAccessToken()
            // A null failedToken with any stored token also takes this reuse branch.
            if (inMemoryToken != failedToken && inMemoryToken != null) {
                // Another coroutine already refreshed; reuse without a second refresh
                inMemoryToken
            } else {
                performRefresh()
            }
        }
    }
}
