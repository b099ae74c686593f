/*
 * Shows the business picked during registration and passes its three button taps to an injected
 * event handler. The init block injects the store, handler and analytics before it wires the
 * listeners. Attaching to a window subscribes to store state on the main thread, and render draws
 * the registration state of each emission. Detaching drops that subscription, so the view follows
 * the store only while it is attached.
 */
package com.pelvatia.sp.feature.registration.ui.claim

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenRegistrationClaimBinding
import com.pelvatia.sp.feature.registration.domain.RegistrationState
import com.pelvatia.sp.util.formattedPhoneNumber
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class ClaimBusinessView constructor(
    context: Context,
    attr: AttributeSet? = null
) : RelativeLayout(context, attr) {

    val compSub = CompositeSubscription()

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var eventHandler: ClaimBusinessViewEventHandler

    @Inject
    lateinit var analytics: ALAnalytics

    private val binding = ScreenRegistrationClaimBinding.inflate(LayoutInflater.from(context), this)

    init {
        // This must run before onAttachedToWindow, which reads the lateinit store; the click
        // lambdas read eventHandler only when a tap happens.
        DaggerService.getAppComponent(context).inject(this)

        binding.toolbar.setNavigationIcon(R.drawable.ic_business_sign_up_back)
        binding.toolbar.setNavigationOnClickListener { eventHandler.toolbarBackTapped() }
        binding.backButton.setOnClickListener { eventHandler.backButtonTapped() }
        binding.submitButton.setOnClickListener { eventHandler.confirmButtonTapped() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compSub.add(
            store.state()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .map { it.registrationState }
                .subscribe(::render, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        // clear unsubscribes and empties the composite but leaves it usable, so a later attach can
        // add a new subscription.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    //region state rendering
    fun render(state: RegistrationState) {
        val business = state.selectedBusiness
        binding.businessNameLabel.text = business?.name ?: ""
        // The second address line is added after a newline only when it is non-empty: "12 High St"
        // and "Unit 4" give "12 High St\nUnit 4", while a null or empty second line gives just "12
        // High St".
        binding.addressLabel.text =
            (business?.addressFirstLine ?: "") + if (business?.addressSecondLine.isNullOrEmpty()) "" else "\n" + business?.addressSecondLine
        // With no selected business, every part falls back to an empty string, so only the comma
        // and spaces remain.
        binding.regionLabel.text =
            "${business?.city ?: ""}, ${business?.region ?: ""} ${business?.postalCode ?: ""}"
        binding.phoneNumberLabel.text =
            business?.phoneNumber?.formattedPhoneNumber() ?: ""
        binding.progress.visibility = state.isLoading.visibleIfTrue()
    }

    //endregion

    //region utils
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        // Runtime exceptions and errors are rethrown unchanged; any other throwable is wrapped in
        // a RuntimeException first.
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
    //endregion

}
