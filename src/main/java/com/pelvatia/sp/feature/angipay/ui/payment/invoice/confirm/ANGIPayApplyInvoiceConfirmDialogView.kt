/*
 * Shows a bottom sheet with the contact details of a recipient taken from the app's Redux store,
 * and passes close, yes and no taps on to the injected event handler. Dependencies are injected
 * and listeners wired at construction, and a load analytics event is sent from the store's state
 * at that moment. A store subscription exists only while the view is attached: each state is
 * mapped through toViewModel and drawn by render, and detaching clears it.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.invoice.confirm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogAngiPayApplyInvoiceConfirmBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

internal class ANGIPayApplyInvoiceConfirmDialogView(context: Context, attrs: AttributeSet? = null) :
        BottomSheetView(context, attrs), HandlesBack {
    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var eventHandler: ANGIPayApplyInvoiceConfirmDialogViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>
    private val compSub = CompositeSubscription()
    private val binding = DialogAngiPayApplyInvoiceConfirmBinding.inflate(LayoutInflater.from(context), this)
    override val viewBinding: ViewBinding get() = binding

    init {
        // Injection must run first, because the listeners and the analytics call below read
        // lateinit fields that would throw if still unset.
        DaggerService.getAppComponent(context).inject(this)

        // Any dismissal that BottomSheetView reports is forwarded to the event handler.
        setOnDismissListener(object: BottomSheetView.OnDismissListener{
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })

        binding.angiPayApplyInvoiceConfirmCloseBtn.setOnClickListener { dismissBottomSheet() }
        binding.angiPayApplyInvoiceConfirmYesCard.setOnClickListener { eventHandler.onConfirmYesBtnTapped() }
        binding.angiPayApplyInvoiceConfirmNoCard.setOnClickListener { eventHandler.onConfirmNoBtnTapped() }

        // Only one state exists at construction, so the same snapshot is passed as both the
        // previous and the current state.
        store.currentState().run { ANGIPayApplyInvoiceConfirmDialogAnalytics.onLoad(analytics, this, this) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Logs the error, then rethrows it as an unchecked exception
        fun onErrorLogAndRethrow(e: Throwable) {
            CoreAppLog.e(e)
            if (e is RuntimeException) {
                throw e
            }
            if (e is Error) {
                throw e
            }
            throw RuntimeException(e)
        }

        compSub.add(store.state()
                .compose(mapDistinctToMainThread(this::toViewModel))
                .subscribe(this::render, ::onErrorLogAndRethrow))
    }

    override fun onDetachedFromWindow() {
        // clear unsubscribes but keeps compSub usable, so attaching the view again can add a new
        // subscription.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        // Returning true marks the back press as handled, so it goes no further than closing this
        // sheet.
        return true
    }

    /**
     * Only the recipient is read from the state; every other part of AppState is ignored here.
     */
    internal fun toViewModel(state: AppState): ANGIPayApplyInvoiceConfirmDialogViewModel {
        val angiPayApplyInvoiceConfirmState = state.angiPayScreenState.angiPayApplyInvoiceConfirmState
        return ANGIPayApplyInvoiceConfirmDialogViewModel(
            recipient = angiPayApplyInvoiceConfirmState.recipient
        )
    }

    fun render(model: ANGIPayApplyInvoiceConfirmDialogViewModel) {
        // With a null recipient, null info or a missing field, that field shows an empty string,
        // so no earlier text is left showing.
        val recipientInfo = model.recipient?.recipientInfo
        binding.angiPayApplyInvoiceConfirmRecipientName.text = recipientInfo?.fullName ?: ""
        binding.angiPayApplyInvoiceConfirmRecipientEmail.text = recipientInfo?.emailAddress ?: ""
        binding.angiPayApplyInvoiceConfirmRecipientPhone.text = recipientInfo?.phoneNumber ?: ""
        binding.angiPayApplyInvoiceConfirmRecipientAddress.text = recipientInfo?.address?.addressAsSingleLine ?: ""
    }
}
