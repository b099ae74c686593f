/*
 * A star rating and a review count, neither of them nullable.
 */
package com.pelvatia.sp.feature.mybusiness.domain

data class MyBusinessReviewGradeCountResponse(val starRating: Double, val reviewCount: Long)
