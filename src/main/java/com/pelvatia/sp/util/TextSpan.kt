package com.pelvatia.sp.util

/** A piece of a TextView's text that opens [url] when tapped (see TextView.setSpans). */
data class TextSpan(val text: String, val url: String)
