/*
 * Holds review photos decoded from the JSON key "medias".
 */
package com.norrino.pros.ratingsandreviews.v3.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "medias" key leaves photos null, not an empty list.
 */
@Serializable
data class ReviewPhotosResponse(
    @SerialName("medias")
    val photos: List<ReviewResponse.Photo>? = null,
)
