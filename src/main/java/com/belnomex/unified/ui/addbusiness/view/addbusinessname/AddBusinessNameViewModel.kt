/*
 * Keeps the add-business-name form state: the view sends each field's text through the update
 * functions, and the view model exposes one error-state flow per field plus an event flow for
 * clicks. Typing clears a field's error. Saving marks every failing field and emits SAVE_CLICKED
 * only when all six checks pass, while the other clicks emit with no checks.
 */
package com.belnomex.unified.ui.addbusiness.view.addbusinessname

import androidx.lifecycle.ViewModel
import com.belnomex.unified.ui.addbusiness.events.AddBusinessNameEvent
import com.belnomex.unified.ui.addbusiness.models.TextInputErrorFlow
import com.belnomex.unified.ui.addbusiness.repository.AddBusinessRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class AddBusinessNameViewModel @Inject constructor(
  private val repository: AddBusinessRepository
) : ViewModel() {

  /**
   * Starts at RESET, the idle value every emitted event returns to.
   */
  val event = MutableStateFlow(AddBusinessNameEvent.RESET)
  val firstnameFlow = MutableStateFlow(TextInputErrorFlow())
  val lastnameFlow = MutableStateFlow(TextInputErrorFlow())
  val mobileNumberFlow = MutableStateFlow(TextInputErrorFlow())
  val businessNameFlow = MutableStateFlow(TextInputErrorFlow())
  val zipFlow = MutableStateFlow(TextInputErrorFlow())
  val categoryFlow = MutableStateFlow(TextInputErrorFlow())

  /**
   * Raw input, read only by the two checks below; all start empty, so saving before any typing
   * fails every field.
   */
  private var firstname = ""
  private var lastname = ""
  private var mobileNumber = ""
  private var businessName = ""
  private var zip = ""
  private var category = ""

  // Each event is followed by RESET so the same event can be emitted again.
  fun signUpOverPhoneClicked() {
    event.value = AddBusinessNameEvent.PHONE_CLICKED
    event.value = AddBusinessNameEvent.RESET
  }

  fun backArrowClicked() {
    event.value = AddBusinessNameEvent.BACK_BTN_ARROW_CLICKED
    event.value = AddBusinessNameEvent.RESET
  }

  /**
   * Errors are set before the check, so a failed save still marks each bad field and emits
   * nothing.
   */
  fun saveClicked() {
    maybeSetInputFieldsWithErrorMessage()
    if (areInputFieldsValid()) {
      event.value = AddBusinessNameEvent.SAVE_CLICKED
      event.value = AddBusinessNameEvent.RESET
    }
  }

  fun categoriesClicked() {
    event.value = AddBusinessNameEvent.CATEGORIES_CLICKED
    event.value = AddBusinessNameEvent.RESET
  }

  /**
   * Clears the error without validating the text; checks run only on save.
   */
  fun updateFirstname(firstname: String) {
    this.firstname = firstname
    firstnameFlow.value = TextInputErrorFlow(false)
  }

  fun updateLastname(lastname: String) {
    this.lastname = lastname
    lastnameFlow.value = TextInputErrorFlow(false)
  }

  fun updateMobileNumber(mobileNumber: String) {
    this.mobileNumber = mobileNumber
    mobileNumberFlow.value = TextInputErrorFlow(false)
  }

  fun updateBusinessName(businessName: String) {
    this.businessName = businessName
    businessNameFlow.value = TextInputErrorFlow(false)
  }

  fun updateZip(zip: String) {
    this.zip = zip
    zipFlow.value = TextInputErrorFlow(false)
  }

  fun updateCategory(category: String) {
    this.category = category
    categoryFlow.value = TextInputErrorFlow(false)
  }

  /**
   * Each Triple pairs a failure test with its flow and message. Lengths are taken after trimming:
   * a zip of "1234" has length 4, not 5, so it fails, and a phone of 13 characters fails the
   * minimum of 14.
   */
  private fun maybeSetInputFieldsWithErrorMessage() {
    listOf(
        Triple(firstname.trim().isEmpty(), firstnameFlow, TextInputErrorFlow(true,"First Name is required")),
        Triple(lastname.trim().isEmpty(), lastnameFlow, TextInputErrorFlow(true,"Last Name is required")),
        Triple(mobileNumber.trim().length < 14, mobileNumberFlow, TextInputErrorFlow(true,"Phone Number is required")),
        Triple(businessName.trim().isEmpty(), businessNameFlow, TextInputErrorFlow(true,"Business Name is required")),
        Triple(zip.trim().length != 5, zipFlow, TextInputErrorFlow(true,"ZIP is required")),
        Triple(category.trim().isEmpty(), categoryFlow, TextInputErrorFlow(true,"Primary Service Category is required"))
    ).map {
      // Passing fields are not touched, so an error set here stays until that field's update
      // function runs.
      if (it.first) {
        it.second.value = it.third
      }
    }
  }

  /**
   * Repeats the six tests of maybeSetInputFieldsWithErrorMessage in negated form; the two must
   * change together, or save could fire with an error showing or be blocked with none shown.
   */
  private fun areInputFieldsValid(): Boolean {
    return (firstname.trim().isNotEmpty()
        && lastname.trim().isNotEmpty()
        && mobileNumber.trim().length >= 14
        && businessName.trim().isNotEmpty()
        && zip.trim().length == 5
        && category.trim().isNotEmpty())
  }
}
