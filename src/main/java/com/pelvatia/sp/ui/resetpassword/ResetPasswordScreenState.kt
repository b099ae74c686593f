package com.pelvatia.sp.ui.resetpassword

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R

/** The reset-password screen's email field, keyed by ResetPasswordScreen plus its view id. */
data class ResetPasswordScreenState(
    val emailInput: EditTextState = EditTextState(ResetPasswordScreen, R.id.email_input)
)
