package com.pelvatia.sp.ui.dialog.fingerprint.enroll

import com.pelvatia.sp.ui.redux.fingerprintsensor.FingerprintSensorState
import com.pelvatia.sp.ui.redux.fingerprintsensor.FingerprintSensorState.READY

/**
 * ShowFingerprintEnrollDialog replaces this whole state, so the sensor state goes back to READY
 * each time the dialog is shown.
 */
data class FingerprintEnrollDialogState(
    // action dispatched once enrollment has completed
    val afterEnrollmentAction: Any? = null,

    // action dispatched when the user chooses the password or goes back
    val usePasswordAction: Any? = null,

    val fingerprintSensorState: FingerprintSensorState = READY
)
