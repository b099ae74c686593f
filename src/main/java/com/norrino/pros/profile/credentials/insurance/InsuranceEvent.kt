/*
 * Lists the one-shot events that the insurance screen's logic sends for its UI to act on: dialogs,
 * pickers, field updates, errors and a saved signal. Events that hold lambdas let the UI report
 * the user's choice back by calling them.
 */
package com.norrino.pros.profile.credentials.insurance

import com.norrino.pros.profile.models.ProfileModel
import org.joda.time.DateTime

sealed class InsuranceEvent {

    data class ShowSaveChangesDialogEvent(
        val onDiscard: () -> Unit,
        val onSave: () -> Unit
    ): InsuranceEvent()

    data class ShowErrorEvent(
        val message: String
    ): InsuranceEvent()


    data class ShowApproveInsuranceDialogEvent(
        val updatedProfile: ProfileModel,
        val onCall: () -> Unit,
        val onNotNow: () -> Unit
    ): InsuranceEvent()


    data class SetExpirationDateEvent(
        val date: String
    ): InsuranceEvent()

    data class SetTypeEvent(
        val insuranceType: ProfileInsuranceType
    ): InsuranceEvent()

    data class ShowDatePickerEvent(
        val selectedDate: DateTime?,
        val callback: (year: Int, month: Int, dayOfMonth: Int) -> Unit
    ): InsuranceEvent()

    data class ShowTypePickerEvent(
        val selectedIndex: Int,
        val callback: (index: Int) -> Unit
    ): InsuranceEvent()

    /**
     * Carries no data, so one shared instance signals every successful save.
     */
    data object OnInsuranceSavedEvent: InsuranceEvent()
}
