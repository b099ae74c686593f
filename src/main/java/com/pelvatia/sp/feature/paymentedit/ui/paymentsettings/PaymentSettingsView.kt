/*
 * Shows the payment settings screen, where button taps go straight to an injected event handler
 * and rendering is driven by the redux store. While the view is attached to a window, each store
 * state goes through mapDistinctToMainThread with toPaymentSettingsViewModel, and each resulting
 * view model of texts and visibilities is passed to render. Detaching clears the subscription, so
 * store updates stop reaching the view until it is attached again.
 */
package com.pelvatia.sp.feature.paymentedit.ui.paymentsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenPaymentSettingsBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class PaymentSettingsView(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var eventHandler: PaymentSettingsViewEventHandler

    private val screenBinding: ScreenPaymentSettingsBinding = ScreenPaymentSettingsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the store subscription made on attach; it is cleared rather than unsubscribed on
     * detach, so the same container can take the next attach's subscription.
     */
    private val compSub = CompositeSubscription()

    init {
        DaggerService.getAppComponent(context).inject(this)

        screenBinding.paymentSettingsToolbarBackButton.setOnClickListener {
            eventHandler.toolbarBackTapped()
        }

        screenBinding.selectPaymentProcessorButton.setOnClickListener {
            eventHandler.selectProcessorBtnTapped()
        }

        screenBinding.paymentSettingsAddBankAccountButton.setOnClickListener {
            eventHandler.addBankAccountBtnTapped()
        }

        screenBinding.paymentSettingsOptOutButton.setOnClickListener {
            eventHandler.optOutOfAngiPayTapped()
        }

        screenBinding.paymentSettingsFaqButton.setOnClickListener {
            eventHandler.faqTapped()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The subscription is made on attach rather than in init, so the view renders only while
        // it is in a window; each attach adds one new subscription.
        compSub.add(store.state()
            .compose(mapDistinctToMainThread(::toPaymentSettingsViewModel))
            .subscribe(::render, ::onErrorLogAndRethrow))
    }

    override fun onDetachedFromWindow() {
        // clear() unsubscribes and removes the subscription but keeps compSub usable;
        // unsubscribe() would make any later add unsubscribe immediately, leaving a reattached
        // view without updates.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Builds the view model purely from the given state plus string resources, so it can be called
     * with any AppState to check the texts and visibilities.
     */
    internal fun toPaymentSettingsViewModel(state: AppState) : PaymentSettingsViewModel {
        val editState = state.paymentEditScreenState
        val editedDigits = editState.bankAccountLast4Digits

        // Null or empty digits choose the add-account text; otherwise the digits, for example
        // "1234", are passed as the format argument to the change-account text.
        val bankAccountOptionText = if (editedDigits.isNullOrEmpty()) {
            resources.getString(R.string.payment_settings_add_bank_account_angi_pay)
        } else {
            resources.getString(R.string.payment_settings_change_bank_account_angi_pay, editedDigits)
        }

        return PaymentSettingsViewModel(
            bankAccountOptionText = bankAccountOptionText,
            // bank account option is only visible to admins when AngiPay processor is selected
            bankAccountVisibility = (state.session.isAdmin && editState.angiPayProcessorSelected).visibleIfTrue(),
            // payment processor option should only be visible when the logic
            // for choosing a payment processor is enabled
            bmtVisibility = ((state.session.sp?.isAdvertiser ?: false) && state.session.isBmtEnabled).visibleIfTrue(),
            // opt out option is only visible to admins
            angiPayVisibility = state.session.isAdmin.visibleIfTrue()
        )
    }

    /**
     * bmtVisibility is applied to both the processor button and its divider so they show and hide
     * together; the bank account visibility is applied to its whole container.
     */
    internal fun render(viewModel: PaymentSettingsViewModel) = with(viewModel) {
        screenBinding.paymentSettingsAddBankAccountContainer.visibility = bankAccountVisibility
        screenBinding.paymentSettingsAddBankAccountButton.text = bankAccountOptionText

        screenBinding.paymentSettingsOptOutContainer.visibility = angiPayVisibility

        screenBinding.selectPaymentProcessorButton.visibility = bmtVisibility
        screenBinding.selectPaymentProcessorDivider.visibility = bmtVisibility
    }

    /**
     * Logs the stream error and then rethrows it: RuntimeExceptions and Errors are thrown
     * unchanged, and any other throwable is wrapped in a RuntimeException, so the error is not
     * swallowed after logging.
     */
    private fun onErrorLogAndRethrow(t: Throwable) {
        Timber.e(t, t.message)
        if (t is RuntimeException) throw t
        if (t is Error) throw t
        throw RuntimeException(t)
    }
}
