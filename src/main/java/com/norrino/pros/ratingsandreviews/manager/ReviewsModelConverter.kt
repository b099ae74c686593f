/*
 * Converts review data from network responses into persistence entities. The interface declares
 * one mapping for a single review and one for a rating summary, and its nested Default class
 * implements both. Default turns date fields into Joda DateTime values and turns HTML text into
 * plain strings. It also tags each summary with the entity id of the current provider.
 */
package com.norrino.pros.ratingsandreviews.manager

import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.persistence.entity.ReviewSummary
import com.norrino.pros.ratingsandreviews.model.ReviewApiResponse
import com.norrino.pros.ratingsandreviews.model.ReviewSummaryApiResponse
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.HtmlParser
import org.joda.time.DateTime

interface ReviewsModelConverter {

    fun apiReviewsSummaryToAppModel(
        api: ReviewSummaryApiResponse
    ): ReviewSummary


    fun apiReviewToAppModel(
        api: ReviewApiResponse
    ): Review

class Default(
    private val spInfoManager: SpInfoManager,
    private val htmlParser: HtmlParser<out CharSequence>
) : ReviewsModelConverter {

    /**
     * Service request and modify dates stay null when absent, but the review date is always
     * wrapped in a DateTime. The comment and spResponse go through htmlParser.fromHtml and then
     * toString, so the entity holds text rather than markup.
     */
    override fun apiReviewToAppModel(
        api: ReviewApiResponse
    ) =
        Review(
            api.ratingId, api.serviceProviderId,
            api.serviceOID, api.serviceRequestDate?.let { DateTime(it) },
            DateTime(api.ratingReviewDate), api.modifyDateTime?.let { DateTime(it) },
            api.overallRating, api.qualityScore, api.customerServiceScore,
            api.valueScore, api.ratingSource, api.taskDescription,
            api.consumerName, api.consumerCity, api.consumerState,
            htmlParser.fromHtml(api.comment).toString(),
            htmlParser.fromHtml(api.spResponse).toString(),
            api.spResponseStatus
        )

    /**
     * The entity id comes from spInfoManager.requireSpInfo() at call time, not from the response;
     * every count and average is copied across unchanged.
     */
    override fun apiReviewsSummaryToAppModel(
        api: ReviewSummaryApiResponse
    ) =
        ReviewSummary(
            spInfoManager.requireSpInfo().entityId, api.totalRatings,
            api.recommendCount, api.overallRatingAvg,
            api.qualityRatingAvg, api.customerServiceRatingAvg,
            api.valueRatingAvg, api.fiveStarCount,
            api.fourStarCount, api.threeStarCount,
            api.twoStarCount, api.oneStarCount
        )
}
}
