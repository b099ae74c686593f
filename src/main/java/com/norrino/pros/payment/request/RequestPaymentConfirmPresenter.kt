/*
 * Runs the confirmation screen for a payment request, which is either a lead-based request
 * (HaLead) or a non-HA request (NonHa), depending on the IntentData it is given. attachView logs
 * the page view, shows the request summary, preselects the first phone and email for NonHa and
 * sets paymentType, which the later steps read, so it must run before any submit handler.
 * Submitting starts a chain of coroutine steps that ends in checkPaymentMethods and the congrats
 * screen. An HaLead request is created or updated, and then the lead status is updated when
 * WinJobs applies. A NonHa request may first check that the phone can take texts, then looks up or
 * creates the client, requests payment and fetches SMS content. Most steps, on failure, hide the
 * button spinner and hand the view a retry that reruns that same step.
 */
package com.norrino.pros.payment.request

import android.os.Parcel
import android.os.Parcelable

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.payment.RequestPaymentConfirmScreenActionMetric
import com.norrino.pros.analytics.payment.RequestPaymentConfirmScreenDisplayMetric
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.opportunityleads.OpportunityLeadManager
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.model.PaymentReason
import com.norrino.pros.payment.webservice.SmsContentResponse
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.payment.webservice.PaymentCreateUserForPfaRequest
import com.norrino.pros.payment.webservice.PaymentLookupClientRequest
import com.norrino.pros.phone.PhoneNumberManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.kotlinextensions.centsToDollars
import com.norrino.pros.utilities.kotlinextensions.inBackground

import java.text.DecimalFormat
import java.util.Locale

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Presenter contract for the payment request confirmation screen, plus the launch data and WinJobs
 * split types it uses.
 */
interface
RequestPaymentConfirmPresenter : MvpPresenter<RequestPaymentConfirmView> {

    // Both maps are keyed by contact value, and true marks the chosen entry; only a single true
    // entry counts as a selection.
    fun onNonHaContactMethodsUpdated(phones: Map<String, Boolean>, emails: Map<String, Boolean>)

    fun onUpdateNonHaContactMethodsClicked()

    fun onCheckboxChanged(checked: Boolean)

    fun onSubmitRequestClicked()

    fun onBackPressed()

    // Launch data for the screen; the subclass decides which display and submit path the presenter
    // takes.
    sealed class
    IntentData {
        abstract val analyticsFlow: AnalyticsFlow

        // Total requested amount in cents; it is shown as dollars with two decimals.
        abstract val amountCents: Long

        abstract val name: String

        abstract val taskDescription: String

        abstract val note: String

        // Null is shown as an empty string and logged as an empty string in metrics.
        abstract val paymentReason: PaymentReason?

        data class HaLead(
            override val amountCents: Long,
            val consumerFirstName: String,
            val consumerLastName: String,
            override val taskDescription: String,
            override val note: String,
            val leadId: Long,
            val srOid: Long,
            val consumerEntityId: Long,
            val updatePaymentUUID: String?,
            val amountMatchesLeadFee: Boolean,
            override val analyticsFlow: AnalyticsFlow,
            val winJobs: WinJobsIntentData?,
            override val paymentReason: PaymentReason?
        ) : IntentData() {
            // Declared in the body rather than the constructor, so it is left out of the data
            // class equals and toString; for example, "Ann" and "Lee" give "Ann Lee".
            override val name: String =
                consumerFirstName + " " + consumerLastName

        }

        // When isContact is true, submitting checks that the selected phone can take texts, and
        // the screen may offer to change the contact method.
        data class NonHa(
            override val amountCents: Long,
            override val name: String,
            override val taskDescription: String,
            val taskOid: Long?,
            override val note: String,
            val phoneNumbers: List<String>,
            val emails: List<String>,
            val isContact: Boolean,
            override val analyticsFlow: AnalyticsFlow,
            override val paymentReason: PaymentReason?
        ) : IntentData()
    }

    // WinJobs split of the amount; haPercent is a fraction that is displayed times 100 and
    // rounded, so 0.15 shows as "15".
    data class
    WinJobsIntentData(
        val haAmountCents: Long,
        val haPercent: Double,
        val spAmountCents: Long
    ) : Parcelable {
        // The write order Long, Double, Long must match the read order in createFromParcel, or the
        // fields come back shifted.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(haAmountCents)
            dest.writeDouble(haPercent)
            dest.writeLong(spAmountCents)
        }

        // Returns 0 because no file descriptors are written to the parcel.
        override fun describeContents(): Int =
            0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WinJobsIntentData> {
                // Reads the fields back in the same order writeToParcel wrote them.
                override fun createFromParcel(source: Parcel): WinJobsIntentData =
                    WinJobsIntentData(
                        haAmountCents = source.readLong(),
                        haPercent = source.readDouble(),
                        spAmountCents = source.readLong()
                    )

                // Makes a null-filled array of the requested size, as the Creator contract
                // requires.
                override fun newArray(size: Int): Array<WinJobsIntentData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Display-ready strings for the WinJobs split, built in showHaRequest.
    data class
    WinJobsInfo(
        val haAmount: String,
        val haPercent: String,
        val spAmount: String
    )

    // Holds the selected contact methods and the payment type for a single request, and runs each
    // network step with launch and runOnIo.
    class Default(
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        internal val eventLogger: EventLogger,
        internal val paymentManager: PaymentManager,
        internal val oppLeadManager: OpportunityLeadManager,
        internal val spInfoManager: SpInfoManager,
        internal val data: IntentData,
        private val phoneNumberManager: PhoneNumberManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BasePresenter<RequestPaymentConfirmView>(schedulers,coroutines),
        RequestPaymentConfirmPresenter {

        // Uses US locale with exactly two fraction digits, so 1234.5 formats as "1,234.50" and 7
        // formats as "7.00".
        private val paymentFormatter = DecimalFormat.getNumberInstance(Locale.US).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

        // True only for an HaLead that carries an existing payment UUID; a NonHa request is never
        // in edit mode.
        private val isEditing = data is IntentData.HaLead && data.updatePaymentUUID != null

        // True only for an HaLead with a WinJobs split; it selects the pro's share as the shared
        // amount and adds the lead status update step.
        internal val isWinJobs = data is IntentData.HaLead && data.winJobs != null

        // Set in attachView; reading it before attachView throws
        // UninitializedPropertyAccessException.
        internal lateinit var paymentType: String

        // The setter reformats every key for display, so "5551234567" is stored as "(555)
        // 123-4567"; if two raw numbers format the same, the later entry's flag wins.
        private var phones: Map<String, Boolean> = emptyMap()
            set(value) {
                field = value.mapKeys { it.key.formatPhone() }
            }

        // Stored exactly as given, with no normalisation.
        private var emails: Map<String, Boolean> = emptyMap()

        // Formats the dollar value with the two-decimal formatter and prefixes "$", so 123.4
        // dollars shows as "$123.40".
        private val formattedAmount: String
            get() = paymentFormatter.format(data.amountCents.centsToDollars)
                .let { "$$it" }

        // Non-null only when exactly one phone is flagged true, so zero or several selections give
        // null; it strips the display formatting back to digits, so "(555) 123-4567" gives
        // "5551234567".
        internal val selectedPhone: String?
            get() = phones.filterValues { it }.keys.singleOrNull()
                ?.filter(Char::isDigit)

        // Same single-selection rule as selectedPhone; null when no email or more than one email
        // is flagged.
        internal val selectedEmail: String?
            get() = emails.filterValues { it }.keys.singleOrNull()

        /** Log the page view, show the request details and preselect the first phone and email. */
        override fun attachView(mvpView: RequestPaymentConfirmView) {
            super.attachView(mvpView)

            // The page name is chosen by edit mode and passed through the flow's doReplacement
            // before it is logged.
            eventLogger.onPageView(
                data.analyticsFlow.doReplacement(
                    if (isEditing) {
                        "Mobile Payments Confirm Edit Request"
                    } else {
                        "Mobile Payments Confirm Request"
                    }
                )
            )

            // Exhaustive over the sealed IntentData, so a new subclass must be handled here.
            when (data) {
                is IntentData.HaLead -> {
                    showHaRequest(data)
                    paymentType = "ha pay"
                }
                is IntentData.NonHa -> {
                    // Every phone starts unselected, and then the first list entry is flagged;
                    // associateWith keeps list order and drops duplicates, and an empty list
                    // leaves no selection.
                    phones = data.phoneNumbers.associateWith {
                        false
                    }.toMutableMap().apply {
                        if (isNotEmpty()) {
                            put(keys.first(), true)
                        }
                    }
                    // Same preselection as the phones: the first listed email is flagged, or
                    // nothing when the list is empty.
                    emails = data.emails.associateWith {
                        false
                    }.toMutableMap().apply {
                        if (isNotEmpty()) {
                            put(keys.first(), true)
                        }
                    }

                    // Runs after both maps are set because the display reads selectedPhone and
                    // selectedEmail.
                    showNonHaRequest(data)
                    paymentType = "pay for all"
                }
            }

            // When the confirm checkbox is required, submit stays disabled until
            // onCheckboxChanged(true).
            if (paymentManager.getRequireConfirmRequestCheckbox()) {
                view?.showCheckbox()
                view?.setButtonEnabled(false)
            }

            // Records the payment type on the shared payment manager, alongside the pro's entity
            // id below.
            paymentManager.lastPaymentType = paymentType

            paymentManager.entityId = spInfoManager.requireSpInfo().entityId

            // Screen display metric, tagged with the pro's entity id and the payment type chosen
            // above.
            segmentAnalyticsLogger.log(
                RequestPaymentConfirmScreenDisplayMetric(
                    spInfoManager.requireSpInfo().entityId,
                    paymentType
                )
            )
        }

        /** Log the update-contact tap and open the contact method selection */
        override fun onUpdateNonHaContactMethodsClicked() {
            logEvent("Mobile Payments Confirm Request: Update Contact")

            // Passes the current maps, with phone keys already in display format, to the selection
            // screen.
            view?.navigateToUpdateContactMethods(phones, emails)
        }

        // Replaces both selections and redraws the summary; the cast throws ClassCastException if
        // the screen was launched with an HaLead.
        override fun onNonHaContactMethodsUpdated(
            phones: Map<String, Boolean>,
            emails: Map<String, Boolean>
        ) {
            // Goes through the phones setter, so the incoming keys are reformatted.
            this.phones = phones
            this.emails = emails
            showNonHaRequest(data as IntentData.NonHa)
        }

        // Only a checked box is logged, but the button follows the box in both directions.
        override fun onCheckboxChanged(checked: Boolean) {
            if (checked) {
                logEvent("Mobile Payments Confirm Request: Accept T&C")
            }
            view?.setButtonEnabled(checked)
        }

        // Only logs the event; the presenter does not navigate here.
        override fun onBackPressed() {
            logEvent(
                if (isEditing) {
                    "Mobile Payments Confirm Edit Request: Back"
                } else {
                    "Mobile Payments Confirm Request: Back"
                }
            )
        }

        /** Log the submit tap and send the HA or non-HA payment request */
        override fun onSubmitRequestClicked() {
            // The completion event is logged before dispatch, so it is recorded even when the
            // request later fails.
            if (isEditing) {
                logEvent("Mobile Payments Confirm Edit Request: Complete")
            } else {
                logEvent("Mobile Payments Confirm Request: Complete")
            }
            // NonHa goes to the contact and SMS path; HaLead goes to create or update.
            if (data is IntentData.NonHa) {
                handleNonHaPaymentRequest()
            } else {
                handleHaPaymentRequest()
            }
        }

        /** Show lead and payment details */
        private fun showHaRequest(data: IntentData.HaLead) {
            // The WinJobs argument is null when the request has no split; the amounts use the same
            // "$" and two-decimal format as the total.
            view?.showHaRequestInfo(
                data.name,
                data.taskDescription,
                formattedAmount,
                data.note,
                data.paymentReason?.toString() ?: "",
                data.winJobs?.let { winJobs ->
                    WinJobsInfo(
                        haAmount = "$${paymentFormatter.format(winJobs.haAmountCents.centsToDollars)}",
                        haPercent = Math.round(winJobs.haPercent * 100).toString(),
                        spAmount = "$${paymentFormatter.format(winJobs.spAmountCents.centsToDollars)}"
                    )
                }
            )
        }

        /** Show selected mobile/email and payment details */
        private fun showNonHaRequest(data: IntentData.NonHa) {
            // True only for a contact-imported request with more than one way to reach the client:
            // 2 phones and 0 emails give true, 1 phone and 1 email give true, and 1 phone and 0
            // emails give false.
            val atLeastOneDisintctContactDatum = if (data.isContact) {
                val numPhones = data.phoneNumbers.size
                val numEmails = data.emails.size
                numPhones > 1 || numEmails > 1 || (numPhones == 1 && numEmails == 1)
            } else {
                false
            }

            // selectedPhone holds digits only, so it is reformatted for display here.
            view?.showNonHaRequestInfo(
                data.name,
                data.taskDescription,
                formattedAmount,
                data.note,
                selectedPhone?.formatPhone(),
                selectedEmail,
                data.paymentReason?.toString() ?: "",
                atLeastOneDisintctContactDatum
            )
        }

        /**
         * If user is editing, update the payment request.
         * Otherwise, create a new one.
         */
        private fun handleHaPaymentRequest() {
            // The lead fee event is logged before the request is sent, whatever the request's
            // outcome.
            if (isEditing) {
                // The cast holds because onSubmitRequestClicked sends only an HaLead here.
                if ((data as IntentData.HaLead).amountMatchesLeadFee) {
                    logEvent("Mobile Payments Confirm Edit Request: Submitted Lead Fee")
                }
                updateExistingHaRequest()
            } else {
                if ((data as IntentData.HaLead).amountMatchesLeadFee) {
                    logEvent("Mobile Payments Confirm Request: Submitted Lead Fee")
                }
                submitNewHaRequest()
            }
        }

        /** Create a new payment request */
        internal fun submitNewHaRequest() {
            // paymentUUID stays empty if the request fails before it returns, so the failure
            // metric then reports an empty context id.
            view?.showButtonLoading()

            var paymentUUID = ""

            launch {
                // runCatching also catches a failed cast or a thrown network error, which sends
                // the flow to onFailure.
                runCatching {
                    data as IntentData.HaLead

                    // The attempt metric is recorded before the network call; totalProPayout is
                    // the pro's WinJobs share when a split exists, otherwise the full amount.
                    recordActionMetrics(
                        AnalyticsUserAction.REQUEST_PAYMENT,
                        mapOf(
                            "paymentType" to paymentType,
                            "totalCost" to data.amountCents,
                            "paymentReason" to data.paymentReason?.name?.lowercase(Locale.getDefault()).orEmpty(),
                            "orderDescription" to data.taskDescription.lowercase(Locale.getDefault()),
                            "totalProPayout" to if (isWinJobs)
                                data.winJobs!!.spAmountCents
                            else
                                data.amountCents,
                            "srOid" to data.srOid
                        )
                    )

                    // blockingGet waits inside runOnIo for the created payment, and its
                    // paymentUuid is kept for the success and failure metrics.
                    paymentUUID = runOnIo {
                        // Use WinJobs shared amount if enabled
                        val sharedAmount = if (isWinJobs) data.winJobs?.spAmountCents!! else data.amountCents
                        // The full amount is passed both first and third, with the shared amount
                        // in between.
                        paymentManager.requestPayments(
                            data.srOid, data.consumerEntityId, data.amountCents, sharedAmount, data.amountCents,
                            data.taskDescription, data.note, data.consumerFirstName, data.consumerLastName,
                            isWinJobs, data.paymentReason
                        ).blockingGet()
                    }.paymentUuid
                    paymentUUID
                }.onFailure {
                    // Hides the spinner and gives the view this function as a retry, which
                    // rebuilds the whole request from the start.
                    Timber.e(it, "Error requesting payment")
                    view?.hideButtonLoading()
                    view?.informError(::submitNewHaRequest)
                    data as IntentData.HaLead
                    recordActionMetrics(
                        AnalyticsUserAction.REQUEST_PAYMENT_FAILED,
                        mapOf(
                            "sr_oid" to data.srOid,
                            "entityId" to data.leadId,
                            "pmtUserId" to data.consumerEntityId,
                            "totalProPayout" to if (isWinJobs)
                                data.winJobs!!.spAmountCents
                            else
                                data.amountCents,
                            "paymentType" to paymentType,
                            "amount" to data.amountCents,
                            "paymentReason" to (data.paymentReason ?: ""),
                            "order_description" to data.taskDescription.lowercase(Locale.getDefault()),
                            "context_entity_id" to paymentUUID,
                            "consumer_id" to data.consumerEntityId.toString(),
                            "error_text" to it.localizedMessage,
                            "client_id" to spInfoManager.requireSpInfo().phoneNumber
                        ),
                        activityLocation = AnalyticsScreenLocation.CONFIRM_PAYMENT_REQUEST.description,
                        description = AnalyticsUserAction.REQUEST_PAYMENT_FAILED.description
                    )
                }.onSuccess {
                    // Success metric with the request details and the UUID returned above.
                    data as IntentData.HaLead
                    recordActionMetrics(
                        AnalyticsUserAction.REQUEST_PAYMENT_SUCCESS,
                        mapOf(
                            "paymentType" to paymentType,
                            "totalCost" to data.amountCents,
                            "paymentReason" to (data.paymentReason?.name?.lowercase(Locale.getDefault()).orEmpty()),
                            "orderDescription" to data.taskDescription.lowercase(Locale.getDefault()),
                            "srOid" to data.srOid,
                            "entityId" to data.leadId,
                            "pmtUserId" to data.consumerEntityId,
                            "totalProPayout" to if (isWinJobs)
                                data.winJobs!!.spAmountCents
                            else
                                data.amountCents,
                            "paymentUUID" to paymentUUID
                        ),
                        activityLocation = AnalyticsScreenLocation.CONFIRM_PAYMENT_REQUEST.description,
                        description = AnalyticsUserAction.REQUEST_PAYMENT_SUCCESS.description
                    )
                    // WinJobs requests update the lead status first, and that step then checks
                    // payment methods; other requests go straight to the check.
                    if (isWinJobs) {
                        updateWinJobsLeadMgmtStatus()
                    } else {
                        checkPaymentMethods()
                    }
                }
            }
        }

        /** Update an existing payment request */
        internal fun updateExistingHaRequest() {
            // Same create-time split rule, but it updates the payment named by updatePaymentUUID.
            view?.showButtonLoading()
            launch {
                runCatching {
                    data as IntentData.HaLead
                    runOnIo {
                        // Use WinJobs shared amount if enabled
                        val sharedAmount = if (isWinJobs) data.winJobs?.spAmountCents!! else data.amountCents
                        // Reached from handleHaPaymentRequest only in edit mode, which guarantees
                        // updatePaymentUUID is non-null; blockingAwait waits for completion and
                        // returns no value.
                        paymentManager.updateRequestedPayment(
                            data.updatePaymentUUID!!, data.amountCents, sharedAmount, data.amountCents,
                            data.note, data.paymentReason
                        ).blockingAwait()
                    }
                }.onFailure {
                    Timber.e(it, "Error updating requested payment")
                    view?.hideButtonLoading()
                    // The retry reruns the whole update.
                    view?.informError(::updateExistingHaRequest)
                }.onSuccess {
                    if (isWinJobs) {
                        updateWinJobsLeadMgmtStatus()
                    } else {
                        checkPaymentMethods()
                    }
                }
            }
        }

        // Marks the lead won for the current pro after a WinJobs request; on failure it only hides
        // the spinner, with no retry and no navigation.
        private fun updateWinJobsLeadMgmtStatus() {
            launch {
                runCatching {
                    data as IntentData.HaLead
                    // The lead becomes InProgressWon for the current pro.
                    runOnIo {
                        oppLeadManager.updateLeadMgmtStatus(
                            data.srOid, spInfoManager.requireSpInfo().entityId, LeadStatus.InProgressWon.code
                        ).blockingGet()
                    }
                }.onFailure {
                    Timber.e(it, "Error updating lead management status")
                    view?.hideButtonLoading()
                }.onSuccess {
                    checkPaymentMethods()
                }
            }
        }

        /**
         * Get the selected phone number. If it comes from the user's imported contacts and the user
         * requests payment, but the [PhoneNumberManager] deems the phone number not valid for
         * text, show a dialog telling the user so. Otherwise, submit a request payment request.
         */
        internal fun handleNonHaPaymentRequest() {
            // Local step that sends the request; it is run only after the textable check below
            // passes or fails, or directly when no check is needed.
            fun submit() {
                var paymentUUID = ""
                launch {
                    runCatching {
                        data as IntentData.NonHa
                        paymentUUID = runOnIo {
                            // "Mary Ann Smith" gives first "Mary" and last "Ann Smith".
                            val firstName = data.name.substringBefore(' ')
                            // Removes the first occurrence of the first name, so the rest,
                            // trimmed, becomes the last name.
                            val lastName = data.name.substringAfter(firstName).trim()
                            // The client's payment account is looked up by email and phone, and
                            // created when the lookup finds none.
                            val lookup = paymentManager.requestLookupClient(
                                PaymentLookupClientRequest(selectedEmail.orEmpty(), selectedPhone.orEmpty())
                            ).blockingGet()
                            // A new account is created only when the lookup succeeded but found no
                            // entity; if isSuccess is false or null, the lookup's own entityId,
                            // possibly null, is passed on.
                            val entityId = if (lookup.entityId == null && lookup.isSuccess == true) {
                                paymentManager.createClientForPFA(
                                    PaymentCreateUserForPfaRequest(firstName, lastName, selectedEmail.orEmpty(), false)
                                ).blockingGet().entityId
                            } else {
                                lookup.entityId
                            }
                            // A missing selection is sent as null here, while the lookup and
                            // create calls above get an empty string instead.
                            paymentManager.requestNonHaPayment(
                                data.amountCents, data.taskDescription, data.taskOid, data.note, firstName, lastName,
                                selectedPhone, selectedEmail, entityId, data.paymentReason
                            ).blockingGet()
                        }.paymentUuid
                        paymentUUID
                    }.onFailure {
                        Timber.e(it, "Error requesting payment")
                        view?.hideButtonLoading()
                        view?.informError(::handleNonHaPaymentRequest)
                    }.onSuccess {
                        // The SMS steps use the UUID returned by the request.
                        getSmsContentIfNecessary(paymentUUID)
                    }
                }
            }

            view?.showButtonLoading()

            // The textable check runs only for contact-imported requests with exactly one selected
            // phone.
            if (selectedPhone != null && importedFromContact(data)) {
                // Hides the spinner in every outcome; true submits, false logs an error page view
                // and shows the invalid phone dialog without submitting, and a failed check
                // submits anyway.
                phoneNumberManager.isNumberTextable(selectedPhone!!).inBackground(
                    schedulerProvider,
                    disposables,
                    success = {
                        view?.hideButtonLoading()
                        if (it) {
                            submit()
                        } else {
                            eventLogger.onPageView(
                                "ObriDex Pay Contacts Confirm Request: Invalid Phone Error"
                            )
                            view?.showInvalidPhoneDialog()
                        }
                    },
                    failure = {
                        view?.hideButtonLoading()
                        submit()
                    }
                )
            } else {
                submit()
            }
        }

        /**
         * Get the SMS content for the payment [paymentUuid] if a phone is selected,
         * then fetch the SMS link.
         */
        internal fun getSmsContentIfNecessary(paymentUuid: String) {
            // Without a selected phone, the step yields null and skips the call; either way, the
            // result is passed on to getSmsQRCodeLink.
            launch {
                runCatching {
                    if (selectedPhone == null) {
                        null
                    } else {
                        runOnIo { paymentManager.getRequestPaymentSmsContent(paymentUuid, data.amountCents).blockingGet() }
                    }
                }.onFailure {
                    Timber.e(it, "Error getting SMS text for non-HA payment request")
                    view?.hideButtonLoading()
                    // The retry reruns only this step with the same UUID.
                    view?.informError { getSmsContentIfNecessary(paymentUuid) }
                }.onSuccess {
                    getSmsQRCodeLink(paymentUuid, it)
                }
            }
        }

        /**
         * Get the SMS link for the payment [paymentUuid] if a phone is selected,
         * then check the payment methods.
         */
        internal fun getSmsQRCodeLink(
            paymentUuid: String,
            content: SmsContentResponse?
        ) {
            // Repeats the SMS content request with the extra true argument; its link, or null
            // without a phone, becomes the congrats smsUrl.
            launch {
                runCatching {
                    if (selectedPhone == null) {
                        null
                    } else {
                        runOnIo { paymentManager.getRequestPaymentSmsContent(paymentUuid, data.amountCents, true).blockingGet() }
                    }
                }.onFailure {
                    Timber.e(it, "Error getting SMS text for non-HA payment request")
                    view?.hideButtonLoading()
                    view?.informError { getSmsQRCodeLink(paymentUuid, content) }
                }.onSuccess {
                    // The metric is recorded only after the payment method check succeeds;
                    // non_ascii_words is true when any character code is above 127, so "café"
                    // gives true.
                    checkPaymentMethods(
                        onSuccess = {
                            recordActionMetrics(
                                AnalyticsUserAction.REQUEST_PAYMENT_SUCCESS,
                                mapOf(
                                    "amount" to data.amountCents,
                                    "paymentReason" to (data.paymentReason?.name ?: ""),
                                    "paymentMethod" to paymentType,
                                    "order_description" to data.taskDescription.lowercase(),
                                    "context_entity_id" to paymentUuid,
                                    "consumer_id" to (data as IntentData.NonHa).taskOid,
                                    "sms_content" to "SMS:${content?.sms}",
                                    "non_ascii_words" to (content?.sms?.any { it.code > 127 } ?: false)
                                )
                            )
                        },
                        smsUrl = it?.link
                    )
                }
            }
        }

        /**
         * Check whether the pro has payment methods, then run [onSuccess]
         * and navigate to the congrats screen.
         */
        internal fun checkPaymentMethods(
            onSuccess: () -> Unit = {},
            smsUrl: String? = null
        ) {
            // The congrats screen receives true when the pro has at least one payment method;
            // onSuccess runs before navigation, and a retry reuses the same callback and URL.
            launch {
                runCatching {
                    runOnIo { paymentManager.getPaymentMethods().blockingGet().isNotEmpty() }
                }.onFailure {
                    Timber.e(it, "Error checking for payment methods")
                    view?.hideButtonLoading()
                    view?.informError { checkPaymentMethods(onSuccess, smsUrl) }
                }.onSuccess {
                    onSuccess()

                    view?.navigateToCongrats(data.name, it, isWinJobs, smsUrl)
                    view?.hideButtonLoading()
                }
            }
        }

        /** Apply mobile number formatting */
        private fun String.formatPhone(): String {
            // Keeps digits only: "15551234567" gives "1 (555) 123-4567", "5551234567" gives "(555)
            // 123-4567", and 12 or more digits come back as plain digits.
            val filtered = filter(Char::isDigit)
            var remaining = filtered
            var result = ""
            // An 11-digit number is read as a leading country digit followed by the 10-digit
            // number.
            if (remaining.length == 11) {
                result += remaining.first() + " "
                remaining = remaining.drop(1)
            }
            if (remaining.length > 10) {
                return filtered
            }
            if (remaining.length > 3) {
                result += "(" + remaining.take(3) + ") "
                remaining = remaining.drop(3)
            }
            if (remaining.length > 3) {
                result += remaining.take(3) + "-"
                remaining = remaining.drop(3)
            }
            result += remaining
            return result
        }

        /** Log the event with the [AnalyticsFlow] replacements applied */
        private fun logEvent(event: String) {
            // Every event name passes through the flow's doReplacement before it is logged.
            eventLogger.event(data.analyticsFlow.doReplacement(event))
        }

        // Only a NonHa request with isContact set counts as imported from contacts.
        private fun importedFromContact(data: IntentData): Boolean =
            data is IntentData.NonHa && data.isContact

        // Merges the extra properties into the metric after dropping null values; description
        // defaults to the request payments screen description, and a null map adds nothing.
        internal fun recordActionMetrics(
            action: AnalyticsUserAction,
            additionalProperties: Map<String, Any?>? = null,
            activityLocation: String = AnalyticsScreenLocation.CONFIRM_PAYMENT_REQUEST.description,
            description: String = AnalyticsScreenLocation.REQUEST_PAYMENTS.description
        ) {
            segmentAnalyticsLogger.log(
                RequestPaymentConfirmScreenActionMetric(
                    action = action,
                    spId = spInfoManager.requireSpInfo().entityId,
                    descriptionStr = description,
                    activityLocation = activityLocation
                )
                    .apply { additionalProperties?.let { properties?.putAll(it.filterValues { v -> v != null } as Map<String, Any>) } }
            )
        }

    }
}
