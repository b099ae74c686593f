/*
 * A deal's optional title and a price that defaults to 0.0.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v6

data class DealInfoDto(
    val title: String?,
    val price: Double = 0.0
)
