/*
 * A category group, whether it is advertised in, and its categories, which default to empty.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class CategoryGroup(
    val id: Long,
    val name: String,
    val hasAdvertisingIn: Boolean,
    val categories: List<Category> = emptyList()
) {
    data class Category(val id: Long, val name: String)
}
