package com.norrino.pros.profile.credentials.license

import com.norrino.pros.profile.credentials.model.Credential
import org.joda.time.DateTime

sealed class UiState {
    /**
     * Lambda fields compare by reference, so events holding callbacks are equal only when they
     * share the same function instances.
     */
    data class ShowSaveChangesDialogEvent(
        val onDiscard: () -> Unit,
        val onSave: () -> Unit
    ) : UiState()
    data class ShowStatePickerEvent(
        val selectedState: String?,
        val selectedIndex: Int,
        val callback: (Int) -> Unit
    ) : UiState()
    data class ShowDatePickerEvent(
        val selectedDate: DateTime?,
        val callback: (Int, Int, Int) -> Unit,
    ) : UiState()
    /**
     * Data objects are singletons with value equality and a readable toString.
     */
    data object ShowLicenseSubmittedEvent : UiState()
    data object OnLicenseSavedEvent : UiState()
    data class ShowErrorEvent(val message: String) : UiState()
    data class GoToLicenseTypeSelectEvent(
        val selectedType: Credential?,
        val selectedState: String?
    ) : UiState()
}
