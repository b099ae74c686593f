/*
 * Builds the Compose screen for the list of areas of expertise and keeps it as lambdas in a
 * singleton object. The screen draws the view model's uiState as a list. Clicks and back presses
 * go to the view model, and the view model answers through its events flow. That flow drives
 * navigation, the fragment result sent back to the profile overview, and error snackbars drawn
 * with errorToast.
 */
package com.norrino.pros.profile.areasofexpertise.list

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.toast.AngiToast
import com.norrino.compose.BackListener
import com.norrino.compose.CustomToolbar
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Holding the composables as vals means each use shares one lambda instance instead of building a
 * new one.
 */
object ComposableSingletonsProfileListAreasOfExpertise {

    /**
     * Draws each snackbar as a dark error toast. Its close action calls dismiss, which ends the
     * suspended showSnackbar call in the event loop.
     */
    val errorToast: @Composable (SnackbarData) -> Unit = { data ->
        AngiToast(Modifier, AngiToastType.ERROR, AngiToastStyle.DARK, data, { data.dismiss() })
    }

    /**
     * findNavController on the current view throws unless the view sits inside a navigation host.
     * The view model comes from Hilt, scoped to the current owner.
     */
    val areasOfExpertiseScreen: @Composable () -> Unit = {
        val viewModel: ProfileAreasOfExpertiseViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsState()
        val navController = LocalView.current.findNavController()
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current
        val snackBarHostState = remember { SnackbarHostState() }

        // Picks up a profile handed back to this destination through its saved state
        LaunchedEffect(Unit) {
            navController.currentBackStackEntry?.savedStateHandle
                ?.get<ProfileModel>("EXTRA_PROFILE_MODEL")
                ?.let { viewModel.updateProfileModel(it) }
        }

        LaunchedEffect(Lifecycle.State.STARTED) {
            // Events are collected only while the lifecycle is at least STARTED. Collection is
            // cancelled on stop and starts again on return, so no navigation is attempted in the
            // background. The constant key runs this effect once per entry into composition.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events are handled one at a time. A ShowError that is still showing holds back
                // the events after it.
                viewModel.events.onEach { event ->
                    when (event) {
                        // Finish pops the screen without sending anything back.
                        AreasOfExpertiseAction.Finish -> navController.popBackStack()
                        is AreasOfExpertiseAction.FinishAndReturn -> {
                            (context as? ProAppActivity)?.supportFragmentManager?.setFragmentResult(
                                "PROFILE_OVERVIEW_KEY",
                                bundleOf("EXTRA_PROFILE_MODEL" to event.profileModel)
                            )
                            // The fragment result is set before popping, so the overview's
                            // listener for this key receives the updated profile. If the context
                            // is not a ProAppActivity, the result is skipped, but the screen is
                            // still popped.
                            navController.popBackStack()
                        }
                        is AreasOfExpertiseAction.NavigateToAddAreaOfExpertise -> navController.navigate(
                            R.id.profileEditAreasOfExpertise,
                            bundleOf("areaToEdit" to "", "allAreas" to event.allAreas.toTypedArray()),
                            getDefaultTransitionNavOptions()
                        )
                        is AreasOfExpertiseAction.NavigateToEditAreaOfExpertise -> navController.navigate(
                            R.id.profileEditAreasOfExpertise,
                            bundleOf("areaToEdit" to event.area, "allAreas" to event.allAreas.toTypedArray()),
                            getDefaultTransitionNavOptions()
                        )
                        // showSnackbar suspends until the toast is dismissed or times out.
                        AreasOfExpertiseAction.ShowError -> snackBarHostState.showSnackbar(
                            context.getString(R.string.profile_error_message)
                        )
                    }
                }.launchIn(this)
            }
        }

        Scaffold(
            topBar = {
                CustomToolbar(stringResource(R.string.profile_section_areas_expertise), { viewModel.onBackClicked() })
            },
            snackbarHost = {
                SnackbarHost(snackBarHostState, snackbar = errorToast)
            },
            containerColor = colorResource(R.color.white)
        ) { innerPadding ->
            AreasOfExpertiseList(
                Modifier.padding(innerPadding),
                uiState,
                viewModel::onEditAreaOfExpertiseClicked,
                viewModel::onAddAreaOfExpertiseClicked
            )
            // System back goes to the same onBackClicked as the toolbar button, so both back paths
            // lead to the same view model decision.
            BackListener { viewModel.onBackClicked() }
        }
    }
}
