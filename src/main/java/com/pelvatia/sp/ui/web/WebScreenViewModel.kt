/*
 * Values the web view binding applies to the WebView, destructured as (url, javascript).
 */
package com.pelvatia.sp.ui.web

data class WebScreenViewModel(val url: String, val javascript: Boolean)
