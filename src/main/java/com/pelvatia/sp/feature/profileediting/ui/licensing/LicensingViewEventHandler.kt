package com.pelvatia.sp.feature.profileediting.ui.licensing

import com.pelvatia.mobile.api.gateway.platform.vo.AuthedUser
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.profileediting.domain.ProfileDetailsScreenActionCreator
import com.pelvatia.sp.feature.profileediting.domain.ServiceProvider
import com.pelvatia.sp.feature.profileediting.domain.ToRemoveLicenseDialog
import com.pelvatia.sp.feature.profileediting.domain.ToggleBonded
import com.pelvatia.sp.feature.profileediting.domain.ToggleInsured
import com.pelvatia.sp.feature.profileediting.domain.TradeLicenseInformation
import com.pelvatia.sp.util.LicenseSignature
import javax.inject.Inject

@ApplicationScope
class LicensingViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val profileDetailsScreenActionCreator: ProfileDetailsScreenActionCreator
) {

    /**
     * Invoked when the back arrow on the toolbar is tapped.
     */
    fun onToolbarBackTapped() {
        // Navigation is a store action, not a direct view call.
        store.dispatch(GoBack())
    }

    /**
     * Invoked when the user toggles the bonded switch.
     * @param toggledOn boolean indicating the new state of the switch. True when toggled on, false when toggled off.
     */
    fun onBondedToggled(toggledOn: Boolean) {
        // The new bonded value is passed straight through, and insured is read from the store, so
        // the action creator always gets both flags.
        store.dispatch(ToggleBonded(toggledOn))
        store.dispatch(
            profileDetailsScreenActionCreator.onLicenseBondedInsuredToggled(
                toggledOn,
                store.currentState().profileDetailsScreenState.licensingState.insured
            )
        )
    }

    /**
     * Invoked when the user toggles the insured switch.
     * @param toggledOn boolean indicating the new state of the switch. True when toggled on, false when toggled off.
     */
    fun onInsuredToggled(toggledOn: Boolean) {
        // Same pattern as onBondedToggled with the roles of bonded and insured swapped.
        store.dispatch(ToggleInsured(toggledOn))
        store.dispatch(
            profileDetailsScreenActionCreator.onLicenseBondedInsuredToggled(
                store.currentState().profileDetailsScreenState.licensingState.bonded,
                toggledOn
            )
        )
    }

    /**
     * Invoked when the user taps on the add new license button.
     */
    fun onAddNewLicenseTapped() {
        // User and service provider may be null; the matching prefill fields are then left null.
        val user: AuthedUser? = store.currentState().session.user
        val serviceProvider: ServiceProvider? = store.currentState().profileDetailsScreenState.serviceProvider
        val licenseToAdd = TradeLicenseInformation(
            licenseSignature = LicenseSignature.LICENSED,
            firstName = user?.firstName,
            lastName = user?.lastName,
            companyName = serviceProvider?.name
        )
        // New licenses start as LICENSED with names prefilled from the session and the business.
        store.dispatch(profileDetailsScreenActionCreator.toAddLicenseScreen(licenseToAdd))
    }

    /**
     * Invoked when the user taps on a license row.
     */
    fun onLicenseTapped(license: TradeLicenseInformation) {
        // Preselects the licensing authority before opening the edit screen, only when the license
        // has one.
        license.licensingAuthorityExternalId?.let { location ->
            store.dispatch(profileDetailsScreenActionCreator.onOrganizationSelected(location, true))
        }
        store.dispatch(profileDetailsScreenActionCreator.toAddLicenseScreen(license))
    }

    /**
     * Invoked when a user taps the remove button.
     */
    fun onRemoveLicenseTapped(license: TradeLicenseInformation) {
        // Without an id nothing is dispatched and no remove dialog appears.
        license.tradeLicenseInformationId?.let { licenseId ->
            store.dispatch(ToRemoveLicenseDialog(licenseId))
        }
    }
}
