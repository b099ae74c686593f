package com.pelvatia.sp.api.gateway.review

import com.pelvatia.sp.api.gateway.GatewayAuthenticator
import com.pelvatia.sp.di.ApplicationScope
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@ApplicationScope
class ReviewGatewayAuthenticator @Inject constructor(
    private val gatewayAuthenticator: GatewayAuthenticator,
    private val interceptor: RealReviewGatewayInterceptor
) : Authenticator {

    /**
     * OkHttp calls this on an authentication challenge; a null return delivers the failed response
     * without a retry.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // try to reauthenticate the user.
        // if the reauthentication was successful, then add headers to original request and retry
        // if not, the original response should go through without retry.
        if (gatewayAuthenticator.reauthenticate()) {
            // Names come from the original request, which stays unchanged while the builder's copy
            // is edited.
            val headerNames = response.request.headers.names()
            val builder: Request.Builder = response.request.newBuilder()
            // Every old header is removed, so the retry carries only what applyHeaders writes.
            headerNames.forEach { builder.removeHeader(it) }
            interceptor.applyHeaders(builder)
            // Built through New Relic's OkHttp3Instrumentation instead of builder.build().
            return OkHttp3Instrumentation.build(builder)
        }

        return null
    }
}
