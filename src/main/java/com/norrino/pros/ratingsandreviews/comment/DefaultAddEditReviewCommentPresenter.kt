/*
 * Drives the review reply screen. On attach it logs a page view and a screen metric, then fills
 * the view with the review's current reply. On save it logs the click and rejects blank text with
 * a dialog. Otherwise it shows a loading dialog and posts the trimmed reply through
 * ReviewsRepository, which is fetched lazily from the Hilt entry point on the app. The
 * repository's flow becomes a single Rx value that runs on the io scheduler and is delivered on
 * the ui scheduler, and both outcomes go back through the nullable view.
 */
package com.norrino.pros.ratingsandreviews.comment

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.reviews.ReviewsAction
import com.norrino.pros.analytics.reviews.ReviewsScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.manager.ReviewsRepositoryEntryPoint
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import com.norrino.pros.utilities.CoroutineProvider

class DefaultAddEditReviewCommentPresenter(
    managerFactory: ManagerFactory,
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider,
    private val review: Review,
    private val fromBottomNav: Boolean,
    private val eventLogger: EventLogger,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger
) : BaseBottomNavPresenter<AddEditReviewCommentView>(managerFactory, schedulerProvider, coroutineProvider), AddEditReviewCommentPresenter {

    override val bottomNavItemId: Int = R.id.action_reviews

    /**
     * The repository is looked up on first save rather than at construction.
     */
    private val reviewsRepository: ReviewsRepository by lazy {
        EntryPointAccessors.fromApplication(managerFactory.app, ReviewsRepositoryEntryPoint::class.java).reviewsRepository()
    }

    override fun attachView(mvpView: AddEditReviewCommentView) {
        super.attachView(mvpView)
        eventLogger.onPageView("Review Comment")
        // Both analytics calls run on every attach, so reattaching logs the page again.
        segmentAnalyticsLogger.log(ReviewsScreen.AddReviewCommentDisplayed.getScreenMetric(spInfoManager.requireSpInfo().entityId))
        // This runs after super.attachView so that view is already set.
        populateView()
    }

    private fun populateView() {
        // If no view is attached, the safe call skips filling the field.
        view?.setExistingProComment(review.spResponse)
    }

    override fun saveProResponse(proResponse: String) {
        eventLogger.event("Ratings and Reviews Comment: Save")
        segmentAnalyticsLogger.log(ReviewsAction.SaveReviewCommentClicked.getActionMetric(spInfoManager.requireSpInfo().entityId))

        // For example, "   " trims to empty and shows the dialog without any request or loading
        // dialog.
        if (StringUtils.isEmpty(proResponse.trim())) {
            view?.showEmptyCommentDialog()
        } else {
            view?.showLoadingDialog(R.string.saving_dialog)

            // Tracking the call in disposables lets it be cleaned up with the presenter.
            // The comment job lives in the Hilt-built ReviewsRepository: 502 edits the pro's
            // existing comment, 501 adds a new one; a null result counts as a failed save.
            val code = if (review.spResponse.isNullOrEmpty()) {
                AddEditReviewCommentActivity.SAVED_NEW_COMMENT_RESULT_CODE
            } else {
                AddEditReviewCommentActivity.SAVED_EXISTING_COMMENT_RESULT_CODE
            }
            disposables.add(
                    reviewsRepository.postReviewProComment(
                            reviewCode = code,
                            reviewId = review.id.toString(),
                            review = review,
                            response = proResponse.trim())
                            .map { updatedReview -> updatedReview ?: throw IllegalStateException("comment not saved") }
                            .asObservable()
                            // The repository swallows its own errors and then completes empty.
                            .firstOrError()
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe({ updatedReview ->
                                view?.onCommentSaveSucceeded(updatedReview)
                            }, {
                                // Every error path shows this one dialog, and the activity
                                // dismisses the loading dialog there.
                                view?.showCommentSaveFailedDialog()
                            }))
        }
    }
}
