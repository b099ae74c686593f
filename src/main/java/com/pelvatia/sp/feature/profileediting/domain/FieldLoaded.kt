package com.pelvatia.sp.feature.profileediting.domain

import android.widget.EditText
import com.pelvatia.mobile.core.ui.edittext.EditTextState

/** The add-license screen built input for field, with inputState as its text state. */
data class FieldLoaded(val field: OrgField, val input: EditText, val inputState: EditTextState)
