/*
 * Models an offer search result as plain data: SearchOffersResponse holds an optional list of
 * Offer entries and optional Pagination, and each Offer carries its prices, status, validity dates
 * and review metrics, both per category and across all categories.
 */
package com.pelvatia.mobile.api.gateway.offer.vo.v2

/**
 * The nested classes do not extend this class, so it only groups them under one name.
 */
sealed class SearchOffersV2 {
    /**
     * Every field defaults to zero, so a Pagination can be built with no arguments.
     */
    data class Pagination(val limit: Int = 0, val offset: Int = 0, val total: Int = 0)

    data class CategoryMetrics(
        val recentReviewCount: Long?,
        val recentGpa: Double?,
        val recentGrade: String?,
        val overallReviewCount: Long?,
        val overallGpa: Double?,
        val overallGrade: String?,
        val categoryId: Long?
    )

    data class AllCategoriesMetrics(
        val recentReviewCount: Long?,
        val recentGpa: Double?,
        val recentGrade: String?,
        val overallReviewCount: Long?,
        val overallGpa: Double?,
        val overallGrade: String?
    )

    /**
     * formattedTitle, status and both metrics fields are non-null with no default, so every
     * construction must supply them.
     */
    data class Offer(
        val offerId: Int = 0,
        val serviceProviderId: Long = 0L,
        val serviceProviderName: String?,
        val title: String?,
        val formattedTitle: String,
        val description: String?,
        val termsAndConditions: String?,
        val imageUrl: String?,
        val imageId: Long?,
        val originalPrice: Double = 0.0,
        val price: Double = 0.0,
        val status: String,
        val emailPromotable: Boolean = true,
        val maxOverallQuantity: Int = 0,
        val maxUserQuantity: Int = 0,
        val startDate: String?,
        val endDate: String?,
        val externalContractId: String?,
        val gpa: Double = 0.0,
        val grade: String?,
        val partnerType: String?,
        val categoryMetrics: List<CategoryMetrics>,
        val allCategoriesMetrics: AllCategoriesMetrics
    )

    data class SearchOffersResponse(
        val offers: List<Offer>?,
        val pagination: Pagination?
    )
}
