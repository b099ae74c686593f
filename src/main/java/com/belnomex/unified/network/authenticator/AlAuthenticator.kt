/*
 * Retries requests that a server rejected for missing or stale authentication by attaching a newer
 * or refreshed access token. OkHttp calls authenticate on its own network thread, so each
 * repository flow is read once with runBlocking through a lazily obtained repository. Requests
 * without a Bearer header, auth requests and users not signed in with Al get no retry. If
 * refreshing fails, the code records a forced-logout metric and logs the user out.
 */
package com.belnomex.unified.network.authenticator

import com.belnomex.unified.network.AlRepository
import com.belnomex.unified.network.Authentication
import com.belnomex.unified.segment.login.ForceLogoutActionMetric
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.utilities.actionrule.ActionRuleManager
import com.norrino.sharedcomponents.RequestType
import com.norrino.sharedcomponents.UnifiedConnectionFramework

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import timber.log.Timber

@Singleton
class AlAuthenticator @Inject constructor(
    private val alRepositoryProvider: Provider<AlRepository>,
    private val unifiedConnectionFramework: UnifiedConnectionFramework,
    private val actionRuleManagerProvider: Provider<ActionRuleManager>,
    private val segmentAnalyticsProvider: Provider<SegmentAnalyticsLogger>
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        var requestWithNewToken: Request? = null
        // An empty flow yields null, which counts as not signed in, because only an exact true
        // passes the check below.
        val hasUserAuthedWithAl = runBlocking {
            alRepositoryProvider.get().hasUserAuthedWithAl().firstOrNull()
        }
        if (hasUserAuthedWithAl != true) {
            return null
        }

        // Auth requests are never retried, so a rejected login or refresh cannot trigger another
        // refresh in a loop.
        if (RequestType.isAuth(response.request())) {
            return null
        }

        try {

            val auth: Authentication? = runBlocking {
                alRepositoryProvider.get().getAuth().firstOrNull()
            }
            // The lock is this singleton instance, so concurrent rejected requests refresh one at
            // a time.
            if (isRequestWithAccessToken(response) && auth?.accessToken != null) {
                // If the token has changed since the request was made, use the new token.
                synchronized(this) {
                    // Re-read inside the lock because another thread may have refreshed while this
                    // one waited; if the stored token now differs from the one the request carried,
                    // retry with it instead of refreshing again.
                    val newAuth: Authentication? = runBlocking {
                        alRepositoryProvider.get().getAuth().firstOrNull()
                    }
                    val token = newAuth?.accessToken
                    // The header "Bearer abc" gives "abc", which is compared with the stored
                    // token.
                    val sentToken = response.request().header("Authorization")?.removePrefix("Bearer")?.trim()
                    if (token != null && token != sentToken) {
                        return newRequestWithAccessToken(response.request(), token)
                    }
                    val refreshed = runBlocking {
                        alRepositoryProvider.get().refreshToken().firstOrNull()
                    }
                    if (refreshed == true) {
                        val refreshedAuth: Authentication? = runBlocking {
                            alRepositoryProvider.get().getAuth().firstOrNull()
                        }
                        requestWithNewToken = newRequestWithAccessToken(response.request(), refreshedAuth?.accessToken.orEmpty())
                    } else {
                        // A failed refresh, or one whose flow emits nothing, lands in the catch
                        // block below and forces a logout.
                        throw Exception()
                    }

                }
            }

        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
            logForcedLogoutEvent()
            unifiedConnectionFramework.logoutUnauthorized()
        }

        // Null here tells OkHttp not to retry, so the caller receives the rejected response.
        return requestWithNewToken
    }

    private fun logForcedLogoutEvent() {
        // A flow error becomes -1 through catch, and an empty flow's null becomes -1 below.
        val selectedUserId: Long? = runBlocking {
            alRepositoryProvider.get().getSelectedUserId()
                .catch { emit(-1L) }
                .firstOrNull()
        }
        segmentAnalyticsProvider.get().logCustomTrack(
            ForceLogoutActionMetric(
                selectedUserId ?: -1L
            )
        )
    }

    private fun newRequestWithAccessToken(request: Request, accessToken: String): Request {
        val newRequest = request.newBuilder()
            .header("Authorization", "Bearer $accessToken")

        // The request is built through the New Relic OkHttp instrumentation rather than by calling
        // build on the builder directly.
        val rv = OkHttp3Instrumentation.build(newRequest)
        return rv
    }

    private fun isRequestWithAccessToken(response: Response): Boolean {
        val header = response.request().header("Authorization")
        // The check has no trailing space, so any value starting with "Bearer" matches.
        return header != null && header.startsWith("Bearer")
    }
}
