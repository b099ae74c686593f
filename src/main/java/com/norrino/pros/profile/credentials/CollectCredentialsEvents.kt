/*
 * Subscribes to the view model's events and hands each one to handleCredentialsEvent with the
 * given snackbar and navigation controller.
 */
package com.norrino.pros.profile.credentials

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects the events from the viewModel and performs the respective actions.
 */
fun CoroutineScope.collectCredentialsEvents(
    viewModel: ProfileCredentialsViewModel,
    snackBarHostState: SnackbarHostState,
    navController: NavController,
) {
    // Collection ends when the receiver scope is cancelled.
    viewModel.events
        .onEach { handleCredentialsEvent(it, snackBarHostState, navController) }
        .launchIn(this)
}
