/*
 * Models a deserialized average-ratings response whose optional categories object holds one Float
 * score per rating category.
 */
package com.norrino.pros.ratingsandreviews.v3.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AverageRatingsResponse(
    val categories: Ratings?
) {
    @Serializable
    data class Ratings(
        val professionalism: Float? = 0f,
        val punctuality: Float? = 0f,
        val overall: Float? = 0f,
        val value: Float? = 0f,
        val quality: Float? = 0f,
        val responsiveness: Float? = 0f
    )
}
