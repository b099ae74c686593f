/*
 * Defines the fixed set of carousel pages as a sealed class. Each page is a single object that
 * pairs one drawable id with one header string id, and the pager adapter reads both ids to fill in
 * a page view.
 */
package com.norrino.pros.ui.login.valueproposition

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

/**
 *
 * A page of the login value proposition carousel: an image and a header text.
 *
 */
@Instrumented
sealed class ValuePropositionPage(
    @DrawableRes val imageDrawableId: Int = 0,
    @StringRes val headerStringId: Int = 0,
) {
    /**
     * As data objects, these get equality and a toString that prints the object's name.
     */
    data object GetLeadsPage : ValuePropositionPage(
        R.drawable.intro_carousel_screen_one,
        R.string.login_value_proposition_page_one_header,
    )

    data object GetOrganizedPage : ValuePropositionPage(
        R.drawable.intro_carousel_screen_two,
        R.string.login_value_proposition_page_two_header,
    )

    data object GetReviewsPage : ValuePropositionPage(
        R.drawable.intro_carousel_screen_three,
        R.string.login_value_proposition_page_three_header,
    )
}
