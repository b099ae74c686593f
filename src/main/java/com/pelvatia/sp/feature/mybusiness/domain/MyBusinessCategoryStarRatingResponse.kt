/*
 * Wraps the list of category star ratings, one result per category.
 */
package com.pelvatia.sp.feature.mybusiness.domain

data class MyBusinessCategoryStarRatingResponse(val starRatingResults: List<CategoryStarRatingResult>)
