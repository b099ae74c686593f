/*
 * Records the showcase id carried by ToShowcaseDetailDialog; every other action leaves the state
 * unchanged.
 */
package com.pelvatia.sp.ui.showcase.detail

fun reduceShowcaseDetailDialogState(state: ShowcaseDetailDialogState, action: Any): ShowcaseDetailDialogState = when (action) {
    is ToShowcaseDetailDialog -> state.copy(showcaseId = action.showcaseId)
    else -> state
}
