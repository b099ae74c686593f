package com.pelvatia.sp.api.gateway

import com.pelvatia.mobile.api.gateway.vo.GatewayError
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject
import timber.log.Timber

/**
 * The SP gateways' error handler: expired tokens are renewed by each gateway's authenticator
 * (GatewayAuthenticator) before an error gets here, so an error is logged and the call is not
 * repeated.
 */
@ApplicationScope
class RealGatewayErrorHandler @Inject constructor() : GatewayErrorHandler {

    override suspend fun handleGatewayError(gatewayError: GatewayError): Boolean {
        Timber.w("Gateway error code=%s target=%s message=%s", gatewayError.code, gatewayError.target, gatewayError.message)
        return false
    }
}
