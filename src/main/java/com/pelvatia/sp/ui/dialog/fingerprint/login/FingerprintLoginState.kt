/*
 * Holds the fingerprint login dialog's state: enrollment starts as NOT_ASKED and the sensor as
 * READY, while fingerprint support must always be given.
 */
package com.pelvatia.sp.ui.dialog.fingerprint.login

import com.pelvatia.sp.ui.redux.fingerprintsensor.FingerprintSensorState

data class FingerprintLoginState(
      val enrolledState: EnrolledState = EnrolledState.NOT_ASKED,
      val fingerprintSupported: Boolean,
      val fingerprintSensorState: FingerprintSensorState = FingerprintSensorState.READY
) {
   /**
    * True only for EnrolledState.YES, so NOT_ASKED and any other value count as not enrolled.
    */
   val isEnrolled: Boolean
      get() = enrolledState === EnrolledState.YES
}
