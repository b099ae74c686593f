package com.pelvatia.mobile.api.gateway.membermanagement.vo

/** One of the member's addresses, by id. */
data class UserAddressDto(
    val addressId: Long?,
    val userAddressId: Long?,
    val isPrimary: Boolean?
)
