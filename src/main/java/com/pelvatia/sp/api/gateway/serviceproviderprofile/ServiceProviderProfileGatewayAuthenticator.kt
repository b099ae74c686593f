/*
 * Handles authentication challenges for the service-provider-profile gateway by asking
 * GatewayAuthenticator to reauthenticate. It then rebuilds the failed request with every header
 * removed and hands the builder to the profile interceptor's applyHeaders. It returns the result
 * for OkHttp to retry.
 */
package com.pelvatia.sp.api.gateway.serviceproviderprofile

import com.pelvatia.sp.api.gateway.GatewayAuthenticator
import com.pelvatia.sp.di.ApplicationScope

import javax.inject.Inject

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@ApplicationScope
class ServiceProviderProfileGatewayAuthenticator @Inject constructor(
        val gatewayAuthenticator: GatewayAuthenticator,
        val interceptor: RealServiceProviderProfileGatewayInterceptor) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A failed reauthentication yields null, which makes OkHttp stop retrying and return the
        // challenge response.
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
