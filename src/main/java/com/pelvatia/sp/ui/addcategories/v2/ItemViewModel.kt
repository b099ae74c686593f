package com.pelvatia.sp.ui.addcategories.v2

/**
 * isSelected is mutable; the adapter flips it on each click.
 */
data class ItemViewModel(
    val categoryId: Int,
    val name: String,
    var isSelected: Boolean
)
