/*
 * Domain form of a gallery image; every field may be null.
 */
package com.pelvatia.sp.ui.gallery.domain

data class Image(
    val caption: String?,
    val id: Long?,
    val title: String?,
    val url: String?
)
