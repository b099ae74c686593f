/*
 * Shows the details of one unpaid payment request and keeps them in sync with the app's redux
 * store while the view is attached to a window. Each store state is turned into an
 * AngiPayUnpaidRequestDetailsViewModel by toAngiPayUnpaidRequestDetailsViewModel, which fills "-"
 * or empty text for missing fields. render then copies that model onto the bound views. After each
 * render, a one-shot layout listener checks whether the payment note runs past three lines; if it
 * does, the note is collapsed and a read more / read less toggle is shown. Back, trash and resend
 * taps are passed to the injected event handler.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequestdetails

import com.pelvatia.sp.util.formatAmount
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenAngiPayUnpaidRequestDetailsBinding
import com.pelvatia.sp.feature.angipay.utils.toPaymentType
import com.pelvatia.sp.feature.angipay.utils.updateStatusColor
import com.pelvatia.sp.feature.angipay.utils.updateStatusContainerBgColor
import com.pelvatia.sp.util.formatDateTimeLocallyByTimeZone
import com.pelvatia.sp.util.formattedAmount
import com.pelvatia.sp.util.toDollars

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class AngiPayUnpaidRequestDetailsView(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr) {

    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var eventHandler: AngiPayUnpaidRequestDetailsViewEventHandler
    /**
     * True while the note is shown in full; the toggle click reads it to pick the next state and
     * then flips it.
     */
    private var expandPaymentNotes = false

    @Inject
    lateinit var store: Store<AppState, Any>

    /**
     * Holds the store subscription made in onAttachedToWindow and is cleared in
     * onDetachedFromWindow, so attach and detach must pair up.
     */
    val compSub = CompositeSubscription();
    private val binding = ScreenAngiPayUnpaidRequestDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    private val backButton = binding.angiPayUnpaidRequestDetailsToolbarBack
    private val trashButton = binding.angiPayUnpaidRequestDetailsToolbarTrash

    private val dollarSign = binding.angiPayUnpaidRequestDetailsRequestOverviewDollarSign
    private val requestAmount = binding.angiPayUnpaidRequestDetailsRequestOverviewAmount

    private val categoryText = binding.angiPayUnpaidRequestDetailsRequestInfoCategoryText
    private val paymentTypeText = binding.angiPayUnpaidRequestDetailsRequestInfoPaymentTypeText
    private val paymentNoteText = binding.angiPayUnpaidRequestDetailsRequestInfoPaymentNoteText
    private val paymentNoteExpandButton = binding.angiPayUnpaidRequestDetailsRequestInfoPaymentNoteExpandBtn

    private val customerContainer = binding.angiPayUnpaidRequestDetailsCustomerContainer
    private val customerCardCustomerNameText = binding.angiPayUnpaidRequestDetailsCustomer.angiPayUnpaidRequestDetailsCustomerCardCustomerName
    private val customerCardCustomerEmailText = binding.angiPayUnpaidRequestDetailsCustomer.angiPayUnpaidRequestDetailsCustomerCardCustomerEmail
    private val customerCardCustomerPhoneText = binding.angiPayUnpaidRequestDetailsCustomer.angiPayUnpaidRequestDetailsCustomerCardCustomerPhone

    private val invoiceContainer = binding.angiPayUnpaidRequestDetailsInvoiceContainer
    private val invoiceCardInvoiceDateText = binding.angiPayUnpaidRequestDetailsInvoice.angiPayUnpaidRequestDetailsInvoiceCardInvoiceDate
    private val invoiceCardInvoiceStatusContainer = binding.angiPayUnpaidRequestDetailsInvoice.angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusContainer
    private val invoiceCardInvoiceStatusText = binding.angiPayUnpaidRequestDetailsInvoice.angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusText
    private val invoiceCardInvoiceNumberText = binding.angiPayUnpaidRequestDetailsInvoice.angiPayUnpaidRequestDetailsInvoiceCardInvoiceNumber
    private val invoiceCardInvoiceBalanceDueText = binding.angiPayUnpaidRequestDetailsInvoice.angiPayUnpaidRequestDetailsInvoiceCardInvoiceBalanceDue

    private val resendRequestButton = binding.angiPayUnpaidRequestDetailsResendRequestButton

    /**
     * One-shot guard: the note is collapsed at most once per view instance, even though every
     * render adds a new layout check.
     */
    private var expandablePaymentNotes = true

    init {
        // Injection fills the lateinit fields; the click lambdas and onAttachedToWindow read them,
        // so this call has to come before any of them run.
        DaggerService.getAppComponent(context).inject(this)

        backButton.setOnClickListener { eventHandler.onBackTapped() }

        paymentNoteExpandButton.setOnClickListener {
            // Passes the state the note is moving to; expandPaymentNotes is only flipped
            // afterwards, so the two lines must stay in this order.
            updateExpandableUi(!expandPaymentNotes, paymentNoteText, paymentNoteExpandButton)
            expandPaymentNotes = !expandPaymentNotes
        }

        trashButton.setOnClickListener { eventHandler.onTrashTapped() }

        resendRequestButton.setOnClickListener { eventHandler.onResendTapped() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each state from the store is mapped to a view model by
        // toAngiPayUnpaidRequestDetailsViewModel and handed to render; an error goes to
        // onErrorLogAndRethrow.
        compSub.add(store.state()
            .compose(mapDistinctToMainThread(this::toAngiPayUnpaidRequestDetailsViewModel))
            .subscribe(::render, ::onErrorLogAndRethrow))
    }

    override fun onDetachedFromWindow() {
        // clear() unsubscribes but keeps the composite usable, so attaching again can add a fresh
        // subscription.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    internal fun toAngiPayUnpaidRequestDetailsViewModel(state: AppState): AngiPayUnpaidRequestDetailsViewModel {
        val result = state.angiPayScreenState.angiPayUnpaidRequestDetailsScreenState.paymentRequestDetailResult
        // payoutAmount is divided by 100.0 before formatting, so 12345 becomes 123.45, and its
        // string "123.45" goes to formatAmount.
        val reqAmount = formatAmount((result?.payoutAmount?.div(100.0)).toString())
        // A null, empty or blank category shows "-".
        val category = result?.categoryName.takeUnless { it.isNullOrBlank() } ?: "-"
        val paymentType = result?.paymentType?.toPaymentType()
        val paymentNote = result?.paymentNote.takeUnless { it.isNullOrBlank() } ?: "-"
        val customerContainerVisibility = visibleIfTrue(result?.customer != null)
        // First and last name are joined with one space; a missing part becomes empty text, not
        // "-".
        val name = result?.customer?.firstName.orEmpty() + " " + result?.customer?.lastName.orEmpty()
        // Only a null email or phone becomes "-"; unlike category and note, an empty string is
        // shown as is.
        val email = result?.customer?.email ?: "-"
        val phoneNumber = result?.customer?.phone ?: "-"
        val invoiceContainerVisibility = visibleIfTrue(result?.invoice != null)
        // The pattern gives the month unpadded, the day as two digits and a 12-hour time with an
        // AM/PM marker; a missing invoice or date gives empty text.
        val invoiceDate = result?.invoice?.createdDateTime?.formatDateTimeLocallyByTimeZone("M/dd/yy • h:mma").orEmpty()
        val invoiceStatus = result?.invoice?.status.orEmpty()
        val invoiceNumber = result?.invoice?.invoiceNumber.orEmpty()
        val invoiceBalance = result?.invoice?.balance.toDollars()
        val status = result?.status.orEmpty()
        // Arguments are positional, so their order must match the view model's constructor; here
        // invoiceNumber and invoiceBalance come before invoiceStatus, and the request status comes
        // last.
        return AngiPayUnpaidRequestDetailsViewModel(reqAmount, category, paymentType, paymentNote, customerContainerVisibility, name, email,
            phoneNumber, invoiceContainerVisibility, invoiceDate, invoiceNumber, invoiceBalance, invoiceStatus, status)
    }

    /**
     * Sets every field on each emission, so the screen fully reflects the latest model; the amount
     * and status colours follow the request status.
     */
    fun render(model: AngiPayUnpaidRequestDetailsViewModel) {
        dollarSign.setTextColor(context.updateStatusColor(model.status))
        requestAmount.text = model.requestAmount
        requestAmount.setTextColor(context.updateStatusColor(model.status))
        categoryText.text = model.category
        paymentTypeText.text = model.paymentType
        paymentNoteText.text = model.paymentNote
        customerContainer.visibility = model.customerContainerVisibility
        customerCardCustomerNameText.text = model.name
        customerCardCustomerEmailText.text = model.email
        customerCardCustomerPhoneText.text = model.phoneNumber
        invoiceContainer.visibility = model.invoiceContainerVisibility
        invoiceCardInvoiceDateText.text = model.invoiceDate
        invoiceCardInvoiceStatusText.text = model.invoiceStatus
        // The invoice status badge takes its background and text colour from the request status,
        // model.status, while its text comes from invoiceStatus.
        invoiceCardInvoiceStatusContainer.background = context.updateStatusContainerBgColor(model.status)
        invoiceCardInvoiceStatusText.setTextColor(context.updateStatusColor(model.status))
        invoiceCardInvoiceNumberText.text = model.invoiceNumber
        invoiceCardInvoiceBalanceDueText.text = model.invoiceBalance

        // lineCount is only valid after layout, so the check is deferred to a listener instead of
        // reading it here.
        initLayoutListenerForExpandability()
    }

    // After the next layout pass, collapses the note to three lines and shows the toggle if it is longer.
    private fun initLayoutListenerForExpandability() {
        paymentNoteText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // For example, a note that lays out to five lines is collapsed to three; a note of
                // three lines or fewer is left as laid out.
                if (expandablePaymentNotes && paymentNoteText.lineCount > 3) {
                    initExpandableUi(paymentNoteText, paymentNoteExpandButton)
                    expandablePaymentNotes = false
                }
                // The listener removes itself after its first callback whether or not it collapsed
                // the note, so each render checks only once.
                paymentNoteText.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun initExpandableUi(notesText: TextView, expandableButtonText: TextView) {
        notesText.maxLines = 3
        notesText.ellipsize = TextUtils.TruncateAt.END
        expandableButtonText.visibility = VISIBLE
        expandableButtonText.text = expandableButtonText.resources.getString(R.string.read_more)
        expandableButtonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cornerstone_chevron_down, 0)
        // The zero-duration animator sets the "maxLines" property to 3 through its setter,
        // matching the direct assignment above.
        ObjectAnimator.ofInt(notesText, "maxLines", 3).setDuration(0).start()
    }

    private fun updateExpandableUi(expanded: Boolean, notesText: TextView, expandableBtnText: TextView) {
        if (expanded) {
            // Animates maxLines up to the note's character count over 300 ms, a limit that usually
            // exceeds the real line count; a 200-character note gets a limit of 200.
            ObjectAnimator.ofInt(notesText, "maxLines", notesText.text.length).setDuration(300).start()
            expandableBtnText.text = resources.getString(R.string.read_less)
            expandableBtnText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cornerstone_chevron_up, 0)
        } else {
            // Animates back to the same three-line limit that initExpandableUi set.
            ObjectAnimator.ofInt(notesText, "maxLines", 3).setDuration(300).start()
            expandableBtnText.text = resources.getString(R.string.read_more)
            expandableBtnText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cornerstone_chevron_down, 0)
        }
    }

    /**
     * Logs the error and then throws it out of the subscriber's error callback, so a store failure
     * is not silently swallowed.
     */
    private fun onErrorLogAndRethrow(e: Throwable): Unit {
        Timber.e(e, e.message)
        // RuntimeException and Error are rethrown unchanged; any other Throwable, such as a
        // checked exception, is wrapped in a RuntimeException.
        throw when (e) {
            is RuntimeException -> e
            is Error -> e
            else -> RuntimeException(e)
        }
    }
}
