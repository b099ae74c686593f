package com.pelvatia.sp.feature.smsNotifcationEnrollment.ui

import com.pelvatia.mobile.core.ui.edittext.EditTextState

/** The SMS enrollment sheet: the number input, drawn red with its error line while invalid. */
data class SmsEnrollmentViewModel(
    val progressVisibility: Int,
    val smsMobileNumberInput: EditTextState,
    val smsInputBgResId: Int,
    val smsInputTextColorResId: Int,
    val errorVisibility: Int
)
