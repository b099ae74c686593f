/*
 * Retries job gateway requests after an authentication challenge: when GatewayAuthenticator
 * reauthenticates successfully, the failed request is copied, cleared of every header and given
 * the job interceptor's headers; otherwise OkHttp receives null and stops.
 */
package com.pelvatia.sp.api.gateway.job

import com.pelvatia.sp.api.gateway.GatewayAuthenticator
import com.pelvatia.sp.di.ApplicationScope
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@ApplicationScope
class JobGatewayAuthenticator @Inject constructor(
    private val gatewayAuthenticator: GatewayAuthenticator,
    private val interceptor: RealJobGatewayInterceptor
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (!gatewayAuthenticator.reauthenticate()) return null

        val headerList = response.request.headers.names()
        val failedRequest = response.request.newBuilder()
        headerList.forEach { failedRequest.removeHeader(it) }
        interceptor.applyHeaders(failedRequest)

        // Built through New Relic's OkHttp3Instrumentation instead of calling build() directly.
        return OkHttp3Instrumentation.build(failedRequest)
    }
}
