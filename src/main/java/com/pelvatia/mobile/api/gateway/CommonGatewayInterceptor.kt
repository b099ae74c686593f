/*
 * Adds a shared set of gateway headers to each outgoing OkHttp request and then lets a subclass
 * add its own. intercept copies the chain's request into a builder, runs applyCommonHeaders before
 * applyHeaders, and proceeds with the rebuilt request. The header values come from the
 * CommonGatewayInterceptorHeaders methods that the subclass implements.
 */
package com.pelvatia.mobile.api.gateway

import com.pelvatia.mobile.api.gateway.vo.EntityType
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class CommonGatewayInterceptor : Interceptor, CommonGatewayInterceptorHeaders {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder().also {
            applyCommonHeaders(it)
            applyHeaders(it)
        }
        return chain.proceed(requestBuilder.build())
    }

    private fun applyCommonHeaders(requestBuilder: Request.Builder) {
        requestBuilder.addHeaderIfNotNullOrBlankOrPresent(AL_AUTH_HEADER, authToken())
        requestBuilder.addHeaderIfNotNullOrBlankOrPresent(USER_AGENT, userAgent())
        requestBuilder.addHeaderIfNotNullOrBlankOrPresent(AL_APPLICATION_VERSION_HEADER, appVersion())
        requestBuilder.addHeaderIfNotNullOrBlankOrPresent(AL_SOURCE_APPLICATION_HEADER, sourceAppHeaderValue())
        requestBuilder.addHeaderIfNotNullOrBlankOrPresent(ANONYMOUS_ID, anonymousId())
        requestBuilder.addHeaderIfNotNullOrBlankOrPresent(AL_TAXOMONY_NAME, taxonomyName())
        requestBuilder.addHeaderIfNotNullOrBlankOrPresent(ENTRY_POINT_ID_HEADER, entryPointId())
        val callerType: EntityType? = callerType()
        requestBuilder.addHeaderIfNotNullOrBlankOrPresent(AL_CALLER_TYPE_HEADER, callerType?.toString())
        // The caller ID is sent only when it parses as a positive Int. For example, "42" is added,
        // while "0", "-7", "abc" or a number beyond Int range is left out.
        if (callerId()?.toIntOrNull()?.let { it > 0 } == true) {
            requestBuilder.addHeaderIfNotNullOrBlankOrPresent(AL_CALLER_ID_HEADER, callerId())
        }
    }

    abstract fun applyHeaders(requestBuilder: Request.Builder)

    /**
     * Adds the trimmed value only when it is non-null, not blank, and no header of that name is on
     * the builder yet. A header already on the incoming request, or one added earlier, keeps its
     * value.
     */
    fun Request.Builder.addHeaderIfNotNullOrBlankOrPresent(name: String, value: String?): Unit? =
        value?.let {
            if (it.isNotBlank()) {
                if (build().header(name) == null) {
                    addHeader(name, it.trim())
                }
            }
        }
}
