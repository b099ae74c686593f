package com.pelvatia.sp.feature.mybusiness.domain

/** The SP's profile as the my-business screen shows it. Every optional section stays null when absent. */
data class ServiceProvider(
    val name: String,
    val isCertified: Boolean,
    val logo: Logo?,
    val primaryAddress: Address?,
    val primaryContactInfo: ContactInfo?,
    val hoursInfo: HoursInfo?,
    val overallCategories: List<ServiceProviderCategory>,
    val shortlyDescribedAs: String?,
    val servicesOffered: String?
)
