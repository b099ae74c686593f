package com.pelvatia.sp.ui.leads

/**
 * The customer's address on a lead; lineTwo may be missing.
 */
data class LeadAddress(
    val lineOne: String,
    val lineTwo: String?,
    val city: String,
    val state: String,
    val postalCode: String
)
