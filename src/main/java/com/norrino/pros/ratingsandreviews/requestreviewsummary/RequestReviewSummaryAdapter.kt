/*
 * Shows customers in a RecyclerView, with one inflated list-item binding per row. ListAdapter
 * diffs each submitted list on a background thread using ReviewDiffCallback. That callback matches
 * rows by consumerId and rebinds a matched row when equals reports a change.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.norrino.pros.databinding.RatingsAndReviewListItemBinding
import com.norrino.pros.ratingsandreviews.model.RatingsAndReviewsCustomer

class RequestReviewSummaryAdapter :
    ListAdapter<RatingsAndReviewsCustomer, CustomerViewHolder>(ReviewDiffCallback) {

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        // getItem reads from the currently submitted list, so position must fall within that list.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        // The row is inflated with the parent's context for correct layout params but is not
        // attached, because the RecyclerView attaches rows itself.
        return CustomerViewHolder(
            RatingsAndReviewListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    object ReviewDiffCallback : DiffUtil.ItemCallback<RatingsAndReviewsCustomer>() {
        /**
         * This is consulted only after areItemsTheSame returns true, and a difference makes that
         * row rebind.
         */
        override fun areContentsTheSame(
            oldItem: RatingsAndReviewsCustomer,
            newItem: RatingsAndReviewsCustomer
        ) =
            oldItem == newItem

        /**
         * Row identity is consumerId alone, so an edited customer with the same id updates in
         * place instead of being removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: RatingsAndReviewsCustomer,
            newItem: RatingsAndReviewsCustomer
        ) =
            oldItem.consumerId == newItem.consumerId
    }
}
