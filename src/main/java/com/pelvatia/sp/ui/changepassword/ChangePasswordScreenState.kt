/*
 * Holds the change-password screen state: the password to check against, three edit-text fields
 * each tied to ChangePasswordScreen and a view id, and the request loading and error flags.
 */
package com.pelvatia.sp.ui.changepassword

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R

data class ChangePasswordScreenState(
    val currentPassword: String = "",

    val currentPasswordInput: EditTextState = EditTextState(ChangePasswordScreen, R.id.current_password),
    val newPasswordInput: EditTextState = EditTextState(ChangePasswordScreen, R.id.new_password),
    val confirmPasswordInput: EditTextState = EditTextState(ChangePasswordScreen, R.id.confirm_password),

    val isLoading : Boolean = false,
    val isError : Boolean = false
)
