/*
 * Shows a mixed payment list in which each PaymentListItem subtype maps to its own row layout and
 * its own click action. ListAdapter diffs each submitted list with DIFF_CALLBACK. getItemViewType
 * passes the item's ViewType ordinal to onCreateViewHolder, which turns it back into a layout.
 * onBindViewHolder fills the row through bindTo and sets margins by position. Each holder keeps
 * the item it last bound, and its one click listener routes that item to the matching method on
 * callbacks.
 */
package com.norrino.pros.payment.payforall.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.payment.payforall.PaymentListItem
import com.norrino.pros.payment.payforall.PaymentsRecyclerViewAdapterCallbacks
import com.norrino.pros.utilities.kotlinextensions.toPx

class PaymentsRecyclerViewAdapter(private val callbacks: PaymentsRecyclerViewAdapterCallbacks) :
    ListAdapter<PaymentListItem, PaymentsRecyclerViewAdapter.PaymentsViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Every old/new pair counts as the same item, so DiffUtil matches rows by content alone
         * and never by identity.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentListItem>() {
            override fun areItemsTheSame(
                oldItem: PaymentListItem,
                newItem: PaymentListItem
            ): Boolean {
                return true
            }

            override fun areContentsTheSame(
                oldItem: PaymentListItem,
                newItem: PaymentListItem
            ): Boolean {
                // Uses PaymentListItem's own equals, so whether a changed row is rebound depends
                // on how that type defines equality.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentsViewHolder {
        // viewType is the ordinal from getItemViewType, so values must list the types in ordinal
        // order or rows get the wrong layout.
        return when (PaymentListItem.ViewType.values[viewType]) {
            PaymentListItem.ViewType.AddPaymentMethod -> PaymentsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_payforall_add_bank_account, parent, false))
            // All three customer variants share one layout; they differ only in which text bindTo
            // puts into customer_info_text.
            PaymentListItem.ViewType.CustomerFromPhone -> PaymentsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_payforall_customer, parent, false))
            PaymentListItem.ViewType.CustomerFromEmail -> PaymentsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_payforall_customer, parent, false))
            PaymentListItem.ViewType.CustomerFromName -> PaymentsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_payforall_customer, parent, false))
            PaymentListItem.ViewType.GetStarted -> PaymentsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_payforall_get_started, parent, false))
            PaymentListItem.ViewType.Appointment -> PaymentsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_payforall_recent_appointment, parent, false))
            PaymentListItem.ViewType.Lead -> PaymentsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_payforall_lead, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: PaymentsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item)
        // All three branches set both margins because holders are recycled: a holder that was once
        // the first row would otherwise keep its 20-unit top margin at every later position. A
        // one-item list takes only this branch (top 20, bottom 8), since position 0 is checked
        // first.
        if (position == 0) {
            // first item always has a larger top margin
            with(holder.view) {
                // The cast assumes RecyclerView supplied this view's params. Assigning them back
                // makes the new margins take effect.
                layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                    topMargin = 20.toPx()
                    bottomMargin = 8.toPx()
                }
            }
        } else if (position == itemCount - 1) {
            // last item always has a larger bottom margin
            with(holder.view) {
                layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                    topMargin = 8.toPx()
                    bottomMargin = 24.toPx()
                }
            }
        } else {
            // default margins
            with(holder.view) {
                layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                    topMargin = 8.toPx()
                    bottomMargin = 8.toPx()
                }
            }
        }
    }

    /**
     * It is inner so the click listener can reach the adapter's callbacks.
     */
    inner class PaymentsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * This is only set in bindTo. A click that came before the first bind would throw on this
         * property.
         */
        private lateinit var boundItem: PaymentListItem

        /**
         * Each of these is null in any layout that lacks the id, which is why every write to them
         * uses a safe call.
         */
        private val ctaTitle: TextView? = view.findViewById(R.id.payForAllAddPaymentMethodCtaItem)
        private val consumerInfo: TextView? = view.findViewById(R.id.customer_info_text)
        private val taskName: TextView? = view.findViewById(R.id.task_name_text)

        init {
            // The listener is attached once per holder, but it reads boundItem at click time, so a
            // recycled holder acts on whatever it shows now.
            view.setOnClickListener {
                boundItem.also {
                    when (it) {
                        is PaymentListItem.GetStarted -> { /* no-op */ }
                        is PaymentListItem.Appointment -> callbacks.recentAppointmentClicked(it.lead)
                        is PaymentListItem.Lead -> callbacks.leadClicked(it.lead, it.isPreloaded)
                        is PaymentListItem.AddPaymentMethod -> callbacks.addPaymentMethodItemClicked()
                        is PaymentListItem.CustomerFromPhone -> callbacks.customerClicked(it)
                        is PaymentListItem.CustomerFromEmail -> callbacks.customerClicked(it)
                        is PaymentListItem.CustomerFromName -> callbacks.customerClicked(it)
                    }
                }
            }
        }

        fun bindTo(item: PaymentListItem) {
            boundItem = item
            // Only AddPaymentMethod rows carry a CTA title; other items leave ctaTitle untouched.
            when(item) {
                is PaymentListItem.AddPaymentMethod -> {
                    ctaTitle?.text = item.title
                }
                else -> {}
            }

            // For a lead whose names are A and B, this gives "A B" paired with its task
            // description. The customer variants show only their phone, email or name and null for
            // the task. Any other item clears both.
            val pair: Pair<String?, String?> = when (item) {
                is PaymentListItem.Appointment -> "${item.lead.consumerFirstName} ${item.lead.consumerLastName}" to item.lead.taskDescription
                is PaymentListItem.Lead -> "${item.lead.consumerFirstName} ${item.lead.consumerLastName}" to item.lead.taskDescription
                is PaymentListItem.CustomerFromPhone -> item.phone to null
                is PaymentListItem.CustomerFromEmail -> item.email to null
                is PaymentListItem.CustomerFromName -> item.name to null
                else -> null to null
            }
            // Writing null empties any text left over from an earlier item in a recycled view.
            consumerInfo?.text = pair.first
            taskName?.text = pair.second
        }
    }
}
