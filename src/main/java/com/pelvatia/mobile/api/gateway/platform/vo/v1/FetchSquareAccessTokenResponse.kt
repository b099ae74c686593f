/*
 * Wraps a fetched access token; callers must handle a null token.
 */
package com.pelvatia.mobile.api.gateway.platform.vo.v1

data class FetchSquareAccessTokenResponse(
    val accessToken: String?
)
