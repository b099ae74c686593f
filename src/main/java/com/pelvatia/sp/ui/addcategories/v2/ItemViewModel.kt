/*
 * Holds one category row's id, display text and mutable selection flag, built from a Category.
 */
package com.pelvatia.sp.ui.addcategories.v2

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Category

data class ItemViewModel(
    val categoryId: Int,
    val name: String,
    var isSelected: Boolean
)

fun Category.toItemViewModel(isSelected: Boolean) = ItemViewModel(categoryId, displayText, isSelected)
