/*
 * Defines the screen contract the add-license presenter drives: display setters, pickers and
 * dialogs that return choices through callbacks, navigation, and progress and error feedback.
 */
package com.norrino.pros.profile.credentials.license

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.profile.credentials.model.Credential

import org.joda.time.DateTime

interface ProfileCredentialsAddLicenseView : BottomNavView {
  /**
   * The callback receives the chosen index into the presenter's state arrays.
   */
  fun showStatePicker(selectedState: String?, selectedIndex: Int, callback: (Int) -> Unit)
  fun showDatePicker(selectedDate: DateTime?, callback: (Int, Int, Int) -> Unit)
  fun setExpirationDate(date: DateTime)
  fun setState(state: String)
  fun setType(licenseType: Credential?)
  fun goToLicenseTypeSelect(
    selectedType: Credential?,
    selectedState: String?
  )

  fun showSaveChangesDialog(
    onDiscard: () -> Unit,
    onSave: () -> Unit
  )

  fun showLicenseSubmitted(onClose: () -> Unit)
  fun showError(message: String)
  fun showUpdating()
  fun hideUpdating()
  fun onLicenseSaved()
}
