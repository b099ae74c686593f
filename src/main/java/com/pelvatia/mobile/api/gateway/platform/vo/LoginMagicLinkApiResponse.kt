package com.pelvatia.mobile.api.gateway.platform.vo

/** The session a magic link signs in to. */
data class LoginMagicLinkApiResponse(
    val user: AuthedUser?,
    val authToken: String?
)
