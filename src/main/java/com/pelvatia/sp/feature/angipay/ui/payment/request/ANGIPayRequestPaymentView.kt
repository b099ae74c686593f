/*
 * Shows and drives a form for requesting a payment: an amount, categories, payment type, a note,
 * recipient details and an optional invoice. After injection in init, onAttachedToWindow
 * subscribes to the store's state, maps each state through toViewModel and applies the result with
 * render. It also routes every tap and keyboard action to the event handler. A TextWatcher
 * rewrites whatever is typed into the amount field as a two-decimal figure counted in cents.
 * onDetachedFromWindow undoes the subscriptions and the watcher, so attach and detach must stay
 * paired.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenAngiPayRequestPaymentBinding
import com.pelvatia.sp.databinding.ViewProgressBarBinding
import com.pelvatia.sp.feature.angipay.domain.PaymentTypeOptionSelected
import com.pelvatia.sp.ui.misc.MaterialProgressView
import com.pelvatia.mobile.core.util.Keyboards
import com.pelvatia.sp.util.formatAmount
import com.pelvatia.sp.util.formattedAmount
import com.pelvatia.sp.util.keyboardDone
import com.pelvatia.sp.util.setSpans
import com.pelvatia.sp.util.widgets.EditTextImeBackListener
import com.pelvatia.sp.util.widgets.ImeBackListenableEditText
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * A FrameLayout whose inflated children make up the whole screen; state comes only from the
 * injected store and user actions leave only through eventHandler.
 */
class ANGIPayRequestPaymentView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding : ScreenAngiPayRequestPaymentBinding = ScreenAngiPayRequestPaymentBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the state subscription and both input bindings; it is cleared on detach.
     */
    private val compSub = CompositeSubscription()

    @Inject
    lateinit var eventHandler: ANGIPayRequestPaymentViewEventHandler
    @Inject
    lateinit var store: Store<AppState, Any>
    @Inject
    lateinit var analytics: ALAnalytics

    private val backBtn: ImageView = binding.angiPayRequestPaymentToolbarBackButton
    private val screenContent: ConstraintLayout = binding.screenContent
    private val progressBar: MaterialProgressView = binding.progressBar


    private val discardBtn: ImageView = binding.angiPayRequestPaymentDiscardButton

    private val enterAmountInput: ImeBackListenableEditText = binding.angiPayRequestEnterAmountInput
    private val enterAmountInputError: TextView = binding.angiPayRequestEnterAmountInputError

    private val categoryEditView: TextView = binding.angiPayRequestPaymentCategoryEditView

    private val paymentTypeEditView: TextView = binding.angiPayRequestPaymentTypeEditView

    private val paymentNoteInput: EditText = binding.angiPayRequestPaymentNoteInput

    private val paymentLegalText: TextView = binding.angiPayRequestPaymentLegalText

    //region Recipient dropdown
    private val paymentRecipientDropdown: TextView = binding.angiPayRequestPaymentRecipientDropdown
    private val paymentRecipientContainer: LinearLayout = binding.angiPayRequestPaymentRecipientExpandedContainer
    //recipient
    private val recipientName: TextView = binding.angiPayRequestPaymentRecipientName
    private val recipientEmail: TextView = binding.angiPayRequestPaymentRecipientEmail
    private val recipientPhone: TextView = binding.angiPayRequestPaymentRecipientPhone
    private val recipientAddress: TextView = binding.angiPayRequestPaymentRecipientAddress

    //endregion

    //region Invoice dropdown
    private val invoiceDropdown: TextView = binding.angiPayRequestPaymentInvoiceDropdown
    private val invoiceContainer: ConstraintLayout = binding.angiPayRequestPaymentInvoiceExpandedContainer

    //invoice info
    private val invoiceCreateDate: TextView = binding.angiPayRequestPaymentInvoiceSelectCreateDate
    private val invoiceStatusContainer: FrameLayout = binding.angiPayRequestPaymentInvoiceSelectStatusContainer
    private val invoiceStatus: TextView = binding.angiPayRequestPaymentInvoiceSelectStatus
    private val invoiceNumber: TextView = binding.angiPayRequestPaymentInvoiceSelectNumber
    private val invoiceBalanceDue: TextView = binding.angiPayRequestPaymentInvoiceSelectBalanceDue
    private val invoiceRemoveBtn: TextView = binding.angiPayRequestPaymentInvoiceRemoveBtn
    private val importInvoiceContainer: FrameLayout = binding.angiPayRequestPaymentImportInvoiceBtnContainer
    private val importInvoiceBtn: TextView = binding.angiPayRequestPaymentImportInvoiceBtn

    //endregion

    private val sendRequestBtn: TextView = binding.angiPayRequestPaymentSendRequestBtn

    /**
     * Separate from progressBar: this one follows isMainLoading, while progressBar follows
     * category and invoice loading.
     */
    private val mainProgressBar: ViewProgressBarBinding = binding.mainProgressBar

    /**
     * Upper bound in cents; traced through showFormattedAmount, 10,000,000 becomes "100,000.00".
     */
    private val maxAmountCents = 10_000_000L

    /**
     * Fills the lateinit fields; they must be set before onAttachedToWindow, which uses them.
     */
    init {
        DaggerService.getAppComponent(context).inject(this)
    }

    /**
     * US grouping with exactly two decimals, e.g. 1234.5 formats as "1,234.50".
     */
    private val paymentFormatter: NumberFormat = DecimalFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each emitted state goes through toViewModel, and the resulting model is handed to
        // render.
        val mapStateToViewModel = mapDistinctToMainThread(::toViewModel)
        compSub.add(
                store.state()
                        .compose { mapStateToViewModel(it) }
                        .subscribe(::render, { e: Throwable ->
                            Timber.e(e, e.message)

                            // Logs the error, then rethrows it: runtime exceptions and Errors
                            // unchanged, checked exceptions wrapped in RuntimeException.
                            throw if (e is RuntimeException || e is Error) e else RuntimeException(e)
                        })
        )

        backBtn.setOnClickListener { eventHandler.onBackTapped() }
        discardBtn.setOnClickListener { eventHandler.onDiscardBtnTapped() }
        categoryEditView.setOnClickListener { eventHandler.onCategoryEditViewTapped() }
        paymentTypeEditView.setOnClickListener { eventHandler.onPaymentTypeEditViewTapped() }

        // Each header toggles only its own expanded container; see onDropDownTapped.
        paymentRecipientDropdown.setOnClickListener { if (it is TextView) onDropDownTapped(it, paymentRecipientContainer) }
        invoiceDropdown.setOnClickListener { if (it is TextView) onDropDownTapped(it, invoiceContainer) }

        // Hides the invoice details right away, before the handler updates state.
        invoiceRemoveBtn.setOnClickListener {
            invoiceContainer.visibility = GONE
            eventHandler.onRemoveInvoiceTapped()
        }

        importInvoiceBtn.setOnClickListener { eventHandler.onImportInvoiceTapped() }
        // Validates the amount held in the store, not the field text, and sends only when the
        // handler accepts it; an unparsable amount counts as 0.0.
        sendRequestBtn.setOnClickListener {
            Keyboards.hideKeyboard(this)

            if (eventHandler.onInputAmountSubmittedValid(formatInputAmount().toDoubleOrNull() ?: 0.0)) {
                eventHandler.onSendRequestTapped()
            }
        }

        // Resets the text colour to normal; the next render may set it back to red.
        enterAmountInput.setOnClickListener {
            initAmountInputUi()
        }

        // The Done key and IME back both run the same validation, but their result is ignored
        // here, so neither sends anything.
        enterAmountInput.keyboardDone {
            eventHandler.onInputAmountSubmittedValid(formatInputAmount().toDoubleOrNull() ?: 0.0)
        }

        enterAmountInput.setOnEditTextImeBackListener(object : EditTextImeBackListener {
            override fun onImeBack() {
                eventHandler.onInputAmountSubmittedValid(formatInputAmount().toDoubleOrNull() ?: 0.0)
            }
        })

        // The binding's subscription goes into compSub so detach clears it; the cents watcher is
        // added after the binding.
        compSub.add(enterAmountInput.bind(ANGIPayRequestPaymentScreen, store))
        enterAmountInput.addTextChangedListener(onAmountChangeListener)

        paymentNoteInput.imeOptions = EditorInfo.IME_ACTION_DONE
        // Sets the input type for the keyboard only, so the Done action set above applies to the
        // plain-text keyboard.
        paymentNoteInput.setRawInputType(InputType.TYPE_CLASS_TEXT)


        paymentNoteInput.keyboardDone {
            Keyboards.hideKeyboard(this)
        }

        compSub.add(paymentNoteInput.bind(ANGIPayRequestPaymentScreen, store))

        // Only a link whose URL equals this exact string reaches the handler; taps on any other
        // span do nothing.
        paymentLegalText.setSpans({ url: String ->
            if (url == "https://vault.pactsafe.io/s/a84ad12b-7245-4a12-9fc5-2011a3bf4d62/legal.html#contract-hkgqxfs6e") {
                eventHandler.onLegalTermsTapped(url)
            }
        }, R.color.links_blue, false)
    }

    /**
     * Reads the digits as cents and moves the decimal point two places, e.g. 5 becomes "005", then
     * 0.05, then "0.05"; 123456 becomes "1,234.56".
     */
    private fun showFormattedAmount(amountCents: Long): String = amountCents.toString().padStart(3, '0').let { cents ->
        paymentFormatter.format(BigDecimal(cents).movePointLeft(2))
    }

    /**
     * Treats all typed digits as cents. For example, "0.00" followed by typing 1 gives "0.001",
     * whose digits "0001" become "0.01"; typing 2 next gives "0.12". Deleting from "0.12" leaves
     * "0.1", which becomes "0.01".
     */
    private val onAmountChangeListener: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Detaches itself first, because the setText below would otherwise call
            // afterTextChanged again without end.
            enterAmountInput.removeTextChangedListener(this)
            // Keeps digits only; empty text, no digits, or more digits than fit in a Long all give
            // null, which becomes 0 ("0.00").
            val longValue = editable?.toString()?.filter { it.isDigit() }?.toLongOrNull()

            val selectedAmountCents = longValue ?: 0L

            // Strictly greater, so exactly 10,000,000 cents is still allowed.
            val userSelectedMaxAmount = selectedAmountCents > maxAmountCents
            val formattedAmountCents = showFormattedAmount(selectedAmountCents)



            // The text is replaced even when the limit is exceeded; only a flag is raised.
            enterAmountInput.setText(formattedAmountCents)
            // Keeps the cursor at the end, where the next digit is appended.
            enterAmountInput.setSelection(enterAmountInput.text?.length ?: 0)

            eventHandler.setAmountValue(formattedAmountCents)

            eventHandler.isAmountMaxValueInvalid(userSelectedMaxAmount)
            // Reattaches itself so the next edit is reformatted too.
            enterAmountInput.addTextChangedListener(this)
        }

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) { }
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    }

    override fun onDetachedFromWindow() {
        // clear unsubscribes everything but leaves the composite usable, so a later attach can add
        // to it again.
        compSub.clear()
        // Without this, each reattach would add another copy of the watcher.
        enterAmountInput.removeTextChangedListener(onAmountChangeListener)
        super.onDetachedFromWindow()
    }

    /**
     * Builds every display value from the store state. It also has a side effect: it dispatches
     * the default payment type when none is chosen yet.
     */
    private fun toViewModel(state: AppState): ANGIPayRequestPaymentViewModel {
        val screenState = state.angiPayScreenState
        val prState = screenState.angiPayRequestPaymentState
        val applyInvoiceState = screenState.angiPayApplyInvoiceConfirmState
        val selectedRecipient = applyInvoiceState.recipient
        val recipientInfo = selectedRecipient?.recipientInfo

        // While categories or invoice details load, the spinner shows and the form content is
        // hidden.
        val showSpinner = prState.categoriesLoading || prState.invoiceDetailsLoading
        val progressBarVisibility = showSpinner.visibleIfTrue()
        val contentVisibility = (!showSpinner).visibleIfTrue()

        val showEnterAmountInputError = prState.enterAmountInputIsError
        val hasAmountLimitError = prState.enterAmountInputHasMaxLimitError
        val mainProgressBarVisibility = prState.isMainLoading.visibleIfTrue()

        val amountValue = prState.amountValue
        // Red only when the input has an error and is not in its initial state. It is a var
        // because the max-limit branch below forces it to red.
        var enterAmountInputTextColor = if (showEnterAmountInputError && !prState.enterAmountInputInit) {
            ContextCompat.getColor(context, R.color.red)
        } else {
            ContextCompat.getColor(context, R.color.blackish)
        }

        val takeActions = prState.categories
        val invoice = prState.invoice
        val invoiceBalance = invoice?.balance ?: 0.0
        // Three categories give "Multiple Categories (3)", one gives its name, and none gives an
        // empty string.
        val categoryText =
                if (takeActions.count() > 1)
                    "Multiple Categories (${takeActions.count()})"
                else
                    takeActions.firstOrNull()?.name.orEmpty()


        // A null option falls back to the default string resource.
        val paymentTypeText = prState.paymentTypeOption ?: resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_final_total_payment)

        //Dispatch default option selected
        if (prState.paymentTypeOption != paymentTypeText) {
            // Runs only while the store lacks that option. Once the store holds that string, the
            // comparison is equal and no further dispatch happens.
            store.dispatch(PaymentTypeOptionSelected(paymentTypeText))
        }

        //region Invoice Data
        val invoiceStatusDrawResId =
                if (invoice?.status == "Overdue") {
                    R.drawable.box_rounded_bordered_red_13_5
                } else {
                    R.drawable.box_rounded_bordered_gray_13_5
                }

        // Matches the red or gray border chosen above.
        val invoiceStatusTextColor =
                if (invoice?.status == "Overdue") {
                    ContextCompat.getColor(context, R.color.red_orange)
                } else {
                    ContextCompat.getColor(context, R.color.gray)
                }

        //Verify SP is an advertiser.
        val isAcl = state.session.sp?.isAdvertiser ?: false

        //Verify toggle status.
        val isBmtEnabled = state.session.isBmtEnabled

        // A null sp counts as not an advertiser, which disables the invoice import.
        val hasAclConditions = isAcl && isBmtEnabled

        // The import button shows only when no invoice is attached and both conditions above hold.
        val invoiceUiVisibility = (invoice == null && hasAclConditions).visibleIfTrue()
        //endregion Invoice Data

        val sendRequestBtnEnabled = !showEnterAmountInputError && !hasAmountLimitError

        // A limit error turns the text red even in the initial state and supplies its own message;
        // otherwise this is empty.
        val amountEnteredInputError = when {
            hasAmountLimitError -> {
                enterAmountInputTextColor = ContextCompat.getColor(context, R.color.red)
                context.getString(R.string.angi_pay_payment_request_amount_input_error_max_value)
            }
            else -> ""
        }

        // A null stored amount becomes "0" before render parses it.
        val value = amountValue ?: "0"
        val enterAmountText = prState.enterAmountInput
        val invoiceBalanceNumberFormatted = invoiceBalance.toString()
        // This balance-based message is always the model's error text; render swaps it for the
        // limit message when that message is non-empty. With no invoice the balance is 0.0.
        val backendMsgError = context.getString(R.string.angi_pay_payment_request_amount_input_error_format, invoiceBalanceNumberFormatted.formattedAmount())
        val enterAmountInputError = showEnterAmountInputError || hasAmountLimitError
        val enterAmountInputErrorVisibility = enterAmountInputError.visibleIfTrue()
        val paymentNoteInputText = prState.paymentNoteInput
        val recipientNameText = recipientInfo?.fullName.orEmpty()
        val recipientEmailText = recipientInfo?.emailAddress.orEmpty()
        val recipientPhoneText = recipientInfo?.phoneNumber.orEmpty()
        val recipientAddressText = recipientInfo?.address?.addressAsSingleLine.orEmpty()
        val invoiceDropdownVisibility =  (invoice != null).visibleIfTrue()
        // The invoice time is converted to the device zone, formatted, and lowercased, so "PM"
        // reads "pm"; no invoice gives an empty string.
        val invoiceCreateDateText =
                invoice?.invoiceDate
                        ?.withZoneSameInstant(ZoneId.systemDefault())
                        ?.format(ANGI_PAY_INVOICE_DATETIME_FORMATTER)
                        ?.lowercase(Locale.US).orEmpty()

        val invoiceStatusText = invoice?.status.orEmpty()
        val invoiceNumberText = invoice?.invoiceNumber.orEmpty()
        val invoiceBalanceDueText = invoiceBalance.toString().formattedAmount()



        return ANGIPayRequestPaymentViewModel(
                progressBarVisibility = progressBarVisibility,
                contentVisibility = contentVisibility,
                amountValue = value,
                enterAmountInput = enterAmountText,
                enterAmountInputTextColor = enterAmountInputTextColor,
                enterAmountInputErrorText = backendMsgError,
                enterAmountInputErrorVisibility = enterAmountInputErrorVisibility,
                enterAmountInputErrorAmountLimit = amountEnteredInputError,
                categoryText = categoryText,
                paymentTypeText = paymentTypeText,
                paymentNoteInput = paymentNoteInputText,
                recipientName = recipientNameText,
                recipientEmail = recipientEmailText,
                recipientPhone = recipientPhoneText,
                recipientAddress = recipientAddressText,
                invoiceDropdownVisibility = invoiceDropdownVisibility,
                invoiceCreateDate = invoiceCreateDateText,
                invoiceStatusDrawResId = invoiceStatusDrawResId,
                invoiceStatusText = invoiceStatusText,
                invoiceStatusTextColor = invoiceStatusTextColor,
                invoiceNumber = invoiceNumberText,
                invoiceBalanceDue = invoiceBalanceDueText,
                importInvoiceContainerVisibility = invoiceUiVisibility,
                sendRequestBtnEnabled = sendRequestBtnEnabled,
                mainProgressBarVisibility = mainProgressBarVisibility
                )
    }

    /**
     * Undoes any red error colour once the user taps into the field.
     */
    private fun initAmountInputUi() {
        enterAmountInput.setTextColor(ContextCompat.getColor(context, R.color.blackish))
    }

    /**
     * Reads the amount from the store's current state rather than from the EditText, so it
     * reflects what the watcher last pushed through setAmountValue.
     */
    private fun formatInputAmount(): String {
        val state = store.currentState()
        val amountInputRaw = state.angiPayScreenState.angiPayRequestPaymentState.amountValue

        return amountInputRaw.formattedAmount()
    }

    /**
     * Applies a view model to the widgets. Order matters: the error text and the button state set
     * early are overridden by the checks further down.
     */
    private fun render(model: ANGIPayRequestPaymentViewModel) {

        progressBar.visibility = model.progressBarVisibility
        screenContent.visibility = model.contentVisibility
        enterAmountInput.render(model.enterAmountInput, ANGIPayRequestPaymentScreen, store)
        enterAmountInput.setTextColor(model.enterAmountInputTextColor)

        sendRequestBtn.isEnabled = model.sendRequestBtnEnabled

        enterAmountInputError.text = model.enterAmountInputErrorText
        enterAmountInputError.visibility = model.enterAmountInputErrorVisibility

        val amountValue = model.amountValue.formattedAmount()
        val amountValueDbInputFormatted = amountValue.toDouble()

        val amountValueEditTextInputFormatted = enterAmountInput.text.toString().formattedAmount()
        val editTextInputValue = amountValueEditTextInputFormatted.toDouble()

        // Even with no error flag, the button is disabled when both the field and the stored
        // amount are zero.
        if (editTextInputValue == 0.0 && amountValueDbInputFormatted == 0.0) {
            sendRequestBtn.isEnabled = false
        }

        // A non-empty limit message replaces the balance-based error text set above.
        if(model.enterAmountInputErrorAmountLimit.isNotEmpty()) {
            enterAmountInputError.text = model.enterAmountInputErrorAmountLimit
        }

        categoryEditView.text = model.categoryText
        paymentTypeEditView.text = model.paymentTypeText

        paymentNoteInput.render(model.paymentNoteInput, ANGIPayRequestPaymentScreen, store)

        //Recipient Data
        recipientName.text = model.recipientName
        recipientEmail.text = model.recipientEmail
        recipientPhone.text = model.recipientPhone
        recipientAddress.text = model.recipientAddress

        //Invoice Dropdown
        invoiceDropdown.visibility = model.invoiceDropdownVisibility

        //Invoice Data
        invoiceCreateDate.text = model.invoiceCreateDate
        invoiceStatus.text = model.invoiceStatusText
        invoiceStatus.setTextColor(model.invoiceStatusTextColor)
        // The status badge's border drawable comes from the resource id picked in toViewModel.
        invoiceStatusContainer.background = ContextCompat.getDrawable(context, model.invoiceStatusDrawResId)
        invoiceNumber.text = model.invoiceNumber
        invoiceBalanceDue.text = model.invoiceBalanceDue

        // Hidden once an invoice is attached or when the account conditions fail.
        importInvoiceContainer.visibility = model.importInvoiceContainerVisibility

        mainProgressBar.root.visibility = model.mainProgressBarVisibility
    }

    /**
     * Toggles a section. A visible container collapses with a down chevron; a GONE or INVISIBLE
     * one expands with an up chevron. The chevron sits as the end drawable, and the zeros clear
     * the other sides.
     */
    private fun onDropDownTapped(dropDown: TextView, container: View) {
        if (container.visibility == VISIBLE) {
            container.visibility = GONE
            dropDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down, 0)
        } else {
            container.visibility = VISIBLE
            dropDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_up, 0)
        }
    }

}

/** An invoice's date and time as the invoice rows show it, e.g. "3/04/21 \u2022 2:05PM". */
private val ANGI_PAY_INVOICE_DATETIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("M/dd/yy \u2022 h:mma")
