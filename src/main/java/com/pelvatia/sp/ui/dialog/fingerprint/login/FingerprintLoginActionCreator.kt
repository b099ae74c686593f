/*
 * Builds async store actions that sign in with a password read back from fingerprint-protected
 * storage, or cancel that read. loginWithFingerprint takes the stored email and, if there is one,
 * asks the store to read the password. Every read result is dispatched into state first. When the
 * read succeeds, it dispatches the optional caller action, clears the result, goes back and starts
 * sign-in. cancelFingerprintLogin stops the read and clears the result.
 */
package com.pelvatia.sp.ui.dialog.fingerprint.login

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.external.whorlwind.WhorlwindUpdateReadResult
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.store.fingerprint.FingerprintLoginStore
import com.pelvatia.sp.ui.signin.SignInScreenActionCreator
import com.squareup.whorlwind.ReadResult
import javax.inject.Inject

@ApplicationScope
class FingerprintLoginActionCreator @Inject constructor(
    private val fingerprintLoginStore: FingerprintLoginStore,
    private val signInScreenActionCreator: SignInScreenActionCreator
) {
    fun loginWithFingerprint(action: Any? = null) = asyncAction<AppState> {
        val email = fingerprintLoginStore.email
        if (email != null) {
            fingerprintLoginStore.readPassword { readResult ->
                dispatch(WhorlwindUpdateReadResult(readResult))
                val readPassword = readResult.value?.utf8()
                // Only a READY read with a non-null password signs in; any other state stays in
                // state, and nothing here dispatches GoBack for it.
                if (readResult.readState == ReadResult.ReadState.READY && readPassword != null) {
                    if (action != null) {
                        dispatch(action)
                    }
                    dispatch(WhorlwindUpdateReadResult(null))
                    dispatch(GoBack())
                    dispatch(signInScreenActionCreator.signIn(email, readPassword))
                }
            }
        } else {
            // With no stored email there is nothing to sign in with, so the result is cleared and
            // the dialog is closed.
            dispatch(WhorlwindUpdateReadResult(null))
            dispatch(GoBack())
        }
    }

    fun cancelFingerprintLogin() = asyncAction<AppState> {
        fingerprintLoginStore.cancelReadPassword()
        dispatch(WhorlwindUpdateReadResult(null))
    }
}
