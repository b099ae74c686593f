/*
 * True when the MIME type starts with "image/"; null gives false.
 */
package com.pelvatia.sp.util

fun String?.isImage() = this?.startsWith("image/") ?: false
