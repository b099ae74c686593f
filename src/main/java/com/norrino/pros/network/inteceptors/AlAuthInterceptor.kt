/*
 * Adds session headers to outgoing OkHttp requests once the repository reports a valid session,
 * and forwards everything else unchanged. Each call reads session state from the lazily fetched
 * repository, and the token from the token manager, by blocking on coroutines on the calling
 * thread. Requests are sorted by RequestType checks in a fixed order. Auth requests get only the
 * sub header, and requests matched by isAlRequest or isOidcNoUrlRewriteRequest get the bearer
 * token plus caller headers. Other typed requests pass untouched, and untyped URLs containing the
 * resource delimiter are rewritten to include the user id. A 403 on a decorated request resets the
 * user's access.
 */
package com.norrino.pros.network.inteceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.webservice.NoAuthRequestTag
import com.norrino.pros.network.AlRepository
import com.norrino.pros.network.AlTokenManager
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.sharedcomponents.RequestType
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Singleton
@Instrumented
class AlAuthInterceptor @Inject constructor(
    private val alRepositoryProvider: Provider<AlRepository>,
    private val userPermissionManager: UserPermissionManager,
    private val alTokenManager: AlTokenManager
) : Interceptor {

    /**
     * BEARER keeps its trailing space so that concatenating the token yields a well-formed
     * Authorization value.
     */
    companion object {
        const val X_ANGI_SUB = "X-ANGI-Sub"
        const val X_ANGI_CALLERID = "X-ANGI-CallerId"
        const val X_ANGI_CALLERTYPE_KEY = "X-ANGI-CallerType"
        const val X_ANGI_CALLERTYPE_VALUE = "ServiceProvider"
        const val URL_REWRITE_DELIMITER = "/resource/"
        const val URL_REWRITE = "/v1/business/"
        const val AUTHORIZATION = "Authorization"
        const val BEARER = "Bearer "
    }

    /**
     * Always returns the same response; a 403 status only adds the resetAccess side effect.
     */
    private fun handleForbidden(internalResponse: Response): Response {
        if (internalResponse.code == 403) {
            userPermissionManager.resetAccess()
        }

        return internalResponse
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Requests tagged as needing no auth are forwarded before any session lookup or token
        // fetch.
        if (NoAuthRequestTag.hasNoAuthRequestTag(chain.request())) {
            return chain.proceed(chain.request())
        }

        val hasUserAuthedWithAl: Boolean = runBlocking {
            alRepositoryProvider.get().observeSessionValid().first()
        }

        if (!hasUserAuthedWithAl) {
            return chain.proceed(chain.request())
        }

        // The non-null assertion throws if the sub flow's first value is null.
        val sub: String = runBlocking { alRepositoryProvider.get().getSub().first()!! }

        if (RequestType.isAuthRequest(chain.request())) {
            val authenticatedRequest = chain.request().newBuilder().addHeader(X_ANGI_SUB, sub).build()
            return chain.proceed(authenticatedRequest)
        }

        // The token is fetched only after auth requests have already returned.
        val token = runBlocking { alTokenManager.getValidToken() }

        when {
            RequestType.isAuthRequest(chain.request()) -> {
                val authenticatedRequest = chain.request().newBuilder()
                    .addHeader(X_ANGI_SUB, sub)
                    .build()

                return chain.proceed(authenticatedRequest)
            }

            RequestType.isAlRequest(chain.request()) || RequestType.isOidcNoUrlRewriteRequest(chain.request()) -> {
                val callerId = runBlocking {
                    // Falls back to -1 when the user id flow errors or completes empty, so the
                    // caller id header becomes "-1" rather than being left out.
                    alRepositoryProvider.get().observeUserId().catch { emit(-1) }.firstOrNull() ?: -1
                }.toString()
                val requestWithOidcHeader = chain.request().newBuilder()
                    .addHeader(AUTHORIZATION, BEARER + token)
                    .addHeader(X_ANGI_SUB, sub)
                    .addHeader(X_ANGI_CALLERID, callerId)
                    .addHeader(X_ANGI_CALLERTYPE_KEY, X_ANGI_CALLERTYPE_VALUE)


                return handleForbidden(chain.proceed(requestWithOidcHeader.build()))
            }

            // Other typed requests get no auth headers and no 403 handling.
            RequestType.hasRequestType(chain.request()) -> {
                return chain.proceed(chain.request())
            }

            else -> {
                val originalRequest = chain.request()

                // only urls containing the delimiter are rewritten to the business path
                val url = originalRequest.url.toString()
                val splitUrl = url.split(URL_REWRITE_DELIMITER)
                // Without the delimiter, split returns a single element, so the request is sent
                // unchanged and without auth headers.
                if (splitUrl.size < 2) {
                    return chain.proceed(originalRequest)
                }

                val requestBuilder: Request.Builder = runBlocking {
                    val userId = alRepositoryProvider.get().observeUserId().catch { emit(-1) }.firstOrNull() ?: -1

                    val rewriteUrl = splitUrl[0] + URL_REWRITE + userId + URL_REWRITE_DELIMITER + splitUrl[1]

                    originalRequest.newBuilder().url(rewriteUrl)
                }

                requestBuilder.addHeader(AUTHORIZATION, BEARER + token)
                requestBuilder.addHeader(X_ANGI_SUB, sub)

                return handleForbidden(chain.proceed(requestBuilder.build()))
            }
        }
    }
}
