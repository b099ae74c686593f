/*
 * Maps the integer insightBoxType XML attribute to a preset, defaulting to Info.
 */
package com.belnomex.ui.components.insightbox

enum class InsightBoxViewType(val styleIndex: Int) {
    Info(0), Warning(1), Alert(2);

    companion object {
        fun fromStyleIndex(index: Int) = values().firstOrNull {
            it.styleIndex == index
        } ?: Info
    }
}
