/*
 * Holds the edit-contact-info screen's form state: four text inputs, each an EditTextState tied to
 * EditContactInfoScreen and its layout view id, plus a loading flag.
 */
package com.pelvatia.sp.ui.editcontactinfo

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R

/**
 * While isLoading is true, the view shows its progress indicator and disables all four inputs.
 */
data class EditContactInfoScreenState(
    val firstNameInput: EditTextState = EditTextState(
        scope = EditContactInfoScreen,
        viewId = R.id.first_name_input
    ),
    val lastNameInput: EditTextState = EditTextState(
        scope = EditContactInfoScreen,
        viewId = R.id.last_name_input
    ),
    val primaryPhoneInput: EditTextState = EditTextState(
        scope = EditContactInfoScreen,
        viewId = R.id.primary_phone_input
    ),
    val cellPhoneInput: EditTextState = EditTextState(
        scope = EditContactInfoScreen,
        viewId = R.id.cell_phone_input
    ),
    val isLoading: Boolean = false
)
