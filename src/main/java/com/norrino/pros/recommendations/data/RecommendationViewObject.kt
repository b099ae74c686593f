/*
 * Holds the data for one recommendation card: its texts, flags that turn optional sections on, and
 * click and dismiss callbacks, with icon and priority read through from its category.
 */
package com.norrino.pros.recommendations.data

import androidx.annotation.DrawableRes

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RecommendationViewObject(
    val category: RecommendationCategory,
    val title: String,
    val subtitle: String = "",
    val closeMessage: String,
    val successMessage: String,
    val onClick: (category: RecommendationCategory) -> Unit = {},
    val onDismiss: (category: RecommendationCategory, success: Boolean) -> Unit = { _, _ -> },
    val succeed: Boolean = false,
    val isClosable: Boolean = true,
    val details: CharSequence? = null,
    val showReviewsButton: Boolean = false,
    val showSubscriptionBudget: Boolean = false,
    val buttonText: String = "",
    val onButtonClick: () -> Unit = {}
) {
    // Both properties are computed on every read from category, so they always match it.
    @get:DrawableRes
    val categoryIcon: Int get() = category.icon

    val categoryPriority: Int get() = category.priority
}
