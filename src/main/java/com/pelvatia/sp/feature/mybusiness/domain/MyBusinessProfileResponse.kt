/*
 * Bundles a loaded profile with its category metrics, postal-code areas and awards, reduced as one
 * action.
 */
package com.pelvatia.sp.feature.mybusiness.domain

data class MyBusinessProfileResponse(
    val response: ServiceProvider,
    val categoryMetrics: List<CategoryMetric>,
    val serviceAreas: List<String>,
    val advertisingAreas: List<String>,
    val ssaAwards: List<SuperServiceAward>
)
