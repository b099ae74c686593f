/*
 * A RecyclerView adapter that lists payments as tappable rows and can add one trailing
 * progress/error row, whose state and views come from PaginatedAdapterDelegate. swapData fills two
 * parallel lists: the raw payments, and display models built from them up front, so binding only
 * copies text and colour into views. A row's position indexes both lists: rendering reads the
 * display model, and a click returns the raw payment. Calls to setShowProgress and setShowError
 * change the delegate's state and then redraw the whole list.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.payments.adapter

import com.pelvatia.sp.util.formatAmount
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.ItemAngiPayActivityListBinding
import com.pelvatia.sp.feature.angipay.data.PaymentDetails
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate
import com.pelvatia.sp.util.formatDateTimeLocallyByTimeZone
import com.pelvatia.sp.util.formattedAmount

class PaymentsAdapter(private val context: Context, private val onItemClicked: (PaymentDetails) -> Unit):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always the same length and order as viewModels, because swapData clears and refills both
     * together.
     */
    private val data = mutableListOf<PaymentDetails>()
    private val viewModels = mutableListOf<PaymentViewModel>()
    private val layoutInflater = LayoutInflater.from(context)
    private val paginatedAdapterDelegate = PaginatedAdapterDelegate()

    companion object {
        const val ITEM_TYPE_DATA = 1
    }

    /**
     * Any view type other than ITEM_TYPE_DATA, which in practice is the 0 from getItemViewType,
     * gets the delegate's progress/error holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_DATA) {
            PaymentViewHolder(ItemAngiPayActivityListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            paginatedAdapterDelegate.createProgressErrorViewHolder(layoutInflater, parent)
        }
    }

    /**
     * The payment rows plus the number of extra rows the delegate reports for its current state.
     */
    override fun getItemCount(): Int {
        return data.size + paginatedAdapterDelegate.itemCount
    }

    /**
     * Every holder goes to the delegate first; only payment holders then render, so a payment
     * position must be below viewModels.size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        paginatedAdapterDelegate.onBindViewHolder(holder)

        when (holder) {
            is PaymentViewHolder -> holder.render(viewModels[position])
        }
    }

    /**
     * With 3 payments and the delegate showing, positions 0–2 give ITEM_TYPE_DATA and position 3
     * gives 0; without the delegate showing, every position is a data row.
     */
    override fun getItemViewType(position: Int): Int {
        val displayingError = paginatedAdapterDelegate.isShowing
        // 0 is the progress/error row type
        return if (displayingError && position == data.size) {
            0
        } else {
            ITEM_TYPE_DATA
        }
    }

    fun getItem(position: Int) = data[position]

    /**
     * The status text and its colour are chosen together, and that colour is applied to the amount
     * text. Any status other than "COMPLETE" or "PAID" is shown as "Failed". The amount is in
     * hundredths, so 12345 becomes 123.45, then "123.45" goes to formatAmount and gets a "$"
     * prefix.
     */
    fun toItemViewModel(payment: PaymentDetails): PaymentViewModel {
        val name = payment.customer.firstName + " " + payment.customer.lastName
        val date = payment.requestDateTime.formatDateTimeLocallyByTimeZone("M/dd/yy")
        val statusPair = when {
            payment.status == "COMPLETE" -> Pair("Received", ContextCompat.getColor(context, R.color.success_green))
            payment.status == "PAID" -> Pair("Paid", ContextCompat.getColor(context, R.color.success_green))
            else -> Pair("Failed", ContextCompat.getColor(context, R.color.text_dark))
        }
        val amount = "$" + formatAmount((payment.requestAmount/100.0).toString())
        return PaymentViewModel(name, date, statusPair.first , amount, statusPair.second)
    }

    fun swapData(data: List<PaymentDetails>) {
        // List equality compares element by element, so an equal list with the same content skips
        // rebuilding and redrawing.
        if (this.data != data) {
            this.data.clear()
            this.viewModels.clear()
            this.data.addAll(data)
            this.viewModels.addAll(data.map{ toItemViewModel(it) })
            notifyDataSetChanged()
        }
    }

    /**
     * The full redraw is needed because the delegate's state can change the row count from
     * getItemCount.
     */
    fun setShowProgress(showProgress: Boolean) {
        paginatedAdapterDelegate.showProgress(showProgress)
        notifyDataSetChanged()
    }

    fun setShowError(showError: Boolean) {
        paginatedAdapterDelegate.showError(showError)
        notifyDataSetChanged()
    }

    fun setOnRetryClickedListener(onRetryClickedListener: () -> Unit) {
        paginatedAdapterDelegate.setOnRetryClickedListener(onRetryClickedListener)
    }

    /**
     * It is an inner class so the click listener can reach the adapter's getItem and
     * onItemClicked.
     */
    inner class PaymentViewHolder(val b: ItemAngiPayActivityListBinding) : RecyclerView.ViewHolder(b.root) {

        init {
            b.root.setOnClickListener {
                // The position is read when the click happens, not when the holder is bound;
                // NO_POSITION, such as during removal, ignores the click.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked(getItem(position))
            }
        }

        fun render(viewModel: PaymentViewModel) {
            b.angiPayActivityListItemName.text = viewModel.name
            b.angiPayActivityListItemDate.text = viewModel.date
            b.angiPayActivityListItemStatus.text = viewModel.status
            b.angiPayActivityListItemAmount.text = viewModel.amount
            b.angiPayActivityListItemAmount.setTextColor(viewModel.amountColor)
        }
    }
}
