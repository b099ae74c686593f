/*
 * Renders the success screen shown after a payment request is sent, building its text from AngiPay
 * state in the redux store. While attached to a window, it subscribes to store state, maps each
 * state to a view model in toViewModel and applies that model in render. Detaching drops the
 * subscription. Button taps go to the shared request-payment event handler. Stream errors are
 * logged and rethrown rather than swallowed.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request.success

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenAngiPaymentRequestSuccessBinding
import com.pelvatia.sp.feature.angipay.domain.Invoice
import com.pelvatia.sp.feature.angipay.ui.payment.request.ANGIPayRequestPaymentViewEventHandler
import com.pelvatia.sp.feature.collectpayment.selectrecipient.RecipientLead
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class AngiPaymentRequestSuccessView(
    context: Context,
    attr: AttributeSet?
): RelativeLayout(context, attr) {

    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var eventHandler: ANGIPayRequestPaymentViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>

    private val binding: ScreenAngiPaymentRequestSuccessBinding

    private val paymentRequestSent: TextView
    private val addBankAccountContainer: LinearLayout
    private val addBankAccountReminder: TextView
    private val addBankAccountButton: Button
    private val angiPayButton: Button
    private val doneButton: Button

    /**
     * The views are taken from the binding before injection runs. The click listeners touch
     * eventHandler only when tapped, by which time injection has finished.
     */
    init {
        binding = ScreenAngiPaymentRequestSuccessBinding.inflate(LayoutInflater.from(context), this)

        paymentRequestSent = binding.angiPaymentRequestSuccessSubtext
        addBankAccountContainer = binding.angiPaymentRequestSuccessAddBankAccountContainer
        addBankAccountReminder = binding.angiPaymentRequestSuccessAddBankAccountReminder
        addBankAccountButton = binding.angiPaymentRequestSuccessAddBankAccountButton
        angiPayButton = binding.angiPaymentRequestSuccessAngiPayButton
        doneButton = binding.angiPaymentRequestSuccessDoneButton

        DaggerService.getAppComponent(context).inject(this)

        addBankAccountButton.setOnClickListener {
            eventHandler.onAddBankAccountTapped()
        }

        angiPayButton.setOnClickListener {
            eventHandler.onGoToAngiPayActivityTapped()
        }

        doneButton.setOnClickListener {
            eventHandler.onDoneTapped()
        }
    }

    /**
     * This is declared after the init block, so it is created after init has run; it is first used
     * on attach.
     */
    private val compSub = CompositeSubscription()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread(::toViewModel))
                .subscribe(
                    ::render, ::onErrorLogAndRethrow
                )
        )
    }

    /**
     * clear() unsubscribes everything held but leaves the composite usable, so a later attach can
     * subscribe again.
     */
    override fun onDetachedFromWindow() {
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * A missing invoice, recipient or name falls back to an empty string. The amount is
     * amountValue with a dollar sign prefixed, so 25 becomes "$25". The full name is the first and
     * last names joined by a space, so a missing last name leaves a trailing space. An empty
     * invoice number selects the template without an invoice. Otherwise the number is passed as
     * the second format argument. The reminder text uses only the first name.
     */
    private fun toViewModel(state: AppState): AngiPaymentRequestSuccessViewModel {
        val angiPayScreenState = state.angiPayScreenState
        val invoice: Invoice? = angiPayScreenState.angiPayRequestPaymentState.invoice
        val invoiceNumber = invoice?.invoiceNumber ?: ""
        val recipient: RecipientLead? = angiPayScreenState.angiPayApplyInvoiceConfirmState.recipient
        val firstName = recipient?.recipientInfo?.firstName ?: ""
        val lastName = angiPayScreenState.angiPayApplyInvoiceConfirmState.recipient?.recipientInfo?.lastName ?: ""
        val fullName = "$firstName $lastName"
        val amount = "\$" + angiPayScreenState.angiPayRequestPaymentState.amountValue
        val requestMethod = angiPayScreenState.angiPayRequestPaymentState.paymentRequestMethod.method
        val paymentRequestSentText = if (invoiceNumber.isEmpty()) {
            resources.getString(R.string.angi_payment_success_without_invoice_request_sent, amount, fullName, requestMethod)
        } else {
            resources.getString(R.string.angi_payment_success_with_invoice_request_sent, amount, invoiceNumber, fullName, requestMethod)
        }
        val addBankAccountReminderText = resources.getString(R.string.angi_payment_success_bank_account_reminder, firstName)
        state.session.isAdmin
        // The bank account container and the AngiPay button are always hidden; only the done button shows
        return AngiPaymentRequestSuccessViewModel(
            paymentRequestSentText,
            visibleIfTrue(false),
            addBankAccountReminderText,
            visibleIfTrue(false),
            visibleIfTrue(true)
        )
    }

    /**
     * Every widget is set from the model on each emission, so each render fully replaces the
     * previous text and visibility.
     */
    fun render(model: AngiPaymentRequestSuccessViewModel) {
        paymentRequestSent.text = model.paymentRequestSent
        addBankAccountContainer.visibility = model.addBankAccountVisibility
        addBankAccountReminder.text = model.addBankAccountReminder
        angiPayButton.visibility = model.angiPayButtonVisibility
        doneButton.visibility = model.doneButtonVisibility
    }

    /**
     * The error is logged first, then rethrown. Unchecked exceptions and errors pass through
     * unchanged, while checked exceptions are wrapped in RuntimeException, so the failure is not
     * absorbed by the subscription.
     */
    private fun onErrorLogAndRethrow (e: Throwable) {
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException, is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
