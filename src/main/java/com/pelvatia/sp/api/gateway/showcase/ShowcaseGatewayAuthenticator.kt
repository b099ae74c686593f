/*
 * OkHttp authenticator for the showcase gateway. It reauthenticates through the shared
 * GatewayAuthenticator, then copies the failed request into a builder stripped of all headers. It
 * lets the showcase interceptor's applyHeaders act on that builder and returns it as the retry.
 */
package com.pelvatia.sp.api.gateway.showcase

import com.pelvatia.sp.api.gateway.GatewayAuthenticator
import com.pelvatia.sp.di.ApplicationScope

import javax.inject.Inject

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@ApplicationScope
class ShowcaseGatewayAuthenticator @Inject constructor(
        private val gatewayAuthenticator: GatewayAuthenticator,
        private val interceptor: RealShowcaseGatewayInterceptor) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (!gatewayAuthenticator.reauthenticate()) {
            return null
        }

        // Remove all existing headers before re-applying them
        val requestHeaderNames = response.request.headers.names()
        var requestBuilder = response.request.newBuilder()
        for (headerName in requestHeaderNames) {
            requestBuilder = requestBuilder.removeHeader(headerName)
        }

        interceptor.applyHeaders(requestBuilder)
        return requestBuilder.build()
    }
}
