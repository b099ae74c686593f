/*
 * Retries mobile API calls after an authentication challenge. Once the gateway authenticator
 * reauthenticates, the failed request's headers are stripped and RealALInterceptor adds a fresh
 * set, rereading the auth token from the store. If reauthentication fails, it returns null and
 * OkHttp stops retrying.
 */
package com.pelvatia.sp.api.mobile

import com.pelvatia.sp.api.gateway.GatewayAuthenticator
import com.pelvatia.sp.di.ApplicationScope
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@ApplicationScope
class MobileApiAuthenticator @Inject constructor(
        private val gatewayAuthenticator: GatewayAuthenticator,
        private val interceptor: RealALInterceptor
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (!gatewayAuthenticator.reauthenticate()) {
            return null
        }

        val headerNames = response.request.headers.names()

        val builder = response.request.newBuilder()
        // Removing first avoids duplicate headers, because applyHeaders uses addHeader, which
        // appends instead of replacing.
        for (name in headerNames) {
            builder.removeHeader(name)
        }

        interceptor.applyHeaders(builder)

        return OkHttp3Instrumentation.build(builder)
    }
}
