/*
 * Defines the carousel's fixed pages, each a singleton holding an image drawable, a header string
 * and an event label. The adapter reads the image and header ids, and the view model lists the
 * pages in display order.
 */
package com.belnomex.unified.ui.login.valueproposition

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.belnomex.unified.R

/**
 * Sealed, so every page is one of the singleton objects declared below.
 */
sealed class ValuePropositionPage(
    @DrawableRes val imageDrawableId: Int = 0,
    @StringRes val headerStringId: Int = 0,
    val pageSelectedEvent: String = "",
) {
   object GetLeadsPage: ValuePropositionPage(
       R.drawable.intro_carousel_screen_one,
       R.string.login_value_proposition_page_one_header,
       "app value prop carousel screen 1"
   )

    object GetOrganizedPage: ValuePropositionPage(
        R.drawable.intro_carousel_screen_two,
        R.string.login_value_proposition_page_two_header,
        "app value prop carousel screen 2"
    )

    object GetReviewsPage: ValuePropositionPage(
        R.drawable.intro_carousel_screen_three,
        R.string.login_value_proposition_page_three_header,
        "app value prop carousel screen 3"
    )
}
