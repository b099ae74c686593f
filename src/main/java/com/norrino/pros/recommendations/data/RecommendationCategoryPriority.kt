/*
 * Ranks recommendation categories by an integer priority, spaced in steps of two from subscription
 * budget to automated messaging.
 */
package com.norrino.pros.recommendations.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class RecommendationCategoryPriority(val priority: Int) {
    SUBSCRIPTION_BUDGET(2),
    FINISH_PROFILE(4),
    REQUEST_REVIEW(6),
    RECOMMENDED_ZIPS(8),
    PROFILE_PHOTO(10),
    PUSH_NOTIFICATIONS(12),
    AUTOMATED_MESSAGING(14)
}
