/*
 * Store slice for the web dialog's URL and JavaScript flag.
 */
package com.pelvatia.sp.ui.web.dialog

data class WebDialogState(val url: String = "about:blank", val javascript: Boolean = false)
