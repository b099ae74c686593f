package com.pelvatia.mobile.api.gateway.vo

/**
 * The error object of a gateway error response (GatewayErrorResponse.error).
 */
data class GatewayError(
    val code: String? = null,
    val message: String? = null,
    val target: String? = null
)
