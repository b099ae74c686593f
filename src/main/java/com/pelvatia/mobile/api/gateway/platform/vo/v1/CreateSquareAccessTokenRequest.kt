/*
 * Body for creating a Square access token for one service provider; authCode may be null.
 */
package com.pelvatia.mobile.api.gateway.platform.vo.v1

data class CreateSquareAccessTokenRequest(
    val serviceProviderId: Long,
    val authCode: String?
)
