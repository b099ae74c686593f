package com.norrino.pros.opportunityleads.mvp

object ObserveScrollPastThreshold : (Int) -> Boolean {
    // True once the scroll offset exceeds 60
    override fun invoke(offset: Int): Boolean {
        // Strict comparison: an offset of exactly 60 still returns false.
        return offset > 60
    }
}
