/*
 * Drives a bank-account entry screen. It keeps trimmed routing, account and confirm-account text
 * plus a terms flag, and every change re-runs one validation pass that toggles field errors and
 * the add button. Pressing add logs analytics, then asks PaymentManager for a bank account token
 * on the io scheduler. On success it navigates to business info with the entered numbers. On
 * failure it logs the error, shows a field error for recognised Stripe request errors, or
 * otherwise offers a retry. attachView must run first, since it logs the page view, records the
 * display metric and may show the verify dialog.
 */
package com.norrino.pros.payment.bank

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.payment.BankAccountScreenActionMetric
import com.norrino.pros.analytics.payment.BankAccountScreenDisplayMetric
import com.norrino.pros.dialogs.DialogUtils
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.stripe.android.exception.InvalidRequestException

import timber.log.Timber

/**
 * Each of the three text callbacks and onTermsChecked stores its value and then calls the shared
 * validateFields.
 */
interface EnterBankAccountPresenter : MvpPresenter<EnterBankAccountView> {
    fun onBackPressed()
    fun onRoutingNumberChanged(number: String)
    fun onAccountNumberChanged(number: String)
    fun onConfirmAccountNumberChanged(number: String)
    fun onAddBankAccountButtonClicked()
    fun onTermsChecked(isChecked: Boolean)
    fun onTermsUrlClicked()
    fun onReturnFromBusinessInfo()
    /**
     * showIntroConfirmation picks where onReturnFromBusinessInfo goes, and showVerifyInfoDialog
     * decides whether attaching the view opens the verify dialog.
     */
    class Default(
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val showIntroConfirmation: Boolean,
        private val paymentManager: PaymentManager,
        private val eventLogger: EventLogger,
        private val resourceProvider: ResourceProvider,
        private val showVerifyInfoDialog: Boolean = false,
        protected val spInfoManager: SpInfoManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BasePresenter<EnterBankAccountView>(schedulers, coroutines),
        EnterBankAccountPresenter {

        // Input fields start empty, which validateFields treats as blank and therefore missing.
        private var routingNumber = ""
        private var accountNumber = ""
        private var confirmAccountNumber = ""
        private var termsChecked = false

        override fun attachView(mvpView: EnterBankAccountView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Mobile Payments Add Bank Account")
            //Segment
            recordBankAccountPayScreenMetrics()
            // Runs after super.attachView so that view is set when the dialog is requested.
            onCheckDeepLink()
        }

        override fun onBackPressed() {
            eventLogger.event("Mobile Payments Add Bank Account: Back")
        }

        override fun onRoutingNumberChanged(number: String) {
            // Trimming makes "1234 " and "1234" compare equal in the account and confirm check.
            this.routingNumber = number.trim()
            validateFields()
        }

        override fun onAccountNumberChanged(number: String) {
            this.accountNumber = number.trim()
            validateFields()
        }

        override fun onConfirmAccountNumberChanged(number: String) {
            this.confirmAccountNumber = number.trim()
            validateFields()
        }

        override fun onTermsChecked(isChecked: Boolean) {
            // Only checking the box is logged, but unchecking still clears termsChecked and
            // disables the button.
            if (isChecked) {
                eventLogger.event("Mobile Payments Add Bank Account: T&Cs Agreement")
            }
            termsChecked = isChecked
            validateFields()
        }

        override fun onTermsUrlClicked() {
            eventLogger.event("Mobile Payments Add Bank Account: T&Cs Link")
            //SEGMENT
            recordBankAccountActionMetrics(AnalyticsUserAction.TERMS_AND_CONDITIONS)
        }

        override fun onAddBankAccountButtonClicked() {
            eventLogger.event("Mobile Payments Add Bank Account: Add Bank Account")
            //SEGMENT
            recordBankAccountActionMetrics(AnalyticsUserAction.ADD_BANK_ACCOUNT)
            validateBankAccount()
        }

        override fun onReturnFromBusinessInfo() {
            // Reached after the business-info step, so the flag chooses between an intro
            // confirmation and finishing the screen.
            if (showIntroConfirmation) {
                view?.navigateToIntroConfirmation()
            } else {
                view?.finishOk()
            }
        }

        private fun onCheckDeepLink() {
            if (showVerifyInfoDialog) {
                // Every button callback on the dialog calls setReminderVerifyBankInfo, while
                // onShowDialog only logs the page view.
                view?.showVerifyBankInfoDialog(object : DialogUtils.VerifyBankInfoDialogCallback {
                    override fun onShowDialog() {
                        eventLogger.onPageView("ProPortal Pay Tax Verification Overlay")
                    }

                    override fun onClickVerifyInfoBtn() {
                        eventLogger.event("ProPortal Pay Tax Verification Overlay: Reverify Information")
                        paymentManager.setReminderVerifyBankInfo()
                    }

                    override fun onClickReminderBtn() {
                        eventLogger.event("ProPortal Pay Tax Verification Overlay: Remind Me Later")
                        paymentManager.setReminderVerifyBankInfo()
                    }

                    override fun onClickCloseBtn() {
                        paymentManager.setReminderVerifyBankInfo()
                    }
                })
            }
        }

        // Routing and account errors are only dismissed here and are shown by handleSpecificError.
        // The confirm error shows while the two values differ, so account "123" with confirm "12"
        // shows it, and an empty confirm hides it.
        private fun validateFields() {
            if (routingNumber.isNotBlank()) {
                view?.dismissRoutingNumberError()
            }

            if (accountNumber.isNotBlank()) {
                view?.dismissAccountNumberError()
            }

            if (confirmAccountNumber.isNotBlank() && confirmAccountNumber != accountNumber) {
                view?.showConfirmAccountNumberError()
            } else {
                view?.dismissConfirmAccountNumberError()
            }

            // The button is enabled only when all three fields are non-blank, the account numbers
            // match and terms are checked.
            if (routingNumber.isNotBlank()
                && accountNumber.isNotBlank()
                && confirmAccountNumber.isNotBlank()
                && accountNumber == confirmAccountNumber
                && termsChecked
            ) {
                view?.enableAddBankAccountButton()
            } else {
                view?.disableAddBankAccountButton()
            }
        }

        private fun validateBankAccount() {
            // The subscription goes into disposables, and only completion or error matters because
            // ignoreElement drops the token value.
            disposables.add(
                paymentManager.createBankAccountToken(accountNumber, routingNumber)
                    .ignoreElement() // we only care about errors
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { view?.showLoading() }
                    .doOnTerminate { view?.hideLoading() }
                    .subscribe(
                        {
                            // The fields are read when the request completes, so edits made while
                            // it was loading are what get passed on.
                            view?.navigateToEnterBusinessInfo(
                                PaymentManager.PaymentMethodParams.Bank(
                                    accountNumber, routingNumber
                                )
                            )
                        },
                        { throwable ->
                            Timber.e(throwable)
                            // Logs the error first, then tries to map it to a field error, and
                            // falls back to a retry prompt that reruns this method, while cancel
                            // does nothing.
                            logStripeError(throwable)
                            if (!handleSpecificError(throwable)) {
                                view?.promptRetry(R.string.payment_bank_account_error,
                                    onRetry = {
                                        validateBankAccount()
                                    },
                                    onCancel = {  })
                            }
                        }
                    )
            )
        }

        // Returns true only for an InvalidRequestException whose param names the account or
        // routing number. For example, code "invalid" with param "bank_account[routing_number]"
        // and message "x" shows "x" on the routing field. A parameter_missing code uses the
        // localized "required" string instead, and a null message returns false.
        private fun handleSpecificError(throwable: Throwable): Boolean {
            when (throwable) {
                is InvalidRequestException -> {
                    val accountRequired = throwable.stripeError?.code == "parameter_missing" &&
                        throwable.stripeError?.param == "bank_account[account_number]"
                    val routingRequired = throwable.stripeError?.code == "parameter_missing" &&
                            throwable.stripeError?.param == "bank_account[routing_number]"
                    val errorMessage = when {
                        accountRequired -> resourceProvider.getString(R.string.payment_bank_account_error_account_required)
                        routingRequired -> resourceProvider.getString(R.string.payment_bank_account_error_routing_required)
                        else -> throwable.message ?: return false
                    }
                    when {
                        throwable.stripeError?.param == "bank_account[account_number]" ->
                            view?.showAccountNumberError(errorMessage)
                        throwable.stripeError?.param == "bank_account[routing_number]" ->
                            view?.showRoutingNumberError(errorMessage)
                        else -> return false
                    }
                    return true
                }
            }
            return false
        }

        // Sends the exception's simple class name and its message, which may be null.
        private fun logStripeError(throwable: Throwable) {
            eventLogger.event("Mobile Payments Add Bank Account: Stripe Error", mapOf(
                "exceptionType" to throwable::class.java.simpleName,
                "exceptionMessage" to throwable.message
            ))
        }

        //region SEGMENT ANALYTICS
        private fun recordBankAccountPayScreenMetrics() {
            // The display metric carries only the entity id from spInfoManager.
            val spInfo = spInfoManager.requireSpInfo()
            segmentAnalyticsLogger.log(
                BankAccountScreenDisplayMetric(
                    spInfo.entityId
                )
            )
        }

        private fun recordBankAccountActionMetrics(
            action: AnalyticsUserAction,
            additionalProperties: Map<String, Any?>? = null
        ) {
            val spInfo = spInfoManager.requireSpInfo()
            segmentAnalyticsLogger.log(
                BankAccountScreenActionMetric(
                    action,
                    spInfo.entityId
                ).apply {
                    // If additionalProperties is null, properties stays unchanged. Otherwise null
                    // values are dropped before the merge, so the cast to non-null values holds.
                    properties?.putAll((additionalProperties ?: return@apply).filterValues { v -> v != null } as Map<String, Any>)
                }
            )
        }
        //endregion

    }
}
