/*
 * Body for a Square mobile authorization code for one service provider at one location id.
 */
package com.pelvatia.mobile.api.gateway.platform.vo.v1

data class CreateSquareMobileAuthorizationCodeRequest(
    val serviceProviderId: Long,
    val locationId: String
)
