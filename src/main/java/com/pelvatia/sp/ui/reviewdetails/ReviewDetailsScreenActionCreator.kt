/*
 * Makes authenticated async actions that open a review's details screen and fetch that review from
 * the gateway API. A fetch first dispatches a request action, then subscribes on the IO scheduler
 * and, on the main thread, dispatches a success action with the returned reviews or an error
 * action. Each live subscription is held in one CompositeDisposable shared by this
 * application-scoped instance and is deleted when it completes.
 */
package com.pelvatia.sp.ui.reviewdetails

import com.pelvatia.mobile.api.gateway.review.RxReviewGatewayApi
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewsByIdError
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewsByIdRequest
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewsByIdSuccess
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.leads.LeadsScreen
import com.pelvatia.sp.ui.reviews.ReviewsScreen
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class ReviewDetailsScreenActionCreator @Inject constructor(private val reviewGatewayApi: RxReviewGatewayApi) {

    private val subs = CompositeDisposable()

    fun toReviewDetailsScreen(reviewId: Long) = authedAsyncAction<AppState> {
        dispatch(ToReviewDetailsScreen(reviewId = reviewId))
        dispatch(loadReview(reviewId))
    }

    /**
     * This does the same as toReviewDetailsScreen, then resets the back stack to the leads and
     * reviews screens.
     */
    fun backToReviewDetails(reviewId: Long) = authedAsyncAction<AppState> {
        dispatch(ToReviewDetailsScreen(reviewId = reviewId))
        dispatch(loadReview(reviewId))
        dispatch(ResetBackstack(listOf(LeadsScreen, ReviewsScreen)))
    }

    fun loadReview(reviewId: Long) = authedAsyncAction<AppState> {
        dispatch(GetReviewsByIdRequest())

        // The lateinit var lets both callbacks refer to the disposable that subscribe returns.
        lateinit var sub: Disposable
        sub = reviewGatewayApi.getReviewsById(listOf(reviewId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        subs.delete(sub)
                        dispatch(GetReviewsByIdSuccess(reviews = it.reviews))
                    },
                    {
                        subs.delete(sub)
                        dispatch(GetReviewsByIdError(error = it))
                    }
                )
        // The request is tracked in subs until one of the callbacks deletes it.
        subs.add(sub)
    }
}
