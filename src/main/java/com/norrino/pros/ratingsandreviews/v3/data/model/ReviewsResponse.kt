/*
 * Pairs a ReviewResponse list with its Links; both default to null when missing from the input.
 */
package com.norrino.pros.ratingsandreviews.v3.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ReviewsResponse (
    val reviews: List<ReviewResponse>? = null,
    val links: ReviewResponse.Links? = null
)
