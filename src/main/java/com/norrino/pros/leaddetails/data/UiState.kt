package com.norrino.pros.leaddetails.data

/**
 * Marks the values the lead details screen renders (its adapter items). Items are enabled unless
 * they override isEnabled.
 */
interface UiState {
    val isEnabled: Boolean get() = true
}
