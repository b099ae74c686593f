package com.pelvatia.sp.feature.mybusiness.domain

import com.pelvatia.mobile.api.gateway.officehome.vo.v3.CategoryWithMetrics

/** A category's star rating as the profile shows it; it replaces the metric's overall GPA. */
data class CategoryStarRatingResult(
    val id: Long,
    val name: String,
    val displayStarRating: Double?
)

fun CategoryWithMetrics.toRepoModel(): CategoryStarRatingResult =
    CategoryStarRatingResult(id = id, name = name, displayStarRating = displayStarRating)
