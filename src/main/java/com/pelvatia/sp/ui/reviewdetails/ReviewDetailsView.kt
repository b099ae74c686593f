/*
 * Runs the review details screen: it inflates the layout into itself, injects the store, event
 * handler and analytics, and sends the screen's button taps to the event handler. Between attach
 * and detach it subscribes to the store's AppState stream, maps each state to a
 * ReviewDetailsViewModel through toReviewDetailsViewModel, and passes the model to render, which
 * copies its text, ratings and visibility values onto the bound views. Detaching clears that
 * subscription, and an error on the stream is logged and rethrown.
 */
package com.pelvatia.sp.ui.reviewdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenReviewDetailsBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * The root view of the review details screen. Responsible for binding view and the [AppState]
 */
internal class ReviewDetailsView
@JvmOverloads
constructor(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    // Set by the Dagger injection in init; reading it before then throws
    // UninitializedPropertyAccessException.
    @Inject lateinit var store: Store<AppState, Any>

    @Inject lateinit var eventHandler: ReviewDetailsViewEventHandler

    @Inject lateinit var analytics: ALAnalytics

    // Holds the store subscription made in onAttachedToWindow so that onDetachedFromWindow can
    // drop it.
    private val compSub: CompositeSubscription = CompositeSubscription()

    // Inflating with this as the parent makes this FrameLayout hold the screen layout; the
    // property sits above init because initializers run in source order and init reads b.
    private val b = ScreenReviewDetailsBinding.inflate(LayoutInflater.from(context), this)

    init {
        /** Dagger  */
        DaggerService.getAppComponent(getContext()).inject(this)

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.screen_background))

        // bind the eventHandler to all buttons
        b.reviewDetailsToolbarBackButton.setOnClickListener { eventHandler.toolbarBackTapped() }
        // The retry button belongs to the included error layout, which render shows only when the
        // model's errorVisibility says so.
        b.errorLayout.networkErrorRetryButton.setOnClickListener { eventHandler.retryTapped() }
        // Starts a new response; render turns off clicks on this layout once the review already
        // has a response.
        b.reviewResponseLayout.setOnClickListener { eventHandler.onResponseButtonClicked() }
        b.reviewsResponseEditButton.setOnClickListener { eventHandler.onEditResponseClicked() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A new subscription is added on every attach, and the clear on detach keeps a re-attached
        // view from holding two.
        compSub.add(store.state()
                .compose(mapDistinctToMainThread(::toReviewDetailsViewModel))
                .subscribe(this::render, { onErrorLogAndRethrow(it) }))
    }

    override fun onDetachedFromWindow() {
        // clear() unsubscribes but leaves the composite usable, so the add on the next attach is
        // not unsubscribed at once as it would be after unsubscribe().
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(model: ReviewDetailsViewModel) {
        b.run {

            reviewerName.text = model.reviewerName
            // The reviewed date is put into the reviewer_date format string rather than shown
            // alone.
            reviewerDate.text = resources.getString(R.string.reviewer_date, model.reviewedDate)
            reviewDetailsWorkDate.text = model.completedDate

            reviewServicePerformed.text = model.servicePerformed
            reviewCompletedDate.text = model.completedDate
            reviewHireAgain.text = model.hireAgain
            reviewCost.text = model.cost
            reviewDescription.text = model.description

            reviewMemberComment.text = model.memberComment
            reviewMemberCommentLabel.visibility = model.memberCommentVisibility

            // Each rating is shown twice, as the bar's fill and as text such as "4.0" from
            // Float.toString().
            with(model){
                reviewDetailsOverallStarRatingBar.rating = overallStarRating
                reviewDetailsOverallStarRatingText.text = overallStarRating.toString()
                reviewDetailsQualityStarRatingBar.rating = qualityStarRating
                reviewDetailsQualityStarRatingText.text = qualityStarRating.toString()
                reviewDetailsPriceStarRatingBar.rating = priceStarRating
                reviewDetailsPriceStarRatingText.text = priceStarRating.toString()
                reviewDetailsPunctualStarRatingBar.rating = punctualityStarRating
                reviewDetailsPunctualStarRatingText.text = punctualityStarRating.toString()
                reviewDetailsResponsiveStarRatingBar.rating = responsiveStarRating
                reviewDetailsResponsiveStarRatingText.text = responsiveStarRating.toString()
                reviewDetailsProfessionalStarRatingBar.rating = professionalStarRating
                reviewDetailsProfessionalStarRatingText.text = professionalStarRating.toString()
            }

            reviewSpResponse.text = model.spResponse
            reviewsResponseEditButton.visibility = model.respondButtonVisibility
            reviewResponseLayout.isClickable = model.isResponseLayoutClickable

            // toReviewDetailsViewModel decides which of the error, content and progress sections
            // are shown.
            errorLayout.root.visibility = model.errorVisibility
            contentLayout.visibility = model.contentVisibility
            progress.visibility = model.progressVisibility
        }
    }

    /**
     * Report unhandled errors from stateRenderer and rethrow it
     * @throws rethrows the error
     */
    private fun onErrorLogAndRethrow(throwable: Throwable) {
        Timber.e(throwable, throwable.message)
        // RuntimeException and Error are rethrown unchanged; any other Throwable is wrapped in a
        // RuntimeException with the original as its cause.
        when (throwable) {
            is RuntimeException -> throw throwable
            is Error -> throw throwable
            else -> throw RuntimeException(throwable)
        }
    }
}
