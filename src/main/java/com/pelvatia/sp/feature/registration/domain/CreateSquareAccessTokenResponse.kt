/*
 * Carries one nullable access token string, which callers must check for null before use.
 */
package com.pelvatia.sp.feature.registration.domain

data class CreateSquareAccessTokenResponse(
    val accessToken: String?
)
