package com.pelvatia.mobile.api.gateway.serviceprovider.vo

/** A new service provider with its address and contact, as registration sends it. */
data class CreateServiceProviderRequest(
    val name: String,
    val categoryId: Long,
    val source: String,
    val referralSource: String?,
    val claim: Boolean,
    val address: Address,
    val contactInfo: ContactInfo
) {
    data class Address(
        val firstLine: String,
        val city: String,
        val region: Region,
        val postalCode: String
    )

    data class ContactInfo(
        val firstName: String,
        val lastName: String,
        val phoneNumber: String,
        val email: String,
        val website: String?
    )
}
