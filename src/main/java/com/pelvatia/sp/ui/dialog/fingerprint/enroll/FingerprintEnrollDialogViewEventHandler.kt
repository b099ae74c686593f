/*
 * Turns enroll dialog events into store dispatches. Attaching starts enrollment with the
 * completion action held in the dialog state. Use password and back both cancel enrollment,
 * dismiss the dialog, and then dispatch the stored usePasswordAction if one is set.
 */
package com.pelvatia.sp.ui.dialog.fingerprint.enroll

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class FingerprintEnrollDialogViewEventHandler @Inject constructor(
    private val store : Store<AppState, Any>,
    private val fingerprintLoginActionCreator: FingerprintEnrollActionCreator
) {
    /**
     * Read on each access, so every event sees the latest store state.
     */
    private val state: FingerprintEnrollDialogState
        get() = store.currentState().fingerprintEnrollDialogState

    fun onAttached() {
        val afterEnrollmentAction = state.afterEnrollmentAction
        store.dispatch(fingerprintLoginActionCreator.beginEnrollment(afterEnrollmentAction))
    }

    fun usePasswordTapped() {
        store.dispatch(fingerprintLoginActionCreator.cancelEnrollment())
        dismissAction()
        state.usePasswordAction?.let(store::dispatch)
    }

    fun backTapped() {
        store.dispatch(fingerprintLoginActionCreator.cancelEnrollment())
        dismissAction()
        state.usePasswordAction?.let(store::dispatch)
    }

    private fun dismissAction(){
        store.dispatch(GoBack())
    }

}
