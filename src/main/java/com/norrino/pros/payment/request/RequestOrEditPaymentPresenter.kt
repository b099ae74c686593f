/*
 * Runs a screen where a pro requests a new payment from a consumer for a lead, or edits an
 * existing one. attachView must run first: it logs the page view, picks the title and fills the
 * view from the lead and the payment being edited. Each edit from the view (amount, note or
 * reason) updates the mutable amountCents, note and paymentReason, redraws them and re-checks
 * whether Next is enabled. When the amount equals the lead fee, a delayed inline error or a credit
 * dialog can appear. Otherwise Next logs analytics and passes the collected values to the
 * confirmation screen.
 */
package com.norrino.pros.payment.request

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.payment.HAPayRequestActionMetric
import com.norrino.pros.analytics.payment.HAPayRequestScreenDisplayMetric
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.leadFeeCents
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.opportunityleads.OpportunityLeadManager
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.model.PaymentReason
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.kotlinextensions.orZero
import com.norrino.pros.utilities.kotlinextensions.completableAction
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

interface RequestOrEditPaymentPresenter : MvpPresenter<RequestOrEditPaymentView> {

    fun onBackPressed()

    fun onAmountChanged(amount: String)
    fun onNoteChanged(note: String)

    fun onSelectPaymentTypeClicked()
    fun onPaymentReasonChanged(reason: PaymentReason, event: String)

    fun onNextButtonClicked()

    /**
     * Caches the lead's identifiers and names at construction. When editPayment is given, it seeds
     * the amount, note and reason, and the edit is judged against those starting values.
     */
    class Default(
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val oppLeadManager: OpportunityLeadManager,
        private val eventLogger: EventLogger,
        private val paymentManager: PaymentManager,
        private val spInfoManager: SpInfoManager,
        private val appPropertyManager: AppPropertyManager,
        private val lead: SpLead,
        private val editPayment: PaymentV3?,
        private val analyticsFlow: AnalyticsFlow,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger

    ) : BasePresenter<RequestOrEditPaymentView>(schedulers, coroutines), RequestOrEditPaymentPresenter {

        private var calculateWinJobsFeesDisposable: Disposable? = null

        private var winJobsSpCutCents: Long? = null
        private var winJobsHaCutCents: Long? = null

        private val srOid: Long = lead.serviceRequestId
        private val consumerEntityId: Long = lead.consumerId
        private val consumerFirstName: String = lead.consumerFirstName ?: ""
        private val consumerLastName: String = lead.consumerLastName ?: ""
        private val taskDescription: String = lead.taskDescription ?: ""

        private val leadFeeCents = lead.leadFeeCents
        private val isWinJobs: Boolean = analyticsFlow == AnalyticsFlow.WinJobs

        private var isWinJobsCalculationInFlight: Boolean = false

        // The amount bounds are in cents and both are inclusive in enableOrDisableButton: 100 is
        // $1.00 and 10000000 is $100,000.00.
        private val minAmountCents = 100L
        private val maxAmountCents = 10000000L

        private val editReason = editPayment?.paymentReason
        private val editAmountCents = editPayment?.totalCost.orZero()
        private val editNote = editPayment?.message ?: ""
        // Editing mode depends on the old payment's totalCost being positive, not on editPayment
        // being non-null. A payment with a zero total is handled as a new request.
        private val isEditing = editAmountCents > 0L
        private var amountCents: Long =
            editAmountCents
        private var note = editNote

        // Always prints two decimals with US grouping, so 1234.5 becomes "1,234.50", whatever the
        // device locale is.
        private val paymentFormatter: NumberFormat = DecimalFormat.getNumberInstance(Locale.US).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

        private var paymentReason: PaymentReason? = editReason

        // The flag is lazy, so paymentManager is read only once, at the first use in
        // checkLeadFeeError or onNextButtonClicked.
        private val compareToLeadFee: Boolean by lazy { paymentManager.getCompareRequestToLeadFee() }

        private var compareToLeadFeeDisposable: Disposable? = null

        // This is a getter with no cached value, so each read calls requireSpInfo again and
        // reflects the current state of the SP info.
        private val eligibleForCredit: Boolean
            get() = lead.isCreditTestEligible && spInfoManager.requireSpInfo().isEligibleForCreditRequest

        override fun attachView(mvpView: RequestOrEditPaymentView) {
            super.attachView(mvpView)

            eventLogger.onPageView(analyticsFlow.doReplacement(if (isEditing) "Mobile Payments Edit Payment" else "Mobile Payments Request Payment"))

            // WinJobs flows use the short edit or request titles and other flows use the label
            // variants, so there are four cases.
            view?.setTitle(
                if (isEditing && isWinJobs) {
                    R.string.payment_edit
                } else if (isWinJobs) {
                    R.string.payment_request
                } else if (isEditing) {
                    R.string.payment_edit_label
                } else {
                    R.string.payment_request_label
                }
            )

            if (isEditing && isWinJobs) {
                amountCents = editPayment?.totalCost.orZero()
            }

            view?.showNameAndDescription("$consumerFirstName $consumerLastName", taskDescription)
            showReason()
            showAmount()
            showNote()
            enableOrDisableButton()

            segmentAnalyticsLogger.log(HAPayRequestScreenDisplayMetric(spInfoManager.requireSpInfo().entityId))
        }

        override fun onBackPressed() {
            logEvent(if (isEditing) "Mobile Payments Edit Payment: Back" else "Mobile Payments Request Payment: Back")
        }

        override fun onAmountChanged(amount: String) {
            // Keeps only the digits and reads them as cents. For example, "$12.34" becomes "1234",
            // which is 1234 cents, or $12.34. Empty input, or more digits than a Long can hold,
            // makes toLongOrNull return null, and that is turned into zero.
            val newAmountCents = amount.filter { it.isDigit() }.toLongOrNull().orZero()
            // An amount over the maximum is still stored and shown, with the error flag set. The
            // lead-fee check runs only on the valid branch.
            val amountError = newAmountCents > maxAmountCents
            amountCents = newAmountCents
            if (amountError) {
                view?.showAmountError(amountError)
                showAmount()
                enableOrDisableButton()
            } else {
                view?.showAmountError(false)
                showAmount()
                enableOrDisableButton()

                // Sellers who are eligible for credit skip the inline warning. For them a matching
                // amount is handled by the credit dialog in onNextButtonClicked.
                if (!eligibleForCredit) {
                    checkLeadFeeError()
                }
            }
        }

        override fun onNoteChanged(note: String) {
            this.note = note
            enableOrDisableButton()
        }

        override fun onSelectPaymentTypeClicked() {
            eventLogger.onPageView("ObriDex Pay Payment Reason")

            view?.showSelectPaymentTypeDialog { reason, event ->
                onPaymentReasonChanged(reason, event)
            }
        }

        override fun onPaymentReasonChanged(reason: PaymentReason, event: String) {
            eventLogger.event(event)

            this.paymentReason = reason
            view?.setPaymentTypeButtonText(reason.toString())
            enableOrDisableButton()
        }

        override fun onNextButtonClicked() {
            // The dialog appears only when all four conditions hold. For example, with comparison
            // on, a 2500-cent lead fee, credit eligibility and an amount of 2500, it replaces
            // navigation entirely.
            val showLeadFeeDialog = compareToLeadFee && amountCents > 0L && amountCents == leadFeeCents && eligibleForCredit

            if (showLeadFeeDialog) {
                eventLogger.onPageView("ObriDex Pay Credit Request Dialog")
                view?.showLeadFeeDialog(
                    lead,
                    onX = {
                        view?.showLeadFeeError()
                        eventLogger.event("ObriDex Pay Credit Request Dialog: X")
                    },
                    onTryAgain = {
                        view?.showLeadFeeError()
                        eventLogger.event("ObriDex Pay Credit Request Dialog: Try Again")
                    },
                    onRequestCredit = {
                        view?.navigateToRequestCredit(lead)
                        eventLogger.event("ObriDex Pay Credit Request Dialog: Request Credit")
                    }
                )
            } else {
                // This branch is reached when the dialog is not needed. It records a NEXT metric
                // tagged with the payment type, then logs confirm and note-presence events for the
                // current mode.
                recordActionMetrics(AnalyticsUserAction.NEXT, mutableMapOf<String, Any>(Pair("paymentType", "ha pay")))

                if (isEditing) {
                    logEvent("Mobile Payments Edit Payment: Confirm")
                    logEvent(if (note.isBlank()) "Mobile Payments Edit Payment: Without Note" else "Mobile Payments Edit Payment: With Note")
                } else {
                    logEvent("Mobile Payments Request Payment: Confirm")
                    logEvent(if (note.isBlank()) "Mobile Payments Request Payment: Without Note" else "Mobile Payments Request Payment: With Note")
                }

                // amountMatchesLeadFee is computed here without checking eligibility, so the
                // confirmation screen still learns about a match when the dialog was skipped.
                view?.navigateToConfirmPaymentRequest(
                    leadId = lead.leadId,
                    srOid = srOid,
                    consumerEntityId = consumerEntityId,
                    consumerFirstName = consumerFirstName,
                    consumerLastName = consumerLastName,
                    taskDescription = taskDescription,
                    amountCents = amountCents,
                    note = note,
                    updatePaymentUUID = editPayment?.paymentUuid,
                    amountMatchesLeadFee = amountCents == leadFeeCents,

                    analyticsFlow = analyticsFlow,
                    paymentReason = paymentReason
                )
            }
        }

        private fun showReason() {
            // Shows the reason stored on the edited payment, not the current paymentReason. A new
            // request therefore starts with a null reason.
            view?.showReason(editPayment?.paymentReason)
        }

        private fun showAmount() {
            view?.showAmount(centsToFormattedString(amountCents))
        }

        private fun centsToFormattedString(cents: Long): String {
            // Converts cents to dollars before formatting. For example, 5 pads to "005", which
            // becomes 0.05 and then "0.05". 123456 becomes 1234.56 and then "1,234.56".
            val centsString = cents.toString().padStart(3, '0')
            val dollars: BigDecimal = BigDecimal(centsString).movePointLeft(2)
            return paymentFormatter.format(dollars)
        }

        private fun showNote() {
            view?.showNote(note)
        }

        private fun enableOrDisableButton() {
            val amountOk = amountCents in minAmountCents..maxAmountCents
            // When editing, at least one field must differ from its starting value. The reason is
            // compared by reference, not with equals.
            val fieldChanged = (!isEditing || amountCents != editAmountCents || note != editNote || paymentReason !== editReason)
            // An amount equal to the lead fee blocks Next unless the seller is eligible for
            // credit, and in that case Next opens the credit dialog instead.
            val eligibleForCreditRequest = eligibleForCredit || amountCents != leadFeeCents
            val noteSizeOk = note.length <= NOTE_MAX_LENGTH

            val enable = amountOk &&
                    fieldChanged &&
                    eligibleForCreditRequest &&
                    noteSizeOk &&
                    paymentReason != null &&
                    !isWinJobsCalculationInFlight

            view?.setNextButtonEnabled(enable)
        }

        // Shows the lead fee error after a one-second delay if the amount still equals the lead fee
        private fun checkLeadFeeError() {
            // Cancels any pending delayed check, so only the timer started by the latest edit can
            // fire.
            compareToLeadFeeDisposable?.dispose()

            if (compareToLeadFee && amountCents > 0L) {
                // Any earlier error is hidden right away while the new amount is checked again.
                view?.hideLeadFeeError()

                if (amountCents == leadFeeCents) {
                    // After a one-second delay on the computation scheduler, the action is
                    // subscribed on the UI scheduler. The amount is checked again inside the
                    // action because later keystrokes may have changed it during the wait.
                    compareToLeadFeeDisposable = completableAction {
                        if (amountCents == leadFeeCents) {
                            view?.showLeadFeeError()
                            enableOrDisableButton()
                            eventLogger.event(
                                analyticsFlow.doReplacement(if (isEditing) "Mobile Payments Edit Payment: Lead Fee Error Displayed" else "Mobile Payments Request Payment: Lead Fee Error Displayed")
                            )
                        } else {
                            enableOrDisableButton()
                        }
                    }
                        .subscribeOn(schedulerProvider.ui())
                        .delaySubscription(1, TimeUnit.SECONDS, schedulerProvider.computation())
                        .subscribe()
                } else {
                    // A non-matching amount refreshes the button state at once, without any delay.
                    enableOrDisableButton()
                }
            }
        }

        private fun logEvent(event: String) {
            // Each event name goes through the flow's doReplacement before logging, as the
            // page-view names in attachView do.
            eventLogger.event(analyticsFlow.doReplacement(event))
        }

        private fun recordActionMetrics(
            haPayRequestAction: AnalyticsUserAction,
            additionalProperties: MutableMap<String, Any>?) {
            val spInfo = spInfoManager.requireSpInfo()
            val haPayRequestActionMetric = HAPayRequestActionMetric(haPayRequestAction, spInfo.entityId)

            if(additionalProperties != null){
                // When the metric's properties map is null, the extra properties are dropped
                // without any error.
                haPayRequestActionMetric.properties?.putAll(additionalProperties)
            }
            segmentAnalyticsLogger.log(haPayRequestActionMetric)
        }

        companion object {
            /**
             * The limit is inclusive: a note of exactly 1000 characters still enables Next.
             */
            private const val NOTE_MAX_LENGTH = 1000
        }
    }
}
