/*
 * Lists the review-flow user actions as enum constants, each pairing the screen it happens on with
 * the AnalyticsUserAction to log, so that getActionMetric can turn any constant into a
 * SegmentSimpleActionMetric.
 */
package com.norrino.pros.analytics.reviews

import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.SegmentAction

enum class ReviewsAction(
    override val screen: AnalyticsScreenLocation,
    override val action: AnalyticsUserAction
) : SegmentAction {

    /**
     * Four constants log from the REVIEWS screen; the screen's description becomes the event's
     * activityLocation property.
     */
    RequestReviewClicked(AnalyticsScreenLocation.REVIEWS, AnalyticsUserAction.REVIEW_BUTTON),
    ResendRequestReviewClicked(AnalyticsScreenLocation.REVIEWS, AnalyticsUserAction.RESEND_REVIEW_REQUEST),
    RequestMoreReviewsClicked(AnalyticsScreenLocation.REVIEWS, AnalyticsUserAction.REQUEST_MORE_REVIEWS),
    ContactsIconClicked(AnalyticsScreenLocation.REQUEST_REVIEWS, AnalyticsUserAction.CONTACTS_ICON),
    RequestReviewsCompleteClicked(AnalyticsScreenLocation.REQUEST_REVIEWS, AnalyticsUserAction.REQUEST_REVIEWS_CLICKED),
    ViewApprovedReviewsClicked(AnalyticsScreenLocation.ACCOUNT_REVIEWS, AnalyticsUserAction.APPROVED_REVIEW),
    AddReviewCommentClicked(AnalyticsScreenLocation.REVIEW_DETAILS, AnalyticsUserAction.ADD_REVIEW_COMMENT),
    SaveReviewCommentClicked(AnalyticsScreenLocation.ADD_REVIEW_COMMENT, AnalyticsUserAction.SAVE_REVIEW_COMMENT),
    /**
     * REQUEST_REVIEWS_CLICKED is shared with RequestReviewsCompleteClicked, so only the screen
     * tells the two apart in the logged event.
     */
    RequestReviewsFromLeadDetailsClicked(AnalyticsScreenLocation.LEAD_DETAILS, AnalyticsUserAction.REQUEST_REVIEWS_CLICKED),
    RequestReviewsFromLeadDetailsSentRequestClicked(AnalyticsScreenLocation.REQUEST_REVIEW_MODAL, AnalyticsUserAction.SEND_REQUEST_REVIEW),
    ShareableLinkClicked(AnalyticsScreenLocation.REVIEWS, AnalyticsUserAction.SHAREABLE_LINK)

}
