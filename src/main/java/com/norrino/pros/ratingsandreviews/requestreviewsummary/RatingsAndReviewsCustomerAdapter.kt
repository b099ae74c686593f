/*
 * Shows a RecyclerView list of customers who can be asked for a review, giving each row one of
 * three layouts and filling in name, lead title, status, dates and a request button.
 * getItemViewType picks the layout from the max-attempts map and the requestSent flag,
 * onCreateViewHolder inflates it and onBindViewHolder fills the holder. Tapping the button calls
 * requestReviewCallback, then disables the button and shows a spinner. requestReviewCompleted then
 * rebinds the row, which resets the button. On success it first writes an updated copy into the
 * customers array in place, so the caller's array changes too.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.ratingsandreviews.model.RatingsAndReviewsCustomer
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.disable
import com.norrino.pros.utilities.kotlinextensions.enable
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.invisible
import com.norrino.pros.utilities.kotlinextensions.visible
import org.joda.time.DateTime
import java.util.Locale
import java.util.TimeZone

class RatingsAndReviewsCustomerAdapter(
    private val resourceProvider: ContextResourceProvider,
    private val customers: Array<RatingsAndReviewsCustomer>,
    private val maxRequestReviewAttemptsSentMap: Map<Long, Boolean>,
    private val requestReviewCallback: (RatingsAndReviewsCustomer) -> Unit
) : RecyclerView.Adapter<RatingsAndReviewsCustomerAdapter.CustomerViewHolder>() {

    companion object {
        const val VIEW_TYPE_RESEND_REQUEST = 1
        const val VIEW_TYPE_REQUEST_REVIEW = 2
        const val VIEW_TYPE_MAX_REQUESTS_SENT = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        // The else branch covers VIEW_TYPE_MAX_REQUESTS_SENT and any other value.
        val resId = when (viewType) {
            VIEW_TYPE_RESEND_REQUEST -> R.layout.view_ratings_and_review_resend_request_list_item
            VIEW_TYPE_REQUEST_REVIEW -> R.layout.view_ratings_and_review_request_review_list_item
            else -> R.layout.view_ratings_and_review_max_requests_sent_list_item
        }
        val itemView = LayoutInflater.from(parent.context).inflate(resId, parent, false)
        return CustomerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        val customer = customers[position]

        holder.customerName.text = customer.customerName
        holder.leadTitle.text = customer.leadTitle

        if (customer.leadStatus != null) {
            holder.statusContainer.visible()
            // An unlisted status maps to an empty string, so the label reads just "Status: ".
            holder.leadStatus.text = "Status: ${getLeadStatusText(customer.leadStatus)}"
            val image =
                resourceProvider.getDrawable(R.drawable.status_pipeline_shape)?.apply {
                    setTint(
                        resourceProvider.getColor(getLeadStatusColor(customer.leadStatus))
                    )
                }
            holder.statusImage.setImageDrawable(image)
        } else if (!customer.requestSent || maxRequestReviewAttemptsSentMap[customer.serviceRequestId] != false) {
            holder.statusContainer.gone()
        } else {
            holder.statusContainer.invisible()
        }

        if (customer.leadDate != null) {
            // findViewById returns null when the inflated layout has no such view, so the safe
            // calls skip the date for that layout.
            holder.leadDate?.visible()
            holder.leadDate?.text = customer.leadDate.toString("MM/dd/yy")
        } else {
            holder.leadDate?.gone()
        }

        // Holders are recycled, and an earlier tap may have left this button disabled and blank
        // with the spinner showing, so both are reset on every bind.
        holder.progress.gone()
        holder.requestButton.enable()

        // Both the flag and the date are required. A sent customer with a null date gets the
        // "request review" text and a hidden sent date, even though getItemViewType gave it the
        // resend layout.
        if (customer.requestSent && customer.requestSentDate != null) {
            holder.requestSentDate?.visible()
            holder.requestSentDate?.text = resourceProvider.getString(
                R.string.request_sent_date_time,
                customer.requestSentDate.toString(
                    "MM/dd/yy '@' hh:mm a '${TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)}'",
                    Locale.getDefault()
                )
            )

            holder.requestButton?.apply {
                text = resourceProvider.getString(R.string.resend_request)
                setOnClickListener {
                    requestReviewCallback.invoke(customer)
                    this.disable()
                    // Pins the current measured width before the text is cleared, so the button
                    // keeps its size while the spinner shows.
                    this.width = this.measuredWidth
                    this.text = ""
                    holder.progress.visible()
                }
            }
        } else {
            holder.requestSentDate?.gone()
            holder.requestButton?.apply {
                text = resourceProvider.getString(R.string.request_review)
                setOnClickListener {
                    requestReviewCallback.invoke(customer)
                    this.disable()
                    this.width = this.measuredWidth
                    this.text = ""
                    holder.progress.visible()
                }
            }
        }

        // Only the last row hides its divider. invisible keeps the divider's height, so rows stay
        // the same size.
        if (position < itemCount - 1) {
            holder.divider.visible()
        } else {
            holder.divider.invisible()
        }
    }

    override fun getItemCount(): Int {
        return customers.count()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The max check comes first, so a maxed customer gets the max-requests layout whether
            // or not a request was sent.
            maxRequestReviewAttemptsSentMap[customers[position].serviceRequestId] == true -> VIEW_TYPE_MAX_REQUESTS_SENT
            !customers[position].requestSent -> VIEW_TYPE_REQUEST_REVIEW
            else -> VIEW_TYPE_RESEND_REQUEST
        }
    }

    /**
     * indexOf relies on equals, so the customer passed in must still equal an entry in the array.
     * A lookup that finds nothing gives -1, which this method does not handle.
     */
    fun requestReviewCompleted(success: Boolean, customer: RatingsAndReviewsCustomer) {
        val index = customers.indexOf(customer)
        if (success) {
            // Once requestSent is true, the rebind triggered by notifyItemChanged asks
            // getItemViewType again and switches the row to the resend layout, unless the map
            // marks it maxed.
            customers[index] = customer.copy(requestSent = true, requestSentDate = DateTime.now())
        }
        // On failure nothing is changed, but the row is still rebound, which re-enables the button
        // and hides the spinner.
        notifyItemChanged(index)
    }

    /**
     * Returns a color resource id. Statuses not listed fall to -1.
     */
    private fun getLeadStatusColor(leadStatus: LeadStatus) =
        when (leadStatus) {
            LeadStatus.Initial -> R.color.status_initial
            LeadStatus.ContactAndQualify -> R.color.status_contact_qualify
            LeadStatus.Selling -> R.color.status_selling
            LeadStatus.InProgressWon -> R.color.haOrange
            LeadStatus.InvoiceSent -> R.color.status_invoice_sent
            LeadStatus.PaymentReceived -> R.color.status_payment_received
            LeadStatus.EstimateSent -> R.color.status_estimate_sent
            LeadStatus.ClosedWon -> R.color.status_closed_won_job
            LeadStatus.ClosedLost -> R.color.gray_6
            LeadStatus.ClosedCancelled -> R.color.gray_6
            else -> -1
        }


    private fun getLeadStatusText(leadStatus: LeadStatus) =
        when (leadStatus) {
            LeadStatus.Initial -> resourceProvider.getString(R.string.lead_status_initial)
            LeadStatus.ContactAndQualify -> resourceProvider.getString(R.string.lead_status_contact)
            LeadStatus.Selling -> resourceProvider.getString(R.string.lead_status_selling)
            LeadStatus.InProgressWon -> resourceProvider.getString(R.string.lead_status_in_progress)
            LeadStatus.InvoiceSent -> resourceProvider.getString(R.string.lead_status_invoice_sent)
            LeadStatus.PaymentReceived -> resourceProvider.getString(R.string.lead_status_payment_received)
            LeadStatus.EstimateSent -> resourceProvider.getString(R.string.lead_status_estimate_sent)
            LeadStatus.ClosedWon -> resourceProvider.getString(R.string.lead_status_closed_won)
            LeadStatus.ClosedLost -> resourceProvider.getString(R.string.lead_status_closed_lost)
            LeadStatus.ClosedCancelled -> resourceProvider.getString(R.string.lead_status_closed_cancelled)
            else -> ""
        }

    /**
     * Looks up views once per inflated row. Because the three layouts share this holder, leadDate
     * and requestSentDate are nullable for layouts that lack those views.
     */
    inner class CustomerViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val customerName: TextView = view.findViewById(R.id.customer_name)
        val leadTitle: TextView = view.findViewById(R.id.lead_title)
        val leadStatus: TextView = view.findViewById(R.id.lead_status)
        val statusImage: ImageView = view.findViewById(R.id.status_image)
        val statusContainer: View = view.findViewById(R.id.lead_status_container)
        val leadDate: TextView? = view.findViewById(R.id.lead_date)
        val requestSentDate: TextView? = view.findViewById(R.id.request_sent_datetime)
        val divider: View = view.findViewById(R.id.divider)
        var requestButton = view.findViewById<TextView>(R.id.request_button)
        var progress = view.findViewById<View>(R.id.progress)
    }
}
