package com.pelvatia.sp.feature.profileediting.domain

/** The SP's profile as the profile-details screens read it. */
data class ServiceProvider(
    val name: String,
    val servicesOffered: String?,
    val properties: List<Property>,
    val licenseInformation: LicensingInformation
)
