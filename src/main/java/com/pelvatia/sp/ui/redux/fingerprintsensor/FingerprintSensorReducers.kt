package com.pelvatia.sp.ui.redux.fingerprintsensor

import com.pelvatia.sp.data.redux.external.whorlwind.WhorlwindUpdateReadResult
import com.squareup.whorlwind.ReadResult.ReadState

/**
 * Maps the latest fingerprint read result to the sensor state; other actions leave the state unchanged.
 */
fun reduceFingerprintSensorState(state: FingerprintSensorState, action: Any): FingerprintSensorState {
    var newState = state
    when (action) {
        is WhorlwindUpdateReadResult -> {
            // A null result, or any read state not listed, falls back to READY.
            newState = when (action.result?.readState) {
                ReadState.READY -> FingerprintSensorState.SUCCESS
                // All three error kinds share one ERROR state; recoverability is not told apart.
                ReadState.RECOVERABLE_ERROR, ReadState.UNRECOVERABLE_ERROR, ReadState.AUTHORIZATION_ERROR ->
                    FingerprintSensorState.ERROR
                else -> FingerprintSensorState.READY
            }
        }
    }
    return newState
}
