/*
 * Defines the JSON shape of a review for kotlinx.serialization, as a top-level record with nested
 * link, consumer, rating, comment and photo types. Every property is nullable and defaults to
 * null, so an absent key decodes to null instead of failing. Date properties are marked
 * @Contextual, so the Json instance must register a contextual serializer for java.util.Date
 * before encoding or decoding them. Some properties carry @SerialName, so the Kotlin name differs
 * from the JSON key; for example, comment is read from "reviewText".
 */
package com.norrino.pros.ratingsandreviews.v3.data.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data model representing a review response.
 */
@Serializable
data class ReviewResponse(
    val id: String? = null,
    val spUuid: String? = null,
    val spDomain: String? = null,
    val spComment: String? = null,
    val statusId: Long? = null,
    val relationshipTypeId: Long? = null,
    val csrAgentId: Long? = null,
    val legacyId: Long? = null,
    val spId: Long? = null,
    val srOid: Long? = null,
    val taskOid: Long? = null,
    val links: Links? = null,
    val consumer: Consumer? = null,
    val isAnonymous: Boolean? = null,
    val wouldHireAgain: Boolean? = null,
    @SerialName("reviewText")
    val comment: String? = null,
    val zipcode: String? = null,
    val categoryRatings: CategoryRatings? = null,
    val isVerified: Boolean? = null,
    @Contextual
    val createdAt: Date? = null,
    @Contextual
    val updatedAt: Date? = null,
    val projectLengthHours: Long? = null,
    val reviewSource: String? = null,
    val cost: Long? = null,
    val alCategories: List<Long>? = null,
    val nonHiredReasonCodes: List<Long>? = null,
) {
    /**
     * Each link is kept as raw text, and nothing here parses or checks it.
     */
    @Serializable
    data class Links(
        val self: String? = null,
        val next: String? = null,
        val prev: String? = null,
        val photos: String? = null,
        val comments: String? = null,
    )

    /**
     * The consumer id is an Int while the review's numeric ids are Long, so a consumer id outside
     * the Int range fails to decode.
     */
    @Serializable
    data class Consumer(
        val id: Int? = null,
        val firstName: String? = null,
        val lastInitial: String? = null,
        val city: String? = null,
        val state: String? = null,
    )

    /**
     * Its createdAt and updatedAt use the same contextual Date serializer as the review's own
     * timestamps.
     */
    @Serializable
    data class Comment(
        val retortId: String? = null,
        val reviewId: String? = null,
        val spId: String? = null,
        val retortText: String? = null,
        val retortStatus: Long? = null,
        val csrId: Long? = null,
        @Contextual
        val createdAt: Date? = null,
        @Contextual
        val updatedAt: Date? = null,
    )

    /**
     * Each rating is a separate Float, and nothing here derives the overall rating from the
     * others.
     */
    @Serializable
    data class CategoryRatings(
        val overallRating: Float? = null,
        val qualityRating: Float? = null,
        val professionalismRating: Float? = null,
        val valueRating: Float? = null,
        val responsivenessRating: Float? = null,
        val punctualityRating: Float? = null,
    )

    /**
     * The JSON keys "urlThumbnail" and "meta" map to thumbnailUrl and metadata.
     */
    @Serializable
    data class Photo(
        val id: Long? = null,
        val url: String? = null,
        @SerialName("urlThumbnail")
        val thumbnailUrl: String? = null,
        @SerialName("meta")
        val metadata: Metadata? = null,
    ) {
        /**
         * Timestamps are read from "createDatetime" and "updateDatetime", not the createdAt and
         * updatedAt keys used by the review and comment types.
         */
        @Serializable
        data class Metadata(
            @SerialName("createDatetime")
            @Contextual
            val createdAt: Date? = null,
            @SerialName("updateDatetime")
            @Contextual
            val updatedAt: Date? = null,
        )
    }
}
