package com.pelvatia.mobile.api.gateway.officehome

import com.pelvatia.mobile.api.gateway.CommonGatewayInterceptor

/**
 * Adds the common gateway headers to the requests of this gateway; the app supplies their values.
 */
abstract class OfficeHomeGatewayInterceptor : CommonGatewayInterceptor() {
    /** The ids of the signed-in user's service providers. */
    abstract fun currentSpIds(): List<Long?>?
}
