/*
 * Handles an OkHttp authentication challenge by asking the shared gateway authenticator to
 * reauthenticate. If that succeeds, the failed request is rebuilt with every header removed and
 * the interceptor's headers applied in their place. Returning null tells OkHttp to stop and
 * deliver the failing response.
 */
package com.pelvatia.sp.api.gateway.spprofilevisitor

import com.pelvatia.sp.api.gateway.GatewayAuthenticator
import com.pelvatia.sp.di.ApplicationScope
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@ApplicationScope
class SpProfileVisitorGatewayAuthenticator @Inject constructor(
        private val gatewayAuthenticator: GatewayAuthenticator,
        private val interceptor: RealSpProfileVisitorGatewayInterceptor
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (!gatewayAuthenticator.reauthenticate()) {
            return null
        }

        val headerNames = response.request.headers.names()

        // The copy keeps the URL, method and body of the failed request, so only the headers
        // change on the retry.
        val builder = response.request.newBuilder()
        for (name in headerNames) {
            builder.removeHeader(name)
        }

        interceptor.applyHeaders(builder)

        return OkHttp3Instrumentation.build(builder)
    }
}
