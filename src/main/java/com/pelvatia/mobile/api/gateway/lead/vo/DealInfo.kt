package com.pelvatia.mobile.api.gateway.lead.vo

/**
 * Represents a deal.
 *
 * @property title the title of the deal (if provided)
 * @property price the price of the deal (if provided)
 */
data class DealInfo(
    val title: String?,
    val price: Double = 0.0
)
