/*
 * The customer of a lead in v6 payloads, with masked-phone flags and a contact information id.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v6

data class CustomerInfoDto(
    val userId: Long,
    val firstName: String?,
    val lastName: String?,
    val emailAddress: String?,
    val phoneNumber: String?,
    val address: AddressDto?,
    val isMaskedPhone: Boolean?,
    val isMaskedPhoneActive: Boolean?,
    val contactInformationId: Long?
)

/**
 * The customer's postal address; every part may be null.
 */
data class AddressDto(
    val lineOne: String?,
    val lineTwo: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?
)
