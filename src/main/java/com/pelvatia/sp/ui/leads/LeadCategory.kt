package com.pelvatia.sp.ui.leads

/**
 * The category a lead was requested in.
 */
data class LeadCategory(
    val id: Long,
    val name: String
)
