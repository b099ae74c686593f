package com.norrino.pros.ratingsandreviews.importreview.repository

import kotlinx.serialization.Serializable

/**
 * Business location record used by the review import; every field is required in the serialized form but may be null.
 */
@Serializable
data class BusinessLocation(
    val locationId: String?,
    val locationName: String?,
    val websiteUri: String?,
    val address: String?,
    val phoneNumber: String?,
    val totalReviewCount: Int?,
    val textReviewCount: Int?
)
