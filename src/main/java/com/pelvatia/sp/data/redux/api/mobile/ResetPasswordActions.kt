package com.pelvatia.sp.data.redux.api.mobile

/** A password reset email is being asked for [email]. */
data class ResetPasswordRequest(val email: String)

/** The password reset email was sent. */
class ResetPasswordResponse

/** The password reset email could not be sent. */
class ResetPasswordFailed
