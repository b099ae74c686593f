package com.pelvatia.mobile.api.gateway.membermanagement.vo

/** A member's phone numbers. */
data class ContactInformation(
    val primaryPhoneNumber: String? = null,
    val secondaryPhoneNumber: String? = null,
    val mobilePhoneNumber: String? = null
)
