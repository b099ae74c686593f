/*
 * Defines the closed set of one-time events a license screen emits, such as dialogs, pickers,
 * errors and navigation, where several carry callbacks so the receiver can hand the user's choice
 * back.
 */
package com.norrino.pros.profile.credentials.license

import com.norrino.pros.profile.credentials.model.Credential
import org.joda.time.DateTime

sealed class LicenseEvent {
    /**
     * Carries one lambda for each dialog outcome, discard or save.
     */
    data class ShowSaveChangesDialogEvent(
        val onDiscard: () -> Unit,
        val onSave: () -> Unit
    ) : LicenseEvent()
    data class ShowStatePickerEvent(
        val selectedState: String?,
        val selectedIndex: Int,
        val callback: (Int) -> Unit
    ) : LicenseEvent()
    data class ShowDatePickerEvent(
        val selectedDate: DateTime?,
        val callback: (Int, Int, Int) -> Unit,
    ) : LicenseEvent()
    data object ShowLicenseSubmittedEvent : LicenseEvent()
    data object OnLicenseSavedEvent : LicenseEvent()
    data class ShowErrorEvent(val message: String) : LicenseEvent()
    data class GoToLicenseTypeSelectEvent(
        val selectedType: Credential?,
        val selectedState: String?
    ) : LicenseEvent()
}
