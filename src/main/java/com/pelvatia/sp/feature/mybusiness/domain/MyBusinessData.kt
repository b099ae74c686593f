package com.pelvatia.sp.feature.mybusiness.domain

/**
 * Represents the data required for the My Business screen
 *
 */
data class MyBusinessData(
    /** Service provider details */
    val response: ServiceProvider? = null,
    /** Category metrics */
    val categoryMetrics: List<CategoryMetric> = listOf(),
    /** List of service areas */
    val serviceAreas: List<String> = listOf(),
    /** List of postal codes */
    val postalCodesResponse: List<String> = listOf(),
    /** List of SuperService awards */
    val ssaAwards: List<SuperServiceAward> = listOf()
)
