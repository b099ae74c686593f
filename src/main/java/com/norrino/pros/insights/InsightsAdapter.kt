/*
 * Feeds InsightsRecommendation lists into a RecyclerView. ListAdapter diffs each submitted list
 * against the previous one with DiffCallback. onCreateViewHolder inflates an item layout into an
 * InsightViewHolder, and onBindViewHolder passes the item at a position to that holder's bind.
 */
package com.norrino.pros.insights

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.ItemRecommendationBinding
import com.norrino.pros.insights.network.model.InsightsRecommendation

@Instrumented
internal class InsightsAdapter : ListAdapter<InsightsRecommendation, InsightViewHolder>(DiffCallback()) {

    class DiffCallback: DiffUtil.ItemCallback<InsightsRecommendation>() {
        override fun areItemsTheSame(
            oldItem: InsightsRecommendation,
            newItem: InsightsRecommendation
        ): Boolean {
            // Items count as the same row when their priority matches. Two entries with equal
            // priority are treated as one changed row, and a changed priority looks like a removal
            // plus an insertion.
            return  oldItem.priority == newItem.priority
        }

        override fun areContentsTheSame(
            oldItem: InsightsRecommendation,
            newItem: InsightsRecommendation
        ): Boolean {
            // Same-identity rows are only rebound when equals reports a difference.
            return  oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: InsightViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsightViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself, while parent still
        // supplies layout params.
        return InsightViewHolder(
            ItemRecommendationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
