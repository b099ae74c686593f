/*
 * Holds a service provider's whole profile as one immutable value: listing identity, hours,
 * address and contact details, awards, licensing, notices, and category reviews both per category
 * and across all categories.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

import java.util.Date

/**
 * Fields typed with a question mark may be null, but list fields cannot be, so a provider with
 * nothing to show has an empty list. The recent and overall category lists sit apart from the
 * combined aggregates.
 */
data class ServiceProviderResponse(
        val listingId: Long,
        val name: String,
        val hoursInfo: HoursInfo?,
        val joinedAt: Date,
        val description: String?,
        val servicesOffered: String?,
        val serviceProviderType: String,
        val status: String,
        val inBusinessSince: Int?,
        val logo: Logo?,
        val isCertified: Boolean,
        val primaryAddress: Address?,
        val primaryContactInfo: ContactInfo?,
        val awards: List<SSA>,
        val properties: List<ServiceProviderProperty>,
        val recentCategories: List<ServiceProviderCategory>,
        val overallCategories: List<ServiceProviderCategory>,
        val notices: List<Notice>,
        val displayAds: Boolean,
        val licenseInformation: LicenseInformation,
        val serviceProviderAllCategoryAggregates: ServiceProviderAllCategoryAggregates
)
