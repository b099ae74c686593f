/*
 * Renders the full-screen modal that moves users to the unified app. While attached, it subscribes
 * to the store and turns each app state into a view model holding a header, three checklist lines,
 * a button label and three visibilities. It then writes that model onto the inflated views. Taps
 * on close and launch go to the injected event handler, and the store subscription exists only
 * between attach and detach.
 */
package com.pelvatia.sp.ui.home.transitiontounifiedapp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenTransitionToUnifiedAppBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class TransitionToUnifiedAppView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    private val binding = ScreenTransitionToUnifiedAppBinding.inflate(LayoutInflater.from(context), this)
    private val closeButton = binding.closeBtn
    private val transitionToUnifiedAppHeader = binding.headerText
    private val transitionToUnifiedAppDesc1 = binding.textOne
    private val transitionToUnifiedAppDesc2 = binding.textTwo
    private val transitionToUnifiedAppDesc3 = binding.textThree
    private val launchExperienceButton = binding.transitionToUnifiedAppButton
    private val learnMoreButton = binding.transitionToUnifiedAppLearnMoreButton
    private val content = binding.contentMain
    private val progressBar = binding.progressBar
    /**
     * Holds the store subscription made on attach so that detach can drop it.
     */
    private val compSub = CompositeSubscription()

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var eventHandler: TransitionToUnifiedAppViewEventHandler

    init {
        // Injection must run before anything reads store or eventHandler. Both are lateinit, so
        // reading either one earlier throws UninitializedPropertyAccessException.
        DaggerService.getAppComponent(context).inject(this)
        closeButton.setOnClickListener {
            eventHandler.onCloseButtonTapped()
        }
        launchExperienceButton.setOnClickListener {
            eventHandler.onLaunchExperienceButtonTapped()
        }
        learnMoreButton.setOnClickListener {
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each app state is mapped by toTransitionToUnifiedAppViewModel through
        // mapDistinctToMainThread and then rendered. Stream errors go to onErrorLogAndRethrow.
        compSub.add(
            store
                .state()
                .compose(mapDistinctToMainThread(::toTransitionToUnifiedAppViewModel))
                .subscribe(
                    ::render,
                    ::onErrorLogAndRethrow
                )
        )
    }

    override fun onDetachedFromWindow() {
        // Renders stop once the view leaves the window. clear() is used rather than unsubscribe(),
        // so compSub can still accept a new subscription if the view is attached again.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Each label picks its dual-advertiser or single-advertiser string resource from the same
     * session flag, so all five texts always switch together.
     */
    internal fun toTransitionToUnifiedAppViewModel(state: AppState): TransitionToUnifiedAppViewModel {
        val isDualAdvertiser = state.session.isDualAdvertiser
        val header =  if (isDualAdvertiser) context.getString(R.string.transition_to_unified_app_dual_ad_header)
                    else context.getString(R.string.transition_to_unified_app_single_ad_header)

        val checkMarkOneText =  if (isDualAdvertiser) context.getString(R.string.transition_to_unified_app_check_one_dual_ad_label)
                    else context.getString(R.string.transition_to_unified_app_check_one_single_ad_label)

        val checkMarkTwoText =  if (isDualAdvertiser) context.getString(R.string.transition_to_unified_app_check_two_dual_ad_label)
                    else context.getString(R.string.transition_to_unified_app_check_two_single_ad_label)

        val checkMarkThreeText =  if (isDualAdvertiser) context.getString(R.string.transition_to_unified_app_check_three_dual_ad_label)
                    else context.getString(R.string.transition_to_unified_app_check_three_single_ad_label)

        val buttonText =  if (isDualAdvertiser) context.getString(R.string.transition_to_unified_app_get_new_dual_ad_button)
                    else context.getString(R.string.transition_to_unified_app_get_new_single_ad_button)

        val isLoading = state.featureFlagsState.loadingState.isLoading
        // The close button may be shown only when the mobile flag list contains exactly this name.
        val modalDismissable = state.featureFlagsState.mobileFlags.contains("AppUnificationMessageAndroidDismissable")

        // While loading, only the progress bar is visible; otherwise the content is. For example,
        // isLoading=false with the dismissable flag present shows content and close and hides
        // progress. The same flag during loading hides close as well.
        val translatedProgressVisibility: Int = visibleIfTrue(isLoading)
        val translatedContentVisibility: Int = visibleIfTrue(!isLoading)
        val translatedCloseButtonVisibility: Int = visibleIfTrue(modalDismissable && !isLoading)

        // These arguments are positional, so their order must match the view model's parameters.
        // Swapping two of the Int visibilities would still compile.
        return TransitionToUnifiedAppViewModel(
            header,
            checkMarkOneText,
            checkMarkTwoText,
            checkMarkThreeText,
            buttonText,
            translatedCloseButtonVisibility,
            translatedContentVisibility,
            translatedProgressVisibility
        )
    }

    /**
     * Every view field is written on each call, so one model fully defines what the screen shows,
     * and nothing carries over between renders.
     */
    internal fun render(model: TransitionToUnifiedAppViewModel) {
        transitionToUnifiedAppHeader.text = model.transitionToUnifiedAppHeader
        transitionToUnifiedAppDesc1.text = model.transitionToUnifiedAppDesc1
        transitionToUnifiedAppDesc2.text = model.transitionToUnifiedAppDesc2
        transitionToUnifiedAppDesc3.text = model.transitionToUnifiedAppDesc3
        launchExperienceButton.text = model.launchExperienceLabel
        progressBar.visibility = model.progressVisibility
        content.visibility = model.contentVisibility
        closeButton.visibility = model.closeButtonVisibility
    }

    /**
     * Logs the error first, then rethrows it. RuntimeException and Error pass through unchanged,
     * and any other throwable is wrapped in a RuntimeException, so a stream error surfaces as a
     * crash instead of quietly ending the subscription.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        when {
            e is RuntimeException -> throw e
            e is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
