package com.norrino.pros.insights

import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.ItemRecommendationBinding
import com.norrino.pros.insights.network.model.InsightRecommendation

@Instrumented
internal class InsightViewHolder (
    private val binding: ItemRecommendationBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(recommendation: InsightRecommendation) {
        binding.card.apply {
            setTitle(recommendation.titleValue)
            recommendation.subtitleValue?.let (this::setSubtitle)
            setIcon(recommendation.iconValue)
            // The listener invokes the recommendation captured at this bind; rebinding a recycled
            // holder replaces it.
            setOnclickListener { recommendation.onClickValue.invoke() }
        }
    }
}
