package com.pelvatia.mobile.api.gateway.platform.vo

/** One of the user's addresses. */
data class UserAddress(
    val addressId: Long?,
    val userAddressId: Long?,
    val isPrimary: Boolean?
)
