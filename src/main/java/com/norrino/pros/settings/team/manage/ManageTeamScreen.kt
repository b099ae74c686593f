package com.norrino.pros.settings.team.manage

import android.os.Bundle
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

suspend fun LifecycleOwner.observeNavigationEvents(
    viewModel: ManageTeamViewModel,
    navigationController: NavController,
    appNavigationController: NavController,
    snackBarHostState: SnackbarHostState
) {
    // Collection runs only while at least STARTED, is cancelled when stopped and restarts on the
    // next start. This call suspends until the lifecycle is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.events
            .onEach { navigation ->
                handleNavigationEvent(
                    navigation,
                    navigationController,
                    appNavigationController,
                    snackBarHostState
                )
            }
            .launchIn(this)
    }
}

/**
 * showSnackbar suspends until the snackbar is dismissed, so later events wait behind a success
 * toast.
 */
private suspend fun handleNavigationEvent(
    navigation: ManageTeamNavigation,
    navigationController: NavController,
    appNavigationController: NavController,
    snackBarHostState: SnackbarHostState
) {
    when (navigation) {
        ManageTeamNavigation.NavigateToAddTeamMember ->
            navigationController.navigate(route = "addTeamMember")

        is ManageTeamNavigation.NavigateToEditTeamMember ->
            navigationController.navigate(route = navigation.route)

        // Back pops the app-level controller, not the nested team graph like the other routes.
        ManageTeamNavigation.NavigateToBack ->
            appNavigationController.popBackStack()

        ManageTeamNavigation.NavigateToLearnMore ->
            navigationController.navigate(route = "manageTeamFaqScreen")

        is ManageTeamNavigation.ShowSuccessToast ->
            snackBarHostState.showSnackbar(message = navigation.title)
    }
}

private fun handleResult(
    result: StateFlow<Bundle?>?,
    viewModel: ManageTeamViewModel,
    scope: CoroutineScope,
    navController: NavController,
    snackBarHostState: SnackbarHostState
) {
    // Nothing happens when the result flow or its current value is null.
    result
        ?.value
        ?.let { bundle ->
            val screenName = bundle.getString("MANAGE_TEAM_SUCCESS_TOAST_LISTENER_SCREEN_NAME")
            viewModel.trackScreenView(screenName)

            // A missing refresh flag counts as false, so no reload happens.
            if (bundle.getBoolean("MANAGE_TEAM_REFRESH", false)) {
                viewModel.load()
            }

            // Launched separately so the suspending snackbar doesn't delay tracking or reload. A
            // missing title still shows a snackbar.
            scope.launch {
                snackBarHostState.showSnackbar(
                    message = bundle.getString("MANAGE_TEAM_SUCCESS_TOAST_LISTENER_TITLE") ?: ""
                )
            }

            navController.currentBackStackEntry
                ?.savedStateHandle
                ?.get<Bundle>("MANAGE_TEAM_SUCCESS_TOAST_LISTENER")
        }
}
