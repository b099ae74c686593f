package com.pelvatia.mobile.api.gateway.serviceprovider.vo

/** The user that registration made. */
data class CreateUserResponse(
    val userId: Long
)
