/*
 * Renders paged review items in a RecyclerView by mapping each ReviewListItem subtype to a view
 * type, inflating the matching binding and binding the item to its holder. Items arrive through
 * PagingDataAdapter. The diff callback matches rows by id and rebinds them only when the items
 * differ by equals. Review rows get the listener passed in at construction so their holders can
 * report user actions to it, while placeholder rows get none. Holders are cleared when
 * RecyclerView recycles them.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.ReviewListItemBinding
import com.norrino.pros.databinding.ReviewsReviewListItemBinding
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListState
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.UserActionListener

/**
 * Adapter displaying paged [ReviewsListState.ReviewListItem]s as reviews or loading placeholders
 * in a RecyclerView.
 */
@Instrumented
class ReviewsListAdapter(
    private val onUserActionListener: UserActionListener,
) :
    PagingDataAdapter<ReviewsListState.ReviewListItem,
            RecyclerView.ViewHolder>(diffUtil) {

    /**
     * Each constant's ordinal is the view type int; onCreateViewHolder maps it back through
     * values(), so a new constant needs a branch in both when blocks.
     */
    enum class ReviewsListItemViewType {
        Review,
        ReviewLoading,
    }

    override fun getItemViewType(position: Int): Int {
        // With PagingDataAdapter, getItem also tells Paging which position was accessed, which can
        // start loading nearby pages. Any value other than the two subtypes, null included,
        // throws.
        return when (getItem(position)) {
            is ReviewsListState.ReviewListItem.Data -> ReviewsListItemViewType.Review.ordinal
            is ReviewsListState.ReviewListItem.ReviewPlaceholder -> ReviewsListItemViewType.ReviewLoading.ordinal
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item is skipped, and the holder keeps whatever it showed before. Otherwise the
        // unchecked cast passes the item to the holder that was created for its view type.
        getItem(position)?.let { review ->
            when (holder) {
                is ReviewsListItemViewHolder<*> -> @Suppress("UNCHECKED_CAST") (holder as ReviewsListItemViewHolder<ReviewsListState>).bind(review)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (ReviewsListItemViewType.values()[viewType]) {
            ReviewsListItemViewType.Review ->
                ReviewsListItemViewHolder.ReviewViewHolder(
                    binding = ReviewsReviewListItemBinding.inflate(inflater, parent, false),
                    onUserActionListener = onUserActionListener
                )
            // Placeholder items use FooterViewHolder with ReviewListItemBinding and receive no
            // listener.
            ReviewsListItemViewType.ReviewLoading ->
                ReviewsListItemViewHolder.FooterViewHolder(
                    binding = ReviewListItemBinding.inflate(inflater, parent, false),
                )
        }
    }

    /**
     * Clears this adapter's holder types before RecyclerView reuses them; other holder types are
     * ignored.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ReviewsListItemViewHolder<*> -> holder.clear()
        }
    }

    /**
     * For example, an item whose id is unchanged but whose fields differ counts as the same row,
     * so it is rebound in place rather than removed and reinserted.
     */
    private class ReviewDiffCallback : DiffUtil.ItemCallback<ReviewsListState.ReviewListItem>() {
        override fun areItemsTheSame(
            oldItem: ReviewsListState.ReviewListItem,
            newItem: ReviewsListState.ReviewListItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ReviewsListState.ReviewListItem,
            newItem: ReviewsListState.ReviewListItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    @Instrumented
    companion object {
        /**
         * The callback holds no state, so one instance is shared by every adapter.
         */
        private val diffUtil = ReviewDiffCallback()
    }
}
