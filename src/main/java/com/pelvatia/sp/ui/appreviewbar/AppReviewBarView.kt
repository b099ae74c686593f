/*
 * Shows the review bar, a vertical layout whose text and two buttons change with the step. While
 * attached to a window, it subscribes to the store's state and maps each state through toViewModel
 * via mapDistinctToMainThread before rendering it. Detaching clears that subscription. Rendering
 * always sets visibility. Only when the bar is visible does it fill in the text and rebind both
 * buttons for the current step, whose taps go to the event handler.
 */
package com.pelvatia.sp.ui.appreviewbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ViewAppReviewBarBinding
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class AppReviewBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val binding = ViewAppReviewBarBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var eventHandler: AppReviewBarViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    init {
        orientation = LinearLayout.VERTICAL
        // Injection runs in init, so eventHandler and store are set before any attach or render
        // uses them.
        DaggerService.getAppComponent(context).inject(this)
    }

    private lateinit var subs: CompositeSubscription

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Created on each attach; subs is lateinit and is first assigned here, which
        // onDetachedFromWindow relies on.
        subs = CompositeSubscription()
        subs.add(store.state()
                .compose(mapDistinctToMainThread { it: AppState -> toViewModel(it) })
                .subscribe({
                    render(it)
                }, ::onErrorLogAndRethrow))
    }

    override fun onDetachedFromWindow() {
        // Clearing unsubscribes from the store stream, so a detached view stops rendering state.
        subs.clear()
        super.onDetachedFromWindow()
    }

    fun render(model: AppReviewBarViewModel) {
        // Visibility is set on every emission, so a GONE model hides the bar whatever step it
        // holds.
        visibility = model.visibility
        if (model.visibility == View.VISIBLE) {
            // A step other than the three known strings leaves the text and listeners as they were
            // last set.
            when (model.currentStep) {
                "intro" -> intro()
                "rating" -> rating()
                "feedback" -> feedback()
            }
        }
    }

    private fun intro() {
        // This runs on each render at the intro step, so every such emission reports the prompt to
        // analytics again.
        eventHandler.appReviewBarShown()
        binding.reviewBarText.text = resources.getString(R.string.app_review_intro_text)
        binding.reviewBarPositive.text = resources.getString(R.string.app_review_intro_positive)
        binding.reviewBarNegative.text = resources.getString(R.string.app_review_intro_negative)
        // Listeners are replaced on each render, so a button only triggers the handler for the
        // step last rendered.
        binding.reviewBarPositive.setOnClickListener {
            eventHandler.introPositive()
        }
        binding.reviewBarNegative.setOnClickListener {
            eventHandler.introNegative()
        }
    }

    private fun rating() {
        binding.reviewBarText.text = resources.getString(R.string.app_review_rating_text)
        binding.reviewBarPositive.text = resources.getString(R.string.app_review_positive)
        binding.reviewBarNegative.text = resources.getString(R.string.app_review_negative)
        binding.reviewBarPositive.setOnClickListener {
            eventHandler.ratingPositive()
        }
        binding.reviewBarNegative.setOnClickListener {
            eventHandler.ratingNegative()
        }
    }

    private fun feedback() {
        binding.reviewBarText.text = resources.getString(R.string.app_review_feedback_text)
        binding.reviewBarPositive.text = resources.getString(R.string.app_review_positive)
        binding.reviewBarNegative.text = resources.getString(R.string.app_review_negative)
        binding.reviewBarPositive.setOnClickListener {
            eventHandler.feedbackPositive()
        }
        binding.reviewBarNegative.setOnClickListener {
            eventHandler.feedbackNegative()
        }
    }

    // Logs the error, then rethrows it as an unchecked exception
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        // RuntimeException and Error are rethrown unchanged; any other Throwable is wrapped in a
        // RuntimeException, with the original kept as its cause.
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
