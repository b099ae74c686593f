package com.pelvatia.sp.data.redux.api.mobile

import com.pelvatia.mobile.api.gateway.platform.vo.AuthedUser
import com.pelvatia.sp.data.redux.session.SessionServiceProvider

/** A sign-in with these credentials started. */
data class LoginRequest(val email: String, val password: String)

/** The sign-in failed. */
class LoginFailed

/** The sign-in succeeded: the user, token, providers and entitlements that the session keeps. */
data class LoginSuccess(
    val user: AuthedUser,
    val authToken: String?,
    val serviceProviders: List<SessionServiceProvider>,
    val email: String,
    val password: String,
    val entitlements: List<String>
)
