package com.pelvatia.sp.util

/**
 * Null gives false, and the match is case-sensitive.
 */
fun isImage(mimeType: String?) = mimeType?.startsWith("image/") ?: false
