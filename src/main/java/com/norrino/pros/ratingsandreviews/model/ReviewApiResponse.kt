/*
 * Holds one rating and review record as it comes over the wire, set up so that both Gson and
 * kotlinx.serialization can map it. Under either library, the provider id is read from and written
 * to the JSON key "serviceProvderId".
 */
package com.norrino.pros.ratingsandreviews.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ReviewApiResponse(
    val ratingId: Long,
    @SerializedName("serviceProvderId")
    @SerialName("serviceProvderId")
    val serviceProviderId: Long,
    val serviceOID: Long,
    @Contextual val serviceRequestDate: Date?,
    @Contextual val ratingReviewDate: Date,
    @Contextual val modifyDateTime: Date?,
    val overallRating: Double,
    val qualityScore: Double?,
    val customerServiceScore: Double?,
    val valueScore: Double?,
    val ratingStatusId: Int,
    val ratingSource: String,
    val taskDescription: String?,
    val consumerName: String?,
    val consumerCity: String?,
    val consumerState: String?,
    val ratingTypeId: Int,
    val comment: String?,
    val differentlyComment: String?,
    val recommend: String?,
    val spResponse: String?,
    val spResponseStatus: String?,
    val ratingSubStatusId: Int
)
