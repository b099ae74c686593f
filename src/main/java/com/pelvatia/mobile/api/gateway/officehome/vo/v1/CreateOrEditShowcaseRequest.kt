/*
 * A showcase to create or edit; showcaseId, postalCode and year may be null.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class CreateOrEditShowcaseRequest(
    val showcaseId: Long?,
    val title: String,
    val description: String,
    val categoryIds: List<Long>,
    val postalCode: String?,
    val year: Int?
)
