/*
 * Immutable state for the SMS enrollment screen; its defaults are the blank screen that
 * DismissSmsEnrollment returns to.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.domain

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.smsNotifcationEnrollment.ui.SmsEnrollmentScreen

/**
 * smsUserEnrollment stays null until the fetch succeeds, and enrolling needs it.
 */
data class SmsEnrollmentScreenState(
    val smsMobileNumberInput: EditTextState =
        EditTextState(
            SmsEnrollmentScreen,
            R.id.sms_mobile_number_edit_text
        ),
    val smsUserEnrollment: UserSmsEnrollment? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false
)
