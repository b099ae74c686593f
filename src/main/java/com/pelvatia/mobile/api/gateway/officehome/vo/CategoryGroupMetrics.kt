/*
 * Contact metrics of one category group; the list defaults to empty and the count to zero.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class CategoryGroupMetrics(
    val categoryGroup: CategoryGroup,
    val contactTypeMetrics: List<ContactTypeMetrics> = emptyList(),
    val aggregatedContactCount: Long = 0
)
