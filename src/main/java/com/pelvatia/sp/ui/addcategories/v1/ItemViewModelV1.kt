/*
 * Row state for one category card; isSelected is its only mutable field.
 */
package com.pelvatia.sp.ui.addcategories.v1

data class ItemViewModelV1(
    val categoryId: Int,
    val name: String,
    var isSelected: Boolean
)
