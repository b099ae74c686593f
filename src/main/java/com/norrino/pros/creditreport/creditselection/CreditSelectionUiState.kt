/*
 * Immutable state where leadInfo is required, the title starts empty and continue starts disabled.
 */
package com.norrino.pros.creditreport.creditselection

import com.norrino.pros.creditreport.state.LeadInfo

data class CreditSelectionUiState(
    val leadInfo: LeadInfo,
    val title: String = "",
    val continueButtonEnable: Boolean = false
)
