package com.pelvatia.mobile.api.gateway.serviceprovider

import com.pelvatia.mobile.api.gateway.CommonGatewayInterceptor

/**
 * Adds the common gateway headers to the requests of this gateway; the app supplies their values.
 */
abstract class ServiceProviderGatewayInterceptor : CommonGatewayInterceptor() {
    /** The signed-in user's id. */
    abstract fun userId(): Long
}
