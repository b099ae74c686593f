/*
 * Times each request that passes through it and reports the endpoint path, the elapsed
 * milliseconds and extra parameters to the given ConversationHandlerApiLogger. Requests to the
 * inbox path also get counts of their spIds, split by id prefix.
 */
package com.obridex.androidmessaging.data.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Intercepts and logs performance information.
 */
internal class ConversationHandlerRoundTripLoggingInterceptor(
    private val logger: ConversationHandlerApiLogger
) :
    Interceptor {

    companion object {
        private const val ENHANCED_INBOX_ENDPOINT = "/consumer/v1/inbox"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        chain.request().url.run {
            val endpoint = this.toUrl().path
            val extraParams = mutableMapOf<String, Any>("endpoint" to endpoint)

            // Extract information from the query parameters related to the inbox
            if (endpoint?.contains(ENHANCED_INBOX_ENDPOINT) == true) {
                val spIds = queryParameterValues("spIds")
                // Ids are grouped by prefix, and any id with neither prefix counts as a leads pro:
                // for spIds hy_1, al_2 and x9 the counts are total 3, service 1, ads 1 and leads
                // 1.
                val serviceProsCount = spIds.count { it?.startsWith("hy_") == true }
                val adsProsCount = spIds.count { it?.startsWith("al_") == true }
                val leadsProsCount = spIds.size - serviceProsCount - adsProsCount
                extraParams["totalSpIds"] = spIds.size
                extraParams["serviceProsCount"] = serviceProsCount
                extraParams["adsProsCount"] = adsProsCount
                extraParams["leadsProsCount"] = leadsProsCount
            }

            // If proceed throws, the exception propagates and nothing is logged.
            val response = chain.proceed(chain.request())
            endpoint?.run {
                logger.recordRoundTrip(
                    endpoint = this,
                    roundTripTimeInMs = response.receivedResponseAtMillis - response.sentRequestAtMillis,
                    extraParams = extraParams
                )
            }

            return response
        }
    }
}
