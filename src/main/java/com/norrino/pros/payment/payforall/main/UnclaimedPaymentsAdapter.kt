/*
 * Lists unclaimed payments from a fixed list in a RecyclerView with one row layout, filled through
 * view binding. Each row shows the customer, the service, the amount converted from cents to
 * dollars and a received-on date. A tap hands the whole payment to listener.
 */
package com.norrino.pros.payment.payforall.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.databinding.ListitemPayforallUnclaimedPaymentsBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.payment.model.HAPayForAllPaymentHistory
import com.norrino.pros.utilities.kotlinextensions.centsToFormattedUsd

class UnclaimedPaymentsAdapter(
    val payments: List<HAPayForAllPaymentHistory.Payment>,
    val listener: (HAPayForAllPaymentHistory.Payment) -> Unit
) : RecyclerView.Adapter<UnclaimedPaymentsAdapter.UnclaimedPaymentVH>() {

    inner class UnclaimedPaymentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder, when the view is created, and reused on every bind.
         */
        val binding = ListitemPayforallUnclaimedPaymentsBinding.bind(itemView)
        fun bind(item: HAPayForAllPaymentHistory.Payment, listener: (HAPayForAllPaymentHistory.Payment) -> Unit) = with(itemView) {
            binding.customerNameText.text = item.customerName
            binding.taskTitleText.text = item.serviceName
            binding.paymentAmountText.text = item.amount.centsToFormattedUsd()
            // The date goes through the shared date utility's short format. With no date, the text
            // is set to empty so a recycled row drops its old date.
            binding.requestedOnText.text = item.date?.let {
                context.getString(
                    R.string.received_on,
                    ManagerFactory.Util.getInstance().dateUtility.formatReallyShortDate(it.toDate())
                )
            } ?: ""
            // Inside with(itemView), this sets the row's own click listener, and each bind
            // replaces it with one bound to the current item.
            setOnClickListener {
                listener(item)
            }
        }
    }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnclaimedPaymentVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_payforall_unclaimed_payments, parent, false)
            return UnclaimedPaymentVH(view)
        }

    override fun onBindViewHolder(holder: UnclaimedPaymentVH, position: Int) {
        val item = payments[position]
        holder.bind(item, listener)
    }

    override fun getItemCount(): Int = payments.size

}
