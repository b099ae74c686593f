/*
 * OkHttp authenticator for the service-provider-management gateway. When OkHttp reports an
 * authentication challenge, it asks the shared GatewayAuthenticator to reauthenticate. On success
 * it builds a retry from the failed request, clears its headers and passes the builder through the
 * interceptor's applyHeaders.
 */
package com.pelvatia.sp.api.gateway.serviceprovidermanagement

import com.pelvatia.sp.api.gateway.GatewayAuthenticator
import com.pelvatia.sp.di.ApplicationScope

import javax.inject.Inject

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@ApplicationScope
class ServiceProviderManagementGatewayAuthenticator @Inject constructor(
        private val gatewayAuthenticator: GatewayAuthenticator,
        private val interceptor: RealServiceProviderManagementGatewayInterceptor) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null tells OkHttp to stop retrying and hand the failing response back to the
        // caller.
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
