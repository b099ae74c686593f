/*
 * Single-flag screen state; the button starts disabled unless set otherwise.
 */
package com.norrino.pros.migration.recognize

data class UiState(
    val isButtonEnabled: Boolean = false
)
