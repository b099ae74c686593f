/*
 * Fills one list row from a RatingsAndReviewsCustomer: the name and lead title always, the status
 * and date only when present, then one of three button layouts picked from the request flags. Both
 * buttons pass the customer to its own click callback and then switch to a progress state.
 * RecyclerView reuses holders, so bind first hides progress and re-enables both buttons, which
 * keeps a recycled row from carrying the previous row's pressed state.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.databinding.RatingsAndReviewListItemBinding
import com.norrino.pros.ratingsandreviews.model.RatingsAndReviewsCustomer
import com.norrino.pros.utilities.kotlinextensions.disableView
import com.norrino.pros.utilities.kotlinextensions.enableView
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.setInvisible
import com.norrino.pros.utilities.kotlinextensions.show

class CustomerViewHolder(val binding: RatingsAndReviewListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(customer: RatingsAndReviewsCustomer) {
        binding.apply {
            this.customerName.text = customer.customerName
            this.leadTitle.text = customer.leadTitle
            //Status
            if(customer.leadStatus != null) {
                leadStatusContainer.show()
                leadStatus.text = customer.leadStatusText
                statusImage.setImageDrawable(customer.leadsStatusDrawable)
            } else {
                // With no status, a sent request still under the attempt limit takes setInvisible,
                // and every other case takes hide.
                if (customer.requestSent && !customer.isMaxRequestReviewAttemptsSent) {
                    leadStatusContainer.setInvisible()
                } else {
                    leadStatusContainer.hide()
                }
            }

            //Date
            if(customer.leadDate != null) {
                leadDate.show()
                // The pattern gives a two-digit month, day and year separated by slashes.
                leadDate.text = customer.leadDate.toString("MM/dd/yy")
            } else {
                leadDate.hide()
            }

            // Request/Resend progress
            progress.hide()
            requestButton.enableView()
            resendButton.enableView()

            // Request sent time
            requestSentDatetime.text = customer.requestSentDatetimeText

            // Handle button visibility based on state
            if (customer.isMaxRequestReviewAttemptsSent) {
                // Case 1: Max attempts reached
                maxRequestsSent.isVisible = true
                // Max attempts wins over every other flag, so the row shows only the limit notice.
                requestSentDatetime.isVisible = false
                requestButton.isVisible = false
                resendButton.isVisible = false
            } else if (customer.requestSent && customer.requestSentDate != null) {
                // Case 2: Request sent but not max attempts
                maxRequestsSent.isVisible = false
                // Case 2 needs both requestSent and a non-null requestSentDate. A row with
                // requestSent set but no date falls to case 3 and offers Request again.
                requestSentDatetime.isVisible = true
                requestButton.isVisible = false
                resendButton.isVisible = true
            } else {
                // Case 3: No request sent yet (or no sent date)
                maxRequestsSent.isVisible = false
                requestSentDatetime.isVisible = false
                requestButton.isVisible = true
                resendButton.isVisible = false
            }

            // The label is set on every bind because a click blanks it.
            resendButton.text = root.context.getString(R.string.resend_request)
            // The callback receives the same customer this row was bound to.
            resendButton.setOnClickListener { view ->
                customer.click.invoke(customer)
                resendButton.disableView()
                // Pinning the width to the measured size before clearing the text keeps the button
                // from shrinking while progress shows.
                resendButton.width = resendButton.measuredWidth
                resendButton.text = ""
                progress.show()
            }

            requestButton.text = root.context.getString(R.string.request_review)
            // This follows the same flow as resend and shares the one progress view.
            requestButton.setOnClickListener { view ->
                customer.click.invoke(customer)
                requestButton.disableView()
                requestButton.width = requestButton.measuredWidth
                requestButton.text = ""
                progress.show()
            }
        }
    }
}
