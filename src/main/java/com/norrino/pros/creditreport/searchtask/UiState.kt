/*
 * Holds a text and whether it is shown, defaulting to empty and hidden.
 */
package com.norrino.pros.creditreport.searchtask

data class UiState(
    val text: String = "",
    val isVisible: Boolean = false
)
