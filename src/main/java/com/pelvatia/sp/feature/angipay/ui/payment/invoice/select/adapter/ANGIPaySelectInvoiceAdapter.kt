/*
 * Shows a list of invoices to choose from, headed by a create-invoice card for the chosen
 * recipient. swapData rebuilds currentData as a create card followed by either a divider and one
 * row per invoice, or an empty-state divider and an empty-state card, then redraws everything.
 * getItemViewType maps each element's class to a view type code, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills in only the create card and invoice rows. Clicks
 * leave through the two constructor callbacks: the create button calls onCreateInvoiceClicked, and
 * an invoice row passes the Invoice rebuilt from its row model to onInvoiceClicked.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.invoice.select.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardInvoiceSelectBinding
import com.pelvatia.sp.databinding.CardInvoiceSelectCreateBinding
import com.pelvatia.sp.feature.angipay.domain.Invoice
import com.pelvatia.sp.feature.collectpayment.selectrecipient.RecipientLead
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class ANGIPaySelectInvoiceAdapter(
    context: Context,
    private val onCreateInvoiceClicked: () -> Unit,
    private val onInvoiceClicked: (Invoice?) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds row models of mixed types: the create card, divider and empty-state markers, and
     * invoice row models. Element order is row order, and each element's class decides its view
     * type.
     */
    private val currentData: MutableList<Any> = mutableListOf()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Divider and empty-state holders fall through to the empty branch because their layouts are
     * static and need no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is InvoiceSelectViewHolder -> holder.render(getInvoiceViewModel(position))
        is InvoiceSelectCreateCardViewHolder -> holder.render(currentData.getOrNull(position)?.let { it as? InvoiceSelectCreateView })
        else -> {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder =
        when (viewType) {
            // These codes must match getItemViewType: 1 is the create card, 2 the divider, 3 the
            // empty-state divider and 4 the empty-state card.
            1 -> {
                val createView = CardInvoiceSelectCreateBinding.inflate(layoutInflater, parent, false)
                InvoiceSelectCreateCardViewHolder(createView)
            }
            2 -> {
                val dividerView = layoutInflater.inflate(R.layout.card_invoice_select_create_divider, parent, false)
                InvoiceSelectCreateDividerViewHolder(dividerView)
            }
            3 -> {
                val pleaseWaitView = layoutInflater.inflate(R.layout.card_invoice_select_create_divider_empty_state, parent, false)
                InvoiceSelectCreateDividerEmptyStateViewHolder(pleaseWaitView)
            }
            4 -> {
                val emptyView = layoutInflater.inflate(R.layout.card_invoice_select_empty_state, parent, false)
                InvoiceSelectEmptyStateViewHolder(emptyView)
            }
            else -> {
                // Code 0 covers every element not matched in getItemViewType, so any such element
                // gets an invoice row.
                val invoiceSelectView = CardInvoiceSelectBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                InvoiceSelectViewHolder(invoiceSelectView)
            }
        }

    override fun getItemCount(): Int {
        return currentData.size
    }

    /**
     * For example, after swapData with two invoices the data is create card, divider, row, row,
     * which gives the types 1, 2, 0, 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            currentData[position] is InvoiceSelectCreateView -> 1
            currentData[position] is InvoiceSelectCreateDivider -> 2
            currentData[position] is InvoiceSelectCreateDividerEmptyState -> 3
            currentData[position] is InvoiceSelectCreateEmptyState -> 4
            else -> 0
        }
    }

    /**
     * Returns null when the position is out of range or the element there is not an invoice row
     * model. One such case is -1, the position reported by a holder that is no longer bound.
     */
    fun getInvoiceViewModel(position: Int): InvoiceSelectViewModel? {
        return currentData.getOrNull(position)?.let { it as? InvoiceSelectViewModel }
    }

    /**
     * Replaces the whole content. In both branches the recipient goes into the first row, the
     * create card.
     */
    fun swapData(
        newInvoices: List<Invoice>,
        recipient: RecipientLead?
    ) {
        // With no invoices the list has exactly three rows: the create card, the empty-state
        // divider and the empty-state card.
        if (newInvoices.isEmpty()) {
            currentData.clear()
            currentData.add(InvoiceSelectCreateView(recipient))
            currentData.add(InvoiceSelectCreateDividerEmptyState)
            currentData.add(InvoiceSelectCreateEmptyState)
            notifyDataSetChanged()
        } else if (!currentData.contains(newInvoices)) {
            // Otherwise the list is rebuilt as the create card, a divider, and then the invoices
            // mapped to row models in their given order.
            currentData.clear()
            currentData.add(InvoiceSelectCreateView(recipient))
            currentData.add(InvoiceSelectCreateDivider)
            currentData.addAll(
                newInvoices
                    .map { it.toInvoiceSelectViewModel() }
            )
            notifyDataSetChanged()
        }
    }

    inner class InvoiceSelectViewHolder(val view: CardInvoiceSelectBinding) :
        RecyclerView.ViewHolder(view.root) {

        private val invoiceCreateDate: TextView = view.invoiceSelectCreateDate
        private val invoiceStatusContainer: FrameLayout = view.invoiceSelectStatusContainer
        private val invoiceStatus: TextView = view.invoiceSelectStatus
        private val invoiceNumber: TextView = view.invoiceSelectNumber
        private val balance: TextView = view.invoiceSelectBalanceDue

        /**
         * The listener is set once for each holder. It reads bindingAdapterPosition at click time,
         * so it reports the row that is bound when the click happens rather than the one bound
         * when the holder was created.
         */
        init {
            view.root.setOnClickListener {
                onInvoiceClicked.invoke(getInvoiceViewModel(bindingAdapterPosition)?.toInvoice())
            }
        }

        fun render(model: InvoiceSelectViewModel?) {
            // The date is moved to the device's time zone before it is formatted. It is then
            // lowercased so the AM/PM marker reads am or pm. A null model or date leaves the text
            // empty.
            invoiceCreateDate.text = model?.date
                ?.withZoneSameInstant(ZoneId.systemDefault())
                ?.format(INVOICE_SELECT_DATETIME_FORMATTER)
                ?.lowercase(Locale.US)
                .orEmpty()
            invoiceNumber.text = model?.invoiceNumber.orEmpty()
            // The balance is formatted to two decimal places and then placed into the dollar-sign
            // string resource.
            balance.text = balance
                .context
                .getString(R.string.bmt_dollar_sign_format, "%.2f".format(model?.balance ?: ""))
            renderInvoiceStatus(model?.status.orEmpty())
        }

        /**
         * Only the exact string "Overdue" gets the red box and text; any other status, including
         * an empty one, gets gray. Both branches set the background and the color because recycled
         * holders keep their earlier styling.
         */
        private fun renderInvoiceStatus(status: String) {
            invoiceStatus.text = status
            when (status) {
                "Overdue" -> {
                    invoiceStatusContainer.background =
                        ContextCompat.getDrawable(view.root.context, R.drawable.box_rounded_bordered_red_13_5)
                    invoiceStatus.setTextColor(ContextCompat.getColor(view.root.context, R.color.red_orange))
                }
                else -> {
                    invoiceStatusContainer.background =
                        ContextCompat.getDrawable(view.root.context, R.drawable.box_rounded_bordered_gray_13_5)
                    invoiceStatus.setTextColor(ContextCompat.getColor(view.root.context, R.color.gray))
                }
            }
        }
    }

    inner class InvoiceSelectCreateDividerViewHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view)

    inner class InvoiceSelectCreateDividerEmptyStateViewHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view)

    inner class InvoiceSelectEmptyStateViewHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view)

    inner class InvoiceSelectCreateCardViewHolder(val b: CardInvoiceSelectCreateBinding) : RecyclerView.ViewHolder(b.root) {
        private val recipientName: TextView = b.angiPaySelectInvoiceRecipientName
        private val recipientEmail: TextView = b.angiPaySelectInvoiceRecipientEmail
        private val recipientPhone: TextView = b.angiPaySelectInvoiceRecipientPhone
        private val recipientAddress: TextView = b.angiPaySelectInvoiceRecipientAddress
        private val invoiceCreateBtn: TextView = b.angiPaySelectInvoiceCreateBtn

        /**
         * Any missing recipient or field shows as empty text. The click listener is set again on
         * each bind and calls only onCreateInvoiceClicked, which takes no arguments.
         */
        fun render(invoiceSelectCreateView: InvoiceSelectCreateView?) {
            val recipient = invoiceSelectCreateView?.recipient?.recipientInfo
            recipientName.text = recipient?.fullName.orEmpty()
            recipientEmail.text = recipient?.emailAddress.orEmpty()
            recipientPhone.text = recipient?.phoneNumber.orEmpty()
            recipientAddress.text = recipient?.address?.addressAsSingleLine.orEmpty()
            invoiceCreateBtn.setOnClickListener{
                onCreateInvoiceClicked()
            }
        }
    }
}

/** An invoice's date and time as the invoice rows show it, e.g. "3/04/21 \u2022 2:05PM". */
private val INVOICE_SELECT_DATETIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("M/dd/yy \u2022 h:mma")
