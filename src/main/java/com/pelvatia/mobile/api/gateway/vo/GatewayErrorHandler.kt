/*
 * Error hook matching errorHandlingSafeApiCall's handler; by default it returns false, so no retry
 * happens.
 */
package com.pelvatia.mobile.api.gateway.vo

interface GatewayErrorHandler {
    suspend fun handleGatewayError(gatewayError: GatewayError): Boolean = false
}
