/*
 * Forwards the licensing-status dialog's events to the store. Dismissing dispatches GoBack, and
 * picking a status dispatches LicenseSignatureSelected with the chosen LicenseSignature. The
 * handler reads no state and changes none itself.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing.status

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.profileediting.domain.LicenseSignatureSelected
import com.pelvatia.sp.util.LicenseSignature
import javax.inject.Inject

@ApplicationScope
class LicensingStatusDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>
) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    fun onLicenseSignatureSelected(licenseSignature: LicenseSignature) {
        store.dispatch(LicenseSignatureSelected(licenseSignature))
    }
}
