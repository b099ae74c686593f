/*
 * Shows the payment processor selection screen and keeps it in step with the shared store. The
 * init block injects dependencies and routes the back, angi pay and learn more taps to the event
 * handler. While the view is attached, each store state is turned into a view model by
 * toSelectPaymentProcessorViewModel, passed through mapDistinctToMainThread, and drawn by render.
 * Detaching from the window drops that subscription.
 */
package com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenSelectPaymentProcessorBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class SelectPaymentProcessorView(
    context: Context,
    attr: AttributeSet?
) : FrameLayout(context, attr) {

    private val compSub = CompositeSubscription()
    /**
     * Passing this as the parent attaches the inflated layout straight into this FrameLayout.
     */
    private val binding = ScreenSelectPaymentProcessorBinding.inflate(LayoutInflater.from(context), this)

    @Inject lateinit var eventHandler: SelectPaymentProcessorViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var analytics: ALAnalytics

    init {
        // Injection fills the lateinit fields. It must run before onAttachedToWindow reads store,
        // or that read throws UninitializedPropertyAccessException.
        DaggerService.getAppComponent(context).inject(this)
        binding.selectPaymentToolbarBackButton.setOnClickListener { eventHandler.onToolbarBackTapped() }
        binding.selectPaymentAngiPayContent.setOnClickListener { eventHandler.onAngiPayProcessorItemTapped() }
        binding.selectPaymentProcessorBmtAdCard.homeBmtAdvertiseLearnMoreBtn
            .setOnClickListener { eventHandler.onBmtAdLearnMoreBtnTapped() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The subscription is held in compSub so that onDetachedFromWindow can stop it and the
        // view stops rendering while it is off screen.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread { state: AppState -> toSelectPaymentProcessorViewModel(state) })
                .subscribe({ render(it) }, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        // clear unsubscribes the current subscription but keeps compSub usable, so the next attach
        // can add a new one.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * For example, when bmt is enabled and angi pay is selected, the selector shows and the ad is
     * hidden, with a blue border and the check shown. When bmt is disabled, the ad shows instead.
     * When angi pay is not selected, the border is gray and the check is hidden.
     */
    internal fun toSelectPaymentProcessorViewModel(state: AppState): SelectPaymentProcessorViewModel {
        val bmtEnabled = state.session.isBmtEnabled
        val angiPay = state.paymentEditScreenState.angiPayProcessorSelected
        val angiPayContentBg = if (angiPay) {
            ContextCompat.getDrawable(context, R.drawable.box_rounded_blue_bordered_10)
        } else {
            ContextCompat.getDrawable(context, R.drawable.box_rounded_light_gray_bordered_10)
        }
        val angiPayCheckedVisibility = visibleIfTrue(angiPay)

        return SelectPaymentProcessorViewModel(
            selectProcessorVisibility = visibleIfTrue(bmtEnabled),
            bmtAdVisibility = visibleIfTrue(!bmtEnabled),
            angiPayContentBg = angiPayContentBg,
            angiPayCheckedVisibility = angiPayCheckedVisibility
        )
    }

    internal fun render(model: SelectPaymentProcessorViewModel) {
        binding.selectPaymentProcessorContainer.visibility = model.selectProcessorVisibility
        binding.selectPaymentProcessorBmtAdContainer.visibility = model.bmtAdVisibility
        binding.selectPaymentAngiPayContent.background = model.angiPayContentBg
        binding.selectPaymentAngiPayCheckImage.visibility = model.angiPayCheckedVisibility
    }

    // Logs the error, then rethrows it, wrapping checked throwables in a RuntimeException.
    private fun onErrorLogAndRethrow(e: Throwable) {
        // Rethrowing inside onError sends the failure out of the Rx chain instead of silently
        // ending the stream.
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
