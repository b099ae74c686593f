package com.norrino.pros.home

/**
 * Represents the state for the Home UI.
 * It holds the data that the UI will need to display.
 */
data class HomeUiState(
    val companyName: String = ""
)
