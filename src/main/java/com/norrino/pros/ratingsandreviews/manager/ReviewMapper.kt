package com.norrino.pros.ratingsandreviews.manager

import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.v3.data.model.RetortStatus
import com.norrino.pros.ratingsandreviews.v3.data.model.Review as Review2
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
     * -1, and a missing source becomes "Unknown". The service request, review and modify dates all
     * take reviewDate.
     */
    fun toReview(spId: Long, api: Review2): Review {
        // The quality, customer service and value scores are always 0.0, and spResponseStatus is
        // null whenever findByStatusCode yields null.
        return Review(
            id = api.legacyId ?: -1,
            spId = spId,
            srOid = api.srOid ?: -1,
            serviceRequestDate = DateTime(api.reviewDate),
            reviewDate = DateTime(api.reviewDate),
            modifyDate = DateTime(api.reviewDate),
            overallRating = api.categoryRatings.overall.toDouble(),
            qualityScore = 0.0,
            customerServiceScore = 0.0,
            valueScore = 0.0,
            source = api.reviewSource ?: "Unknown",
            taskDescription = api.taskName,
            consumerName = api.reviewerName,
            consumerCity = api.city,
            consumerState = api.state,
            comment = htmlParser.fromHtml2(api.reviewText).toString(),
            spResponse = htmlParser.fromHtml2(api.replyFromPro).toString(),
            spResponseStatus = RetortStatus.findByStatusCode(api.replyFromProStatus)?.response
        )
    }
}
