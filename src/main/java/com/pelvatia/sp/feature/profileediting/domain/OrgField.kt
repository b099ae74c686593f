package com.pelvatia.sp.feature.profileediting.domain

import android.widget.EditText
import com.pelvatia.mobile.core.ui.edittext.EditTextState

/**
 * One field of a licensing authority: a spinner when it has options, free text otherwise. input and
 * inputState are the view the screen built for it and its text state.
 */
data class OrgField(
    val name: String,
    val value: String = "",
    val options: List<OrgFieldOption> = emptyList(),
    val input: EditText? = null,
    val inputState: EditTextState? = null
)
