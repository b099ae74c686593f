/*
 * Presenter for the review details screen. It keeps the bottom-nav flag given at construction and
 * names the reviews item as its bottom-nav item. When a view is attached, it logs a page view and
 * a screen metric tagged with the entity id from spInfoManager. goToComment logs an edit or add
 * event first, and only then asks the attached view to open the comment screen with the flag.
 */
package com.norrino.pros.ratingsandreviews.reviewdetails

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.reviews.ReviewsAction
import com.norrino.pros.analytics.reviews.ReviewsScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.utilities.CoroutineProvider

interface RatingsAndReviewsReviewDetailsPresenter :
    BottomNavPresenter<RatingsAndReviewsReviewDetailsView> {

    fun goToComment(review: Review, isEdit: Boolean)

    class Default(
        managerFactory: ManagerFactory,
        schedulerProvider: SchedulerProvider,
        coroutineProvider: CoroutineProvider,
        private val fromBottomNav: Boolean,
        private val eventLogger: EventLogger,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) :
        BaseBottomNavPresenter<RatingsAndReviewsReviewDetailsView>(
            managerFactory,
            schedulerProvider,
            coroutineProvider
        ),
        RatingsAndReviewsReviewDetailsPresenter {

        // Identifies the reviews bottom-nav item to the base presenter.
        override val bottomNavItemId: Int = R.id.action_reviews

        override fun attachView(mvpView: RatingsAndReviewsReviewDetailsView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Review Details V2")
            // The metric is built and logged on every attach, not once per presenter.
            segmentAnalyticsLogger.log(
                ReviewsScreen.ApprovedReviewsDetailsDisplayed.getScreenMetric(
                    spInfoManager.requireSpInfo().entityId
                )
            )
        }

        // Only the add path sends a Segment action metric. Editing logs only the event logger
        // entry.
        override fun goToComment(review: Review, isEdit: Boolean) {
            if (isEdit) {
                eventLogger.event("Review Details V2: Edit Comment")
            } else {
                eventLogger.event("Review Details V2: Add a Comment")
                segmentAnalyticsLogger.log(
                    ReviewsAction.AddReviewCommentClicked.getActionMetric(
                        spInfoManager.requireSpInfo().entityId
                    )
                )
            }
            // With no view attached, navigation is skipped, but the events above have already been
            // logged.
            view?.navigateToComment(review, fromBottomNav)
        }
    }
}
