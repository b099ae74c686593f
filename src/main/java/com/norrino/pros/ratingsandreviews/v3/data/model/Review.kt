/*
 * Holds one review of a task: reviewer, per-category ratings, date, text, the pro's reply with its
 * status, and photo URLs. It builds a location label from the optional city and state once, when
 * the object is constructed, so that label is fixed for that instance.
 */
package com.norrino.pros.ratingsandreviews.v3.data.model

import java.util.Date

data class Review(
    val id: String,
    val urn: String?,
    val legacyId: Long?,
    val srOid: Long?,
    val taskOid: Long?,
    val taskName: String,
    val reviewerName: String,
    val categoryRatings: RatingsByCategory,
    val city: String?,
    val state: String?,
    val reviewDate: Date,
    val reviewText: String,
    val reviewSource: String?,
    val replyFromPro: String,
    val replyFromProStatus: Long?,
    val photoUrls: List<String>,
    val wouldRecommend: Boolean? = null,
) {
    // "City, State", or whichever of the two is present
    val cityState: String = StringBuilder().apply {
        city?.let { append(it) }
        state?.let {
            // The separator is added only after a city, so Austin and TX give "Austin, TX", TX
            // alone gives "TX", and both null give an empty string.
            if (city != null) {
                append(", ")
            }
            append(it)
        }
    }.toString()
}
