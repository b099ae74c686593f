package com.pelvatia.sp.ui.showcase.adapter

/**
 * One showcase card: its cover image, texts, photo count and the optional year.
 */
data class ShowcasesViewModel(
    val mediaUrl: String?,
    val title: String,
    val description: String,
    val mediaCount: Int,
    val year: Int?
)
