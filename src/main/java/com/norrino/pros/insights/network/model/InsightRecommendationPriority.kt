/*
 * Ranks insight recommendations with a numeric priority stored on each constant.
 */
package com.norrino.pros.insights.network.model

enum class InsightRecommendationPriority(val priority: Int) {
    REPLY_LEADS(2),
    PUSH_NOTIFICATIONS(4)
}
