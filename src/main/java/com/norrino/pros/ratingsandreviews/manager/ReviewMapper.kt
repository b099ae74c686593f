package com.norrino.pros.ratingsandreviews.manager

import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.v3.data.model.RetortStatus
import com.norrino.pros.ratingsandreviews.v3.data.model.Review2
import com.norrino.pros.utilities.HtmlConverter
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime

/**
 * Maps API review models to persisted [Review] entities.
 */
@Singleton
class ReviewMapper @Inject constructor(
    private val htmlParser: HtmlConverter<out CharSequence>
) {
    /**
     * Builds an entity from an API review for the given pro. A missing legacyId or srOid becomes
     * -1, and a missing source becomes "Unknown". The live, recommendation and inquiry dates all
     * take reviewDate.
     */
    fun toReview(spId: Long, api: Review2): Review {
        // Difficulty and both category scores are always 0.0, and retortStatus is null whenever
        // fromStatus yields null.
        return Review(
            oid = api.legacyId ?: -1,
            spId = spId,
            srOid = api.srOid ?: -1,
            liveDate = DateTime(api.reviewDate),
            recommendationDate = DateTime(api.reviewDate),
            inquiryDate = DateTime(api.reviewDate),
            rating = api.categoryRatings.averageRating(),
            difficultyLevel = 0.0,
            reviewCategory1 = 0.0,
            reviewCategory2 = 0.0,
            reviewSource = api.reviewSource ?: "Unknown",
            reviewTitle = api.taskName,
            reviewerUserName = api.reviewerName,
            reviewerHomeZip = api.city,
            reviewerHomeState = api.state,
            reviewText = htmlParser.fromHtml2(api.reviewText).toString(),
            cpaResponse = htmlParser.fromHtml2(api.replyFromPro).toString(),
            retortStatus = RetortStatus.fromStatus(api.replyFromProStatus)?.response
        )
    }
}
