/*
 * Fixed set of carousel pages, each pairing a drawable and a header string resource with the label
 * logged when the page is selected. The presenter lists them in declaration order, which sets
 * their carousel positions 0 to 2.
 */
package com.norrino.pros.login.valueproposition

import com.norrino.pros.R

sealed class ValuePropositionPage(val imageDrawableId: Int = 0, val headerStringId: Int = 0, val pageSelectedEvent: String = "") {
    object GetLeadsPage : ValuePropositionPage(R.drawable.intro_carousel_screen_one, R.string.login_value_proposition_page_one_header, "app value prop carousel screen 1")
    object GetOrganizedPage : ValuePropositionPage(R.drawable.intro_carousel_screen_two, R.string.login_value_proposition_page_two_header, "app value prop carousel screen 2")
    object GetReviewsPage : ValuePropositionPage(R.drawable.intro_carousel_screen_three, R.string.login_value_proposition_page_three_header, "app value prop carousel screen 3")
}
