package com.pelvatia.mobile.api.gateway.lead

import com.pelvatia.mobile.api.gateway.CommonGatewayInterceptor

/**
 * Adds the common gateway headers to the requests of this gateway; the app supplies their values.
 */
abstract class LeadGatewayInterceptor : CommonGatewayInterceptor() {
    /** The service provider the lead calls act for. */
    abstract fun currentSpId(): Long
}
