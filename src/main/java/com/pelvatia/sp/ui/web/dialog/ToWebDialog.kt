/*
 * Navigation request to WebDialog carrying a URL and JavaScript flag.
 */
package com.pelvatia.sp.ui.web.dialog

import com.pelvatia.mobile.core.navigation.NavigateTo

data class ToWebDialog(val url: String = "about:blank", val javascript: Boolean = false) : NavigateTo(WebDialog)
