/*
 * Shows one InsightsRecommendation in a recycled card view by copying its title, subtitle and icon
 * and routing card clicks to the recommendation's own onClick.
 */
package com.norrino.pros.insights

import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.ItemRecommendationBinding
import com.norrino.pros.insights.network.model.InsightsRecommendation

@Instrumented
internal class InsightViewHolder (
    private val binding: ItemRecommendationBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(recommendation: InsightsRecommendation) {
        binding.card.apply {
            setTitle(recommendation.title)
            // A null subtitle is shown as an empty string.
            setSubtitle(recommendation.subtitle ?: "")
            setIcon(recommendation.icon)
            // The lambda captures the item passed to this bind call.
            setOnclickListener { recommendation.onClick.invoke() }
        }
    }
}
