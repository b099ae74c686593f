package com.norrino.pros.ratingsandreviews.reviewslist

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
import com.norrino.pros.ratingsandreviews.model.ReviewsModel
import com.norrino.pros.ratingsandreviews.reviewslist.RatingsAndReviewsReviewsAdapter.ReviewsAdapterItem
import com.norrino.pros.utilities.CoroutineProvider
import timber.log.Timber

interface RatingsAndReviewsReviewsListPresenter : BottomNavPresenter<RatingsAndReviewsReviewsListView> {

    fun onReviewClicked(review: Review)
    fun onReviewUpdated(review: Review)

    /**
     * Loads all reviews on each attach and turns them into adapter rows: one summary row, then the
     * reviews in model order.
     */
    class Default(
        managerFactory: ManagerFactory,
        schedulerProvider: SchedulerProvider,
        coroutineProvider: CoroutineProvider,
        private val fromBottomNav: Boolean,
        private val eventLogger: EventLogger,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BaseBottomNavPresenter<RatingsAndReviewsReviewsListView>(managerFactory, schedulerProvider, coroutineProvider), RatingsAndReviewsReviewsListPresenter {

        override val bottomNavItemId: Int = R.id.action_reviews

        private lateinit var model : ReviewsModel

        override fun attachView(mvpView: RatingsAndReviewsReviewsListView) {
            super.attachView(mvpView)
            // The page view and the screen metric are logged on every attach, before the load
            // starts.
            eventLogger.onPageView("Review List V2")

            segmentAnalyticsLogger.log(
                ReviewsScreen.ApprovedReviewsDisplayed.getScreenMetric(spInfoManager.requireSpInfo().entityId)
            )
            loadData()
        }

        override fun onReviewClicked(review: Review) {
            eventLogger.event("Review List V2: Review Details")
            segmentAnalyticsLogger.log(
                ReviewsAction.ViewApprovedReviewsClicked.getActionMetric(spInfoManager.requireSpInfo().entityId)
            )
            view?.navigateToReview(review, fromBottomNav)
        }

        override fun onReviewUpdated(review: Review) {
            // Rows exist only after a load has set the model, so the model is initialised when a
            // detail screen returns a review.
            val index = model.reviews.indexOfFirst { it.id == review.id }
            // Copies the list so the previous model's list is not changed; the updated review
            // keeps its position.
            model = model.copy(reviews = model.reviews.toMutableList().apply { set(index, review) })
            setData()
        }

        fun loadData() {
            disposables.add(
                reviewsManager.loadAll()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe {
                        view?.setReviewsLoadingDialogVisible(true)
                    }
                    .doOnTerminate {
                        view?.setReviewsLoadingDialogVisible(false)
                    }
                    .subscribe(
                        {
                            // A successful load replaces the whole model, discarding any earlier
                            // in-place updates.
                            model = it
                            setData()
                        },
                        {
                            Timber.e(it)
                            view?.showError({
                                // Retry starts a new subscription, added to the same disposables.
                                loadData()
                            },{
                                view?.finish()
                            })
                        }
                    )
            )
        }

        private fun setData() {
            val data: MutableList<ReviewsAdapterItem> = mutableListOf()
            // The summary always comes first, so review i sits at row i + 1; with no reviews the
            // list holds only the summary.
            data.add(ReviewsAdapterItem.SummaryItem(model.summary))
            data.addAll(model.reviews.map { ReviewsAdapterItem.ReviewItem(it) })
            view?.setData(data)
        }
    }
}
