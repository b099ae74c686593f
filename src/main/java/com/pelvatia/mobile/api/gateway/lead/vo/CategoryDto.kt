/*
 * A category's id and name, both declared non-null.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class CategoryDto(val id: Long, val name: String)
