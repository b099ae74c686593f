package com.pelvatia.sp.feature.registration.domain

/** A sign-up field and the error it shows, as the field-error analytics report it. */
data class BusinessSignUpScreenFieldError(val error: String, val message: String)
