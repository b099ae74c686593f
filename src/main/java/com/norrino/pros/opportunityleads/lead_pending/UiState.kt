/*
 * Immutable data class holding four display strings, each empty by default, so UiState() is a
 * valid blank state.
 */
package com.norrino.pros.opportunityleads.lead_pending

data class UiState(
    val oppLeadPendingSubtitle: String = "",
    val oppLeadPendingWhatsNextInfo: String = "",
    val taskDescription: String = "",
    val location: String = "",
)
