/*
 * Every field has a default, so UiState() starts unchecked, with no days, DragState.CUSTOM and
 * saving disabled.
 */
package com.norrino.pros.profile.businesshours

data class UiState(
    val isDisplayHoursChecked: Boolean = false,
    val businessTimezone: String = "",
    val dragState: DragState = DragState.CUSTOM,
    val saveButtonEnabled: Boolean = false,
    val leadAfmHoursChecked: Boolean = false,
    val days: List<BusinessHoursDay> = emptyList(),
)
