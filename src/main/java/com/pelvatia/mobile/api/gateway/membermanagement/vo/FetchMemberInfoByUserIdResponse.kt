package com.pelvatia.mobile.api.gateway.membermanagement.vo

/** A member's account: names, email, status and contact details. */
data class FetchMemberInfoByUserIdResponse(
    val userId: Long,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val alId: Long?,
    val email: String?,
    val status: String?,
    val testUser: Boolean?,
    val addresses: List<UserAddressDto>,
    val primaryContactInformation: ContactInformation?
)
