/*
 * Supplies recommendation view objects to a RecyclerView and diffs old and new lists so that only
 * changed rows are rebound. Each row inflates an item binding, and the item at its position is
 * passed to RecommendationViewHolder.bind.
 */
package com.norrino.pros.home.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.norrino.pros.databinding.ItemRecommendationBinding
import com.norrino.pros.recommendations.data.RecommendationViewObject

class RecommendationAdapter : ListAdapter<RecommendationViewObject, RecommendationViewHolder>(
    object : DiffUtil.ItemCallback<RecommendationViewObject>() {
        override fun areItemsTheSame(
            oldItem: RecommendationViewObject,
            newItem: RecommendationViewObject
        ): Boolean {
            // Row identity is the category alone, so two items with the same category count as the
            // same row.
            return oldItem.category == newItem.category
        }

        override fun areContentsTheSame(
            oldItem: RecommendationViewObject,
            newItem: RecommendationViewObject
        ): Boolean {
            // Uses the view object's equals, so whatever that compares decides whether a matched
            // row is rebound.
            return oldItem == newItem
        }

    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationViewHolder {
        return RecommendationViewHolder(ItemRecommendationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecommendationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
