/*
 * Loads a provider's reviews and star distribution, turns them into list rows (one summary row,
 * then one row per review) and pushes them to the view. It also logs page views and analytics.
 * loadData merges two repository flows, takes their first combined value on the io scheduler and
 * delivers it on the ui scheduler. It stores that value in the two lateinit fields, which setData
 * then reads. onReviewUpdated swaps a returned review into the stored model, while review taps
 * only ask the view to navigate.
 */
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
import com.norrino.pros.persistence.entity.ReviewSummary
import com.norrino.pros.ratingsandreviews.manager.ReviewsRepositoryEntryPoint
import com.norrino.pros.ratingsandreviews.model.ReviewsModel
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListState
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asObservable
import com.norrino.pros.ratingsandreviews.reviewslist.RatingsAndReviewsReviewsAdapter.ReviewsAdapterItem
import com.norrino.pros.utilities.CoroutineProvider
import timber.log.Timber

interface RatingsAndReviewsReviewsListPresenter : BottomNavPresenter<RatingsAndReviewsReviewsListView> {

    fun onReviewClicked(review: Review)
    fun onReviewUpdated(review: Review)

    /**
     * fromBottomNav is passed on unchanged to the detail screen in onReviewClicked.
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

        // model and summary are set together only by a successful load, and setData needs both.
        // onReviewUpdated replaces items in model but leaves summary at its load-time values.
        private lateinit var model : ReviewsModel
        private lateinit var summary: ReviewSummary

        // Resolved through the Hilt entry point the first time loadData runs.
        private val reviewsRepository: ReviewsRepository by lazy {
            EntryPointAccessors.fromApplication(managerFactory.app, ReviewsRepositoryEntryPoint::class.java).reviewsRepository()
        }

        /**
         * The summary row's numbers: counts from the star distribution, the overall average from
         * the review summary, and the category averages over the loaded reviews (0 when none has
         * that score).
         */
        private fun toReviewSummary(
            reviewsModel: ReviewsModel,
            distribution: ReviewsListState.RatingsDistributionState.RatingsDistributionLoaded
        ): ReviewSummary {
            // Nulls are dropped before averaging, so [4.0, null, 5.0] gives 4.5, while [null] or
            // an empty list gives 0.0 instead of NaN.
            fun average(scores: List<Double?>): Double = scores.filterNotNull().takeIf { it.isNotEmpty() }?.average() ?: 0.0
            val reviews = reviewsModel.reviews
            return ReviewSummary(
                spId = reviewsManager.getSpId(),
                totalReviews = distribution.totalReviewsCount.toLong(),
                recommendCount = 0,
                overallRatingAvg = reviewsModel.summary.averageRating.toDouble(),
                qualityRatingAvg = average(reviews.map { it.qualityScore }),
                customerServiceRatingAvg = average(reviews.map { it.customerServiceScore }),
                valueRatingAvg = average(reviews.map { it.valueScore }),
                fiveStarCount = distribution.fiveStarCount.toLong(),
                fourStarCount = distribution.fourStarCount.toLong(),
                threeStarCount = distribution.threeStarCount.toLong(),
                twoStarCount = distribution.twoStarCount.toLong(),
                oneStarCount = distribution.oneStarCount.toLong()
            )
        }

        override fun attachView(mvpView: RatingsAndReviewsReviewsListView) {
            super.attachView(mvpView)
            // Each attach logs the page view and starts a new load.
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
            // With no attached view, the tap is logged but nothing navigates.
            view?.navigateToReview(review, fromBottomNav)
        }

        override fun onReviewUpdated(review: Review) {
            // A detail screen may return a review before a load has set the model, or one that
            // is not in the current list; the next load shows it then.
            if (!::model.isInitialized) return
            val index = model.reviews.indexOfFirst { it.id == review.id }
            if (index == -1) return
            // A new list is built with the one item replaced, for example ids [a, b, c] with b
            // returned gives index 1. The summary row is not recomputed.
            model = model.copy(reviews = model.reviews.toMutableList().apply { set(index, review) })
            setData()
        }

        fun loadData() {
            // combine waits until both flows have emitted, and firstOrError then takes that first
            // pair and cancels the flows. A flow error, or completion with no pair, goes to the
            // error callback. Each call, including every retry, adds another subscription to
            // disposables.
            disposables.add(
                // The reviews and their star distribution come from the Hilt-built
                // ReviewsRepository; the first pair both flows give is shown.
                combine(reviewsRepository.getOverallReviews(), reviewsRepository.getRatingsDistribution()) { reviewsModel, distribution ->
                    reviewsModel to toReviewSummary(reviewsModel, distribution)
                }
                    .asObservable()
                    .firstOrError()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe {
                        view?.setReviewsLoadingDialogVisible(true)
                    }
                    .doOnTerminate {
                        // doOnTerminate runs on both success and error before the subscriber's
                        // callbacks, so the loader is hidden before the rows or the error dialog
                        // appear.
                        view?.setReviewsLoadingDialogVisible(false)
                    }
                    .subscribe(
                        {
                            // Both fields are assigned before setData, which reads both.
                            model = it.first
                            summary = it.second
                            setData()
                        },
                        { error ->
                            Timber.e(error)
                            view?.showError({
                                // Retry goes through loadData again, so the loading layout shows
                                // once more.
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
            // The summary row is always at position 0, so three reviews give four items.
            data.add(ReviewsAdapterItem.SummaryItem(summary))
            data.addAll(model.reviews.map { ReviewsAdapterItem.ReviewItem(it) })
            // Rows built while no view is attached are dropped.
            view?.setData(data)
        }
    }
}
