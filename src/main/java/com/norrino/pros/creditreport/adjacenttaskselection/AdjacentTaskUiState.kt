/*
 * Screen state for whether the submit button is enabled; disabled by default.
 */
package com.norrino.pros.creditreport.adjacenttaskselection

data class AdjacentTaskUiState(
    val submitButtonEnable: Boolean = false
)
