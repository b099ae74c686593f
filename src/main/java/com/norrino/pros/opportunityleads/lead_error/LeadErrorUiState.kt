/*
 * Holds a title and message, each empty by default, with a shortened toString.
 */
package com.norrino.pros.opportunityleads.lead_error

data class LeadErrorUiState(
    val title: String = "",
    val message: String = ""
) {
    override fun toString(): String = "UiState(title=$title, message=$message)"
}
