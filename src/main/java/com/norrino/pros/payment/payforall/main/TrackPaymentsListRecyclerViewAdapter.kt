/*
 * Shows a payment history list in a RecyclerView with rows for sent requests, received payments,
 * bank transfers, unclaimed payments and a trailing load-more row. Each TrackPaymentsListItem
 * carries a ViewType whose ordinal getItemViewType returns. onCreateViewHolder turns that ordinal
 * back into a layout, and PaymentsViewHolder.bindTo fills the row for the same type. Row taps go
 * to the Callbacks object, and the load-more button calls loadMoreCallback.
 */
package com.norrino.pros.payment.payforall.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.library.logging.EventLogger
import com.norrino.pros.R
import com.norrino.pros.payment.model.HAPayForAllPaymentHistory.Payment
import com.norrino.pros.utilities.kotlinextensions.centsToFormattedUsd
import com.norrino.pros.utilities.kotlinextensions.format
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.invisible
import com.norrino.pros.utilities.kotlinextensions.toPx
import com.norrino.pros.utilities.kotlinextensions.visible
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * It extends ListAdapter with DIFF_CALLBACK, but getItemViewType, onBindViewHolder and
 * getItemCount all read the payments list passed to the constructor.
 */
class TrackPaymentsListRecyclerViewAdapter(
        private val payments: List<TrackPaymentsListItem>,
    private val callbacks: Callbacks,
    private val loadMoreCallback: () -> Unit
    ) : ListAdapter<TrackPaymentsListRecyclerViewAdapter.TrackPaymentsListItem,
        TrackPaymentsListRecyclerViewAdapter.PaymentsViewHolder>(DIFF_CALLBACK) {

    /**
     * A tap on a failed sent request calls clickOnFailedPaymentItem with no argument, while an
     * unclaimed row passes its payment's paymentUuid, which may be null.
     */
    interface Callbacks {
        fun clickOnUnclaimedPaymentItem(paymentId: String?)
        fun clickOnFailedPaymentItem()
    }

    /**
     * Each constant's ordinal is the integer view type, so the declaration order links
     * getItemViewType and onCreateViewHolder. For example, LoadMore has ordinal 2, and values()[2]
     * gives LoadMore back.
     */
    enum class ViewType { RequestSent, PaymentReceived, LoadMore, Transferring, Unclaimed }

    companion object {
        /**
         * Because areItemsTheSame returns true for every pair, DiffUtil treats each old item as
         * the same row as the new one and decides updates only from areContentsTheSame.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<TrackPaymentsListItem> = object : DiffUtil.ItemCallback<TrackPaymentsListItem>() {
            override fun areItemsTheSame(oldItem: TrackPaymentsListItem, newItem: TrackPaymentsListItem): Boolean {
                return true
            }

            override fun areContentsTheSame(oldItem: TrackPaymentsListItem, newItem: TrackPaymentsListItem): Boolean {
                // Data class equality means two items match only when payment, viewType and
                // eventLogger are all equal.
                return oldItem == newItem
            }
        }
    }

    /**
     * Payment is nullable. Payment rows leave their views untouched when it is null, and LoadMore
     * rows never read it.
     */
    data class TrackPaymentsListItem(
            val payment: Payment?,
            val viewType: ViewType,
            val eventLogger: EventLogger
    )

    inner class PaymentsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var boundItem: TrackPaymentsListItem
        private val paymentFormatter: NumberFormat = DecimalFormat.getNumberInstance(Locale.US).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

        /**
         * Recycled views keep state from their last binding, so the branches set visibility, color
         * and text again rather than relying on layout defaults.
         */
        fun bindTo(item: TrackPaymentsListItem) {
            boundItem = item
            when (boundItem.viewType) {
                ViewType.RequestSent -> {
                    val payment = boundItem.payment
                    if (payment != null) {
                        with(view) {
                            findViewById<TextView>(R.id.customer_name_text).text = payment.customerName
                            val requestedText = findViewById<TextView>(R.id.requested_on_text)
                            // The label is made visible first because an earlier binding with no
                            // date may have left it invisible.
                            requestedText.visible()
                            // A failed request shows the failed label in red, with an arrow and a
                            // tap handler that calls clickOnFailedPaymentItem.
                            if (payment.isFailed) {
                                findViewById<View>(R.id.iv_arrow).visible()
                                requestedText.text = context.getString(R.string.failed)
                                requestedText.setTextColor(ContextCompat.getColor(context, R.color.red))
                                setOnClickListener {
                                    callbacks.clickOnFailedPaymentItem()
                                }
                            } else {
                                requestedText.setTextColor(ContextCompat.getColor(context, R.color.gray_6))
                                findViewById<View>(R.id.iv_arrow).gone()
                                // With a date, the label shows requested_on_date with the date in
                                // M/d/yy form. With a null date, the label is made invisible,
                                // which keeps its space in the row.
                                payment.date?.let { requestedText.text = context.getString(R.string.requested_on_date, it.format("M/d/yy")) }
                                        ?: findViewById<View>(R.id.requested_on_text).invisible()
                                isClickable = false
                            }
                            findViewById<TextView>(R.id.task_title_text).text = payment.serviceName
                            findViewById<TextView>(R.id.payment_amount_text).text = payment.amount.centsToFormattedUsd()
                        }
                    }
                }
                ViewType.PaymentReceived -> {
                    val payment = boundItem.payment
                    if (payment != null) {
                        with(view) {
                            findViewById<TextView>(R.id.customer_name_text).text = payment.customerName
                            findViewById<View>(R.id.paid_on_text).visible()
                            payment.date?.let { findViewById<TextView>(R.id.paid_on_text).text = context.getString(R.string.paid_on_date, it.format("M/d/yy")) }
                                    ?: findViewById<View>(R.id.paid_on_text).invisible()
                            findViewById<TextView>(R.id.task_title_text).text = payment.serviceName
                            findViewById<TextView>(R.id.payment_amount_text).text = payment.amount.centsToFormattedUsd()
                        }
                    }
                }
                // Transferring and Unclaimed rows are filled only when the item has a payment;
                // otherwise their views are not touched.
                ViewType.Transferring -> {
                    boundItem.payment?.let { fillTransferringView(it) }
                }
                ViewType.Unclaimed -> {
                    boundItem.payment?.let { fillUnclaimedView(it) }
                }
                ViewType.LoadMore -> {
                    // Each bind shows the button and hides the progress view, so a recycled
                    // load-more row starts clickable again.
                    val loadMoreButton = view.findViewById<View>(R.id.load_more_button)
                    val progressView = view.findViewById<View>(R.id.progress)
                    loadMoreButton.visible()
                    progressView.invisible()
                    // The cast requires the row's layout params to be RecyclerView.LayoutParams.
                    // The start and end margins are 8 converted with toPx.
                    view.layoutParams = (view.layoutParams as RecyclerView.LayoutParams).apply {
                        marginStart = 8.toPx()
                        marginEnd = 8.toPx()
                    }
                    // A tap swaps the button for the progress view before calling
                    // loadMoreCallback. Only a later bindTo brings the button back.
                    loadMoreButton.setOnClickListener {
                        it.invisible()
                        progressView.visible()
                        loadMoreCallback.invoke()
                    }
                }
            }
        }

        private fun fillTransferringView(payment: Payment) {
            with(view) {
                findViewById<TextView>(R.id.customer_name_text).text = payment.customerName
                findViewById<TextView>(R.id.task_title_text).text = payment.serviceName
                findViewById<TextView>(R.id.payment_amount_text).text = payment.amount.centsToFormattedUsd()
            }
        }

        private fun fillUnclaimedView(payment: Payment) {
            with(view) {
                findViewById<TextView>(R.id.customer_name_text).text = payment.customerName
                findViewById<TextView>(R.id.task_title_text).text = payment.serviceName
                findViewById<TextView>(R.id.payment_amount_text).text = payment.amount.centsToFormattedUsd()
                findViewById<TextView>(R.id.requested_on_text).text = context.getString(R.string.received_on, payment.date?.format("M/d/yy"))
                // The handler captures this payment, and each bind replaces it, so a recycled row
                // reports the payment of its latest binding.
                setOnClickListener {
                    callbacks.clickOnUnclaimedPaymentItem(payment.paymentUuid)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentsViewHolder {
        // This turns the ordinal from getItemViewType back into a ViewType. A number outside the
        // enum's range makes the values() lookup throw ArrayIndexOutOfBoundsException.
        val type = ViewType.values()[viewType]
        return when (type) {
            ViewType.RequestSent -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.listitem_payforall_request_sent, parent, false)
                PaymentsViewHolder(view)
            }
            ViewType.PaymentReceived -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.listitem_payforall_payment_received, parent, false)
                PaymentsViewHolder(view)
            }
            ViewType.Transferring -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.listitem_payforall_transferring_bank, parent, false)
                PaymentsViewHolder(view)
            }
            ViewType.Unclaimed -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.listitem_payforall_unclaimed_payments, parent, false)
                PaymentsViewHolder(view)
            }
            ViewType.LoadMore -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.listitem_payforall_load_more, parent, false)
                PaymentsViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the enum ordinal, which onCreateViewHolder later receives as viewType.
        return payments[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: PaymentsViewHolder, position: Int) {
        val item = payments[position]
        holder.bindTo(item)
    }

    override fun getItemCount(): Int = payments.size
}
