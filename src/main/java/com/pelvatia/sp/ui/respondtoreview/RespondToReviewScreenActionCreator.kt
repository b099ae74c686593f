/*
 * Sends a response to a review through the review gateway and reports progress as dispatched
 * actions. save reads the review id and input text from the current respond-to-reviews screen
 * state and passes them to addRetort. addRetort dispatches a request action and runs the network
 * call on an io thread. On the main thread it then dispatches either success plus navigation, or
 * an error plus a snackbar. In-flight subscriptions are kept in one shared CompositeDisposable,
 * and each removes itself when it finishes.
 */
package com.pelvatia.sp.ui.respondtoreview

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.review.RxReviewGatewayApi
import com.pelvatia.mobile.api.gateway.review.vo.SaveRetortRequest
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.RespondToReviewError
import com.pelvatia.sp.data.redux.api.mobile.RespondToReviewRequest
import com.pelvatia.sp.data.redux.api.mobile.RespondToReviewSuccess
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.respondtoreviewsuccess.toRespondToReviewSuccessScreen
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class RespondToReviewScreenActionCreator @Inject constructor(
  private val reviewGatewayApi: RxReviewGatewayApi,
  val resources: Resources
) {
  private val subs = CompositeDisposable()

  fun save(): ((Any) -> Unit, () -> AppState) -> Unit {
    return authedAsyncAction {
      // When the input is flagged with a validation error, nothing is dispatched and no request is
      // sent.
      if (!currentState.respondToReviewsScreenState.input.showValidationError) {
        val reviewId = currentState.respondToReviewsScreenState.reviewId
        val text = currentState.respondToReviewsScreenState.input.text
        dispatch(addRetort(reviewId, text))
      }
    }
  }

  private fun addRetort(reviewId: Long, response: String): ((Any) -> Unit, () -> AppState) -> Unit {
    return authedAsyncAction {
      dispatch(RespondToReviewRequest())
      // lateinit lets both callbacks refer to their own subscription, which only exists once
      // subscribe returns.
      lateinit var sub: Disposable
      sub =
          reviewGatewayApi.putRetortForReview(reviewId, SaveRetortRequest(response))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  {
                    // Deleting from the composite also disposes the finished subscription, so
                    // finished calls are not kept.
                    subs.delete(sub)
                    dispatch(RespondToReviewSuccess())
                    dispatch(toRespondToReviewSuccessScreen(reviewId))
                  },
                  { error ->
                    subs.delete(sub)
                    dispatch(RespondToReviewError(error = error))
                    dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                  }
              )
      // Added after subscribe returns; results arrive through the main-thread scheduler, and each
      // callback deletes this entry.
      subs.add(sub)
    }
  }
}
