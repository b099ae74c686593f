/*
 * Immutable delete-account screen state: the reason edit text, keyed by DeleteAccountDialog and
 * the reasonEdit view id, plus a loading status starting at IDLE.
 */
package com.pelvatia.sp.ui.deleteaccount

import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R

data class DeleteAccountScreenState(
  val reasonInput: EditTextState = EditTextState(
      DeleteAccountDialog,
      R.id.reasonEdit
  ),
  val loadingState: LoadingState = LoadingState.IDLE
)
