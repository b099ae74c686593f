/*
 * Holds what render needs: the input state, submit enablement, character count and progress
 * visibility.
 */
package com.pelvatia.sp.feature.leaddetails.notes.ui

import android.view.View
import com.pelvatia.mobile.core.ui.edittext.EditTextState

data class LeadDetailsNotesEditViewModel (
  val input: EditTextState,
  val submitEnabled: Boolean = false,
  val textCount: Int = 0,
  val progressVisibility: Int = View.GONE
)
