package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.api.gateway.platform.vo.AuthedUser
import com.pelvatia.sp.data.redux.session.SessionServiceProvider

/** The new account signed in: the session keeps its user, token, providers and credentials. */
data class CreateAccountSuccess(
    val user: AuthedUser,
    val token: String?,
    val sessionServiceProviders: List<SessionServiceProvider>,
    val email: String,
    val password: String
)
