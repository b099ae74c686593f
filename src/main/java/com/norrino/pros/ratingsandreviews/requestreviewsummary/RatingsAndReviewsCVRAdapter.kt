/*
 * Shows a list of customer review entries, one row each, and lets the user ask each customer for a
 * review. Binding hides rows whose rating id is set and non-zero. Other rows show one of three
 * states: a "max requests sent" label, a resend button with the last sent time, or a first-request
 * button. A click passes the entry to the callback, disables the button and shows a progress view.
 * The caller then reports the result through requestCVRReviewCompleted, which replaces the entry
 * in the shared cvrs array and rebinds that row.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrino.pros.R
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.orZero
import com.norrino.pros.utilities.kotlinextensions.disable
import com.norrino.pros.utilities.kotlinextensions.enable
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.invisible
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.reviews.model.SPReviewDTO

import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime

class RatingsAndReviewsCVRAdapter(private val resourceProvider: ContextResourceProvider,
                                  private val cvrs: Array<SPReviewDTO>,
                                  private val ratingReviewSendLimit: Int,
                                  private val requestReviewCallback: (SPReviewDTO) -> Unit) :

        RecyclerView.Adapter<RatingsAndReviewsCVRAdapter.CVRViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingsAndReviewsCVRAdapter.CVRViewHolder {
        // The view is inflated without attaching it to the parent, because RecyclerView attaches
        // item views itself.
        val view = LayoutInflater.from (parent.context).inflate(R.layout.view_account_reviews_cvr_line_item, parent, false)
        return CVRViewHolder(view)
    }

    override fun onBindViewHolder(holder: CVRViewHolder, position: Int) {
        val cvr = cvrs[position]
        // A rated entry keeps its position in the list but is hidden, so it still counts in
        // getItemCount.
        if (cvr.ratingId != null && cvr.ratingId != 0) {
            holder.lineItemContainer.gone()
            return
        }
        holder.lineItemContainer.visible()
        holder.customerName.text = resourceProvider.getString(R.string.onboarding_name_format, cvr.firstName, cvr.lastName)
        holder.taskDescription.text = cvr.taskDescription
        // Holders are recycled, so a disabled button, visible progress view or max label left by
        // an earlier row is reset before the state below is chosen.
        holder.progress.gone()
        enable(holder.requestButton)
        enable(holder.resendRequestButton)
        holder.maxRequestSent.gone()
        when {
            // Reaching the send limit wins over any earlier request, so neither button is offered.
            cvr.maxRequestsSent -> {
                holder.requestButton.gone()
                holder.resendRequestButton.gone()
                holder.requestSentDate.gone()
                holder.maxRequestSent.visible()
            }
            // The time shown prefers the modified time over the creation time, using the pattern
            // "MM/dd/yy @ hh:mm a" followed by the short display name of the device time zone.
            cvr.reviewRequestId != null && cvr.reviewRequestCreateDateTime != null -> {
                holder.requestSentDate?.let { it.visible() }
                holder.requestSentDate?.text = resourceProvider.getString(R.string.request_sent_date_time,
                        (cvr.reviewRequestModifiedDateTime ?: cvr.reviewRequestCreateDateTime)!!.toString("MM/dd/yy '@' hh:mm a '${TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)}'", Locale.getDefault()))
                holder.requestButton.gone()
                holder.resendRequestButton.visible()
                holder.resendRequestButton?.let { resendRequestButton ->
                    resendRequestButton.text = resourceProvider.getString(R.string.resend_request)
                    // The listener captures this binding's entry, and the button stays disabled
                    // until requestCVRReviewCompleted causes a rebind, which blocks repeated taps.
                    resendRequestButton.setOnClickListener {
                        requestReviewCallback(cvr)
                        disable(resendRequestButton)
                        // Keep the button's width while its text is replaced by the progress indicator
                        resendRequestButton.width = resendRequestButton.measuredWidth
                        resendRequestButton.text = ""
                        holder.progress.visible()
                    }
                }
            }
            else -> {
                holder.requestSentDate?.let { it.gone() }
                holder.resendRequestButton.gone()
                holder.requestButton.visible()
                holder.requestButton?.let { requestButton ->
                    requestButton.text = resourceProvider.getString(R.string.request_review)
                    requestButton.setOnClickListener {
                        requestReviewCallback(cvr)
                        disable(requestButton)
                        // Keep the button's width while its text is replaced by the progress indicator
                        requestButton.width = requestButton.measuredWidth
                        requestButton.text = ""
                        holder.progress.visible()
                    }
                }
            }
        }
        // The divider is hidden on the last position only. With three entries, positions 0 and 1
        // show it and position 2 does not. invisible() is used here rather than gone().
        if (position < itemCount - 1) {
            holder.divider.visible()
        }
        else holder.divider.invisible()
    }

    /**
     * The cvr passed in must be found in the array by equals, since its index is used for writing
     * and for notifyItemChanged.
     */
    fun requestCVRReviewCompleted(success: Boolean, maxRequestsSent: Boolean, cvr: SPReviewDTO) {
        val cvrIndex = cvrs.indexOf(cvr)
        if(success) {
            // On success the entry gets a non-null request id and current timestamps, so the next
            // bind takes the resend branch. If the count was null it becomes 1. With a limit of 3,
            // a count of 2 becomes 3 and maxRequestsSent turns true.
            val reviewRequestDTO = SPReviewDTO(reviewRequestId = 0,
                    reviewRequestCreateDateTime = DateTime.now(), reviewRequestModifiedDateTime = DateTime.now(),
                    reviewRequestCount = cvr.reviewRequestCount.orZero() + 1,
                    maxRequestsSent = cvr.reviewRequestCount.orZero() + 1 >= ratingReviewSendLimit,
                    ratingId = cvr.ratingId, customerReferenceId = cvr.customerReferenceId, firstName = cvr.firstName,
                    lastName = cvr.lastName, phone = cvr.phone, email = cvr.email, city = cvr.city,
                    phoneExt = cvr.phoneExt, taskOid = cvr.taskOid, taskDescription = cvr.taskDescription,
                    callStatusId = cvr.callStatusId)
            cvrs[cvrIndex] = reviewRequestDTO
        }
        // When both flags are true, this write replaces the entry built above with a copy of the
        // original that is only marked as maxed.
        if(maxRequestsSent) {
            cvrs[cvrIndex] = cvr.copy(maxRequestsSent = true)
        }
        // The rebind resets the button and hides the progress view for the updated entry.
        notifyItemChanged(cvrIndex)
    }

    override fun getItemCount(): Int {
        return cvrs.size
    }

    /**
     * Views are looked up once per inflated row. The nullable ones are reached through safe calls
     * during binding.
     */
    inner class CVRViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val customerName: TextView = view.findViewById(R.id.full_name_tv)
        val taskDescription: TextView = view.findViewById(R.id.task_description_tv)
        val requestSentDate: TextView? = view.findViewById(R.id.request_sent_datetime)
        val divider: View = view.findViewById(R.id.lineItemDivider)
        val lineItemContainer: LinearLayout = view.findViewById(R.id.lineItemContainer)
        var requestButton: Button? = view.findViewById(R.id.reviewRequestButton)
        var resendRequestButton: Button? = view.findViewById(R.id.resentReviewRequestButton)
        var maxRequestSent : TextView = view.findViewById(R.id.max_requests_sent)
        var progress: View? = view.findViewById(R.id.progress)
    }
}
