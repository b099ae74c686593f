/*
 * Carries one lead card's display values; feedback may be null, and styling arrives as plain Ints.
 */
package com.pelvatia.sp.ui.leads

data class LeadViewModel(
    val name: String,
    val claimedOn: String,
    val location: String,
    val leadTypeForCategory: String = "",
    val font: Int,
    val leadCardBackgroundColor: Int,
    val feedback: LeadFeedback?,
    val unreadIconVisibility: Int
)
