/*
 * Answers OkHttp's authentication challenges for the analytics gateway: it asks
 * GatewayAuthenticator to reauthenticate, and on success rebuilds the failed request with every
 * header removed and the analytics interceptor's headers applied.
 */
package com.pelvatia.sp.api.gateway.analytics

import com.pelvatia.sp.api.gateway.GatewayAuthenticator
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AnalyticsGatewayAuthenticator @Inject constructor(
    private val gatewayAuthenticator: GatewayAuthenticator,
    private val interceptor: RealAnalyticsGatewayInterceptor
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A null return makes OkHttp stop and hand the unauthorized response back to the caller.
        if (!gatewayAuthenticator.reauthenticate()) return null

        val headerList = response.request.headers.names()
        val failedRequest = response.request.newBuilder()
        headerList.forEach { failedRequest.removeHeader(it) }
        interceptor.applyHeaders(failedRequest)

        return OkHttp3Instrumentation.build(failedRequest)
    }
}
