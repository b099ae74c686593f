package com.pelvatia.mobile.api.gateway.serviceprovider.vo

/** A service category as the category search answers it. */
data class Category(
    val categoryId: Int,
    val displayText: String,
    val text: String
)
