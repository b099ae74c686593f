package com.pelvatia.sp.api.gateway.offers

import com.pelvatia.sp.api.gateway.GatewayAuthenticator
import com.pelvatia.sp.di.ApplicationScope
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Authenticator for the offer Gateway that reauthenticates and rebuilds the failed request
 *
 * @param gatewayAuthenticator Authenticator responsible for triggering the gateway to
 * reauthenticate with the backend
 * @param interceptor Implementation of the interceptor responsible for managing the gateway
 * headers
 *
 * @property authenticate(route, response) See details in the documentation for [okhttp3.Authenticator]
 */
@ApplicationScope
class OfferGatewayAuthenticator @Inject constructor(
    private val gatewayAuthenticator: GatewayAuthenticator,
    private val interceptor: RealOfferGatewayInterceptor
) : Authenticator {

    /**
     * OkHttp runs this after a 401 response, on the thread making the call, so reauthenticate()
     * blocks that request. Each further 401 re-enters here, up to OkHttp's follow-up limit.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // Attempt reauthentication - if unsuccessful, give up on the request
        if (!gatewayAuthenticator.reauthenticate()) {
            // A null return ends retrying, and the caller receives the 401 response.
            return null
        }

        // Create a new request from the original, removing all headers found in the original
        // request so they can be replaced by the interceptor
        val newRequestBuilder = response.request.newBuilder().apply {
            // removeHeader removes all values of a name, so repeated headers are cleared too.
            // Method, URL and body carry over.
            response.request.headers.names().forEach { header ->
                removeHeader(header)
            }
        }
        interceptor.applyHeaders(newRequestBuilder)

        // Rebuild the request to retry it
        return OkHttp3Instrumentation.build(newRequestBuilder)
    }
}
