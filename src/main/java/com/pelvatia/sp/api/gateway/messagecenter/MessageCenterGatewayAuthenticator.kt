package com.pelvatia.sp.api.gateway.messagecenter

import com.pelvatia.sp.api.gateway.GatewayAuthenticator
import com.pelvatia.sp.di.ApplicationScope
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Authenticator for the message center Gateway that reauthenticates and rebuilds the failed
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
class MessageCenterGatewayAuthenticator @Inject constructor(
    private val gatewayAuthenticator: GatewayAuthenticator,
    private val interceptor: RealMessageCenterGatewayInterceptor
) : Authenticator {

    /**
     * Declares the checked IOException for Java callers. If anything here throws, OkHttp fails the
     * call instead of retrying.
     */
    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // Attempt reauthentication - if unsuccessful, give up on the request
        if (!gatewayAuthenticator.reauthenticate()) {
            // Returning null stops retrying, and the 401 response reaches the caller.
            return null
        }

        // Create a new request from the original, removing all headers found in the original
        // request so they can be replaced by the interceptor
        val newRequestBuilder = response.request.newBuilder().apply {
            // names() gives each header name once, and removeHeader clears all values for that
            // name. The method, URL and body stay.
            response.request.headers.names().forEach { header ->
                removeHeader(header)
            }
        }
        interceptor.applyHeaders(newRequestBuilder)

        // Rebuild the request to retry it
        return OkHttp3Instrumentation.build(newRequestBuilder)
    }
}
