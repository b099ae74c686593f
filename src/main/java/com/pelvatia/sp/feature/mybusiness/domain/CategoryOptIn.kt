package com.pelvatia.sp.feature.mybusiness.domain

/**
 * Represents an opt-in setting for a category.
 *
 */
data class CategoryOptIn(
    /** The type of opt-in */
    val optInType: String,
    /** Whether the user has opted in (true) or out (false) */
    val value: Boolean
)
