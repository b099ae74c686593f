/*
 * Navigation target for the web screen, carrying the page address and a JavaScript flag.
 */
package com.pelvatia.sp.ui.web

import com.pelvatia.mobile.core.navigation.NavigateTo

data class ToWebScreen(val url: String = "about:blank", val javascript: Boolean = false) : NavigateTo(WebScreen)
