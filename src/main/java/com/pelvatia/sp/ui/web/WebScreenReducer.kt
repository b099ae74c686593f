package com.pelvatia.sp.ui.web

/** Opening the web screen shows the page it was opened with. */
fun reduceWebScreenState(state: WebScreenState, action: Any): WebScreenState =
    when (action) {
        is ToWebScreen -> WebScreenState(action.url, action.javascript)
        else -> state
    }
