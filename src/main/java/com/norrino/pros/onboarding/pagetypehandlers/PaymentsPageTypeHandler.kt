/*
 * Runs a three-page payment setup inside one onboarding step: bank account, then business info,
 * then billing info, shown one at a time in a ViewFlipper. A page's presenter is created and its
 * listeners attached only when flipTo first lands on that page. Each presenter's view callbacks
 * pass data forward: the bank page stores payment method params, the business page adds business
 * info, and each then flips to the next page, whose presenter reads those fields. The container's
 * single primary button is routed to whichever presenter is showing, and its label, enabled state
 * and the skip button follow the current page. Pros who are not approved or not active get a
 * dialog whose Close runs the skip handler instead.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.databinding.ViewOnboardingPaymentsBinding
import com.norrino.pros.dialogs.DialogUtils
import com.norrino.pros.onboarding.OnboardingContainerCallbacks
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.payment.bank.EnterBankAccountPresenter
import com.norrino.pros.payment.bank.EnterBankAccountView
import com.norrino.pros.payment.businessinfo.EditBillingInfoPresenter
import com.norrino.pros.payment.businessinfo.EditBillingInfoView
import com.norrino.pros.payment.businessinfo.EnterBusinessInfoPresenter
import com.norrino.pros.payment.businessinfo.EnterBusinessInfoView
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.ReplaceEventLogger
import com.norrino.pros.utilities.SsnFormatTextWatcher
import com.norrino.pros.utilities.SsnMaskTransformationMethod
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.afterTextChanged
import com.norrino.pros.utilities.kotlinextensions.onUrlClicked
import com.norrino.pros.utilities.kotlinextensions.setHtmlText
import com.norrino.pros.utilities.kotlinextensions.disable
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import org.joda.time.LocalDate
import ru.noties.markwon.Markwon

/**
 * The lateinit fields below are filled in a fixed order: the buttons through bindPrimaryButton and
 * bindSecondaryButton, then each presenter and the data it hands forward as pages are reached.
 * Reading any of them before it is assigned throws UninitializedPropertyAccessException.
 */
class PaymentsPageTypeHandler(
    containerCallbacks: OnboardingContainerCallbacks,
    markwon: Markwon,
    spInfoManager: SpInfoManager,
    resourceProvider: ResourceProvider,
    private val schedulerProvider: SchedulerProvider,
    private val coroutineProvider: CoroutineProvider,
    private val eventLogger: EventLogger,
    private val paymentManager: PaymentManager,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger
) : OnboardingPageTypeHandler(containerCallbacks, markwon, spInfoManager, resourceProvider) {

    /**
     * These are child positions in the layout's ViewFlipper and must match the order of its
     * children, because every page decision compares them against displayedChild.
     */
    companion object {
        private const val INDEX_ADD_BANK = 0
        private const val INDEX_BUSINESS_INFO = 1
        private const val INDEX_BILLING_INFO = 2
    }

    private lateinit var binding: ViewOnboardingPaymentsBinding

    private lateinit var primaryButton: Button
    private lateinit var secondaryButton: Button

    /**
     * Set by the bank page's navigateToEnterBusinessInfo and set again by the business page's
     * navigateToEditBillingInfo. The next page's presenter reads it when that page is built, so it
     * must be assigned before the flip that binds that page.
     */
    private lateinit var paymentMethodParams: PaymentManager.PaymentMethodParams
    private lateinit var businessInfo: PaymentManager.BusinessInfo

    private lateinit var bankPresenter: EnterBankAccountPresenter
    private lateinit var businessInfoPresenter: EnterBusinessInfoPresenter
    private lateinit var billingInfoPresenter: EditBillingInfoPresenter

    // Billing info text watchers keyed by view id, so they can be detached while text is set programmatically
    private var textWatchers: Map<Int, TextWatcher> = emptyMap()

    override fun getLayoutId() = R.layout.view_onboarding_payments

    /**
     * binding is assigned before flipTo or showNotApprovedMessage reads it, and the screen view is
     * logged on every bind.
     */
    override fun bindView(step: OnboardingGuideStep, view: View) {
        segmentAnalyticsLogger.log(Screen(AnalyticsScreenLocation.PRODUCT_TOUR_ANGI_PAY).getScreenMetric(spInfoManager.requireSpInfo().entityId))
        binding = ViewOnboardingPaymentsBinding.bind(view)
        super.bindView(step, view)

        // force = true is needed because a freshly inflated ViewFlipper already shows child 0, so
        // flipTo(0) alone would see no change and never bind the bank page. primaryButton and
        // secondaryButton must already be assigned here, because flipTo updates both.
        if (spInfoManager.requireSpInfo().isApproved && paymentManager.isProActive()) flipTo(INDEX_ADD_BANK, force = true)
        else showNotApprovedMessage()
    }

    /**
     * Keeps the container's primary button so each page can relabel it and toggle isEnabled as its
     * presenter reports validity.
     */
    override fun bindPrimaryButton(primaryButton: Button, step: OnboardingGuideStep): Boolean {
        this.primaryButton = primaryButton
        return super.bindPrimaryButton(primaryButton, step)
    }

    /**
     * Routes the shared button to the presenter of the shown page. For example, with child 1
     * showing, a tap calls businessInfoPresenter.onNextClicked(). Any unlisted index falls back to
     * the base behaviour.
     */
    override fun onPrimaryButtonClicked(view: View) {
        when (binding.onboardingPaymentViewFlipper.displayedChild) {
            INDEX_ADD_BANK -> {
                bankPresenter.onAddBankAccountButtonClicked()
                // Logged after the presenter call, on every tap on this page, whatever the
                // presenter then does.
                segmentAnalyticsLogger.log(Action(AnalyticsScreenLocation.PRODUCT_TOUR_ANGI_PAY, AnalyticsUserAction.PRODUCT_TOUR_ANGI_PAY_ADD_BANK_ACCOUNT).getActionMetric(spInfoManager.requireSpInfo().entityId))
            }
            INDEX_BUSINESS_INFO -> businessInfoPresenter.onNextClicked()
            INDEX_BILLING_INFO -> billingInfoPresenter.onCompleteClicked()
            else -> super.onPrimaryButtonClicked(view)
        }
    }

    override fun bindSecondaryButton(secondaryButton: Button, step: OnboardingGuideStep): Boolean {
        this.secondaryButton = secondaryButton
        return super.bindSecondaryButton(secondaryButton, step)
    }

    /**
     * Besides the skip button, this also runs from the not-approved dialog's Close, so that path
     * logs the same skip events.
     */
    override fun onSecondaryButtonClicked(view: View) {
        super.onSecondaryButtonClicked(view)

        eventLogger.event("Onboarding HA Pay Add Bank Account: Skip This Step")
        segmentAnalyticsLogger.log(Action(AnalyticsScreenLocation.PRODUCT_TOUR_ANGI_PAY, AnalyticsUserAction.PRODUCT_TOUR_ANGI_PAY_SKIP_THIS_STEP).getActionMetric(spInfoManager.requireSpInfo().entityId))
    }

    /**
     * Runs only when bindCurrentPage finds child 0 displayed. In the shown flow that happens once,
     * from bindView with force set.
     */
    private fun bindAddBankPage() {
        bankPresenter = EnterBankAccountPresenter.Default(
            schedulerProvider = schedulerProvider,
            coroutineProvider = coroutineProvider,
            fromHAPayConfirmation = false,
            eventLogger = ReplaceEventLogger(
                eventLogger = eventLogger,
                tokenTarget = "Mobile Payments Add Bank Account",
                tokenReplacement = "Onboarding HA Pay Add Bank Account"
            ),
            paymentManager = paymentManager,
            resourceProvider = resourceProvider,
            spInfoManager = spInfoManager,
            segmentAnalyticsLogger = segmentAnalyticsLogger
        )

        // Maps presenter callbacks onto this page's input errors, the container's spinner and
        // retry prompt, and the shared primary button.
        bankPresenter.attachView(object : EnterBankAccountView {
            override fun showConfirmAccountNumberError() {
                binding.onboardingPaymentAddBankConfirmAccountInput.error =
                    resourceProvider.getString(R.string.payment_bank_account_error_number_match)
            }

            override fun dismissConfirmAccountNumberError() {
                binding.onboardingPaymentAddBankConfirmAccountInput.error = null
            }

            // The params are stored before flipping because flipTo binds the business page at
            // once, and its presenter reads paymentMethodParams.
            override fun navigateToEnterBusinessInfo(params: PaymentManager.PaymentMethodParams) {
                paymentMethodParams = params
                flipTo(INDEX_BUSINESS_INFO)
            }

            override fun showVerifyBankInfoDialog(callback: DialogUtils.VerifyBankInfoDialogCallback) {
            }

            override fun navigateToIntroConfirmation() {
            }

            override fun showAccountNumberError(message: String) {
                binding.onboardingPaymentAddBankAccountInput.error = message
            }

            override fun dismissAccountNumberError() {
                binding.onboardingPaymentAddBankAccountInput.error = null
            }

            override fun showRoutingNumberError(message: String) {
                binding.onboardingPaymentAddBankRoutingInput.error = message
            }

            override fun dismissRoutingNumberError() {
                binding.onboardingPaymentAddBankRoutingInput.error = null
            }

            // The presenter decides when the button is usable. It starts disabled at the end of
            // bindAddBankPage.
            override fun enableAddBankAccountButton() {
                primaryButton.isEnabled = true
            }

            override fun disableAddBankAccountButton() {
                primaryButton.isEnabled = false
            }

            // message is a string resource id and is resolved here, because the container's prompt
            // takes text.
            override fun promptRetry(message: Int, onRetry: () -> Unit, onCancel: () -> Unit) {
                containerCallbacks.promptRetry(title = null, message = resourceProvider.getString(message), onRetry, onCancel)
            }

            override fun showLoading() {
                containerCallbacks.showLoadingSpinner()
            }

            override fun hideLoading() {
                containerCallbacks.hideLoadingSpinner()
            }

            override fun finishOk() {
            }
        })

        // Link taps inside the HTML terms text are reported to the presenter through onUrlClicked.
        binding.onboardingPaymentAddBankTermsCheckbox.setHtmlText(R.string.payment_agree_terms_conditions)
        binding.onboardingPaymentAddBankTermsCheckbox.onUrlClicked {
            bankPresenter.onTermsUrlClicked()
        }

        // Each edit forwards the field's full current text as a String, not just the changed part.
        binding.onboardingPaymentAddBankRouting.afterTextChanged { bankPresenter.onRoutingNumberChanged(it.toString()) }
        binding.onboardingPaymentAddBankAccount.afterTextChanged { bankPresenter.onAccountNumberChanged(it.toString()) }
        binding.onboardingPaymentAddBankConfirmAccount.afterTextChanged { bankPresenter.onConfirmAccountNumberChanged(it.toString()) }

        // These focus listeners log an analytics action only when a field gains focus. Losing
        // focus logs nothing.
        binding.onboardingPaymentAddBankRouting.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                segmentAnalyticsLogger.log(Action(AnalyticsScreenLocation.PRODUCT_TOUR_ANGI_PAY, AnalyticsUserAction.PRODUCT_TOUR_ANGI_PAY_ROUTING_NUMBER_FIELD_FOCUS).getActionMetric(spInfoManager.requireSpInfo().entityId))
            }
        }

        binding.onboardingPaymentAddBankAccount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                segmentAnalyticsLogger.log(Action(AnalyticsScreenLocation.PRODUCT_TOUR_ANGI_PAY, AnalyticsUserAction.PRODUCT_TOUR_ANGI_PAY_ACCOUNT_NUMBER_FIELD_FOCUS).getActionMetric(spInfoManager.requireSpInfo().entityId))
            }
        }

        binding.onboardingPaymentAddBankConfirmAccount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                segmentAnalyticsLogger.log(Action(AnalyticsScreenLocation.PRODUCT_TOUR_ANGI_PAY, AnalyticsUserAction.PRODUCT_TOUR_ANGI_PAY_CONFIRM_ACCOUNT_NUMBER_FIELD_FOCUS).getActionMetric(spInfoManager.requireSpInfo().entityId))
            }
        }

        // Every toggle, checked or unchecked, is forwarded and logs the same legal-checkmark
        // action.
        binding.onboardingPaymentAddBankTermsCheckbox.setOnCheckedChangeListener { _, checked ->
            bankPresenter.onTermsChecked(checked)
            segmentAnalyticsLogger.log(Action(AnalyticsScreenLocation.PRODUCT_TOUR_ANGI_PAY, AnalyticsUserAction.PRODUCT_TOUR_ANGI_PAY_LEGAL_CHECKMARK).getActionMetric(spInfoManager.requireSpInfo().entityId))
        }

        // The primary button starts disabled, so the bank form can't be submitted until the
        // presenter calls enableAddBankAccountButton.
        disableAddBankAccountButton()
    }

    private fun disableAddBankAccountButton() {
        primaryButton.disable()
    }

    /**
     * Runs only after the bank page has set paymentMethodParams. Binding this page first would
     * throw on the lateinit read.
     */
    private fun bindBusinessInfoPage() {
        businessInfoPresenter = EnterBusinessInfoPresenter.Default(
            schedulerProvider = schedulerProvider,
            coroutineProvider = coroutineProvider,
            paymentMethodParams = paymentMethodParams,
            eventLogger = ReplaceEventLogger(
                eventLogger = eventLogger,
                tokenTarget = "Mobile Payments Business Info",
                tokenReplacement = "Onboarding HA Pay Business Info",
                tokenReplacements = mapOf(
                    "Mobile Payments Business Info: Edit Billing Info" to "Onboarding HA Pay Business Info: Next"
                )
            ),
            spInfoManager = spInfoManager,
            segmentAnalyticsLogger = segmentAnalyticsLogger
        )

        businessInfoPresenter.attachView(object : EnterBusinessInfoView {
            override fun navigateToEditBillingInfo(
                paymentMethodParams: PaymentManager.PaymentMethodParams,
                businessInfo: PaymentManager.BusinessInfo
            ) {
                // Both values are stored before flipTo because binding the billing page builds its
                // presenter from them.
                this@PaymentsPageTypeHandler.paymentMethodParams = paymentMethodParams
                this@PaymentsPageTypeHandler.businessInfo = businessInfo
                flipTo(INDEX_BILLING_INFO)
            }

            override fun showLlcCorporationFields() {
                this@PaymentsPageTypeHandler.showLlcCorporationFields()
            }

            override fun showSoleProprietorFields() {
                this@PaymentsPageTypeHandler.showSoleProprietorFields()
            }

            override fun setNextButtonEnabled(enabled: Boolean) {
                primaryButton.isEnabled = enabled
            }

            // The latest allowed date and the selection callback pass straight to the container's
            // date picker. showDob later receives the text the presenter wants displayed.
            override fun promptDate(latestAllowed: LocalDate, onSelected: (date: LocalDate) -> Unit) {
                containerCallbacks.promptDate(latestAllowed, onSelected)
            }

            override fun showDob(date: String) {
                binding.onboardingPaymentBusinessInfoDob.setText(date)
            }

            // Masking and unmasking swap only the field's transformation method, which changes how
            // the text is drawn, not the text the field holds.
            override fun maskSsn() {
                binding.onboardingPaymentBusinessInfoSsn.transformationMethod = SsnMaskTransformationMethod()
            }

            override fun unmaskSsn() {
                binding.onboardingPaymentBusinessInfoSsn.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }

            override fun finishOk() {
            }

            // Cancel does nothing, so the user stays on this page with the input they entered.
            override fun showError(onRetry: () -> Unit) {
                containerCallbacks.promptRetry(
                    title = null,
                    message = resourceProvider.getString(R.string.payment_bank_account_submit_error_msg_default),
                    onRetry = onRetry,
                    onCancel = {}
                )
            }

            override fun showLoading() {
                containerCallbacks.showLoadingSpinner()
            }

            override fun hideLoading() {
                containerCallbacks.hideLoadingSpinner()
            }
        })

        // The radio buttons only notify the presenter. It decides which field group to show
        // through showSoleProprietorFields or showLlcCorporationFields.
        binding.onboardingPaymentBusinessInfoSoleRadioButton.setOnClickListener { businessInfoPresenter.onSoleProprietorClicked() }
        binding.onboardingPaymentBusinessInfoLlcRadioButton.setOnClickListener { businessInfoPresenter.onLlcCorporationClicked() }
        // Clearing SSN focus first fires the SSN focus listener with false, so the presenter sees
        // the field lose focus before the date prompt opens.
        binding.onboardingPaymentBusinessInfoDobClick.setOnClickListener {
            binding.onboardingPaymentBusinessInfoSsn.clearFocus()
            businessInfoPresenter.onDobClicked()
        }
        // The SSN field is not in textWatchers, so setField never detaches this watcher.
        binding.onboardingPaymentBusinessInfoSsn.addTextChangedListener(SsnFormatTextWatcher { businessInfoPresenter.onSsnChanged(it) })
        binding.onboardingPaymentBusinessInfoSsn.setOnFocusChangeListener { _, hasFocus ->
            businessInfoPresenter.onSsnFocusChanged(hasFocus)
        }
        binding.onboardingPaymentBusinessInfoEin.afterTextChanged { businessInfoPresenter.onEinTaxIdChanged(it.toString()) }
    }

    /**
     * After either of these two methods runs, exactly one of the two containers is visible.
     */
    private fun showSoleProprietorFields() {
        binding.onboardingPaymentBusinessInfoSoleContainer.visible()
        binding.onboardingPaymentBusinessInfoLlcContainer.gone()
    }

    private fun showLlcCorporationFields() {
        binding.onboardingPaymentBusinessInfoLlcContainer.visible()
        binding.onboardingPaymentBusinessInfoSoleContainer.gone()
    }

    /**
     * Needs both paymentMethodParams and businessInfo, so it can run only after the business
     * page's navigateToEditBillingInfo.
     */
    private fun bindBillingInfoPage() {
        billingInfoPresenter = EditBillingInfoPresenter.Default(
            schedulerProvider = schedulerProvider,
            coroutineProvider = coroutineProvider,
            paymentMethodParams = paymentMethodParams,
            businessInfo = businessInfo,
            resourceProvider = resourceProvider,
            eventLogger = ReplaceEventLogger(
                eventLogger = eventLogger,
                tokenTarget = "Mobile Payments Billing Info",
                tokenReplacement = "Onboarding HA Pay Billing Info",
                tokenReplacements = mapOf(
                    "Mobile Payments Billing Info: Save" to "Onboarding HA Pay Business Info: Complete"
                )
            ),
            paymentManager = paymentManager,
            spInfoManager = spInfoManager,
            segmentAnalyticsLogger = segmentAnalyticsLogger
        )

        billingInfoPresenter.attachView(object : EditBillingInfoView {
            override fun showLoading() {
                containerCallbacks.showLoadingSpinner()
            }

            override fun hideLoading() {
                containerCallbacks.hideLoadingSpinner()
            }

            override fun showError(title: String, message: String, onRetry: () -> Unit) {
                containerCallbacks.promptRetry(
                    title = title,
                    message = message,
                    onRetry = onRetry,
                    onCancel = {}
                )
            }

            // Presenter-driven field updates go through setField, which mutes that field's watcher
            // so the write isn't reported back as a user edit.
            override fun showFirstname(firstName: String) {
                setField(binding.onboardingPaymentBillingInfoFirstName, firstName, binding.onboardingPaymentBillingInfoFirstNameInput)
            }

            override fun setFirstNameErrorVisible(visible: Boolean) {
                showRequiredError(visible, binding.onboardingPaymentBillingInfoFirstNameInput)
            }

            override fun showLastName(lastName: String) {
                setField(binding.onboardingPaymentBillingInfoLastName, lastName, binding.onboardingPaymentBillingInfoLastNameInput)
            }

            override fun setLastNameErrorVisible(visible: Boolean) {
                showRequiredError(visible, binding.onboardingPaymentBillingInfoLastNameInput)
            }

            override fun showBusinessName(businessName: String) {
                setField(binding.onboardingPaymentBillingInfoBusinessName, businessName, binding.onboardingPaymentBillingInfoBusinessNameInput)
            }

            override fun setBusinessNameErrorVisible(visible: Boolean) {
                showRequiredError(visible, binding.onboardingPaymentBillingInfoBusinessNameInput)
            }

            override fun showAddress1(address1: String) {
                setField(binding.onboardingPaymentBillingInfoAddr1, address1, binding.onboardingPaymentBillingInfoAddr1Input)
            }

            override fun setAddress1ErrorVisible(visible: Boolean) {
                showRequiredError(visible, binding.onboardingPaymentBillingInfoAddr1Input)
            }

            override fun showAddress2(address2: String) {
                setField(binding.onboardingPaymentBillingInfoAddr2, address2, binding.onboardingPaymentBillingInfoAddr2Input)
            }

            override fun showCity(city: String) {
                setField(binding.onboardingPaymentBillingInfoCity, city, binding.onboardingPaymentBillingInfoCityInput)
            }

            override fun setCityErrorVisible(visible: Boolean) {
                showRequiredError(visible, binding.onboardingPaymentBillingInfoCityInput)
            }

            override fun showState(state: String) {
                setField(binding.onboardingPaymentBillingInfoState, state, binding.onboardingPaymentBillingInfoStateInput)
            }

            override fun setStateErrorVisible(visible: Boolean) {
                showRequiredError(visible, binding.onboardingPaymentBillingInfoStateInput)
            }

            override fun showZip(zip: String) {
                setField(binding.onboardingPaymentBillingInfoZip, zip, binding.onboardingPaymentBillingInfoZipInput)
            }

            override fun setZipErrorVisible(visible: Boolean) {
                showRequiredError(visible, binding.onboardingPaymentBillingInfoZipInput)
            }

            // cursor comes from the presenter along with the text. setField applies it only after
            // the new text is set.
            override fun showPhoneNumber(phoneNumber: String, cursor: Int?) {
                setField(binding.onboardingPaymentBillingInfoPhone, phoneNumber, binding.onboardingPaymentBillingInfoPhoneInput, cursor)
            }

            // which is a string resource id. Passing null clears the message and also turns error
            // display off on the input.
            override fun showPhoneNumberError(which: Int?) {
                if (which != null) {
                    binding.onboardingPaymentBillingInfoPhoneInput.error = resourceProvider.getString(which)
                } else {
                    binding.onboardingPaymentBillingInfoPhoneInput.isErrorEnabled = false
                    binding.onboardingPaymentBillingInfoPhoneInput.error = null
                }
            }

            override fun showEmail(email: String) {
                setField(binding.onboardingPaymentBillingInfoEmail, email, binding.onboardingPaymentBillingInfoEmailInput)
            }

            override fun setEmailErrorVisible(visible: Boolean) {
                showRequiredError(visible, binding.onboardingPaymentBillingInfoEmailInput)
            }

            override fun setCompleteButtonEnabled(enabled: Boolean) {
                primaryButton.isEnabled = enabled
            }

            // When the presenter reports completion, control is handed back to the container's own
            // primary-button action.
            override fun finishOk() {
                containerCallbacks.onPrimaryButtonClicked()
            }
        })

        // The phone watcher also passes the cursor position to the presenter
        val phoneWatcher = binding.onboardingPaymentBillingInfoPhone.let {
            // selectionStart is read at the time of each change and passed to the presenter
            // together with the text.
            val watcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    billingInfoPresenter.onPhoneChanged(s.toString(), it.selectionStart)
                }
            }
            it.addTextChangedListener(watcher)
            // The watcher is keyed by view id so it joins the map below, and setField can find and
            // mute it like the others.
            it.id to watcher
        }

        // Attaches one watcher per field and stores it under the field's id. mapValues swaps each
        // method reference for the TextWatcher that doAfterTextChanged returns, mapKeys replaces
        // each EditText key with its id, and the phone pair is added last.
        textWatchers =
            mapOf(
                binding.onboardingPaymentBillingInfoFirstName to billingInfoPresenter::onFirstNameChanged,
                binding.onboardingPaymentBillingInfoLastName to billingInfoPresenter::onLastNameChanged,
                binding.onboardingPaymentBillingInfoBusinessName to billingInfoPresenter::onBusinessNameChanged,
                binding.onboardingPaymentBillingInfoAddr1 to billingInfoPresenter::onAddress1Changed,
                binding.onboardingPaymentBillingInfoAddr2 to billingInfoPresenter::onAddress2Changed,
                binding.onboardingPaymentBillingInfoCity to billingInfoPresenter::onCityChanged,
                binding.onboardingPaymentBillingInfoState to billingInfoPresenter::onStateChanged,
                binding.onboardingPaymentBillingInfoZip to billingInfoPresenter::onZipChanged,
                binding.onboardingPaymentBillingInfoEmail to billingInfoPresenter::onEmailChanged
            ).mapValues { (textField, onChanged) ->
                textField.doAfterTextChanged { text -> onChanged(text.toString()) }
            }.mapKeys { it.key.id } + phoneWatcher
    }

    // Detaches the field's watcher while setting text so the presenter isn't notified of its own update
    private fun setField(field: EditText, text: String, errorField: TextInputLayout, cursor: Int? = null) {
        // When no watcher is stored for the id, such as before textWatchers is filled, the text is
        // simply set and nothing is reattached.
        val watcher = textWatchers[field.id].apply { field.removeTextChangedListener(this) }
        field.setText(text)
        // setSelection must come after setText and must fall within the new text's length, or
        // EditText throws IndexOutOfBoundsException.
        if (cursor != null) field.setSelection(cursor)
        // The watcher is reattached only after the text is written, so the programmatic text never
        // reaches the presenter.
        watcher?.let { field.addTextChangedListener(it) }
        // Each presenter update also clears any error shown on the field's input.
        errorField.error = null
    }

    /**
     * Switching isErrorEnabled off together with a null error removes the error area instead of
     * leaving an empty line.
     */
    private fun showRequiredError(visible: Boolean, input: TextInputLayout) {
        input.error = if (visible) resourceProvider.getString(R.string.required) else null
        input.isErrorEnabled = visible
    }

    /**
     * A page is bound only when the displayed child changes or force is set. Repeat calls for the
     * current index therefore never rebuild its presenter or stack more addTextChangedListener
     * watchers. The button label, step counter, checkbox and skip button are refreshed either way.
     */
    private fun flipTo(index: Int, force: Boolean = false) {
        if (binding.onboardingPaymentViewFlipper.displayedChild != index || force) {
            binding.onboardingPaymentViewFlipper.displayedChild = index
            // Resets scrolling so each newly shown page starts at its top.
            binding.onboardingPaymentScrollView.scrollTo(0, 0)
            bindCurrentPage()
        }
        updateStepNumberText()
        updateCheckboxVisibility()
        updatePrimaryButtonText()
        updateButtonVisibility()
    }

    private fun bindCurrentPage() {
        when (binding.onboardingPaymentViewFlipper.displayedChild) {
            INDEX_ADD_BANK -> bindAddBankPage()
            INDEX_BUSINESS_INFO -> bindBusinessInfoPage()
            INDEX_BILLING_INFO -> bindBillingInfoPage()
        }
    }

    /**
     * Counts from one. On the billing page, index 2, the format receives 3 and the flipper's child
     * count.
     */
    private fun updateStepNumberText() {
        binding.onboardingPayStepNumber.text =
            resourceProvider.getString(R.string.onboarding_pay_step_number_formatstr, binding.onboardingPaymentViewFlipper.displayedChild + 1, binding.onboardingPaymentViewFlipper.childCount)
    }

    private fun updateCheckboxVisibility() {
        // The terms checkbox is shown only on the bank page and hidden on the two later pages.
        binding.onboardingPaymentAddBankTermsCheckbox.visibleIf(binding.onboardingPaymentViewFlipper.displayedChild == INDEX_ADD_BANK)
    }

    /**
     * The else branch covers INDEX_BILLING_INFO and any index not listed, so those show the
     * Complete label.
     */
    private fun updatePrimaryButtonText() {
        primaryButton.setText(
            when (binding.onboardingPaymentViewFlipper.displayedChild) {
                INDEX_ADD_BANK -> R.string.payment_add_bank_account
                INDEX_BUSINESS_INFO -> R.string.next
                else -> R.string.complete
            }
        )
    }

    private fun updateButtonVisibility() {
        // The skip button appears only on the bank page and is hidden on the business and billing
        // pages.
        secondaryButton.visibleIf(binding.onboardingPaymentViewFlipper.displayedChild == INDEX_ADD_BANK)
    }

    /**
     * The dialog can't be cancelled, so the only way out is Close, which runs the skip handler. No
     * page is bound on this path, so no presenter is created.
     */
    private fun showNotApprovedMessage() {
        AlertDialog.Builder(binding.root.context)
            .setTitle(R.string.error).setCancelable(false)
            .setMessage(R.string.pro_not_approved_error_message)
            .setPositiveButton(R.string.close) { _: DialogInterface, _: Int -> onSecondaryButtonClicked(binding.root) }
            .show()
    }
}
