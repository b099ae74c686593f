/*
 * Describes one recommendation card: its priority, texts, a drawable resource icon, an optional
 * subtitle and a click action that can be reassigned after construction.
 */
package com.norrino.pros.insights.network.model

import androidx.annotation.DrawableRes

data class InsightsRecommendation(
    val priority: InsightRecommendationPriority,
    val title: String,
    val subtitle: String? = null,
    val cardInfoText: String,
    @DrawableRes val icon: Int,
    var onClick: () -> Unit
)
