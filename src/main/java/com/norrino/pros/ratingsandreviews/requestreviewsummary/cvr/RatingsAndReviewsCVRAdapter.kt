/*
 * Shows customers who have no rating yet as rows in a RecyclerView, each with buttons to request
 * or resend a review request. The ListAdapter compares each newly submitted list with the old one
 * through DIFF_CALLBACK, then fills rows through CVRViewHolder.bind. bind uses updateButtonState
 * to put a button into or out of its sending look. A tap on either button passes the item to its
 * own requestReviewTapped callback, so whoever built the items handles the actual sending.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewAccountReviewsCvrLineItemBinding

class RatingsAndReviewsCVRAdapter: ListAdapter<SPReviewItem, RatingsAndReviewsCVRAdapter.CVRViewHolder>(DIFF_CALLBACK){

    companion object{
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SPReviewItem>(){
            override fun areItemsTheSame(
                oldItem: SPReviewItem,
                newItem: SPReviewItem
            ): Boolean {
                // Rows are matched by customerReferenceId, so two items with the same id count as
                // the same row.
                return oldItem.customerReferenceId == newItem.customerReferenceId
            }

            override fun areContentsTheSame(
                oldItem: SPReviewItem,
                newItem: SPReviewItem
            ): Boolean {
                // Data class equality compares every constructor field, including sending and the
                // callback, so flipping sending causes a rebind.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CVRViewHolder {
        val view = ViewAccountReviewsCvrLineItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CVRViewHolder(view)
    }

    override fun onBindViewHolder(holder: CVRViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    // Keeps the button's current width while its text is cleared during sending.
    fun updateButtonState(button: Button, sending: Boolean, originText: String) {
        button.isEnabled = !sending
        button.width = button.measuredWidth
        // Sending gives an empty, disabled button; otherwise the label comes back.
        button.text = if(sending){
            ""
        }else{
            originText
        }
    }

    inner class CVRViewHolder(private val binding: ViewAccountReviewsCvrLineItemBinding): RecyclerView.ViewHolder(binding.root){
        /**
         * Both labels are read from resources once per holder and reused on every bind.
         */
        private val requestReviewOriginText = binding.root.resources.getString(R.string.request_review)
        private val resendReviewOriginText = binding.root.resources.getString(R.string.resend_request)
        fun bind(item: SPReviewItem){
            // Row contents are set only for unrated items; rated rows are hidden below instead.
            if(item.noRatingAvailable){
                binding.fullNameTv.text = item.customerName
                binding.taskDescriptionTv.text = item.taskDescription
                binding.reviewRequestButton.apply {
                    // The request and resend flags differ only on requestSent, so at most one of
                    // these two buttons is visible.
                    visibility = if(item.isReviewRequestAvailable) View.VISIBLE else View.GONE
                    updateButtonState(this, item.sending, requestReviewOriginText)
                    setOnClickListener { onRequestClicked(item, it) }
                }
                binding.resentReviewRequestButton.apply {
                    visibility = if(item.isResendAvailable) View.VISIBLE else View.GONE
                    updateButtonState(this, item.sending, resendReviewOriginText)
                    setOnClickListener { onResendClicked(item, it) }
                }
                binding.requestSentDatetime.apply {
                    // The sent date appears under the same condition as the resend button.
                    visibility = if(item.isResendAvailable) View.VISIBLE else View.GONE
                    text = item.requestSentDate
                }
                binding.maxRequestsSent.visibility = if(item.maxRequestsSent) View.VISIBLE else View.GONE
            }
            binding.lineItemContainer.visibility = if (item.noRatingAvailable) View.VISIBLE else View.GONE
        }

        private fun onRequestClicked(item: SPReviewItem, view: View) {
            // Clicks do nothing locally; the item's callback decides what happens.
            item.requestReviewTapped.invoke(item)
        }

        private fun onResendClicked(item: SPReviewItem, view: View) {
            item.requestReviewTapped.invoke(item)
        }
    }
}
