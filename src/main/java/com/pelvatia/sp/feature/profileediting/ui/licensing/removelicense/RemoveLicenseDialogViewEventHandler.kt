/*
 * Turns the remove-license dialog's taps into store actions. Dismissing dispatches GoBack.
 * Removing reads the license id held in the profile-details screen state and dispatches the delete
 * action built by ProfileDetailsScreenActionCreator. The handler keeps no id of its own, so it
 * removes whichever license that state names at tap time.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing.removelicense

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.profileediting.domain.ProfileDetailsScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class RemoveLicenseDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val profileDetailsScreenActionCreator: ProfileDetailsScreenActionCreator
) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    /** Deletes the license the dialog was opened for; the delete closes the dialog when it is done. */
    fun onRemoveTapped() {
        val licenseId = store.currentState().profileDetailsScreenState.removeLicenseState.licenseId
        store.dispatch(profileDetailsScreenActionCreator.deleteLicense(licenseId))
    }
}
