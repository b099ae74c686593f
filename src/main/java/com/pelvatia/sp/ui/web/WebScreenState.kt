/*
 * Web screen settings held in the app state: the page address and the JavaScript flag the web view
 * binds to.
 */
package com.pelvatia.sp.ui.web

data class WebScreenState(
        val url: String = "about:blank",
        val javascript: Boolean = false
)
