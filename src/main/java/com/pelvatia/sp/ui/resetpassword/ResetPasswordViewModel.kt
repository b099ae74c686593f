/*
 * Holds the email field's state and whether the reset button is enabled.
 */
package com.pelvatia.sp.ui.resetpassword

import com.pelvatia.mobile.core.ui.edittext.EditTextState

data class ResetPasswordViewModel(
  val emailInput: EditTextState,
  val resetButtonEnabled: Boolean
)
