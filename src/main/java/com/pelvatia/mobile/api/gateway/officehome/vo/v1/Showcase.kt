/*
 * Immutable record of one showcase's status, text, categories and media summary; only
 * showcaseReviewStatus, displayMedia, postalCode and year may be null.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class Showcase(
    val showcaseReviewStatus: String?,
    val lastEdited: String,
    val showcaseStatus: String,
    val displayMedia: ShowcaseMedia?,
    val mediaCount: Int,
    val postalCode: String?,
    val year: Int?,
    val description: String,
    val categoryIds: List<Long>,
    val title: String,
    val showcaseId: Long
)
