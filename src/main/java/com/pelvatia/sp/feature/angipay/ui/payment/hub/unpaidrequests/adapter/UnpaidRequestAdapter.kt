/*
 * Adapts a list of payment requests into clickable rows for a RecyclerView, with an optional
 * progress or error footer that PaginatedAdapterDelegate owns after the last row. swapData fills
 * two parallel lists: the raw PaymentDetails used for clicks and the display models built by
 * toItemViewModel used for rendering. getItemCount and getItemViewType place the footer, if shown,
 * at index data.size. onBindViewHolder lets the delegate see every holder, then renders only
 * request rows.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequests.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.ItemAngiPayActivityListBinding
import com.pelvatia.sp.feature.angipay.data.PaymentDetails
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate
import com.pelvatia.sp.util.formatDateTimeLocallyByTimeZone
import com.pelvatia.sp.util.formattedAmount

class UnpaidRequestAdapter(
    val context: Context,
    val resources: Resources,
    private val onItemClicked: (PaymentDetails) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept parallel to viewModels: index i in both lists refers to the same request, so clicks and
     * rendering agree.
     */
    private val data = mutableListOf<PaymentDetails>()
    private val viewModels = mutableListOf<UnpaidRequestViewModel>()
    private val layoutInflater = LayoutInflater.from(context)
    private val paginatedAdapterDelegate = PaginatedAdapterDelegate()

    // View type 1 is a request row, 0 the progress/error footer
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1)
            UnpaidRequestViewHolder(ItemAngiPayActivityListBinding.inflate(layoutInflater, parent, false))
        else paginatedAdapterDelegate.createProgressErrorViewHolder(layoutInflater, parent)

    /**
     * The footer's slot count comes from the delegate and is added after the real rows.
     */
    override fun getItemCount(): Int = data.size + paginatedAdapterDelegate.itemCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The delegate gets every holder first; the row-specific rendering below only runs for
        // request rows.
        paginatedAdapterDelegate.onBindViewHolder(holder)

        if (holder is UnpaidRequestViewHolder)
            // Safe to index because the footer only ever sits at position data.size, so request
            // rows have positions below data.size.
            holder.render(viewModels[position])
    }

    override fun getItemViewType(position: Int): Int {
        return if (paginatedAdapterDelegate.isShowing && position == data.size) {
            0
        } else 1
    }

    fun getItem(position: Int) = data[position]

    /**
     * Formats a request for display: the amount is divided by 100 (1250 becomes "12.5") before
     * formattedAmount and the "$" prefix. A "PAYOUT_FAILED" status colours the amount red; any
     * other status uses dark text.
     */
    fun toItemViewModel(unpaidRequest: PaymentDetails): UnpaidRequestViewModel {
        val customerName = "${unpaidRequest.customer.firstName} ${unpaidRequest.customer.lastName}"
        val requestedDate = unpaidRequest.requestDateTime.formatDateTimeLocallyByTimeZone("M/dd/yy")
        val amount = "\$${(unpaidRequest.requestAmount / 100.0).toString().formattedAmount()}"
        val invoiceText = ""
        val amountColorInt = if(unpaidRequest.status == "PAYOUT_FAILED")
            ContextCompat.getColor(context,R.color.error_red)
        else ContextCompat.getColor(context,R.color.text_dark)

        return UnpaidRequestViewModel(
            name = customerName,
            date = requestedDate,
            invoice = invoiceText,
            amount = amount,
            amountColor = amountColorInt
        )
    }

    fun swapData(data: List<PaymentDetails>) {
        // List equality compares contents, so passing an equal list skips the rebuild and the full
        // redraw.
        if (this.data != data) {
            this.data.clear()
            this.viewModels.clear()

            this.data.addAll(data)
            this.viewModels.addAll(data.map { toItemViewModel(it) })
            notifyDataSetChanged()
        }
    }

    /**
     * A full refresh is needed because toggling the footer changes the item count.
     */
    fun setShowProgress(showProgress: Boolean) {
        paginatedAdapterDelegate.showProgress(showProgress)
        notifyDataSetChanged()
    }

    fun setShowError(showError: Boolean) {
        paginatedAdapterDelegate.showError(showError)
        notifyDataSetChanged()
    }

    inner class UnpaidRequestViewHolder(val view: ItemAngiPayActivityListBinding) :
        RecyclerView.ViewHolder(view.root) {
        val name: TextView = view.angiPayActivityListItemName
        val date: TextView = view.angiPayActivityListItemDate
        val invoice: TextView = view.angiPayActivityListItemStatus
        val amount: TextView = view.angiPayActivityListItemAmount

        init {
            view.root.setOnClickListener {
                // The position can be NO_POSITION while the adapter is mid-update, and then the
                // click is ignored rather than looking up a missing index.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked(getItem(position))
            }
        }

        fun render(viewModel: UnpaidRequestViewModel) {
            name.text = viewModel.name
            date.text = viewModel.date
            invoice.text = viewModel.invoice
            amount.text = viewModel.amount
            amount.setTextColor(viewModel.amountColor)
        }
    }

    fun setOnRetryClickedListener(onRetryClickedListener: () -> Unit) {
        paginatedAdapterDelegate.setOnRetryClickedListener(onRetryClickedListener)
    }

}
