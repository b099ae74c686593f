/*
 * Keeps the arguments of the last ToBmtWebScreen in state and copies them into the view model the
 * web screen reads.
 */
package com.pelvatia.sp.ui.busmgmttools.webview

import com.pelvatia.sp.data.redux.AppState

data class BusMgmtToolsWebScreenState(
    val intent: String = "",
    val leadIdParamType: String = "",
    val leadId: Long? = null
)

/**
 * Each ToBmtWebScreen replaces all three fields, so opening without a lead resets leadId and
 * leadIdParamType to their defaults.
 */
fun reduceBusMgmtToolsWebScreenState(state: BusMgmtToolsWebScreenState, action: Any) = when (action) {
    is ToBmtWebScreen -> BusMgmtToolsWebScreenState(action.intent, action.leadIdParamType, action.leadId)
    else -> state
}

data class BmtWebScreenViewModel(
    val intent: String,
    val leadIdParamType: String,
    val leadId: Long?
) {
    /**
     * Reads all three values from busMgmtToolsWebScreenState as they are, without changing them.
     */
    constructor(state: AppState) : this(
        state.busMgmtToolsWebScreenState.intent,
        state.busMgmtToolsWebScreenState.leadIdParamType,
        state.busMgmtToolsWebScreenState.leadId
    )
}
