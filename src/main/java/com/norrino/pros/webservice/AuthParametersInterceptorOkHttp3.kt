/*
 * Adds entity query parameters to the URL of every request passing through the OkHttp chain.
 * intercept copies the original request's URL into a builder and appends each pair that
 * buildAuthParameters derives from the repository. It then proceeds with a request that differs
 * only in that URL. When the repository has no entityId, the list is empty and the request
 * continues with its URL unchanged.
 */
package com.norrino.pros.webservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.spinfomanager.SpInfoRepository
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that adds authentication parameters to every outgoing HTTP request
 */
@Instrumented
@Singleton
class AuthParametersInterceptorOkHttp3 @Inject constructor(
    private val spInfoRepository: SpInfoRepository
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()

        val urlBuilder: HttpUrl.Builder = originalRequest.url.newBuilder();

        buildAuthParameters(spInfoRepository).forEach { pair ->
            urlBuilder.addQueryParameter(pair.first, pair.second)
        }

        val newRequest = originalRequest.newBuilder().url(urlBuilder.build())
        return chain.proceed(newRequest.build())
    }

    private fun buildAuthParameters(spInfoRepository: SpInfoRepository): List<Pair<String, String>> {
        // entityId goes through toLong before formatting, so the query value is a whole number.
        // entityHash is always sent as the fixed placeholder below.
        return spInfoRepository.entityId?.let { entityId ->
            listOf(
                Pair("entityId", entityId.toLong().toString()),
                Pair("entityHash", ENTITY_HASH_UNKNOWN)
            )
        } ?: emptyList()

    }

    companion object {
        /**
         * Sent as the entityHash value in place of a computed hash.
         */
        const val ENTITY_HASH_UNKNOWN = "unknown"
    }
}
