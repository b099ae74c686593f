/*
 * Shows payment summary entries in a RecyclerView. swapData stores the raw items and builds a
 * parallel list of display view models through toItemViewModel, which reads each item and the
 * current store session. onBindViewHolder renders the view model at the bound index. Clicks return
 * the raw item at the same index, so both lists must stay aligned.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ItemAngiPayActivityListBinding
import com.pelvatia.sp.feature.angipay.data.PaymentSummaryDetail
import com.pelvatia.sp.util.formatDateTimeLocallyByTimeZone
import com.pelvatia.sp.util.formattedAmount

class PaymentSummaryDetailAdapter(
    private val context: Context,
    private var store: Store<AppState, Any>,
    private val onItemClicked: (item: PaymentSummaryDetail) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data: MutableList<PaymentSummaryDetail> = mutableListOf()
    private val viewModels: MutableList<PaymentSummaryDetailViewModel> = mutableListOf()

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PaymentViewHolder(b = ItemAngiPayActivityListBinding.inflate(layoutInflater, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaymentViewHolder) {
            // Binding only reads the precomputed view model. Every holder is a PaymentViewHolder,
            // because onCreateViewHolder creates no other type.
            val viewModel = viewModels[position]
            holder.render(viewModel)
        }
    }

    fun getItem(position: Int): PaymentSummaryDetail = data[position]

    fun toItemViewModel(payment: PaymentSummaryDetail): PaymentSummaryDetailViewModel {
        val name = payment.name
        val date = payment.requestDate?.formatDateTimeLocallyByTimeZone("M/dd/yy")
        // A paid date gives Received, and a failed flag of true overrides it. A null flag counts
        // as not failed.
        var status = if (payment.paidDate != null) "Received" else "In Progress"
        if (payment.isFailed == true) {
            status = "Failed"
        }
        // The amount is divided by 100 before formatting: 1250 becomes 12.5, is passed as "12.5"
        // to formattedAmount and gets a dollar prefix. A null amount passes the string "null".
        val amount = "$${payment.paymentAmount?.div(100.0).toString().formattedAmount()}"
        val amountColor = when (status) {
            "Received" -> ContextCompat.getColor(context, R.color.success_green)
            "Failed" -> ContextCompat.getColor(context, R.color.red_error)
            else -> ContextCompat.getColor(context, R.color.text_dark)
        }
        // Shown only for advertisers with BMT enabled
        var visibility = !(!(store.currentState().session.sp?.isAdvertiser ?: false) ||
                !store.currentState().session.isBmtEnabled)
        // A null sp counts as not an advertiser. The session is read only when view models are
        // built, so a later session change shows only after new data is swapped in.
        val invoiceVisibility: Int = visibility.visibleIfTrue()
        return PaymentSummaryDetailViewModel(name, date, status, amount, amountColor, invoiceVisibility)
    }

    fun swapData(data: List<PaymentSummaryDetail>) {
        // An equal list skips the rebuild and the refresh. Otherwise both lists are cleared and
        // refilled together so their indexes stay aligned, followed by a full refresh.
        if (this.data != data) {
            this.data.clear()
            this.viewModels.clear()
            this.data.addAll(data)
            this.viewModels.addAll(data.map { toItemViewModel(it) })
            notifyDataSetChanged()
        }
    }

    inner class PaymentViewHolder(val b: ItemAngiPayActivityListBinding) :
        RecyclerView.ViewHolder(b.root) {

        val name: TextView = b.angiPayActivityListItemName
        val date: TextView = b.angiPayActivityListItemDate
        val status: TextView = b.angiPayActivityListItemStatus
        val amount: TextView = b.angiPayActivityListItemAmount

        init {
            b.root.setOnClickListener {
                // The position is read at click time, and clicks are ignored while the holder has
                // no adapter position.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClicked.invoke(getItem(position))
                }
            }
        }

        fun render(viewModel: PaymentSummaryDetailViewModel) {
            name.text = viewModel.name
            date.text = viewModel.date
            status.text = viewModel.status
            amount.text = viewModel.amount
            amount.setTextColor(viewModel.amountColor)
            // The status label takes the visibility computed from the session flags.
            status.visibility = viewModel.invoiceVisibility
        }
    }
}
