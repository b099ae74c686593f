/*
 * Holds the screen's display data: four editable input states, the email text, a progress
 * visibility value and whether fields are enabled.
 */
package com.pelvatia.sp.ui.editcontactinfo

import com.pelvatia.mobile.core.ui.edittext.EditTextState

data class EditContactInfoViewModel(
        val firstNameInput: EditTextState,
        val lastNameInput: EditTextState,
        val primaryPhoneInput: EditTextState,
        val cellPhoneInput: EditTextState,
        val spaEmail: String,
        val progressVisibility: Int,
        val fieldsEnabled: Boolean)
