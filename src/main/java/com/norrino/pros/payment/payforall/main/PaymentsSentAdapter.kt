/*
 * Lists payment history entries in a plain RecyclerView.Adapter backed by a mutable list, and each
 * change to that list is paired with a notify call. PaymentVH shows each payment's customer,
 * service and amount. A failed payment gets a red "failed" label, an arrow and a click handler.
 * Other payments show their request date and have the failed styling undone.
 */
package com.norrino.pros.payment.payforall.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.databinding.ListitemPayforallRequestSentBinding
import com.norrino.pros.payment.model.HAPayForAllPaymentHistory
import com.norrino.pros.utilities.kotlinextensions.centsToFormattedUsd
import com.norrino.pros.utilities.kotlinextensions.format
import com.norrino.pros.utilities.kotlinextensions.invisible
import com.norrino.pros.utilities.kotlinextensions.visible

class PaymentsSentAdapter(private val callbacks: TrackPaymentsFragment.TrackPaymentsFragmentCallbacks): RecyclerView.Adapter<PaymentsSentAdapter.PaymentVH>() {

    /**
     * This list is public and mutable. Changes made to it directly, rather than through clear,
     * addAll or delete, send no notification to the RecyclerView.
     */
    var payments: MutableList<HAPayForAllPaymentHistory.Payment> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentVH {
        return PaymentVH(
            ListitemPayforallRequestSentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PaymentVH, position: Int) {
        holder.bind(payments[position], callbacks)
    }

    override fun getItemCount(): Int {
        return payments.size
    }

    fun clear() {
        payments.clear()
        notifyDataSetChanged()
    }

    fun addAll(items: List<HAPayForAllPaymentHistory.Payment>) {
        // The old size must be read before addAll. With 5 rows and 3 new items, rows 5 to 7 are
        // reported as inserted.
        val previousSize = payments.size
        payments.addAll(items)
        notifyItemRangeInserted(previousSize, items.size)
    }

    fun delete(position: Int) {
        // removeAt throws for a position outside the list, and every later row shifts up by one.
        payments.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class PaymentVH(val binding: ListitemPayforallRequestSentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * These are read from the freshly inflated layout, so the non-failed branch can undo what
         * a failed payment changed on this recycled holder.
         */
        private val defaultArrowVisibility = binding.ivArrow.visibility
        private val defaultRequestedOnColors = binding.requestedOnText.textColors

        fun bind(payment: HAPayForAllPaymentHistory.Payment, callbacks: TrackPaymentsFragment.TrackPaymentsFragmentCallbacks) {
            with(itemView) {
                binding.customerNameText.text = payment.customerName
                if (payment.isFailed) {
                    binding.ivArrow.visible()
                    binding.requestedOnText.visible()
                    binding.requestedOnText.text =
                        context.getString(R.string.failed)
                    binding.requestedOnText.setTextColor(
                        ContextCompat.getColor(context, R.color.red)
                    )
                    // Only failed rows get a click action. The else branch clears it so a recycled
                    // row does not keep it.
                    setOnClickListener {
                        callbacks.failedPaymentClicked()
                    }
                } else {
                    binding.ivArrow.visibility = defaultArrowVisibility
                    binding.requestedOnText.setTextColor(defaultRequestedOnColors)
                    setOnClickListener(null)
                    // A missing date makes the label invisible, so it still takes up its space.
                    payment.date?.let { date ->
                        binding.requestedOnText.visible()
                        // This pattern gives month and day without zero padding and a two-digit
                        // year.
                        binding.requestedOnText.text =
                            context.getString(R.string.requested_on_date, date.format("M/d/yy"))
                    } ?: run {
                        binding.requestedOnText.invisible()
                    }
                }
                binding.taskTitleText.text = payment.serviceName
                // amount is in cents; centsToFormattedUsd turns it into the displayed dollar
                // string.
                binding.paymentAmountText.text = payment.amount.centsToFormattedUsd()
            }
        }
    }
}
