/*
 * Display values for one category; only isActive is mutable, and it counts in equality.
 */
package com.pelvatia.sp.ui.editcategories

data class ItemViewModel(
    val categoryId: Long,
    val name: String,
    val categoryStarRating: Double,
    val reviewCount: Long,
    val font: Int,
    var isActive: Boolean
)
