/*
 * Holds the new-leads section's UI state; the defaults describe a section still loading with no
 * leads.
 */
package com.norrino.pros.home.newleads

import com.norrino.pros.data.PipelineLead

data class NewLeadsSection(
    val isLoading: Boolean = true,
    val isOnlineEnrolledPro: Boolean = false,
    val leads: List<PipelineLead> = emptyList(),
    val leadCount: Int = 0
)
