/*
 * Turns dialog view events into store dispatches. Attaching starts fingerprint login. The
 * use-password button and the back press both cancel the pending read, then dispatch GoBack to
 * close the dialog.
 */
package com.pelvatia.sp.ui.dialog.fingerprint.login

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope

import javax.inject.Inject

@ApplicationScope
class FingerprintLoginDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val fingerprintLoginActionCreator: FingerprintLoginActionCreator
) {
    fun onAttached() {
        store.dispatch(fingerprintLoginActionCreator.loginWithFingerprint())
    }

    fun usePasswordTapped() {
        store.dispatch(fingerprintLoginActionCreator.cancelFingerprintLogin())
        // The cancel is dispatched before GoBack, so the read stops before navigation.
        dismissAction()
    }

    fun backTapped() {
        store.dispatch(fingerprintLoginActionCreator.cancelFingerprintLogin())
        dismissAction()
    }

    private fun dismissAction() {
        store.dispatch(GoBack())
    }
}
