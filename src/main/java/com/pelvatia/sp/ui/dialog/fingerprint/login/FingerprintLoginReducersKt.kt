/*
 * Reduces the fingerprint login state. ShowFingerprintLoginDialog resets it to constructor
 * defaults but keeps enrolledState and fingerprintSupported. UpdateEnrolled sets enrolledState.
 * Every other action goes to the sensor-state reducer.
 */
package com.pelvatia.sp.ui.dialog.fingerprint.login

import com.pelvatia.sp.ui.redux.fingerprintsensor.reduceFingerprintSensorState

fun reduceFingerprintLoginState(state: FingerprintLoginState, action: Any): FingerprintLoginState {
    return when (action) {
        is ShowFingerprintLoginDialog -> FingerprintLoginState(
            enrolledState = state.enrolledState,
            fingerprintSupported = state.fingerprintSupported
        )
        is UpdateEnrolled -> state.copy(enrolledState = action.enrolledState)
        else -> state.copy(
            fingerprintSensorState = reduceFingerprintSensorState(
                state.fingerprintSensorState,
                action
            )
        )
    }
}
