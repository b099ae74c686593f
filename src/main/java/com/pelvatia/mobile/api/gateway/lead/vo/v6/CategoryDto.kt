/*
 * A category's id and name as v6 payloads carry it.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v6

data class CategoryDto(
    val id: Long,
    val name: String
)
