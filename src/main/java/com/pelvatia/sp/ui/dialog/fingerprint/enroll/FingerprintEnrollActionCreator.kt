package com.pelvatia.sp.ui.dialog.fingerprint.enroll

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.data.redux.external.whorlwind.WhorlwindUpdateReadResult
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.store.fingerprint.FingerprintLoginStore
import com.pelvatia.sp.ui.dialog.fingerprint.login.EnrolledState.YES
import com.pelvatia.sp.ui.dialog.fingerprint.login.UpdateEnrolled
import com.squareup.whorlwind.ReadResult.ReadState.READY
import javax.inject.Inject

@ApplicationScope
class FingerprintEnrollActionCreator @Inject constructor(
    private val fingerprintLoginStore: FingerprintLoginStore
) {
    /**
     * Stores the entered credentials and dispatches the WhorlwindUpdateReadResult action for each
     * read of the password from fingerprint secure storage
     */
    fun beginEnrollment(completeAction: Any? = null) = asyncAction {
        val email = currentState.signInScreen.emailInput.text
        val password = currentState.signInScreen.passwordInput.text
        // save actual value of email so we can recover it later
        fingerprintLoginStore.saveEmail(email)
        // password is stored in whorlwind
        fingerprintLoginStore.writePassword(password)
        // The callback can run once per read, and every result is dispatched so the UI can follow
        // the sensor. Only a READY read with a decodable value completes enrollment.
        fingerprintLoginStore.readPassword { result ->
            dispatch(WhorlwindUpdateReadResult(result))
            if (result.readState == READY && result.value?.utf8() != null) {
                dispatch(UpdateEnrolled(YES))
                dispatch(GoBack())
                // The caller's action goes out after GoBack, so it follows the dialog's dismissal.
                completeAction?.let { dispatch(it) }
            }
        }
    }

    /**
     * Cancels the pending password read, removes any credentials stored in fingerprint secure
     * storage and clears the read result
     */
    fun cancelEnrollment() = asyncAction {
        // The read is cancelled before the credentials are removed, so no more read results are
        // dispatched for them.
        fingerprintLoginStore.cancelReadPassword()
        fingerprintLoginStore.removeCredentials()
        // A null result clears the stored read result.
        dispatch(WhorlwindUpdateReadResult(null))
    }
}
