/*
 * Declares a fingerprint login store: a password read and written behind fingerprint
 * authentication, a saved email, the enrolment state, and clearing of credentials. The companion
 * holds the keys these values are stored under.
 */
package com.pelvatia.sp.store.fingerprint

import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.dialog.fingerprint.login.FingerprintLoginState
import com.squareup.whorlwind.ReadResult
import okio.ByteString

interface FingerprintLoginStore {
    fun subscribe(store: Store<AppState, Any>)
    fun readPassword(success: (ReadResult) -> Unit)
    fun cancelReadPassword()
    fun writePassword(value: String)

    val state: FingerprintLoginState
    val email: String?
    val passwordData: ByteString?
    fun saveEmail(value: String)
    fun removeCredentials()

    companion object {
        // The stored name of the enrolment state; a stored YES is read back as NO when the email
        // or password is missing.
        const val KEY_ENROLLED_STATE: String = "enrolledState"
        const val KEY_PW = "password"
        const val KEY_EMAIL = "fp_email"
    }
}
