package com.belnomex.ui.foundation.components.insightbox

enum class InsightBoxViewType(val styleIndex: Int) {
    Info(0),
    Warning(1),
    Alert(2);

    companion object {
        /**
         * Safely create a type from a style index, falling back to Info
         */
        fun fromIndex(index: Int): InsightBoxViewType {
            // Any index without a match, such as 7 or -1, yields Info.
            return values().find { type -> type.styleIndex == index } ?: Info
        }
    }
}
