/*
 * Collects a payment reason, amount and note for a lead, either as a new request or as an edit of
 * an existing payment, and passes them to a presenter. The activity is a passive view. Text
 * watchers, clicks and the menu item forward input to RequestOrEditPaymentPresenter, and the
 * presenter calls back the show, set and navigate methods. The companion factories write the
 * intent extras that createPresenter reads back; a PaymentV3 under the edit key selects edit mode.
 * Both confirmation screens are launched through finishOnOkResult, so this screen closes only when
 * a confirmation returns OK.
 */
package com.norrino.pros.payment.request

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.norrino.pros.R
import com.norrino.pros.activities.CreditRequestGuidelinesActivity
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivityPaymentRequestOrEditBinding
import com.norrino.pros.dialogs.CustomOverlayDialog
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.opportunityleads.OpportunityLeadErrorActivity
import com.norrino.pros.opportunityleads.webservice.model.GetEstimateResponse
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.model.PaymentReason
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.view.PaymentReasonDialog
import com.norrino.pros.utilities.StubTextWatcher
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.requestFocusAndShowKeyboard
import com.norrino.pros.utilities.kotlinextensions.roundToPlaces
import com.norrino.pros.utilities.kotlinextensions.scrollToBottom
import com.norrino.pros.utilities.kotlinextensions.visible

class RequestOrEditPaymentActivity :
    ProsBasePresenterActivity<RequestOrEditPaymentView, RequestOrEditPaymentPresenter>(),
    RequestOrEditPaymentView{

    /**
     * Binds to the first child of the content frame, which is the layout from
     * getContentViewLayoutId. The first access must come after that layout is in place, or there
     * is no child to bind. NONE skips lazy synchronization.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaymentRequestOrEditBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
    }

    /**
     * Registered as a property so it exists before the activity starts, as the Activity Result API
     * requires. An OK result from either confirmation screen finishes this screen with OK as well.
     * Any other result leaves the form open for further changes.
     */
    private val finishOnOkResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.isOk) {
            finishOk()
        }
    }

    companion object {
        /**
         * These keys are shared by the factory functions and createPresenter, so renaming one side
         * alone breaks the other.
         */
        private const val LEAD = "lead"
        private const val EDIT = "editPayment"
        private const val ANALYTICS_FLOW = "analyticsFlow"

        fun createRequestIntent(context: Context, lead: SpLead, analyticsFlow: AnalyticsFlow): Intent =
            Intent(context, RequestOrEditPaymentActivity::class.java)
                .putExtra(LEAD, lead)
                .putExtra(ANALYTICS_FLOW, analyticsFlow)

        /**
         * Builds on the request intent and adds the payment. Without this extra,
         * getParcelableExtra returns null and the presenter gets no payment to edit.
         */
        fun createEditIntent(context: Context, lead: SpLead, editPayment: PaymentV3, analyticsFlow: AnalyticsFlow): Intent =
            createRequestIntent(context, lead, analyticsFlow)
                .putExtra(EDIT, editPayment)
    }

    override fun getContentViewLayoutId() = R.layout.activity_payment_request_or_edit

    override fun createView() = this

    /**
     * The casts throw if the lead or analytics flow extra is missing. Start this screen only
     * through the companion factories.
     */
    override fun createPresenter(intent: Intent): RequestOrEditPaymentPresenter =
        PresenterFactory.getInstance().getRequestPaymentPresenter(
            intent.getSerializableExtra(LEAD) as SpLead,
            intent.getParcelableExtra(EDIT),
            intent.getSerializableExtra(ANALYTICS_FLOW) as AnalyticsFlow
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
        setListeners()
    }

    /**
     * The presenter is notified before the default handling closes the activity.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
        super.onBackPressed()
    }

    /**
     * The send menu item and the next button both route to the same presenter call.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.send -> {
                presenter.onNextButtonClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showNameAndDescription(name: String, description: String) {
        binding.requestPaymentCustomerName.text = name
        binding.requestPaymentTaskDescription.text = description
    }

    /**
     * A null reason leaves the button's current text unchanged.
     */
    override fun showReason(paymentReason: PaymentReason?) {
        paymentReason?.let {
            binding.selectPaymentTypeButtonText.setText(paymentReason.toString())
        }
    }

    // The watcher is detached while the text is set so the presenter isn't notified of its own update.
    override fun showAmount(amount: String) = with(binding.requestPaymentAmount) {
        removeTextChangedListener(amountChangeListener)
        setText(amount)
        // Puts the caret at the end so further typing continues after the value the presenter set.
        setSelection(amount.length)
        addTextChangedListener(amountChangeListener)
    }

    /**
     * Uses the same detach and reattach pattern as showAmount so the presenter does not get an
     * echo of its own text, but leaves the caret where setText puts it.
     */
    override fun showNote(note: String) = with(binding.requestPaymentNote) {
        removeTextChangedListener(noteChangeListener)
        setText(note)
        addTextChangedListener(noteChangeListener)
    }

    override fun setNextButtonEnabled(enabled: Boolean) {
        binding.requestPaymentNextButton.isEnabled = enabled
    }

    /**
     * Hiding disables the error state instead of setting an empty message.
     */
    override fun showAmountError(show: Boolean) = if(show){
        binding.requestPaymentAmountInput.error = getString(R.string.error_amount_max_invalid)
    }else{
        binding.requestPaymentAmountInput.isErrorEnabled = false
    }

    /**
     * Uses the same input as the max-amount error, so whichever message is set last replaces the
     * other.
     */
    override fun showLeadFeeError(){
        binding.requestPaymentAmountInput.error = getString(R.string.payment_request_amount_error_lead_fee)
    }

    /**
     * The dialog's first button requests credit and the second tries again, so the button order
     * here must match the order of the string arguments.
     */
    override fun showLeadFeeDialog(
        spLead: SpLead,
        onX: () -> Unit,
        onTryAgain: () -> Unit,
        onRequestCredit: () -> Unit
    ) {
        CustomOverlayDialog.create(
            getString(R.string.payment_lead_fee_error_title),
            getString(R.string.payment_lead_fee_error_message),
            getString(R.string.request_credit),
            getString(R.string.try_again),
            listener = object : CustomOverlayDialog.OverlayDialogListener {
                override fun onCloseButtonClicked() {
                    onX()
                }

                override fun onFirstButtonClicked() {
                    onRequestCredit()
                }

                override fun onSecondButtonClicked() {
                    onTryAgain()
                }
            }
        ).apply { isCancelable = true }.show(supportFragmentManager, CustomOverlayDialog.getTag())
    }

    /**
     * Clears both the flag and the text so no stale lead-fee message reappears when an error is
     * next enabled.
     */
    override fun hideLeadFeeError(){
        binding.requestPaymentAmountInput.isErrorEnabled = false
        binding.requestPaymentAmountInput.error = null
    }



    /**
     * Finishes so that going back from the credit flow does not return to this form.
     */
    override fun navigateToRequestCredit(lead: SpLead) {
        startActivity(CreditRequestGuidelinesActivity.createIntent(this, lead))
        finish()
    }

    /**
     * The amount arrives in cents as a Long. The result comes back through finishOnOkResult.
     */
    override fun navigateToConfirmPaymentRequest(
        leadId: Long,
        srOid: Long,
        consumerEntityId: Long,
        consumerFirstName: String,
        consumerLastName: String,
        taskDescription: String,
        amountCents: Long,
        note: String,
        updatePaymentUUID: String?,
        amountMatchesLeadFee: Boolean?,
        analyticsFlow: AnalyticsFlow,
        paymentReason: PaymentReason?
    ) {
        finishOnOkResult.launch(
            RequestPaymentConfirmActivity.createIntent(
                context = this,
                leadId = leadId,
                srOid = srOid,
                consumerEntityId = consumerEntityId,
                consumerFirstName = consumerFirstName,
                consumerLastName = consumerLastName,
                taskDescription = taskDescription,
                amountCents = amountCents,
                note = note,
                updatePaymentUUID = updatePaymentUUID,
                amountMatchesLeadFee = amountMatchesLeadFee,
                analyticsFlow = analyticsFlow,
                paymentReason = paymentReason,
            )
        )
    }

    /**
     * Same as navigateToConfirmPaymentRequest, but it also passes the split of the amount into the
     * haCutCents and spCutCents parts with haPercent, and no analytics flow.
     */
    override fun navigateToConfirmWinJobsPaymentRequest(
        leadId: Long,
        srOid: Long,
        consumerEntityId: Long,
        consumerFirstName: String,
        consumerLastName: String,
        taskDescription: String,
        amountCents: Long,
        note: String,
        updatePaymentUUID: String?,
        amountMatchesLeadFee: Boolean?,
        haCutCents: Long,
        haPercent: Double,
        spCutCents: Long,
        paymentReason: PaymentReason?
    ) {
        finishOnOkResult.launch(
            RequestPaymentConfirmActivity.createWinJobsIntent(
                context = this,
                leadId = leadId,
                srOid = srOid,
                consumerEntityId = consumerEntityId,
                consumerFirstName = consumerFirstName,
                consumerLastName = consumerLastName,
                taskDescription = taskDescription,
                amountCents = amountCents,
                note = note,
                updatePaymentUUID = updatePaymentUUID,
                amountMatchesLeadFee = amountMatchesLeadFee,
                haCents = haCutCents,
                haPercent = haPercent,
                spCents = spCutCents,
                paymentReason = paymentReason
            )
        )
    }

    /**
     * After a reason is chosen, focus moves to the amount field with the keyboard shown, since the
     * amount is the next input.
     */
    override fun showSelectPaymentTypeDialog(onPaymentTypeSelected: (PaymentReason, String) -> Unit) {
        PaymentReasonDialog.create(this) { reason, event ->
            onPaymentTypeSelected(reason, event)
            binding.requestPaymentAmount.requestFocusAndShowKeyboard()
        }.show()
    }

    override fun setPaymentTypeButtonText(text: String) {
        binding.selectPaymentTypeButtonText.setText(text)
    }

    override fun showWinJobsViews() {
        binding.requestPaymentWinJobsBottomLayout.visible()
        binding.requestPaymentWinJobsDivider.visible()
    }

    /**
     * The fee percentage text is always set, while the project total is shown only when present.
     * For example, a total of 0.0 maps to null, so the chain stops and the total view keeps
     * whatever visibility it had.
     */
    override fun setProjectDetailsAndHACutText(data: GetEstimateResponse, haCutPercentage: String) {
        // A zero project total is treated as missing and stays hidden.
        data.projectTotal?.let {
            if(it == 0.0) null else it
        }?.apply {
            binding.requestPaymentWinJobsProjectTotal.text = getString(R.string.payment_request_win_jobs_project_total, roundToPlaces(2))
            binding.requestPaymentWinJobsProjectTotal.visible()
        }
        binding.requestPaymentWinJobsHAPercentage.text = getString(R.string.payment_request_win_jobs_win_fee, haCutPercentage)
    }

    /**
     * Opens the error screen and closes this one, so the form is not left open without its data.
     */
    override fun showDataLoadError() {
        startActivity(OpportunityLeadErrorActivity.createIntent(this,
            getString(com.norrino.pros.R.string.unknown_internal_error_message_title),
            getString(com.norrino.pros.R.string.submit_payment_error_body)))
        finish()
    }

    override fun showLoadingDialog() {
        super.showLoadingDialog(R.string.loading_dialog)
    }

    override fun hideLoadingDialog() {
        dismissLoadingDialog()
    }

    /**
     * Called from onCreate after super.onCreate, once the layout exists for the binding. The
     * watcher properties below are initialized during construction, so they are non-null here.
     */
    private fun setListeners() {
        binding.selectPaymentTypeButton.setOnClickListener {
            presenter.onSelectPaymentTypeClicked()
        }
        binding.requestPaymentAmount.addTextChangedListener(amountChangeListener)
        binding.requestPaymentNote.addTextChangedListener(noteChangeListener)
        binding.requestPaymentNextButton.setOnClickListener {
            presenter.onNextButtonClicked()
        }
        // The hint switches to the optional wording while the note is focused or has text, and
        // shows the longer hint only when the note is empty and unfocused. Focusing also scrolls
        // the form to the bottom.
        binding.requestPaymentNote.setOnFocusChangeListener { _, hasFocus ->
            binding.requestPaymentNoteInput.hint =  getString(if(hasFocus || binding.requestPaymentNote.text?.toString().orEmpty().isNotEmpty()){
                R.string.note_optional }else{
                R.string.request_payment_note_hint
            })
            if (hasFocus) {
                binding.requestPaymentScrollview.scrollToBottom()
            }
        }
    }

    /**
     * Kept as a single stored instance so showAmount can remove and re-add the exact watcher that
     * was attached. A new object each time could not be removed. Every edit, including clearing
     * the field to an empty string, reaches the presenter.
     */
    private val amountChangeListener = object : StubTextWatcher {
        override fun afterTextChanged(editable: Editable) {
            presenter.onAmountChanged(editable.toString())
        }
    }

    /**
     * Stored for the same reason as amountChangeListener, and used in the same way by showNote.
     */
    private val noteChangeListener = object : StubTextWatcher {
        override fun afterTextChanged(editable: Editable) {
            presenter.onNoteChanged(editable.toString())
        }
    }
}
