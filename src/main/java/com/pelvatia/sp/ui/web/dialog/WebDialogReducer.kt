package com.pelvatia.sp.ui.web.dialog

/** Opening the web sheet shows the page it was opened with. */
fun reduceWebDialogState(state: WebDialogState, action: Any): WebDialogState =
    when (action) {
        is ToWebDialog -> WebDialogState(action.url, action.javascript)
        else -> state
    }
