/*
 * Holds the add-associate form: one text state per input, tied to the screen and its view id, plus
 * the admin choice and the loading and error flags that the reducer sets.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.domain

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.manageassociates.ui.add.ui.AddAssociateScreen

data class AddAssociateState(
  val firstNameInput: EditTextState = EditTextState(AddAssociateScreen, R.id.first_name_input),
  val lastNameInput: EditTextState = EditTextState(AddAssociateScreen, R.id.last_name_input),
  val emailInput: EditTextState = EditTextState(AddAssociateScreen, R.id.email_input),
  val makeUserAdmin: Boolean = false,
  val addAssociateLoading: Boolean = false,
  val addAssociateError: Boolean = false
)
