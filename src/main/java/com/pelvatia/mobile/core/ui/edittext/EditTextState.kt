/*
 * Per-field state holding text, focus, validation result and error message resource, keyed by
 * scope and view id.
 */
package com.pelvatia.mobile.core.ui.edittext

data class EditTextState(
  val scope: Any,
  val viewId: Int,
  val text: String = "",
  val showValidationError: Boolean = false,
  val errorMsgRes: Int = 0,
  val isInputValid: Boolean = true,
  val forceUpdate: Boolean = true,
  val hasFocus: Boolean = false
)
