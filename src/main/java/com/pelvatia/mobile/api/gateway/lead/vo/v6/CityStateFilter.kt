/*
 * A city and state pair, both required, used as a lead filter.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v6

data class CityStateFilter(
    val city: String,
    val state: String
)
