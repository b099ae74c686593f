/*
 * Displays one payment request's details as a screen built on a FrameLayout, driven by the shared
 * Redux store. Injection and click wiring happen at construction. Each attach to a window
 * subscribes to store state, which toAngiPayPaymentDetailsViewModel maps into a flat view model
 * that render writes onto the bound views. Detaching unbinds the status-change list and drops the
 * subscription. Back and apply-to-invoice taps go to the injected event handler. Long payment
 * notes are collapsed to three lines after layout and toggled by a read more/less button.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.paymentdetails

import com.pelvatia.sp.util.formatAmount
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenAngiPayPaymentDetailsBinding
import com.pelvatia.sp.feature.angipay.utils.toPaymentType
import com.pelvatia.sp.feature.angipay.utils.updateStatusColor
import com.pelvatia.sp.feature.angipay.utils.updateStatusContainerBgColor
import com.pelvatia.sp.util.formatDateTimeLocallyByTimeZone
import com.pelvatia.sp.util.formattedAmount

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * The analytics, store and eventHandler fields are lateinit, so they are only usable after the
 * injection call in init has run.
 */
class AngiPayPaymentDetailsView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr){

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var eventHandler : AngiPayPaymentDetailsViewEventHandler

    /**
     * Holds the store subscription made on each attach. clear() on detach unsubscribes it while
     * keeping the composite usable for the next attach.
     */
    val compSub = CompositeSubscription()

    /**
     * Inflating with attachToRoot true makes this view the parent of the screen layout, so every
     * view field below reads from the same binding.
     */
    private val binding = ScreenAngiPayPaymentDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    private val backButton = binding.angiPayPaymentDetailsToolbarBack


    // Payment Overview Section
    private val paymentOverviewText = binding.angiPayPaymentDetailsPaymentOverviewText
    private val dollarSign = binding.angiPayPaymentDetailsPaymentOverviewDollarSign
    private val paymentAmountText = binding.angiPayPaymentDetailsPaymentOverviewAmount

    // Payment Over Status Change View
    private val paymentStatusText = binding.angiPayPaymentDetailsPaymentStatusText

    /** Payment Info -
     *  Category, Payment Type and Payment Note
     */
    private val categoryText = binding.angiPayPaymentDetailsPaymentInfoCategoryText
    private val paymentTypeText = binding.angiPayPaymentDetailsPaymentInfoPaymentTypeText
    private val paymentNoteText = binding.angiPayPaymentDetailsPaymentInfoPaymentNoteText
    /**
     * Tracks whether the note is currently expanded; the expand button flips it after updating the
     * UI with the new value.
     */
    private var expandPaymentNotes = false
    private val paymentNoteExpandButton = binding.angiPayPaymentDetailsExpandBtn

    // Customer Card View
    private val customerContainer = binding.angiPayPaymentDetailsCustomerContainer
    private val customerCardCustomerNameText = binding.angiPayPaymentDetailsCustomer.angiPayPaymentDetailsCustomerCardCustomerName
    private val customerCardCustomerEmailText = binding.angiPayPaymentDetailsCustomer.angiPayPaymentDetailsCustomerCardCustomerEmail
    private val customerCardCustomerPhoneText = binding.angiPayPaymentDetailsCustomer.angiPayPaymentDetailsCustomerCardCustomerPhone


    // Invoice Card View
    private val invoiceContainer = binding.angiPayPaymentDetailsInvoice
    private val invoiceCardInvoiceDateText = binding.angiPayPaymentDetailsInvoice.angiPayPaymentDetailsInvoiceCardInvoiceSelectCreateDate
    private val invoiceCardInvoiceStatusContainer = binding.angiPayPaymentDetailsInvoice.angiPayPaymentDetailsInvoiceCardInvoiceSelectStatusContainer
    private val invoiceCardInvoiceStatusText = binding.angiPayPaymentDetailsInvoice.angiPayPaymentDetailsInvoiceCardInvoiceSelectStatus
    private val invoiceCardInvoiceNumberText = binding.angiPayPaymentDetailsInvoice.angiPayPaymentDetailsInvoiceCardInvoiceSelectNumber
    private val invoiceCardInvoiceBalanceDueText = binding.angiPayPaymentDetailsInvoice.angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDue
    private val applyPaymentToInvoiceButton = binding.angiPayPaymentDetailsApplyPaymentToInvoiceButton

    /**
     * Lays the status-change entries out left to right in one row.
     */
    private val statusChangeRecyclerViewLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val statusChangeRv = binding.angiPayPaymentDetailsStatusChangeRv
    private val statusChangeAdapter = StatusChangeAdapter(context)

    /**
     * One-shot latch: once a note has been collapsed to three lines, later layout passes skip the
     * collapse setup.
     */
    private var expandablePaymentNotes = true

    init {
        // Must run before anything below, since bind, the click handlers and the subscription all
        // use injected fields.
        DaggerService.getAppComponent(context).inject(this@AngiPayPaymentDetailsView)

        statusChangeRv.run {
            layoutManager = statusChangeRecyclerViewLinearLayoutManager
            adapter = statusChangeAdapter
            //sets margin between recycler view items
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Runs at layout time, long after construction, so it reads arrowWidth's final
                // value of 50 even though that property is declared after this init block.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Every item but the last gets a right gap of arrowWidth pixels. With two
                    // entries, position 0 gets 50 px and position 1 gets none; with no adapter the
                    // count is 0 and nothing is offset.
                    if (parent.getChildAdapterPosition(view) < (parent.adapter?.itemCount ?: 0) - 1) {
                        outRect.right = arrowWidth
                    }
                }
            })
        }

        statusChangeRv.bind(AngiPayPaymentDetailsScreen, store)

        backButton.setOnClickListener {
            eventHandler.onBackTapped()
        }

        paymentNoteExpandButton.setOnClickListener {
            updateExpandableUi(!expandPaymentNotes, paymentNoteText, paymentNoteExpandButton)
            expandPaymentNotes = !expandPaymentNotes
        }

        applyPaymentToInvoiceButton.setOnClickListener{
            eventHandler.onApplyPaymentToInvoiceTapped()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // logs the error and passes it on as an unchecked exception
        fun onErrorLogAndRethrow(e: Throwable) {
            Timber.e(e, e.message)
            if (e is RuntimeException) {
                throw e
            }
            if (e is Error) {
                throw e
            }
            throw RuntimeException(e)
        }

        // The mapped state is rendered on each emission. The subscription goes into compSub so
        // onDetachedFromWindow can end it.
        compSub.add(store.state()
            .compose(mapDistinctToMainThread(::toAngiPayPaymentDetailsViewModel))
            .subscribe(::render, ::onErrorLogAndRethrow))
    }

    override fun onDetachedFromWindow() {
        // Unbinding before clearing mirrors the bind in init, using the same screen key and store.
        statusChangeRv.unbind(AngiPayPaymentDetailsScreen, store)
        compSub.clear()
        super.onDetachedFromWindow()
    }

    internal fun toAngiPayPaymentDetailsViewModel(state: AppState): AngiPayPaymentDetailsViewModel {
        val angiPayPaymentDetailsScreenState = state.angiPayScreenState.angiPayPaymentDetailsScreenState
        val paymentRequestDetailResult = angiPayPaymentDetailsScreenState.paymentRequestDetailResult
        // An absent result yields an empty status, empty dates and therefore an empty
        // status-change list.
        val status = paymentRequestDetailResult?.status ?: ""

        val statusChanges : MutableList<StatusChange> = mutableListOf()

        val requestDate = (paymentRequestDetailResult?.requestDateTime)?.formatDateTimeLocallyByTimeZone("M/dd/yy") ?: ""
        val paidDate = (paymentRequestDetailResult?.chargedDateTime)?.formatDateTimeLocallyByTimeZone("M/dd/yy") ?: ""

        // Entries are added as Requested then Paid, and a date that is missing is skipped. A
        // request with only a request date gives one entry.
        if (requestDate.isNotEmpty()) {
            statusChanges.add(StatusChange("Requested", requestDate))
        }
        if (paidDate.isNotEmpty()) {
            statusChanges.add(StatusChange("Paid", paidDate))
        }

        val paymentOverview = resources.getString(R.string.angi_pay_payment_details_payment_transferring_to_bank)
        // The payout is divided by 100.0 before formatting, so 12345 becomes "123.45" as the
        // string passed to formatAmount.
        val paymentAmount = formatAmount((paymentRequestDetailResult?.payoutAmount?.div(100.0)).toString())
        val paymentStatus = resources.getString(R.string.angi_pay_payment_details_payment_transferring_description)

        // A null or blank category becomes "-". The else branch only runs for a non-null name,
        // which the later category!! relies on.
        val category = if(paymentRequestDetailResult?.categoryName.isNullOrBlank()) "-" else paymentRequestDetailResult?.categoryName

        val paymentType = paymentRequestDetailResult?.paymentType?.toPaymentType()

        val paymentNote = if(paymentRequestDetailResult?.paymentNote.isNullOrBlank()) "-" else paymentRequestDetailResult?.paymentNote

        val customerContainerVisibility = visibleIfTrue(paymentRequestDetailResult?.customer != null)
        // Missing parts become empty strings around the single space, so a first name "Ana" with
        // no last name gives "Ana ".
        val name = (paymentRequestDetailResult?.customer?.firstName ?: "").plus(" " + (paymentRequestDetailResult?.customer?.lastName ?: ""))
        val email : String = paymentRequestDetailResult?.customer?.email ?: "-"
        val phoneNumber : String = paymentRequestDetailResult?.customer?.phone ?: "-"

        var invoiceBalance: String
        var invoiceNumber = ""
        var balanceDue : Double? = null
        // Invoice visibility depends only on the invoice being present. The invoice fields below
        // still get empty or default values when it is absent.
        val invoiceContainerVisibility = visibleIfTrue(paymentRequestDetailResult?.invoice != null)
        val invoiceDate = (paymentRequestDetailResult?.invoice?.createdDateTime)?.formatDateTimeLocallyByTimeZone("M/dd/yy \u2022 h:mma") ?: ""
        val invoiceStatus = (paymentRequestDetailResult?.invoice?.status) ?: ""
        (paymentRequestDetailResult?.invoice?.invoiceNumber)?.let { invoiceNumber = it }

        (paymentRequestDetailResult?.invoice?.balance)?.let { balanceDue = it/100.0 }
        // balanceDue is divided by 100.0 before formatting, so the cents are kept.
        invoiceBalance = "$" + (formatAmount(balanceDue.toString()))

        // Arguments are positional, so their order must match the view model's constructor
        // parameters.
        return AngiPayPaymentDetailsViewModel(
            statusChanges,
            paymentOverview,
            paymentAmount,
            paymentStatus,
            category!!,
            paymentType,
            paymentNote,
            customerContainerVisibility,
            name,
            email,
            phoneNumber,
            invoiceContainerVisibility,
            invoiceDate,
            invoiceNumber,
            invoiceBalance,
            invoiceStatus,
            angiPayPaymentDetailsScreenState.statusChangesRecyclerViewState,
            status)

    }

    fun render(model: AngiPayPaymentDetailsViewModel) {
        // The adapter gets the new entries before the list's stored state is rendered through the
        // store.
        statusChangeAdapter.swapData(model.statusChanges)
        statusChangeRv.render(model.statusChangesRecyclerViewState, AngiPayPaymentDetailsScreen, store)

        paymentOverviewText.text = model.paymentOverview

        // The amount and dollar sign share a color chosen from the payment status.
        dollarSign.setTextColor(context.updateStatusColor(model.status))
        paymentAmountText.setTextColor(context.updateStatusColor(model.status))
        paymentAmountText.text = model.paymentAmount

        paymentStatusText.text = model.paymentStatus
        categoryText.text = model.category
        paymentTypeText.text = model.paymentType
        paymentNoteText.text = model.paymentNote

        customerContainer.visibility = model.customerContainerVisibility
        customerCardCustomerNameText.text = model.name
        customerCardCustomerEmailText.text = model.email
        customerCardCustomerPhoneText.text = model.phoneNumber

        invoiceContainer.root.visibility = model.invoiceContainerVisibility
        invoiceCardInvoiceDateText.text = model.invoiceDate
        invoiceCardInvoiceStatusText.text = model.invoiceStatus
        // The invoice badge background and text color are derived from the payment status, not
        // from invoiceStatus.
        invoiceCardInvoiceStatusContainer.background = context.updateStatusContainerBgColor(model.status)
        invoiceCardInvoiceStatusText.setTextColor(context.updateStatusColor(model.status))
        invoiceCardInvoiceNumberText.text = model.invoiceNumber
        invoiceCardInvoiceBalanceDueText.text = model.invoiceBalance

        // The apply button shares the invoice card's visibility, so it only shows when an invoice
        // exists.
        applyPaymentToInvoiceButton.visibility = model.invoiceContainerVisibility

        // A fresh listener is registered on every render. Each one removes itself after its first
        // layout pass, so the note's line count is checked once per render.
        initLayoutListenerForExpandability()
    }

    internal val arrowHeight = 50
    /**
     * Pixel width of the gap added between status-change items by the item decoration.
     */
    internal val arrowWidth = 50

    private fun initLayoutListenerForExpandability(){
        paymentNoteText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (expandablePaymentNotes) {
                    // lineCount is only reliable after layout, which is why this runs in a global
                    // layout listener. A note wrapping to five lines is collapsed; one of two
                    // lines is left as is.
                    if (paymentNoteText.lineCount > 3) {
                        initExpandableUi(paymentNoteText, paymentNoteExpandButton)
                        expandablePaymentNotes = false
                    }
                }
                // Removal happens whether or not the note was collapsed, so a listener never
                // outlives one layout pass.
                paymentNoteText.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun initExpandableUi(notesText: TextView, expandableButtonText: TextView) {
        // Setting maxLines together with end ellipsizing shows a trailing ellipsis on the third
        // line.
        notesText.maxLines = 3
        notesText.ellipsize = TextUtils.TruncateAt.END

        expandableButtonText.visibility = View.VISIBLE
        expandableButtonText.text = expandableButtonText.resources.getString(R.string.read_more)
        expandableButtonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cornerstone_chevron_down,0)

        // Applies the same three-line cap through the "maxLines" property animator, with zero
        // duration, which is the path updateExpandableUi later animates on.
        ObjectAnimator.ofInt(notesText, "maxLines", 3).setDuration(0).start()
    }

    private fun updateExpandableUi(expanded: Boolean, notesText: TextView, expandableBtnText: TextView) {
        if(expanded) {
            // The character count is at least the number of lines, so it acts as an upper bound
            // that uncaps the note. A 120-character note animates from 3 to 120 over 300 ms.
            ObjectAnimator.ofInt(notesText, "maxLines", notesText.text.length).setDuration(300).start()
            expandableBtnText.text = resources.getString(R.string.read_less)
            expandableBtnText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cornerstone_chevron_up,0)
        } else {
            // Collapsing animates back to the three-line cap and restores the read-more label and
            // down chevron set by initExpandableUi.
            ObjectAnimator.ofInt(notesText, "maxLines", 3).setDuration(300).start()
            expandableBtnText.text = resources.getString(R.string.read_more)
            expandableBtnText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cornerstone_chevron_down,0)
        }
    }
}
