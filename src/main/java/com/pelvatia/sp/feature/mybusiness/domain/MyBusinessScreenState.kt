package com.pelvatia.sp.feature.mybusiness.domain

import com.pelvatia.mobile.api.gateway.membermanagement.vo.FetchMemberInfoByUserIdResponse

/**
 * The state holder for the My Business Screen
 */
data class MyBusinessScreenState(
    val serviceProviderId: Long? = null,
    val contactInfo: FetchMemberInfoByUserIdResponse? = null,
    val zipCode: String? = null,
    val response: ServiceProvider? = null,
    val profileError: Boolean = false,
    val reviewCountError: Boolean = false,
    val leafPageError: Boolean = false,
    val myBusinessLoading: Boolean = false,
    val reviewCountLoading: Boolean = false,
    val leafPageLoading: Boolean = false,
    val categoryStarError: Boolean = false,
    val categoryStarLoading: Boolean = false,
    val overallReviewCount: Long = 0,
    val starRating: Double = 0.0,
    val filteredCategories: List<ServiceProviderCategory> = emptyList(),
    val categoryMetrics: List<CategoryMetric> = emptyList(),
    val serviceAreaPostalCodes: List<String> = emptyList(),
    val advertisingPostalCodes: List<String> = emptyList(),
    val nonAdvertisingServiceAreaPostalCodes: List<String> = emptyList(),
    val awards: List<SuperServiceAward> = emptyList(),
    val intercomUnreadCount: Int = 0,
    val leafSlugs: List<LeafSlugResult> = emptyList(),
    val categoryStarRatings: List<CategoryStarRatingResult> = emptyList(),
)
