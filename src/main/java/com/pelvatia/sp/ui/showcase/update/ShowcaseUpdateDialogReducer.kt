/*
 * ToShowcaseUpdateDialog starts a fresh state that clears toShowcaseList. ToShowcaseListWebView
 * keeps the id and sets the flag. Other actions pass through unchanged.
 */
package com.pelvatia.sp.ui.showcase.update

fun reduceShowcaseUpdateDialogState(state: ShowcaseUpdateDialogState, action: Any): ShowcaseUpdateDialogState {
    return when(action) {
        is ToShowcaseUpdateDialog -> ShowcaseUpdateDialogState(action.showcaseId, officeEnvUrl = action.officeEnvUrl)
        is ToShowcaseListWebView -> state.copy(toShowcaseList = true, officeEnvUrl = action.officeEnvUrl)
        else -> state
    }
}
