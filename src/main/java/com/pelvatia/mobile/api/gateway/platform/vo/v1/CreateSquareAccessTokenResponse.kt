/*
 * Wraps the access token from a create call; it may be null.
 */
package com.pelvatia.mobile.api.gateway.platform.vo.v1

data class CreateSquareAccessTokenResponse(
    val accessToken: String?
)
