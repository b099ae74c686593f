/*
 * Lists categories, each with an id, a name and an optional display star rating.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v3

data class CategoryWithMetricsResponse(val categories: List<CategoryWithMetrics>)

data class CategoryWithMetrics(val id: Long, val name: String, val displayStarRating: Double? = null)
