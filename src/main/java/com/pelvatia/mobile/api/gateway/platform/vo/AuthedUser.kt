package com.pelvatia.mobile.api.gateway.platform.vo

/** The signed-in user. */
data class AuthedUser(
    val id: Long,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val alId: Long? = null,
    val email: String? = null,
    val status: UserStatus? = null,
    val testUser: Boolean? = null,
    val addresses: List<UserAddress> = emptyList(),
    val primaryContactInformation: UserContactInformation? = null
)
