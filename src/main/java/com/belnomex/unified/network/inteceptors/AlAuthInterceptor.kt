package com.belnomex.unified.network.inteceptors

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.belnomex.unified.network.AlRepository
import com.norrino.library.webservice.NoAuthRequestTag
import com.norrino.pros.utilities.actionrule.ActionRuleManager
import com.norrino.sharedcomponents.RequestType
import com.norrino.sharedcomponents.UnifiedConnectionFramework
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
// Necessary to Inject Auth Header to AL requests
class AlAuthInterceptor @Inject constructor(
    private val alRepositoryProvider: Provider<AlRepository>,
    private val unifiedConnectionFramework: UnifiedConnectionFramework,
    private val actionRuleManagerProvider: Provider<ActionRuleManager>
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Requests tagged as no-auth pass through before any repository lookup, so they never wait
        // on the auth state.
        if (NoAuthRequestTag.hasNoAuthRequestTag(chain.request())) {
            return chain.proceed(chain.request())
        }
        // Check if the user has authenticated with AL
        val isAlAuthed = runBlocking { alRepositoryProvider.get().hasUserAuthedWithAl().first() }
        // A user not authenticated with AL gets the request unchanged, with no headers and no URL
        // rewrite.
        if (!isAlAuthed) {
            return chain.proceed(chain.request())
        }

        // Current AL authentication
        val authentication =
            runBlocking { alRepositoryProvider.get().auth.first() }

        // Each runBlocking call holds the OkHttp worker thread until its flow emits once.
        val subscription = runBlocking { alRepositoryProvider.get().getSub().first() }

        // This is a special request just for the auth call.  We only need headers to support this request.
        if (RequestType.isAuth(chain.request())) {
            // The auth call carries only the subscription header and no bearer token.
            val requestBuilder = chain.request().newBuilder()
                .addHeader(X_ANGI_SUB, subscription)

            return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
        }

        // IF AL REQUEST, ADD AUTHORIZATION HEADER AND ANGI SUB HEADER
        if (RequestType.isAl(chain.request())) {
            val requestBuilder = chain.request().newBuilder()
                .addHeader(
                    AUTHORIZATION,
                    BEARER + authentication?.accessToken,
                )
                .addHeader(X_ANGI_SUB, subscription)

            return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
        }

        // IF NOT AL REQUEST, PROCEED WITH ORIGINAL REQUEST
        if (RequestType.hasRequestTypeTag(chain.request())) {
            // Other tagged request types pass through unchanged, so only untagged requests reach
            // the URL rewrite below.
            return chain.proceed(chain.request())
        }

        // REWRITE URL TO THE SELECTED BUSINESS RESOURCE AND ADD AUTH HEADERS
        val originalUrl = chain.request()
        val splitUrl: List<String> = originalUrl.url.toString().split(URL_REWRITE_DELIMITER)
        // Only URLs containing the delimiter are rewritten to the business resource
        if (splitUrl.size < 2) {
            return chain.proceed(originalUrl)
        }
        val requestBuilder = runBlocking {
            val businessId = alRepositoryProvider.get().getSelectedUserId()
                .catch {
                    // An error or an empty flow falls back to -1, so the rewrite still happens.
                    emit(-1L)
                }.firstOrNull()
                ?: -1L
            originalUrl.newBuilder()
                .url(splitUrl[0] + URL_REWRITE + businessId + URL_REWRITE_DELIMITER + splitUrl[1])
        }

        requestBuilder
            .addHeader(
                AUTHORIZATION,
                BEARER + authentication?.accessToken,
            )
            .addHeader(X_ANGI_SUB, subscription)

        return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
        const val BEARER = "Bearer "
        const val URL_REWRITE_DELIMITER = "/resource/"
        const val URL_REWRITE = "/v1/business/"
        const val X_ANGI_SUB = "X-ANGI-Sub"
    }
}
