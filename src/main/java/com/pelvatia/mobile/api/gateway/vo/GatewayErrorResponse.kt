/*
 * Gson target for error bodies; error stays null when the JSON has no such field.
 */
package com.pelvatia.mobile.api.gateway.vo

data class GatewayErrorResponse(val error: GatewayError?)
