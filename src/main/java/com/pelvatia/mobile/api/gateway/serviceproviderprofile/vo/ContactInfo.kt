/*
 * Groups a provider's phone numbers, each kept in original and formatted form, with name, email
 * and web links. Every field is nullable, so all of them may be absent.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class ContactInfo(
    val primaryPhoneNumber: PhoneNumber?,
    val secondaryPhoneNumber: PhoneNumber?,
    val mobilePhoneNumber: PhoneNumber?,
    val unmaskedPrimaryPhoneNumber: PhoneNumber?,
    val maskedServiceRequestPathNumber: PhoneNumber?,
    val faxNumber: PhoneNumber?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val email: String?,
    val website: String?,
    val facebook: String?,
    val twitter: String?
)
