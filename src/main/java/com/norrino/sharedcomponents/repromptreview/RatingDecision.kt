/*
 * Defines two rating decisions: a thumbs-up/thumbs-down choice, or none.
 */
package com.norrino.sharedcomponents.repromptreview

enum class RatingDecision {
    THUMBS_UP_THUMBS_DOWN, NONE
}
