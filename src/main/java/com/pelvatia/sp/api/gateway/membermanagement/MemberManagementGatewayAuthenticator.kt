package com.pelvatia.sp.api.gateway.membermanagement

import com.pelvatia.sp.api.gateway.GatewayAuthenticator
import com.pelvatia.sp.di.ApplicationScope
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Authenticator for the MM Gateway that reauthenticates and rebuilds the failed request
 *
 * @param gatewayAuthenticator Authenticator responsible for triggering the gateway to
 * reauthenticate with the backend
 * @param interceptor Implementation of the interceptor responsible for managing the gateway
 * headers
 *
 * @property authenticate(route, response) See details in the documentation for [okhttp3.Authenticator]
 */
@ApplicationScope
class MemberManagementGatewayAuthenticator @Inject constructor(
    private val gatewayAuthenticator: GatewayAuthenticator,
    private val interceptor: RealMemberManagementGatewayInterceptor
) : Authenticator {

    /**
     * OkHttp calls this on a 401 response, on the thread running the call, so reauthenticate()
     * blocks that request. A retry that fails again comes back here, up to OkHttp's follow-up
     * limit.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // Attempt reauthentication - if unsuccessful, give up on the request
        if (!gatewayAuthenticator.reauthenticate()) {
            // Null makes OkHttp hand the 401 response back to the caller.
            return null
        }

        // Create a new request from the original, removing all headers found in the original
        // request so they can be replaced by the interceptor
        val newRequestBuilder = response.request.newBuilder().apply {
            // removeHeader drops every value of a name, so repeated headers go too. Method, URL
            // and body are kept.
            response.request.headers.names().forEach { header ->
                removeHeader(header)
            }
        }
        interceptor.applyHeaders(newRequestBuilder)

        // Rebuild the request to retry it
        return OkHttp3Instrumentation.build(newRequestBuilder)
    }
}
