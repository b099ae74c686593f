package com.pelvatia.sp.api.gateway.notification

import com.pelvatia.sp.api.gateway.GatewayAuthenticator
import com.pelvatia.sp.di.ApplicationScope
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Authenticator for the notification Gateway that reauthenticates and rebuilds the failed
 * request
 *
 * @param gatewayAuthenticator Authenticator responsible for triggering the gateway to
 * reauthenticate with the backend
 * @param interceptor Implementation of the interceptor responsible for managing the gateway
 * headers
 *
 * @property authenticate(route, response) See details in the documentation for [okhttp3.Authenticator]
 */
@ApplicationScope
class NotificationGatewayAuthenticator @Inject constructor(
    private val gatewayAuthenticator: GatewayAuthenticator,
    private val interceptor: RealNotificationGatewayInterceptor
) : Authenticator {

    /**
     * OkHttp invokes this after a 401 response, on the call's own thread, so reauthenticate()
     * blocks that request. Repeated 401s re-enter here until OkHttp's follow-up limit is reached.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // Attempt reauthentication - if unsuccessful, give up on the request
        if (!gatewayAuthenticator.reauthenticate()) {
            // Null tells OkHttp to stop and return the 401 to the caller.
            return null
        }

        // Create a new request from the original, removing all headers found in the original
        // request so they can be replaced by the interceptor
        val newRequestBuilder = response.request.newBuilder().apply {
            // Every value of each named header is removed, so repeated headers are cleared as
            // well. Method, URL and body are kept.
            response.request.headers.names().forEach { header ->
                removeHeader(header)
            }
        }
        interceptor.applyHeaders(newRequestBuilder)

        // Rebuild the request to retry it
        return OkHttp3Instrumentation.build(newRequestBuilder)
    }
}
