/*
 * Serializable rating summary whose fields all default to null, so keys missing from the input
 * decode as null.
 */
package com.norrino.pros.ratingsandreviews.v3.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ReviewSummary (
    var spUuid: String? = null,
    var legacyAdsSpId: Int? = null,
    var legacyLeadsSpId: Int? = null,
    var numberOfOverallRatings: Int? = null,
    var overallAverageRating: Double? = null
)
