/*
 * Shows the ratings-distribution header of the reviews list as either a loaded summary or a
 * loading placeholder. The differ compares submitted states first by id and then by equals.
 * getItemViewType turns each state's subtype into an enum ordinal, and onCreateViewHolder maps
 * that ordinal back to the enum to inflate the matching binding. onBindViewHolder then hands the
 * state to whichever holder was built, and holders are cleared when recycled.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.RatingsDistributionHeaderBinding
import com.norrino.pros.databinding.ReviewsRatingsHeaderLoadingPlaceholderBinding
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListState

@Instrumented
class ReviewsHeaderAdapter() :
    ListAdapter<ReviewsListState.RatingsDistributionState,
        RecyclerView.ViewHolder>(diffUtil) {

    /**
     * Each constant's ordinal is the view type int, and onCreateViewHolder indexes values() with
     * it, so a new constant needs a branch in both when blocks.
     */
    enum class ReviewsListItemViewType {
        Header,
        HeaderLoading,
    }

    override fun getItemViewType(position: Int): Int {
        // A RatingsDistributionEmpty state gets the loading placeholder, not an empty layout; any
        // other subtype throws, so a new state class must be added here.
        return when (getItem(position)) {
            is ReviewsListState.RatingsDistributionState.RatingsDistributionLoaded -> ReviewsListItemViewType.Header.ordinal
            is ReviewsListState.RatingsDistributionState.RatingsDistributionEmpty -> ReviewsListItemViewType.HeaderLoading.ordinal
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast lets any holder subtype take the whole state; each holder only ever
        // receives the subtype that getItemViewType paired with its view type.
        getItem(position)?.let { header ->
            when (holder) {
                is ReviewsListItemViewHolder<*> -> @Suppress("UNCHECKED_CAST") (holder as ReviewsListItemViewHolder<ReviewsListState>).bind(header)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (ReviewsListItemViewType.values()[viewType]) {
            ReviewsListItemViewType.Header ->
                ReviewsListItemViewHolder.RatingSummaryViewHolder(
                    binding = RatingsDistributionHeaderBinding.inflate(inflater, parent, false),
                )
            ReviewsListItemViewType.HeaderLoading ->
                ReviewsListItemViewHolder.PlaceholderViewHolder(
                    binding = ReviewsRatingsHeaderLoadingPlaceholderBinding.inflate(inflater, parent, false),
                )
        }
    }

    /**
     * Calls clear on this adapter's holder types before RecyclerView reuses them for another
     * position; other holder types are ignored.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ReviewsListItemViewHolder<*> -> holder.clear()
        }
    }

    /**
     * areItemsTheSame matches by id, so an updated state with the same id stays the same row;
     * areContentsTheSame then decides by equals whether that row is rebound.
     */
    private class HeaderDiffCallback : DiffUtil.ItemCallback<ReviewsListState.RatingsDistributionState>() {
        override fun areItemsTheSame(
            oldItem: ReviewsListState.RatingsDistributionState,
            newItem: ReviewsListState.RatingsDistributionState
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ReviewsListState.RatingsDistributionState,
            newItem: ReviewsListState.RatingsDistributionState
        ): Boolean {
            return oldItem == newItem
        }
    }

    @Instrumented
    companion object {
        /**
         * A single callback instance holds no state, so one shared copy serves every adapter.
         */
        private val diffUtil = HeaderDiffCallback()
    }
}
