package com.pelvatia.mobile.api.gateway.platform.vo

/**
 * A signed-in session: the user, the token that authorizes the gateway calls, and what the user is
 * entitled to.
 */
data class LoginResponse(
    val user: AuthedUser,
    val authToken: String?,
    val subject: Subject?
)
