/*
 * Lists the screen operations the presenter drives: error and progress display, field updates, and
 * pickers and dialogs that report choices through callbacks.
 */
package com.norrino.pros.profile.credentials.insurance

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.models.ProfileModel
import org.joda.time.DateTime

interface ProfileCredentialsAddInsuranceView: BottomNavView {
	fun showError(message: String)
	fun showDatePicker(selectedDate: DateTime?, callback: (year: Int, month: Int, day: Int) -> Unit)
	/**
	 * The callback gets an index into the presenter's insurance_types array; selectedIndex can be
	 * -1.
	 */
	fun showTypePicker(selectedIndex: Int, callback: (Int) -> Unit)
	fun setType(insuranceType: ProfileInsuranceType)
	fun showSaveChangesDialog(onDiscard: () -> Unit, onSave: () -> Unit)
	fun setExpirationDate(date: String)
	fun onInsuranceSaved()

	fun showUpdating()
	fun hideUpdating()

	fun showApproveInsuranceDialog(updatedProfile: ProfileModel, onCall: () -> Unit, onNotNow: () -> Unit)
}
