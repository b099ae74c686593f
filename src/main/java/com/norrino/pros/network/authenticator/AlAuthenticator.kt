/*
 * Answers OkHttp authentication challenges by refreshing the bearer token and retrying the
 * request. authenticate goes ahead only for a valid session and a non-auth request, passes the old
 * token without its prefix to the token manager, and rebuilds the request with the new token;
 * returning null makes OkHttp hand back the failed response. Failures go to handleAuthError, which
 * keeps the session for connectivity and SSL errors and otherwise tracks an analytics event and
 * forces a logout.
 */
package com.norrino.pros.network.authenticator

import com.norrino.pros.network.AlRepository
import com.norrino.pros.network.AlTokenManager
import com.norrino.pros.utility.UnauthorizedFramework
import com.norrino.sharedcomponents.RequestType
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import javax.net.ssl.SSLException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

@Singleton
class AlAuthenticator @Inject constructor(
    private val alRepositoryProvider: Provider<AlRepository>,
    private val unauthorizedFramework: UnauthorizedFramework,
    private val analyticsInterface: Provider<AnalyticsInterface>,
    private val alTokenManager: AlTokenManager,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Blocks the OkHttp calling thread until the session flow emits its first value.
        val hasUserAuthedWithAl = runBlocking {
            alRepositoryProvider.get().observeSessionValid().first()
        }

        // A null session value counts as not authenticated, the same as false.
        if (hasUserAuthedWithAl != true) {
            return null
        }

        if (RequestType.isAuthRequest(response.request)) {
            // Ignore request if the response was for login attempt.
            return null
        }

        // For the header "Bearer abc" this gives "abc". With no Authorization header it is null,
        // and no refresh is tried.
        val oldToken = response.request.header("Authorization")?.replace("Bearer ", "")

        return try {
            if (response.hasBearerToken() && oldToken != null) {
                // A null refresh result is turned into an exception, so it takes the same logout
                // path as a failed refresh.
                val newToken = runBlocking {
                    alTokenManager.refreshTokenAfter401(oldToken)
                } ?: throw Exception("refreshToken.wasRefreshed.exception.null")

                return response.request.withAccessToken(newToken)
            } else {
                return null
            }
        } catch (exception: Exception) {
            handleAuthError(exception)
            return null
        }
    }

    fun handleAuthError(exception: Exception) {
        Timber.e(exception)

        // Only these exception types leave the session intact. Any other exception reaches the
        // logout branch, including the null-token one thrown in authenticate.
        if (exception is InterruptedException ||
            exception is SocketTimeoutException ||
            exception is UnknownHostException ||
            exception is ConnectException ||
            exception is SocketException
        ) {
            // Connectivity failures keep the user logged in
        } else if (exception is SSLException) {
            // SSL failures keep the user logged in as well
        } else {
            logForcedLogoutEvent(exception)
            unauthorizedFramework.logoutUnauthorized()
        }
    }

    fun Response.hasBearerToken(): Boolean {
        val header = request.header("Authorization")
        // Case-sensitive substring match, so "Bearer" anywhere in the header counts, not only as a
        // prefix.
        return header?.contains("Bearer") == true
    }

    fun logForcedLogoutEvent(exception: Exception) {
        val spId = runBlocking {
            // An error in the user id flow gives -1, and a null id is also mapped to -1 below.
            alRepositoryProvider.get().observeUserId().catch { emit(-1L) }.first()
        }
        analyticsInterface.get().trackEvent(
            eventName = "Conversion",
            additionalProperties = mapOf(
                "spId" to (spId ?: -1L),
                "from" to "AlAuthenticator",
                "exception" to exception,
            ),
        )
    }

    /**
     * header replaces any existing Authorization value rather than adding a second one.
     */
    fun Request.withAccessToken(accessToken: String): Request =
        newBuilder().header("Authorization", "Bearer $accessToken").build()
}
