/*
 * Pairs a minimum rating with a day count as one immutable value.
 */
package com.norrino.pros.ratingsandreviews.v3.data

data class AppRating(
    val minimumRating: Double,
    val numberOfDays: Int
)
