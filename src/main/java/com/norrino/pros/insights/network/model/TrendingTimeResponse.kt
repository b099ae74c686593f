/*
 * Carries a trending response time string, a visibility flag and an integer trend.
 */
package com.norrino.pros.insights.network.model

data class TrendingTimeResponse(
    val trendingResponseTime: String,
    val isVisible: Boolean,
    val trend: Int
)
