/*
 * Maps each credentials event to one UI action: a snackbar for errors, otherwise a navigation
 * helper, carrying any payload the event holds.
 */
package com.norrino.pros.profile.credentials

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController

/**
 * This method handles the events emitted by [ProfileCredentialsViewModel.events] and
 * navigates to the respective screens.
 */
suspend fun handleCredentialsEvent(
    event: CredentialsEvent,
    snackBarHostState: SnackbarHostState,
    navController: NavController
) {
    when (event) {
        is CredentialsEvent.ShowErrorToast -> {
            // Suspends until the snackbar is dismissed or its action is performed, so the caller
            // waits that long.
            snackBarHostState.showSnackbar(event.errorMessage)
        }

        is CredentialsEvent.FinishAndReturnEvent -> {
            popBackWithProfile(navController, event.updatedProfile)
        }

        is CredentialsEvent.NavigateToViewInsuranceEvent -> {
            navigateToInsuranceDetail(navController, event.insurance)
        }

        is CredentialsEvent.NavigateToViewLicenseEvent -> {
            navigateToLicenseDetail(navController, event.license)
        }

        // Object events are matched by equality rather than type, as they carry no data.
        CredentialsEvent.NavigateToAddInsuranceEvent -> {
            navigateToAddInsurance(navController)
        }

        CredentialsEvent.NavigateToAddLicenseEvent -> {
            navigateToAddLicense(navController)
        }
    }
}
