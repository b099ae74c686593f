/*
 * Runs a form screen for requesting a payment, collecting customer name, phone, email, service,
 * amount, note and payment reason. Each edit, focus change and click goes to the presenter, which
 * calls back through the view methods to show or hide fields, format text, flag errors, offer
 * service suggestions and enable the next button. The companion factories build the launch
 * intents, and createPresenter reads their extras to pick which IntentData variant starts the
 * presenter. The confirmation screen is opened through an activity-result launcher, and an OK
 * result from it finishes this screen too.
 */
package com.norrino.pros.payment.payforall.request

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityPaymentRequestNonHaBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.model.PaymentReason
import com.norrino.pros.payment.request.RequestPaymentConfirmActivity
import com.norrino.pros.payment.view.PaymentReasonDialog
import com.norrino.pros.utilities.StubTextWatcher
import com.norrino.pros.utilities.kotlinextensions.asArrayList
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.requestFocusAndShowKeyboard
import com.norrino.pros.utilities.kotlinextensions.scrollToBottom
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import kotlin.LazyThreadSafetyMode

class RequestNonHaPaymentActivity :
    ProsBasePresenterActivity<RequestNonHaPaymentView, RequestNonHaPaymentPresenter>(),
    RequestNonHaPaymentView {

    /**
     * Extra keys shared by the factory methods and createPresenter; a key renamed in one place and
     * not the other sends the intent to a different branch or to the exception.
     */
    companion object {
        private const val NAME = "req_name"
        private const val PHONES = "req_contact_phones"
        private const val EMAILS = "req_contact_emails"
        private const val PHONE = "req_phone"
        private const val EMAIL = "req_email"

        fun createNameIntent(context: Context, name: String): Intent =
            Intent(context, RequestNonHaPaymentActivity::class.java)
                .putExtra(NAME, name)

        fun createPhoneNumberIntent(context: Context, phoneNumber: String): Intent =
            Intent(context, RequestNonHaPaymentActivity::class.java)
                .putExtra(PHONE, phoneNumber)

        fun createEmailIntent(context: Context, email: String): Intent =
            Intent(context, RequestNonHaPaymentActivity::class.java)
                .putExtra(EMAIL, email)

        /**
         * Both list extras are put even for empty sets, so this intent always reaches the Contact
         * branch in createPresenter, which checks only whether the keys are present.
         */
        fun createContactIntent(
            context: Context,
            name: String,
            phoneNumbers: Set<String>,
            emails: Set<String>
        ): Intent =
            Intent(context, RequestNonHaPaymentActivity::class.java)
                .putExtra(NAME, name)
                .putStringArrayListExtra(PHONES, phoneNumbers.asArrayList())
                .putStringArrayListExtra(EMAILS, emails.asArrayList())
    }

    /**
     * Assigned in setServiceSuggestions, first from onCreate, and replaced on every suggestion
     * update; the click listener reads whichever adapter is current.
     */
    private lateinit var serviceSuggestionsAdapter: ArrayAdapter<RequestNonHaPaymentPresenter.ServiceSuggestionItem>

    /**
     * Binds the first child of the content view instead of inflating, so the layout must already
     * be set before first access; NONE mode skips locking, so first access should happen on a
     * single thread.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaymentRequestNonHaBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires; a non-OK result leaves this screen open.
     */
    private val paymentConfirmResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.isOk) {
                finishOk()
            }
        }

    /**
     * Looks up the tapped row in the current adapter, so the position must refer to the list most
     * recently passed to setServiceSuggestions.
     */
    private val serviceSuggestionClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        presenter.onServiceSuggestionSelected(
            serviceSuggestionsAdapter.getItem(position) as RequestNonHaPaymentPresenter.ServiceSuggestionItem
        )
    }

    /**
     * Kept as a field rather than an inline watcher so showAmount can detach and reattach this
     * same instance.
     */
    private val amountChangeListener = object : StubTextWatcher {
        override fun afterTextChanged(editable: Editable) {
            presenter.onAmountChanged(editable.toString())
        }
    }

    /**
     * Sends the cursor position with the text so the presenter can reformat the number and hand a
     * matching cursor back through showPhone.
     */
    private val phoneChangeListener = object : StubTextWatcher {
        override fun afterTextChanged(editable: Editable) {
            presenter.onPhoneChanged(editable.toString(), binding.requestNonHaPaymentPhone.selectionStart)
        }
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_payment_request_non_ha

    /**
     * Branch order matters: the list extras are checked first, so a contact intent maps to Contact
     * even though it also carries NAME. A contact intent without NAME fails on the non-null
     * assertion, and an intent with none of the keys throws IllegalArgumentException.
     */
    override fun createPresenter(intent: Intent): RequestNonHaPaymentPresenter {
        val data = when {
            intent.hasExtra(PHONES) || intent.hasExtra(EMAILS) -> RequestNonHaPaymentPresenter.IntentData.Contact(
                name = intent.getStringExtra(NAME)!!,
                phoneNumbers = intent.getStringArrayListExtra(PHONES)?.toSet() ?: emptySet(),
                emails = intent.getStringArrayListExtra(EMAILS)?.toSet() ?: emptySet()
            )
            intent.hasExtra(PHONE) -> RequestNonHaPaymentPresenter.IntentData.Phone(intent.getStringExtra(PHONE)!!)
            intent.hasExtra(EMAIL) -> RequestNonHaPaymentPresenter.IntentData.Email(intent.getStringExtra(EMAIL)!!)
            intent.hasExtra(NAME) -> RequestNonHaPaymentPresenter.IntentData.Name(intent.getStringExtra(NAME)!!)
            else -> throw IllegalArgumentException("Invalid intent data")
        }
        // Only the presenter factory is told which launch variant was chosen; the activity keeps
        // no copy of the intent data.
        return PresenterFactory.getInstance().getRequestNonHaPaymentPresenter(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showUpButton()
        setListeners()

        // Runs before any suggestion can be tapped, so the lateinit adapter is always set by the
        // time the click listener reads it.
        setServiceSuggestions(emptyList())
    }

    /**
     * Does not call super, so the screen closes only if the presenter decides it should.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun createView(): RequestNonHaPaymentActivity = this

    override fun setSubHeader(text: String) {
        binding.requestNonHaPaymentSubHeader.text = text
    }

    /**
     * Each flag controls one input wrapper; the presenter picks them from the launch variant it
     * received.
     */
    override fun showFields(name: Boolean, phone: Boolean, email: Boolean, service: Boolean) {
        binding.requestNonHaPaymentCustomerNameInput.visibleIf(name)
        binding.requestNonHaPaymentPhoneInput.visibleIf(phone)
        binding.requestNonHaPaymentEmailInput.visibleIf(email)
        binding.requestNonHaPaymentWhatServiceInput.visibleIf(service)
    }

    /**
     * A null reason leaves the current button text as it is.
     */
    override fun showReason(paymentReason: PaymentReason?) {
        paymentReason?.let { binding.requestNonHaPaymentSelectPaymentTypeButtonText.setText(it.toString()) }
    }

    /**
     * The watcher is removed while setting text because setText would otherwise fire
     * onAmountChanged, and the presenter could call showAmount again in a loop. The cursor goes to
     * the end, so "12.50" gets selection 5.
     */
    override fun showAmount(amount: String) {
        binding.requestNonHaPaymentAmount.apply {
            removeTextChangedListener(amountChangeListener)
            setText(amount)
            setSelection(amount.length)
            addTextChangedListener(amountChangeListener)
        }
    }

    /**
     * Same detach-and-reattach pattern as showAmount; cursor must lie within 0..phone.length or
     * setSelection throws IndexOutOfBoundsException.
     */
    override fun showPhone(phone: String, cursor: Int) {
        binding.requestNonHaPaymentPhone.apply {
            removeTextChangedListener(phoneChangeListener)
            setText(phone)
            setSelection(cursor)
            addTextChangedListener(phoneChangeListener)
        }
    }

    /**
     * A non-null value is a string resource id shown as the error; null clears the message and
     * collapses the error area.
     */
    override fun showPhoneNumberError(which: Int?) {
        which?.let { binding.requestNonHaPaymentPhoneInput.error = getString(it) } ?: run {
            binding.requestNonHaPaymentPhoneInput.apply {
                isErrorEnabled = false
                error = null
            }
        }

    }

    /**
     * Hiding only disables the error area and sets no null error, unlike the phone field.
     */
    override fun showAmountError(show: Boolean) {
        if (show) {
            binding.requestNonHaPaymentAmountInput.error = getString(R.string.error_amount_max_invalid)
        } else {
            binding.requestNonHaPaymentAmountInput.isErrorEnabled = false
        }
    }

    override fun showEmailError(show: Boolean) {
        if (show) {
            binding.requestNonHaPaymentEmailInput.error = getString(R.string.error_invald_email)
        } else {
            binding.requestNonHaPaymentEmailInput.isErrorEnabled = false
        }

    }

    override fun setNextButtonEnabled(enabled: Boolean) {
        binding.requestNonHaPaymentNextButton.isEnabled = enabled
    }

    /**
     * Called once from onCreate, so each watcher and click listener is attached exactly once. The
     * amount and phone watchers are shared fields that the show methods detach and reattach.
     */
    private fun setListeners() {
        binding.requestNonHaPaymentSelectPaymentTypeButton.setOnClickListener {
            presenter.onSelectPaymentTypeClicked()
        }

        binding.requestNonHaPaymentAmount.addTextChangedListener(amountChangeListener)

        binding.requestNonHaPaymentCustomerName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onNameChanged(s.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.requestNonHaPaymentPhone.addTextChangedListener(phoneChangeListener)

        binding.requestNonHaPaymentPhone.setOnFocusChangeListener { _, hasFocus ->
            presenter.onPhoneFocusChanged(hasFocus)
        }

        binding.requestNonHaPaymentEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onEmailChanged(s.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.requestNonHaPaymentEmail.setOnFocusChangeListener { _, hasFocus ->
            presenter.onEmailFocusChanged(hasFocus)
        }

        binding.requestNonHaPaymentWhatService.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onServiceChanged(s.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The scroll runs 200 ms after the focus change and uses the hasFocus value captured at
        // that moment, without checking focus again when it fires.
        binding.requestNonHaPaymentWhatService.setOnFocusChangeListener { _, hasFocus ->
            binding.requestNonHaPaymentWhatService.postDelayed({
                if (hasFocus) {
                    binding.requestNonHaPaymentScrollview.scrollToBottom()
                }
            }, 200L)
        }

        binding.requestNonHaPaymentNote.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onNoteChanged(s.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.requestNonHaPaymentNextButton.setOnClickListener {
            presenter.onNextButtonClicked()
        }

        // The hint depends on both focus and content: an unfocused, empty note shows
        // request_payment_note_hint, and any other state, such as focused or holding text, shows
        // note_optional.
        binding.requestNonHaPaymentNote.setOnFocusChangeListener { _, hasFocus ->
            val isNoteEmpty = binding.requestNonHaPaymentNote.text?.toString().orEmpty().isEmpty()
            binding.requestNonHaPaymentNoteInput.hint = getString(
                if (!hasFocus && isNoteEmpty) R.string.request_payment_note_hint
                else R.string.note_optional
            )
            if (hasFocus) {
                binding.requestNonHaPaymentScrollview.scrollToBottom()
            }
        }
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, and reattaches the click
     * listener with it.
     */
    private fun setServiceSuggestions(suggestions: List<RequestNonHaPaymentPresenter.ServiceSuggestionItem>) {
        serviceSuggestionsAdapter = ArrayAdapter(
            this,
            R.layout.view_service_autocomplete,
            suggestions
        )

        binding.requestNonHaPaymentWhatService.apply {
            onItemClickListener = serviceSuggestionClickListener
            threshold = 3 // N chars to trigger suggestions
            // Closes any drop-down left open from the previous list before the new adapter is
            // attached.
            dismissDropDown()
            setAdapter(serviceSuggestionsAdapter)

            // The drop-down opens whenever at least one suggestion exists. An empty
            // list leaves it closed after the dismiss above.
            if (suggestions.isNotEmpty()) {
                showDropDown()
            }
        }
    }

    override fun showLoading() =
        showLoadingDialog(R.string.processing_request_text)

    override fun hideLoading() =
        dismissLoadingDialog()

    /**
     * Goes through the result launcher rather than startActivity, so the confirmation screen's
     * result reaches paymentConfirmResult.
     */
    override fun navigateToRequestPaymentConfirmation(
        name: String,
        taskDescription: String,
        taskOid: Long?,
        amountCents: Long,
        note: String,
        phones: List<String>,
        emails: List<String>,
        isContact: Boolean,
        analyticsFlow: AnalyticsFlow,
        paymentReason: PaymentReason?
    ) {
        paymentConfirmResult.launch(
            RequestPaymentConfirmActivity.createNonHaIntent(
                this,
                name,
                taskDescription,
                taskOid,
                amountCents,
                note,
                phones,
                emails,
                isContact,
                analyticsFlow,
                paymentReason
            )
        )
    }

    /**
     * onOk runs only when the positive button is pressed.
     */
    override fun informContactNotValid(onOk: () -> Unit) {
        AlertDialog
            .Builder(this)
            .setMessage(R.string.invalid_contact)
            .setPositiveButton(R.string.ok) { _, _ -> onOk() }
            .show()
    }

    /**
     * After the presenter receives the reason and its event string, focus moves to the amount
     * field and the keyboard opens.
     */
    override fun showSelectPaymentTypeDialog(onPaymentTypeSelected: (PaymentReason, String) -> Unit) {
        PaymentReasonDialog
            .create(this) { reason, event ->
                onPaymentTypeSelected.invoke(reason, event)
                binding.requestNonHaPaymentAmount.requestFocusAndShowKeyboard()
            }
            .show()
    }

    override fun setPaymentTypeButtonText(text: String) {
        binding.requestNonHaPaymentSelectPaymentTypeButtonText.setText(text)
    }

    /**
     * An empty list dismisses the drop-down and leaves an empty adapter in place.
     */
    override fun hideServiceSuggestion() {
        setServiceSuggestions(emptyList())
    }

    override fun showServiceSuggestions(
        options: List<RequestNonHaPaymentPresenter.ServiceSuggestionItem>
    ) {
        setServiceSuggestions(options)
    }
}
