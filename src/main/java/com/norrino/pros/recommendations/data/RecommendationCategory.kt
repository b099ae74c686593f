package com.norrino.pros.recommendations.data

/** The kinds of recommendation; a screen that completes one hands its ordinal back to the recommendations. */
enum class RecommendationCategory {
    SUBSCRIPTION_BUDGET,
    FINISH_PROFILE,
    REQUEST_REVIEW,
    RECOMMENDED_ZIPS,
    PROFILE_PHOTO,
    PUSH_NOTIFICATIONS,
    AUTOMATED_MESSAGING,
    PROFILE,
    REQUEST_REVIEW_CVR,
    REQUEST_REVIEW_F28,
}
