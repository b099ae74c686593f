/*
 * Holds one profile edit for the provider named by serviceProviderId, with each editable field
 * wrapped in an EditProfileOperation typed to that field's value.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class ProfileUpdateRequest(
        val serviceProviderId: Long,
        val name: EditProfileOperation<String>,
        val inBusinessSince: EditProfileOperation<Long>,
        val description: EditProfileOperation<String>,
        val primaryAddress: EditProfileOperation<Long>,
        val primaryContactInfo: EditProfileOperation<ContactInformation>,
        val hours: EditProfileOperation<HoursInfo>,
        val servicesOffered: EditProfileOperation<String>,
        val servicesNotOffered: EditProfileOperation<String>,
        val licenseSignature: String?,
        val licenses: EditProfileOperation<License>,
        val bonded: EditProfileOperation<Boolean>,
        val insured: EditProfileOperation<Boolean>,
        val acceptedPayments: EditProfileOperation<List<String>>,
        val ecoFriendlyAccreditations: EditProfileOperation<List<String>>,
        val memberOfferings: EditProfileOperation<List<String>>,
        val seniorDiscount: EditProfileOperation<String>
)
