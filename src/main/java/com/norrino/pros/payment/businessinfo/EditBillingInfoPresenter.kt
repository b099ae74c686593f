/*
 * Drives a billing-info form shown during payments setup, then submits the edited details with
 * either a bank account or a debit card. The form starts from the stored SP info. Each field
 * callback trims the input, updates that field's error indicator, and replaces updatedBillingInfo,
 * whose observer re-enables or disables the complete button. On complete, the edited fields are
 * combined with businessInfo to build the business-type parameters, and paymentMethodParams
 * decides which submit path runs. The bank path checks the HTTP response and turns a failure into
 * a HandledPaymentsException that carries display text. Both paths force a pro-active check before
 * finishing the view.
 */
package com.norrino.pros.payment.businessinfo

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.payment.BusinessInfoScreenActionMetric
import com.norrino.pros.analytics.payment.RequestPaymentActionMetric
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.ApiConstants.PaymentsApiError
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.MoshiHelper
import com.norrino.pros.utilities.PhoneNumberUtility
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.webservice.models.ApiResponse
import com.stripe.android.model.AccountParams.BusinessTypeParams
import com.stripe.android.model.Address
import com.stripe.android.model.DateOfBirth
import io.reactivex.Completable
import kotlin.properties.Delegates
import retrofit2.Response
import timber.log.Timber

/**
 * Callbacks the view makes for each edited field and for the complete button.
 */
interface EditBillingInfoPresenter : MvpPresenter<EditBillingInfoView> {

    fun onAddress1Changed(address1: String)

    fun onAddress2Changed(address2: String)

    fun onBusinessNameChanged(businessName: String)

    fun onCityChanged(city: String)

    fun onCompleteClicked()

    fun onEmailChanged(email: String)

    fun onFirstNameChanged(firstName: String)

    fun onLastNameChanged(lastName: String)

    fun onPhoneChanged(phone: String, cursor: Int)

    fun onStateChanged(state: String)

    fun onZipChanged(zip: String)

    /**
     * paymentMethodParams picks the submit path (bank or debit card). businessInfo picks whether
     * an individual or a company is sent.
     */
    class Default(
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val paymentMethodParams: PaymentManager.PaymentMethodParams,
        private val businessInfo: PaymentManager.BusinessInfo,
        private val resourceProvider: ResourceProvider,
        private val eventLogger: EventLogger,
        private val paymentManager: PaymentManager,
        private val spInfoManager: SpInfoManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BasePresenter<EditBillingInfoView>(schedulers, coroutines), EditBillingInfoPresenter {

        // Snapshot taken once, when the presenter is built. Later changes to the stored SP info
        // are not reflected here, and attachView always fills the form from this snapshot.
        private val initialBillingInfo =
            spInfoManager.requireSpInfo().let {
                PaymentManager.BillingInfo(
                    it.contactFirstName,
                    it.contactLastName,
                    it.companyName,
                    it.address1,
                    it.address2,
                    it.city,
                    it.state,
                    it.zip,
                    it.phoneNumber,
                    it.emailAddress
                )
            }

        // Delegates.observable runs its handler after every assignment, even when the new value
        // equals the old one. Each field setter therefore also refreshes the complete button.
        private var updatedBillingInfo: PaymentManager.BillingInfo by Delegates.observable(initialBillingInfo) { _, _, _ ->
            enableDisableCompleteButton()
        }

        // Each shown field is paired with its own error flag, so the view starts with the right
        // error state. The setters below then keep that state current.
        override fun attachView(mvpView: EditBillingInfoView) {
            super.attachView(mvpView)

            eventLogger.onPageView("Mobile Payments Billing Info")

            view?.showFirstname(initialBillingInfo.firstName)
            view?.setFirstNameErrorVisible(initialBillingInfo.missingFirstName)

            view?.showLastName(initialBillingInfo.lastName)
            view?.setLastNameErrorVisible(initialBillingInfo.missingLastName)

            view?.showBusinessName(initialBillingInfo.businessName)
            view?.setBusinessNameErrorVisible(initialBillingInfo.missingBusinessName)

            view?.showAddress1(initialBillingInfo.businessAddress1)
            view?.setAddress1ErrorVisible(initialBillingInfo.missingAddress1)

            // No error indicator is set for the second address line, here or in onAddress2Changed.
            view?.showAddress2(initialBillingInfo.businessAddress2)

            view?.showCity(initialBillingInfo.businessAddressCity)
            view?.setCityErrorVisible(initialBillingInfo.missingAddressCity)

            view?.showState(initialBillingInfo.businessAddressState)
            view?.setStateErrorVisible(initialBillingInfo.missingAddressState)

            view?.showZip(initialBillingInfo.businessAddressZip)
            view?.setZipErrorVisible(initialBillingInfo.missingAddressZip)

            // A null cursor is passed because this is a fresh display of the stored number, not a
            // response to typing.
            view?.showPhoneNumber(PhoneNumberUtility.formatForDisplay(initialBillingInfo.phoneNumber), null)
            // Phone uses a helper instead of a single flag because it tells a missing number apart
            // from an invalid one.
            checkPhoneNumberError(initialBillingInfo)

            view?.showEmail(initialBillingInfo.email)
            view?.setEmailErrorVisible(initialBillingInfo.missingEmail)

            // Needed because the observable handler does not fire for the delegate's initial
            // value. Without this the button would keep whatever state the layout gave it.
            enableDisableCompleteButton()
        }

        override fun onFirstNameChanged(firstName: String) {
            // Same pattern in each setter: trim, compute the error from the copy, then assign. The
            // assignment triggers the button refresh. The view's text keeps any spaces the user
            // typed; only the model is trimmed.
            val change = updatedBillingInfo.copy(firstName = firstName.trim())
            view?.setFirstNameErrorVisible(change.missingFirstName)
            updatedBillingInfo = change
        }

        override fun onLastNameChanged(lastName: String) {
            val change = updatedBillingInfo.copy(lastName = lastName.trim())
            view?.setLastNameErrorVisible(change.missingLastName)
            updatedBillingInfo = change
        }

        override fun onBusinessNameChanged(businessName: String) {
            val change = updatedBillingInfo.copy(businessName = businessName.trim())
            view?.setBusinessNameErrorVisible(change.missingBusinessName)
            updatedBillingInfo = change
        }

        override fun onAddress1Changed(address1: String) {
            val change = updatedBillingInfo.copy(businessAddress1 = address1.trim())
            view?.setAddress1ErrorVisible(change.missingAddress1)
            updatedBillingInfo = change
        }

        override fun onAddress2Changed(address2: String) {
            // Only the model is updated here. The button still refreshes through the observer.
            val change = updatedBillingInfo.copy(businessAddress2 = address2.trim())
            updatedBillingInfo = change
        }

        override fun onCityChanged(city: String) {
            val change = updatedBillingInfo.copy(businessAddressCity = city.trim())
            view?.setCityErrorVisible(change.missingAddressCity)
            updatedBillingInfo = change
        }

        override fun onStateChanged(state: String) {
            val change = updatedBillingInfo.copy(businessAddressState = state.trim())
            view?.setStateErrorVisible(change.missingAddressState)
            updatedBillingInfo = change
        }

        override fun onZipChanged(zip: String) {
            val change = updatedBillingInfo.copy(businessAddressZip = zip.trim())
            view?.setZipErrorVisible(change.missingAddressZip)
            updatedBillingInfo = change
        }

        override fun onPhoneChanged(phone: String, cursor: Int) {
            // Non-digits are dropped and the result is capped at ten digits. For example, "(555)
            // 123-45678" becomes "5551234567".
            val onlyDigits = phone.filter { it.isDigit() }.take(10)
            // Gets the old digits, the new digits and the cursor, and returns a pair of display
            // text and the adjusted cursor position.
            val (formatted, newCursor) = PhoneNumberUtility.formatWithCursor(
                cursor,
                updatedBillingInfo.phoneNumber,
                onlyDigits
            )
            // Assigns only when the digits really changed, so an edit that only touches formatting
            // characters leaves the model and button untouched.
            if (updatedBillingInfo.phoneNumber != onlyDigits) {
                updatedBillingInfo = updatedBillingInfo.copy(phoneNumber = onlyDigits)
            }
            // The formatted text is always pushed back, so the field shows the formatted form
            // after every keystroke.
            view?.showPhoneNumber(formatted, newCursor)
            checkPhoneNumberError(updatedBillingInfo)
        }

        override fun onEmailChanged(email: String) {
            val change = updatedBillingInfo.copy(email = email.trim())
            view?.setEmailErrorVisible(change.missingEmail)
            updatedBillingInfo = change
        }

        override fun onCompleteClicked() {
            // Validity is not rechecked here. The button is enabled only while
            // updatedBillingInfo.isValid holds.
            eventLogger.event("Mobile Payments Billing Info: Save")

            // The country is fixed to "US". The other address parts come from the edited, trimmed
            // fields.
            val address = Address.Builder()
                .setCity(updatedBillingInfo.businessAddressCity)
                .setCountry("US")
                .setLine1(updatedBillingInfo.businessAddress1)
                .setLine2(updatedBillingInfo.businessAddress2)
                .setPostalCode(updatedBillingInfo.businessAddressZip)
                .setState(updatedBillingInfo.businessAddressState)
                .build()

            // The when is used as a value with no else branch. The compiler only allows that if
            // these two cases cover every BusinessInfo, so adding a subtype forces a new branch.
            // The arguments are positional, and the nulls fill the fields that are not sent.
            val businessTypeParams = when (businessInfo) {
                is PaymentManager.BusinessInfo.SoleProprietor -> {
                    // address, date of birth, first name, id number (SSN) and last name are set
                    BusinessTypeParams.Individual(
                        address,
                        null,
                        null,
                        DateOfBirth(
                            businessInfo.dob.dayOfMonth,
                            businessInfo.dob.monthOfYear,
                            businessInfo.dob.year
                        ),
                        null,
                        updatedBillingInfo.firstName,
                        null,
                        null,
                        null,
                        businessInfo.ssn,
                        updatedBillingInfo.lastName
                    )
                }
                is PaymentManager.BusinessInfo.Corporation -> {
                    // address, name and tax id are set
                    BusinessTypeParams.Company(
                        address,
                        null,
                        null,
                        null,
                        null,
                        updatedBillingInfo.businessName,
                        null,
                        null,
                        null,
                        null,
                        businessInfo.einTaxId
                    )
                }
            }

            // Each path receives the same businessTypeParams and reads updatedBillingInfo itself.
            when (paymentMethodParams) {
                is PaymentManager.PaymentMethodParams.Bank -> addBankAccount(
                    paymentMethodParams,
                    businessTypeParams
                )

                is PaymentManager.PaymentMethodParams.DebitCard -> addDebitCard(
                    paymentMethodParams,
                    businessTypeParams
                )
            }
        }

        // A missing number takes precedence over an invalid one. A null resource id clears the
        // shown error.
        private fun checkPhoneNumberError(info: PaymentManager.BillingInfo) {
            val phoneError = when {
                info.missingPhoneNumber -> R.string.required
                info.invalidPhoneNumber -> R.string.invalid
                else -> null
            }
            view?.showPhoneNumberError(phoneError)
        }

        // Always reads the current updatedBillingInfo, so the button reflects the latest edits.
        private fun enableDisableCompleteButton() {
            view?.setCompleteButtonEnabled(updatedBillingInfo.isValid)
        }

        // Builds a payment-request metric whose screen is fixed to the onboarding-displayed
        // description, adds any extra properties to it and logs it.
        private fun recordActionMetrics(
            action: AnalyticsUserAction,
            additionalProperties: MutableMap<String, Any>?
        ) {
            val sp = spInfoManager.requireSpInfo()

            val requestPaymentActionMetric = RequestPaymentActionMetric(
                action = action,
                spId = sp.entityId,
                screen = AnalyticsScreenLocation.ONBOARDING_DISPLAYED.description
            ).apply {
                // If the metric has no properties map, the ?. skips putAll and the extra
                // properties are not added.
                this.properties?.putAll(additionalProperties ?: mutableMapOf())
            }

            segmentAnalyticsLogger.log(requestPaymentActionMetric)
        }


        // The first step of the response handling runs before observeOn, so it does not run on the
        // UI scheduler. It converts an unsuccessful HTTP response into an error for the stream.
        // Loading is shown on subscribe and hidden on success or error.
        private fun addBankAccount(
            params: PaymentManager.PaymentMethodParams.Bank,
            businessType: BusinessTypeParams
        ) {
            disposables.add(
                paymentManager.associateBankAccount(
                    params,
                    updatedBillingInfo,
                    businessType
                )
                    .flatMapCompletable {
                        // A failed response becomes Completable.error here, so the error callback
                        // below handles both server rejections and transport failures.
                        handleSuccessAndFailure(it, businessType)
                    }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe {
                        view?.showLoading()
                    }
                    .doOnTerminate {
                        view?.hideLoading()
                    }
                    .subscribe({
                        // Success order matters: record the metric, set the onboarded flag, then
                        // force a pro-active check. The reminder is removed and the view finished
                        // only inside that check's callback.
                        recordBusinessInfoActionMetrics(action = AnalyticsUserAction.ADD_BANK_ACCOUNT_BUSINESS)

                        paymentManager.setOnboardedFlag(true)
                        paymentManager.checkProActive(
                            callback = {
                                paymentManager.removeReminderVerifyBankInfo()
                                view?.finishOk()
                            },
                            force = true
                        )
                    }, {
                        Timber.e(it)
                        // The error metric carries the throwable's message (empty if it has none)
                        // and the SP phone number under the "clientID" key.
                        val actionProperties = mutableMapOf<String, Any>()
                        actionProperties["error"] = it.localizedMessage ?: ""
                        actionProperties["clientID"] = spInfoManager.requireSpInfo().phoneNumber
                        recordBusinessInfoActionMetrics(
                            action = AnalyticsUserAction.ERROR_ADD_BANK_ACCOUNT_BUSINESS,
                            additionalProperties = actionProperties
                        )
                        // Only a HandledPaymentsException supplies its own title and message. Any
                        // other throwable, such as a network failure, gets the default
                        // bank-account texts.
                        view?.showError(
                            (it as? HandledPaymentsException)?.readableTitle
                                ?: resourceProvider.getString(R.string.payment_bank_account_submit_error_title_default),
                            (it as? HandledPaymentsException)?.readableMessage
                                ?: resourceProvider.getString(R.string.payment_bank_account_submit_error_msg_default)
                        ) {
                            // The retry reuses the businessType built at click time, but
                            // addBankAccount reads updatedBillingInfo again, so edits made since
                            // then go into the new request.
                            addBankAccount(params, businessType)
                        }
                    })
            )
        }


        private fun addDebitCard(
            params: PaymentManager.PaymentMethodParams.DebitCard,
            businessType: BusinessTypeParams
        ) {
            // Unlike the bank path, the debit-card result is not inspected, no metric is recorded
            // and the onboarded flag is not set. Any error shows fixed debit-card texts.
            addDisposable(
                paymentManager.associateDebitCard(
                    params,
                    updatedBillingInfo,
                    businessType
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe {
                        view?.showLoading()
                    }
                    .doOnTerminate {
                        view?.hideLoading()
                    }
                    .subscribe({
                        // Forced pro-active check. The view finishes only in its callback.
                        paymentManager.checkProActive(
                            callback = {
                                view?.finishOk()
                            },
                            force = true
                        )
                    }, {
                        Timber.e(it)
                        view?.showError(
                            resourceProvider.getString(R.string.payment_debit_card_submit_error_title),
                            resourceProvider.getString(R.string.payment_debit_card_submit_error_msg)
                        ) {
                            // The retry resubmits with the same card params and business type.
                            addDebitCard(params, businessType)
                        }
                    })
            )
        }

        // On success, completes and logs the status code as a string, such as "200". On failure,
        // parses the error body and returns an error with display text chosen from the status code
        // and substatus.
        private fun handleSuccessAndFailure(
            it: Response<*>,
            businessTypeParams: BusinessTypeParams
        ): Completable {
            return if (it.isSuccessful) {
                eventLogger.event(
                    "Mobile Payments Billing Info: Stripe Success",
                    mutableMapOf("exceptionType" to "${it.code()}")
                )
                Completable.complete()
            } else {
                // An error body that is absent is read as an empty string.
                val rawPaymentsMessage = it.errorBody()?.string() ?: ""
                // If parsing throws, RxJava passes that exception to the error callback in
                // addBankAccount. That callback shows the default texts, because the exception is
                // not a HandledPaymentsException.
                val paymentsMessage =
                    MoshiHelper.moshi.adapter(ApiResponse::class.java)
                        .fromJson(rawPaymentsMessage)!!

                // The title and message are both chosen from the same status code and substatus
                // pair.
                val errorType =
                    determineErrorTitle(it.code(), paymentsMessage.subStatusId)
                val errorMessage = determineErrorMessage(
                    it.code(), paymentsMessage.subStatusId, businessTypeParams
                )

                eventLogger.event(
                    "Mobile Payments Billing Info: Stripe Error",
                    mapOf(
                        "exceptionType" to it.code().toString(),
                        "exceptionSubstatus" to paymentsMessage.subStatusId.toString(),
                        "exceptionMessage" to errorMessage
                    )
                )

                // The server message becomes the throwable's own message, which is what Timber
                // logs. The readable title and message are what the dialog shows.
                Completable.error(
                    HandledPaymentsException(
                        paymentsMessage.message,
                        errorType,
                        errorMessage
                    )
                )
            }
        }

        // Only an invalid-address error gets a specific title. Every other error gets the default
        // bank-account title.
        private fun determineErrorTitle(httpStatus: Int, subStatusId: Int): String {
            when (PaymentsApiError.fromResponse(httpStatus, subStatusId)) {
                PaymentsApiError.InvalidAddress -> {
                    return resourceProvider.getString(R.string.payment_bank_account_submit_error_title_address)
                }
                else -> {
                    return resourceProvider.getString(R.string.payment_bank_account_submit_error_title_default)
                }
            }
        }

        private fun determineErrorMessage(
            httpStatus: Int,
            subStatusId: Int,
            businessType: BusinessTypeParams
        ): String {
            // Most cases map to string resources. A few use the text carried by the
            // PaymentsApiError value itself, and anything unmatched falls back to the default
            // message.
            val error = PaymentsApiError.fromResponse(httpStatus, subStatusId)
            return when (error) {
                PaymentsApiError.InvalidAddress -> {
                    resourceProvider.getString(R.string.payment_bank_account_submit_error_address)
                }
                PaymentsApiError.AccountTokenMissingFields -> {
                    resourceProvider.getString(R.string.payment_bank_account_submit_error_account_token_invalid)
                }
                PaymentsApiError.BankTokenInvalid -> {
                    error.message
                }
                PaymentsApiError.Unauthorized -> {
                    resourceProvider.getString(R.string.payment_bank_account_submit_error_toc)
                }
                PaymentsApiError.EmailAlreadyTaken -> {
                    resourceProvider.getString(R.string.payment_bank_account_submit_error_email_already_taken)
                }
                PaymentsApiError.ProviderDoesNotExist -> {
                    error.message
                }
                PaymentsApiError.InvalidPostalCode -> {
                    resourceProvider.getString(R.string.payment_bank_account_submit_error_invalid_postal_code)
                }
                PaymentsApiError.InvalidZipCode -> {
                    resourceProvider.getString(R.string.payment_zip_code_error)
                }
                PaymentsApiError.TosNotAccepted -> {
                    error.message
                }
                PaymentsApiError.InvalidTaxId -> {
                    resourceProvider.getString(R.string.payment_bank_account_submit_error_invalid_tax_id)
                }
                else -> {
                    resourceProvider.getString(R.string.payment_bank_account_submit_error_msg_default)
                }
            }
        }

        // Logs a business-info screen metric for the current SP, merging in any extra properties.
        private fun recordBusinessInfoActionMetrics(
            action: AnalyticsUserAction,
            additionalProperties: MutableMap<String, Any>? = null
        ) {
            val sp = spInfoManager.requireSpInfo()

            val businessInfoActionMetric =
                BusinessInfoScreenActionMetric(action = action, spId = sp.entityId).apply {
                    this.properties?.putAll(additionalProperties ?: mutableMapOf())
                }
            segmentAnalyticsLogger.log(businessInfoActionMetric)
        }

        companion object {
            /**
             * Private to this presenter. addBankAccount's error callback uses it to tell a
             * classified server rejection apart from any other failure.
             */
            private class HandledPaymentsException(
                val technicalMessage: String,
                val readableTitle: String,
                val readableMessage: String
            ) : Throwable(technicalMessage)
        }
    }
}
