package com.pelvatia.sp.ui.requestareview.leadselection

/**
 * One lead of the list as shown: when it came, who asked, for what and where.
 */
data class ItemViewModel(
    val date: String,
    val name: String,
    val category: String,
    val location: String
)
