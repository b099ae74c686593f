/*
 * Shows the add-bank-account form and ties its three text inputs and two buttons to an injected
 * store and event handler. On construction it injects dependencies, binds the inputs, sets click
 * listeners and reports the screen start. While attached, each AppState emission is mapped into an
 * AddBankAccountViewModel and rendered. The subscription is added on attach and cleared on detach,
 * so rendering happens only while the view is in a window.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.number.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenAddBankAccountBinding
import com.pelvatia.sp.util.setSpans
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class AddBankAccountView(context: Context,
                         attr: AttributeSet?) : LinearLayout(context, attr) {

    private val binding = ScreenAddBankAccountBinding.inflate(LayoutInflater.from(context), this, true)

    private val progressBar = binding.progressbarContainer.progressBar
    private val toolbarCancelButton = binding.addBankAccountToolbarCancelButton
    private val routingNumberInput = binding.addBankAccountRoutingNumberInput
    private val accountNumberInput = binding.addBankAccountAccountNumberInput
    private val confirmAccountNumberInput = binding.addBankAccountConfirmAccountNumberInput
    private val termsOfServiceText = binding.addBankAccountTerms
    private val nextButton = binding.addBankAccountNextButton
    private val nonBmtDataContainer = binding.nonBmtDataContainer
    private val stepsCountText = binding.addBankAccountToolbarViewSubHeader

    /**
     * clear() unsubscribes the held subscription but keeps the composite usable, so a later attach
     * can add a new one; unsubscribe() would not allow that.
     */
    private val compSub = CompositeSubscription()

    @Inject
    lateinit var eventHandler: AddBankAccountViewEventHandler
    @Inject
    lateinit var store: Store<AppState, Any>

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Stream errors go to onErrorLogAndRethrow, which logs and then throws instead of failing
        // silently.
        compSub.add(
                store.state()
                        .compose(this::toAddBankAccountViewModel.mapDistinctToMainThread())
                        .subscribe(this::render, { e -> onErrorLogAndRethrow(e) }))
    }

    override fun onDetachedFromWindow() {
        compSub.clear()
        super.onDetachedFromWindow()
    }

    init {
        // Must run first: the bind calls, the listeners and onScreenStart all read the lateinit
        // fields and would throw before injection.
        DaggerService.getAppComponent(context).inject(this)

        routingNumberInput.bind(AddBankAccountScreen, store)
        accountNumberInput.bind(AddBankAccountScreen, store)
        confirmAccountNumberInput.bind(AddBankAccountScreen, store)

        toolbarCancelButton.setOnClickListener { eventHandler.onToolbarCancelTapped() }
        nextButton.setOnClickListener { eventHandler.onNextTapped() }

        // Called from init, not from onAttachedToWindow, so it fires once per view instance even
        // if the view is attached again.
        eventHandler.onScreenStart()

        // Only the terms of service link is handled
        termsOfServiceText.setSpans({ url ->
            if (url == "https://vault.pactsafe.io/s/00000000-0000-0000-0000-000000000000/legal.html#contract-placeholder") {
                eventHandler.onTermsOfServiceTapped(url)
            }
        }, colorResId = R.color.links_blue, isUnderlineText = false)
    }

    /**
     * The two flags are always opposite. With sp.isAdvertiser true and isBmtEnabled true,
     * bmtVisibility gets false (container hidden) and stepsCountVisibility gets true. With sp
     * null, the elvis makes isAdvertiser false, so the container shows and the step count hides.
     * Elvis binds tighter than &&.
     */
    internal fun toAddBankAccountViewModel(state: AppState): AddBankAccountViewModel {
        val bankAccountVm = state.addBankAccountScreenState
        return AddBankAccountViewModel(
                bankAccountVm.routingNumberInput,
                accountNumberInput = bankAccountVm.accountNumberInput,
                confirmAccountNumberInput = bankAccountVm.confirmAccountNumberInput,
                bmtVisibility = (!(
                        state.session.sp?.isAdvertiser ?: false &&
                                state.session.isBmtEnabled)).visibleIfTrue(),
                stepsCountVisibility = (state.session.sp?.isAdvertiser ?: false &&
                        state.session.isBmtEnabled).visibleIfTrue(),
                progressBarVisibility = bankAccountVm.isLoading.visibleIfTrue())
    }

    /**
     * Inside with(model), the bare input names resolve to model properties, so the view's own
     * input fields need the this@AddBankAccountView qualifier.
     */
    internal fun render(model: AddBankAccountViewModel) {
        with(model) {
            this@AddBankAccountView.routingNumberInput.render(routingNumberInput, AddBankAccountScreen, store)
            this@AddBankAccountView.accountNumberInput.render(accountNumberInput, AddBankAccountScreen, store)
            this@AddBankAccountView.confirmAccountNumberInput.render(confirmAccountNumberInput, AddBankAccountScreen, store)

            nonBmtDataContainer.visibility = bmtVisibility
            stepsCountText.visibility = stepsCountVisibility
            progressBar.visibility = progressBarVisibility
        }
    }

    private fun onErrorLogAndRethrow(e: Throwable) {
        CoreAppLog.e(e)
        // RuntimeException and Error are rethrown unchanged; any other Throwable is wrapped in a
        // RuntimeException.
        throw if (e is RuntimeException || e is Error) e else RuntimeException(e)
    }
}
