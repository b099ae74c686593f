/*
 * Values applied to the web view on each store emission.
 */
package com.pelvatia.sp.ui.web.dialog

data class WebDialogViewModel(val url: String, val javascript: Boolean)
