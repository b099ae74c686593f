/*
 * Runs a payment request form whose starting data comes from one of four IntentData variants
 * (name, phone, email or contact). attachView logs the page view and then runs setUp, which uses
 * the variant to prefill the payee details, choose the visible inputs and start the service
 * type-ahead pipeline. After that, each view callback stores its field in the presenter's mutable
 * state and re-runs enableOrDisableButton, which decides whether Next is enabled. On Next, a typed
 * phone number is first checked for textability and then every collected value is handed to the
 * view for the confirmation screen.
 */
package com.norrino.pros.payment.payforall.request

import com.jakewharton.rxrelay2.PublishRelay
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.payment.PFARequestPaymentActionMetric
import com.norrino.pros.analytics.payment.PFARequestPaymentScreenDisplayMetric
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.model.PaymentReason
import com.norrino.pros.phone.PhoneNumberManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.EmailValidator
import com.norrino.pros.utilities.PhoneNumberUtility
import com.norrino.pros.utilities.PhoneValidator
import com.norrino.pros.utilities.kotlinextensions.inBackground
import com.norrino.pros.utilities.kotlinextensions.orZero
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

interface RequestNonHaPaymentPresenter : MvpPresenter<RequestNonHaPaymentView> {

    /**
     * The variant decides which values are prefilled, which inputs are shown, which checks gate
     * the Next button and which analytics flow rewrites event names.
     */
    sealed class IntentData {
        abstract val analyticsFlow: AnalyticsFlow

        data class Name(val name: String) : IntentData() {
            override val analyticsFlow = AnalyticsFlow.PayForAllName
        }

        data class Phone(val phoneNumber: String) : IntentData() {
            override val analyticsFlow = AnalyticsFlow.PayForAllPhone
        }

        data class Email(val email: String) : IntentData() {
            override val analyticsFlow = AnalyticsFlow.PayForAllEmail
        }

        /**
         * setUp rejects a contact that has neither phone numbers nor emails and closes the screen.
         */
        data class Contact(
            val name: String,
            val phoneNumbers: Set<String>,
            val emails: Set<String>
        ) : IntentData() {
            override val analyticsFlow = AnalyticsFlow.PayForAllContacts
        }
    }

    fun onAmountChanged(amount: String)
    fun onNameChanged(name: String)
    fun onPhoneChanged(phone: String, cursor: Int)
    fun onPhoneFocusChanged(hasFocus: Boolean)
    fun onEmailChanged(email: String)
    fun onEmailFocusChanged(hasFocus: Boolean)
    fun onServiceChanged(service: String)
    fun onNoteChanged(note: String)
    fun onSelectPaymentTypeClicked()
    fun onPaymentReasonChanged(reason: PaymentReason, event: String)
    fun onNextButtonClicked()
    fun onServiceSuggestionSelected(item: ServiceSuggestionItem)
    fun onBackPressed()

    /**
     * Built by the type-ahead pipeline, where toString supplies the label shown in the suggestion
     * list and taskOid is stored when the user picks the item.
     */
    interface ServiceSuggestionItem {
        val taskOid: Long
        override fun toString(): String
    }

    class Default(
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val data: IntentData,
        private val eventLogger: EventLogger,
        private val phoneValidator: PhoneValidator,
        private val emailValidator: EmailValidator,
        private val phoneNumberManager: PhoneNumberManager,
        private val spInfoManager: SpInfoManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BasePresenter<RequestNonHaPaymentView>(schedulers, coroutines),
        RequestNonHaPaymentPresenter {

        /**
         * Amount kept in whole cents. Next is allowed only for values in
         * minAmountCents..maxAmountCents inclusive, which is 1.00 to 100,000.00.
         */
        private var amountCents = 0L
        private val minAmountCents = 100L
        private val maxAmountCents = 10_000_000L

        private var name = ""
        private var providedPhones = setOf<String>()
        /**
         * Raw digits only, capped at 10. Display formatting is applied separately through
         * PhoneNumberUtility.
         */
        private var enteredPhoneDigits = ""

        private var providedEmails = setOf<String>()
        private var enteredEmail = ""
        /**
         * Stays true only for the Name variant. The other variants clear it in setUp, so the email
         * no longer gates the Next button.
         */
        private var validateEmail = true

        private var service = ""
        /**
         * Set only by onServiceSuggestionSelected and null until a suggestion is picked.
         */
        private var taskOid: Long? = null
        private var paymentReason: PaymentReason? = null
        private var note = ""

        /**
         * Every service text edit is pushed here, and setUpServiceTypeAheadSearch consumes it.
         */
        private val serviceChangedRelay = PublishRelay.create<String>()

        /**
         * US grouping with exactly two decimals, so 1234.5 is shown as "1,234.50".
         */
        private val paymentFormatter: NumberFormat =
            DecimalFormat.getNumberInstance(Locale.US)
                .apply {
                    minimumFractionDigits = 2
                    maximumFractionDigits = 2
                }

        /**
         * The view must be attached before setUp runs, because setUp calls view methods and
         * subscribes the relay.
         */
        override fun attachView(mvpView: RequestNonHaPaymentView) {
            super.attachView(mvpView)
            eventLogger.onPageView(data.analyticsFlow.doReplacement("Mobile Payments Request Payment"))
            segmentAnalyticsLogger.log(
                PFARequestPaymentScreenDisplayMetric(spInfoManager.requireSpInfo().entityId)
            )

            setUp()
        }

        override fun onBackPressed() {
            logEvent("Mobile Payments Request Payment: Back")
            view?.finish()
        }

        override fun onAmountChanged(amount: String) {
            // All non-digits are stripped and the rest is read as cents, so "$12.34" becomes 1234.
            // Empty input, or a digit run too long for a Long, makes toLongOrNull return null and
            // orZero gives 0. Only amounts above the maximum show an error, while amounts under
            // the minimum just keep the button disabled.
            val newValue = amount.filter { it.isDigit() }.toLongOrNull().orZero()
            view?.showAmountError(newValue > maxAmountCents)
            amountCents = newValue
            showFormattedAmount()
            enableOrDisableButton()
        }

        override fun onNameChanged(name: String) {
            this.name = name
            enableOrDisableButton()
        }

        override fun onPhoneChanged(phone: String, cursor: Int) {
            val newPhoneDigits =
                phone.filter { it.isDigit() }.take(10)

            // Gets the previous digits as well as the new ones, so enteredPhoneDigits must be
            // overwritten only after this call.
            val (newText, newCursorIndex) = PhoneNumberUtility
                .formatWithCursor(cursor, enteredPhoneDigits, newPhoneDigits)

            enteredPhoneDigits = newPhoneDigits

            view?.showPhone(newText, newCursorIndex)
            // Clears any error while the user types. The error is re-checked when the field loses
            // focus.
            view?.showPhoneNumberError(null)

            enableOrDisableButton()
        }

        override fun onPhoneFocusChanged(hasFocus: Boolean) {
            if (!hasFocus) {
                checkPhoneNumberError(enteredPhoneDigits)
            }
        }

        override fun onEmailChanged(email: String) {
            // Stored trimmed, so spaces around the address affect neither validation nor the
            // confirmation data.
            enteredEmail = email.trim()
            view?.showEmailError(false)
            enableOrDisableButton()
        }

        override fun onEmailFocusChanged(hasFocus: Boolean) {
            if (!hasFocus) {
                // An empty field counts as invalid when focus leaves it.
                val valid = enteredEmail.isNotEmpty() && emailValidator.isValid(enteredEmail)
                view?.showEmailError(!valid)
            }
        }

        override fun onServiceChanged(service: String) {
            this.service = service
            // Repeated identical values are dropped later by distinctUntilChanged in the pipeline.
            serviceChangedRelay.accept(service)
            enableOrDisableButton()
        }

        override fun onNoteChanged(note: String) {
            this.note = note
            enableOrDisableButton()
        }

        override fun onSelectPaymentTypeClicked() {
            eventLogger.onPageView("ObriDex Pay Payment Reason")
            // The dialog's selection is routed back through onPaymentReasonChanged, so the button
            // text, the stored reason and the button state update together.
            view?.showSelectPaymentTypeDialog { reason, event ->
                onPaymentReasonChanged(reason, event)
            }
        }

        override fun onPaymentReasonChanged(reason: PaymentReason, event: String) {
            eventLogger.event(event)
            view?.setPaymentTypeButtonText(reason.toString())
            paymentReason = reason
            enableOrDisableButton()
        }

        private fun navigateToRequestPaymentConfirmation() {
            // Provided values are merged with the typed one and blanks are removed. For example,
            // the Email variant with no phone typed yields an empty phone list. Because the merge
            // is a Set, an exact duplicate appears only once.
            val nonHaPhones = (providedPhones + enteredPhoneDigits).filterNot(String::isBlank)
            val nonHaEmails = (providedEmails + enteredEmail).filterNot(String::isBlank)

            view?.navigateToRequestPaymentConfirmation(
                name,
                service,
                taskOid,
                amountCents,
                note,
                nonHaPhones,
                nonHaEmails,
                data is IntentData.Contact,
                data.analyticsFlow,
                paymentReason
            )
        }

        override fun onNextButtonClicked() {
            logEvent("Mobile Payments Request Payment: Confirm")
            // Exactly one of the two note events is logged, depending on whether the note is
            // blank.
            logEvent(if (note.isBlank()) "Mobile Payments Request Payment: Without Note" else "Mobile Payments Request Payment: With Note")
            recordActionMetrics(
                AnalyticsUserAction.NEXT,
                mapOf(
                    "paymentType" to "pay for all"
                )
            )
            // Only a typed phone number is checked for textability. Provided phones skip the check
            // and go straight to navigation.
            if (enteredPhoneDigits.isNotEmpty()) {
                view?.showLoading()
                phoneNumberManager.isNumberTextable(enteredPhoneDigits)
                    .inBackground(
                        schedulerProvider,
                        disposables,
                        success = { isTextable ->
                            view?.hideLoading()
                            if (isTextable) {
                                // A textable number moves on to the confirmation screen.
                                navigateToRequestPaymentConfirmation()
                            } else {
                                // A non-textable number stays on the form and shows the
                                // invalid-phone error instead of navigating.
                                eventLogger.onPageView("ObriDex Pay Name Request Payment: Invalid Phone Error")
                                view?.showPhoneNumberError(R.string.error_invalid_phone)
                            }
                        },
                        failure = {
                            view?.hideLoading()
                            navigateToRequestPaymentConfirmation()
                        }
                    )
            } else {
                navigateToRequestPaymentConfirmation()
            }
        }

        override fun onServiceSuggestionSelected(item: ServiceSuggestionItem) {
            // Emitting an empty string hides the current suggestions through doOnNext, and the
            // length filter keeps it from starting a search. It also resets distinctUntilChanged,
            // so retyping the same query searches again.
            serviceChangedRelay.accept("")
            taskOid = item.taskOid
        }

        private fun setUp() {
            // The when is used as an expression and ended with .let {}, so adding an IntentData
            // variant fails compilation until it is handled here.
            when (data) {
                is IntentData.Name -> {
                    name = data.name
                    view?.showFields(
                        phone = true,
                        email = true,
                        service = true
                    )
                    view?.setSubHeader(name)
                }

                is IntentData.Phone -> {
                    providedPhones = setOf(
                        PhoneNumberUtility.formatForDisplay(data.phoneNumber)
                    )
                    view?.showFields(
                        name = true,
                        service = true
                    )
                    validateEmail = false
                    view?.setSubHeader(providedPhones.single())
                }

                is IntentData.Email -> {
                    providedEmails = setOf(data.email)
                    view?.showFields(
                        name = true,
                        phone = true,
                        service = true
                    )
                    validateEmail = false
                    view?.setSubHeader(providedEmails.single())
                }

                is IntentData.Contact -> {
                    if (data.phoneNumbers.isEmpty() && data.emails.isEmpty()) {
                        // The state stays empty and the screen closes after the user dismisses the
                        // message. The shared setup steps below still run.
                        view?.informContactNotValid {
                            view?.finish()
                        }
                    } else {
                        name = data.name
                        providedPhones = data.phoneNumbers
                        providedEmails = data.emails
                        view?.showFields(
                            service = true
                        )
                        validateEmail = false
                        view?.setSubHeader(name)
                    }
                }
            }.let { } // exhaustive check

            // These run for every variant, so the amount shows "0.00" and the button state is set
            // before any input arrives.
            setUpServiceTypeAheadSearch()
            showFormattedAmount()
            enableOrDisableButton()
        }

        private fun checkPhoneNumberError(phone: String) {
            // A null resource clears the error.
            val errorRes = if (phoneValidator.isValid(phone)) {
                null
            } else {
                R.string.error_invalid_phone
            }
            view?.showPhoneNumberError(errorRes)
        }

        private fun showFormattedAmount() {
            view?.showAmount(amountCents.centsToFormattedString)
        }

        /**
         * Padding to at least three digits keeps an integer digit before the point: 5 becomes
         * "005", then 0.05, shown as "0.05". 123456 becomes 1234.56, shown as "1,234.56".
         */
        private val Long.centsToFormattedString: String
            get() {
                val cents = toString().padStart(3, '0')
                return paymentFormatter.format(
                    BigDecimal(cents).movePointLeft(2)
                )
            }

        private fun enableOrDisableButton() {
            // Name, email and service are each capped at OTHER_MAX_LENGTH characters, and the note
            // at NOTE_MAX_LENGTH.
            val isNameValid = name.isNotBlank() && name.length <= OTHER_MAX_LENGTH
            val isEmailValid = !validateEmail ||
                    (
                            enteredEmail.isNotEmpty() &&
                                    enteredEmail.length <= OTHER_MAX_LENGTH &&
                                    emailValidator.isValid(enteredEmail)
                            )
            val isServiceValid = service.isNotBlank() && service.length <= OTHER_MAX_LENGTH
            val isReasonValid = paymentReason != null
            val isAmountValid = amountCents in minAmountCents..maxAmountCents
            val isNoteValid = note.length <= NOTE_MAX_LENGTH

            // Only the Name variant also requires a typed phone that passes phoneValidator. The
            // other three branches apply the same checks.
            val isEnabled = when (data) {
                is IntentData.Name -> {
                    isAmountValid && isNameValid && isEmailValid && isServiceValid && isReasonValid &&
                            enteredPhoneDigits.isNotBlank() &&
                            phoneValidator.isValid(enteredPhoneDigits) &&
                            isNoteValid
                }
                is IntentData.Phone -> {
                    isAmountValid && isNameValid && isEmailValid && isServiceValid && isReasonValid &&
                            isNoteValid
                }
                is IntentData.Email -> {
                    isAmountValid && isNameValid && isEmailValid && isServiceValid && isReasonValid &&
                            isNoteValid
                }
                is IntentData.Contact -> {
                    isAmountValid && isNameValid && isEmailValid && isServiceValid && isReasonValid &&
                            isNoteValid
                }
            }
            view?.setNextButtonEnabled(isEnabled)
        }

        private fun logEvent(event: String) {
            // Every logged event name is first rewritten by the variant's analytics flow.
            eventLogger.event(data.analyticsFlow.doReplacement(event))
        }

        private fun setUpServiceTypeAheadSearch() {
            // Each new distinct text hides the suggestions on the UI thread. The text is then
            // debounced for SERVICE_DEBOUNCE ms and dropped if shorter than SERVICE_MIN_CHARS.
            // switchMapSingle discards the result of an older lookup when a newer query arrives. A
            // failed lookup becomes an empty list, so the stream stays subscribed for later edits.
            serviceChangedRelay
                .distinctUntilChanged()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnNext {
                    view?.hideServiceSuggestion()
                }
                .observeOn(schedulerProvider.io())
                .debounce(SERVICE_DEBOUNCE, TimeUnit.MILLISECONDS, schedulerProvider.computation())
                .filter { it.length >= SERVICE_MIN_CHARS }
                .switchMapSingle { query ->
                    spInfoManager.getPossibleServiceTasks(query)
                        .map { it.take(SERVICE_NUM_OPTIONS) }
                        .map { options ->
                            options.map { (id, task) ->
                                object : ServiceSuggestionItem {
                                    // Assigned directly from the task pair; the pair's text
                                    // becomes the label through toString.
                                    override val taskOid: Long = id

                                    override fun toString(): String = task
                                }
                            }
                        }
                        .onErrorReturnItem(listOf())
                }
                .observeOn(schedulerProvider.ui())
                .onErrorReturnItem(listOf())
                .subscribe { options ->
                    view?.showServiceSuggestions(options)
                }
                .let { addDisposable(it) }
        }

        private fun recordActionMetrics(action: AnalyticsUserAction, additionalProperties: Map<String, Any>?) {
            val spInfo = spInfoManager.requireSpInfo()
            val event = PFARequestPaymentActionMetric(action, spInfo.entityId)
            // If the metric has no properties map, the extra properties are silently dropped.
            additionalProperties?.let {
                event.properties?.putAll(it)
            }
            segmentAnalyticsLogger.log(
                event
            )
        }

        companion object {

            /**
             * Length caps checked by enableOrDisableButton.
             */
            private const val OTHER_MAX_LENGTH = 250
            private const val NOTE_MAX_LENGTH = 1000

            /**
             * Debounce window in milliseconds, and the maximum number of suggestions shown.
             */
            private const val SERVICE_DEBOUNCE = 300L
            private const val SERVICE_NUM_OPTIONS = 5

            /**
             * Public, unlike the other constants, and is the minimum query length before a service
             * search runs.
             */
            const val SERVICE_MIN_CHARS = 3
        }
    }
}
