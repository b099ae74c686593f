/*
 * Enumerates the review-flow screens whose display is logged; each constant holds only its
 * AnalyticsScreenLocation, which getScreenMetric passes into a SegmentSimpleScreenMetric along
 * with the pro's spId.
 */
package com.norrino.pros.analytics.reviews

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.SegmentScreen

enum class ReviewsScreen(
    override val screen: AnalyticsScreenLocation
) : SegmentScreen  {

    ReviewsDisplayed(AnalyticsScreenLocation.REVIEWS),
    MaxReviewRequestDisplayed(AnalyticsScreenLocation.MAX_REVIEW_REQUEST),
    RequestReviewsDisplayed(AnalyticsScreenLocation.REQUEST_REVIEWS),
    RequestReviewsSentDisplayed(AnalyticsScreenLocation.REVIEW_REQUEST_SENT),
    ApprovedReviewsDisplayed(AnalyticsScreenLocation.ACCOUNT_REVIEWS),
    /**
     * These screens match the ones on which ReviewsAction logs adding and saving a comment.
     */
    ApprovedReviewsDetailsDisplayed(AnalyticsScreenLocation.REVIEW_DETAILS),
    AddReviewCommentDisplayed(AnalyticsScreenLocation.ADD_REVIEW_COMMENT),
    RequestReviewModalDisplayed(AnalyticsScreenLocation.REQUEST_REVIEW_MODAL),
    ReviewRequestSentModalDisplay(AnalyticsScreenLocation.REVIEW_REQUEST_SENT_MODAL)
}
