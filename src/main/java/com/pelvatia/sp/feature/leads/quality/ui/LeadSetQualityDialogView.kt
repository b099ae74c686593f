/*
 * Shows a five-star lead quality bottom sheet that mirrors the stored rating and reports taps to
 * LeadSetQualityDialogEventHandler. While the view is attached, it maps each store state to a
 * LeadsSetQualityViewModel and renders the star colours; detaching drops that subscription. A star
 * tap, the close button and back all dismiss the sheet, and the dismiss listener calls the event
 * handler's onDismiss.
 */
package com.pelvatia.sp.feature.leads.quality.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenLeadsSetQualityBinding
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class LeadSetQualityDialogView
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BottomSheetView(context, attrs), HandlesBack {

    @Inject
    lateinit var store: Store<AppState, Any>
    @Inject
    lateinit var eventHandler: LeadSetQualityDialogEventHandler
    @Inject
    lateinit var analytics: ALAnalytics

    private val compSub = CompositeSubscription()
    private val binding: ScreenLeadsSetQualityBinding

    override val viewBinding: ViewBinding get() = binding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ScreenLeadsSetQualityBinding.inflate(layoutInflater, this)
        // Fields are injected during construction, so the lateinit store and eventHandler are set
        // before any attach or click uses them.
        val appComponent = DaggerService.getAppComponent(context)
        appComponent.inject(this)
        setOnDismissListener(object : OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })
        binding.closeBtn.setOnClickListener {
            dismissBottomSheet()
        }

        setFeedbackStarClickListeners()
    }

    internal fun toLeadSetQualityViewModel(appState: AppState): LeadsSetQualityViewModel {
        val lead = appState.leadSetQualityDialogState.lead
        return LeadsSetQualityViewModel(
            feedbackValue = lead?.feedback?.rating
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each state is mapped through toLeadSetQualityViewModel before render, and stream errors
        // are logged and rethrown rather than swallowed.
        val toViewModel = mapDistinctToMainThread(::toLeadSetQualityViewModel)
        compSub.add(store.state()
            .compose { toViewModel(it) }
            .subscribe({ render(it) }, Action1<Throwable> { onErrorLogAndRethrow(it) }))
    }

    override fun onDetachedFromWindow() {
        // Unlike unsubscribe, clear leaves compSub usable, so attaching again subscribes afresh.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    private fun setFeedbackStarClickListeners() {
        listOf(
            binding.feedbackOneStar,
            binding.feedbackTwoStars,
            binding.feedbackThreeStars,
            binding.feedbackFourStars,
            binding.feedbackFiveStars
        ).forEachIndexed { index, starImageView ->
            starImageView.setOnClickListener {
                // The sheet is dismissed first, then star n reports rating n; for example, the
                // fourth star (index 3) reports 4.
                dismissBottomSheet()
                eventHandler.onRatingChosen(index + 1L) //Convert zero-based index to 1-5 feedback value
            }
        }
    }

    fun render(model: LeadsSetQualityViewModel) {
        val starList = listOf(
            binding.feedbackOneStar,
            binding.feedbackTwoStars,
            binding.feedbackThreeStars,
            binding.feedbackFourStars,
            binding.feedbackFiveStars
        )
        // A null rating leaves every star colour untouched.
        val feedbackIndex = model.feedbackValue?.minus(1) //Convert feedback value to zero-based index
        val selectedColor = ContextCompat.getColor(context, R.color.lead_quality_feedback_star_filled)
        val unselectedColor = ContextCompat.getColor(context, R.color.lead_quality_feedback_star_filled_not)
        // For rating 3 the index is 2, so stars 0..2 get the filled colour and stars 4 down to 3
        // get the unfilled one.
        feedbackIndex?.let { index ->
            for (i in 0..index) {
                // getOrNull skips indexes outside the five stars, so a rating above 5 fills all of
                // them and a rating of 0 fills none.
                starList.getOrNull(i.toInt())?.setColorFilter(selectedColor)
            }
            for (i in starList.lastIndex downTo index + 1) {
                starList.getOrNull(i.toInt())?.setColorFilter(unselectedColor)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        // Returning true marks back as handled by this view.
        return true
    }

    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        // RuntimeException and Error are rethrown as they are; any other throwable is wrapped in a
        // RuntimeException.
        val rx: Throwable = if (e is RuntimeException || e is Error) e else RuntimeException(e)
        throw rx
    }
}
