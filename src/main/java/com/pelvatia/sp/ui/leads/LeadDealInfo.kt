package com.pelvatia.sp.ui.leads

/**
 * The deal a redeemed lead was claimed from.
 */
data class LeadDealInfo(
    val title: String,
    val price: Double
)
