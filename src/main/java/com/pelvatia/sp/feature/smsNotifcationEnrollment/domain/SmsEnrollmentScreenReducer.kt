/*
 * Reduces actions into the SMS enrollment screen state as pure functions. A few screen actions
 * replace or patch the state directly. Every other action goes to three sub-reducers: one for the
 * number input and one each for the loading and error flags.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.domain

import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.tenDigitPhoneNumber
import com.pelvatia.sp.R

fun reduceSmsEnrollmentScreenState(state: SmsEnrollmentScreenState, action: Any): SmsEnrollmentScreenState =
    when (action) {
        is ToSmsEnrollmentScreen -> SmsEnrollmentScreenState(
            state.smsMobileNumberInput.copy(
                hasFocus = true
            )
        )
        is DismissSmsEnrollment -> SmsEnrollmentScreenState()
        is GetSmsEnrollmentSuccess -> state.copy(smsUserEnrollment = action.enrollment, isLoading = false)
        is GetSmsEnrollmentFailed -> state.copy(isLoading = false)
        else -> state.copy(
            smsMobileNumberInput = reduceEditTextState(
                state.smsMobileNumberInput,
                action,
                tenDigitPhoneNumber(R.string.error_invalid_phone)
            ),
            isLoading = reduceSmsEnrollmentIsLoading(
                state.isLoading,
                action
            ),
            isError = reduceSmsInputIsError(
                state.isError,
                action
            )
        )
    }

/**
 * Only request, success and failure change the flag.
 */
fun reduceSmsEnrollmentIsLoading(state: Boolean, action: Any) =
    when (action) {
        is SmsEnrollmentRequest -> true
        is SmsEnrollmentSuccess,
        is SmsEnrollmentFailed -> false
        else -> state
    }

/**
 * Only SmsInputValid and SmsInputInvalid change the flag.
 */
fun reduceSmsInputIsError(state: Boolean, action: Any) =
    when (action) {
        is SmsInputValid -> false
        is SmsInputInvalid -> true
        else -> state
    }
