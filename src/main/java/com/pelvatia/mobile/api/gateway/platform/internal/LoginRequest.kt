package com.pelvatia.mobile.api.gateway.platform.internal

/** Signs a user in with email and password. */
data class LoginRequest(
    val username: String,
    val password: String
)
