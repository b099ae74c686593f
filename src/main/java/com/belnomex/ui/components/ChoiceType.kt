package com.belnomex.ui.components

/**
 * The type of choice card.
 */
enum class ChoiceType(val type: Int) {
    /**
     * type values equal ordinals; ChoiceCardView relies on this when indexing values().
     */
    Multi(0),
    Single(1)
}
