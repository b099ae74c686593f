/*
 * One opt-in flag by type; categoryId defaults to null.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class CategoryOptIn(
    val categoryId: Int? = null,
    val optInType: String,
    val value: Boolean
)
