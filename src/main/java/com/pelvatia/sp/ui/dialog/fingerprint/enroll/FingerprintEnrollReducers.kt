/*
 * Reduces the enroll dialog slice. ShowFingerprintEnrollDialog builds a fresh state with the given
 * actions and sensor state READY; every other action only updates fingerprintSensorState.
 */
package com.pelvatia.sp.ui.dialog.fingerprint.enroll

import com.pelvatia.sp.ui.redux.fingerprintsensor.reduceFingerprintSensorState

fun reduceFingerprintEnrollDialogState(
    state: FingerprintEnrollDialogState,
    action : Any
) : FingerprintEnrollDialogState =
    when (action) {
        is ShowFingerprintEnrollDialog -> FingerprintEnrollDialogState(action.enrollmentCompleteAction, action.userPasswordAction)
        else -> {
            state.copy(
                fingerprintSensorState = reduceFingerprintSensorState(
                    state.fingerprintSensorState,
                    action
                )
            )
        }
    }
