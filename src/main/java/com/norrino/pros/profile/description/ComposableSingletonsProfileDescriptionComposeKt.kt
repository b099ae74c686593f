/*
 * Holds one composable lambda that draws the profile description editing screen and reacts to
 * one-shot events from its Hilt view model. The view model's state feeds the content composable,
 * and text edits, save taps and back presses go back to the view model. Events are collected only
 * while the lifecycle is at least STARTED. Each event either pops the navigation stack, sometimes
 * after posting the edited profile as a fragment result, or opens an alert whose visibility lives
 * in remembered local state.
 */
package com.norrino.pros.profile.description

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.compose.BackListener
import com.norrino.compose.CustomToolbar
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.profile.overview.AlertData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Instrumented
internal object ComposableSingletonsProfileDescriptionComposeKt {

    internal val profileDescriptionScreen: @Composable () -> Unit = @Composable {
        val viewModel: ProfileDescriptionViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsState()
        // The NavController is looked up from the hosting View, so this screen must sit inside a
        // View tree that has a NavController.
        val navController = LocalView.current.findNavController()
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current
        // The first value is the visibility flag and the second is the alert content. Closing the
        // alert clears only the flag and keeps the last data.
        val showAlert = remember { mutableStateOf<Pair<Boolean, AlertData?>>(Pair(first = false, second = null)) }
        // The key is a constant, so the effect is not restarted on recomposition.
        // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and starts
        // it again on return, so no events are handled while the screen is stopped.
        LaunchedEffect(Lifecycle.State.STARTED) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) binds collection to the repeatOnLifecycle scope, so it is
                // cancelled together with that block.
                viewModel.event.onEach { event: UiEvent ->
                    when (event) {
                        UiEvent.Finish -> {
                            navController.popBackStack()
                        }

                        is UiEvent.ShowError -> {
                            // The flag and the new data are set in one assignment, replacing any
                            // alert already on screen.
                            showAlert.value = showAlert.value.copy(first = true, second = event.data)
                        }

                        is UiEvent.FinishAndReturn -> {
                            (context as? ProAppActivity)?.supportFragmentManager?.setFragmentResult(
                                "PROFILE_OVERVIEW_KEY",
                                bundleOf("EXTRA_PROFILE_MODEL" to event.profileModel)
                            )
                            // The result is posted before popping. When the context is not a
                            // ProAppActivity, the safe cast skips posting and only the pop
                            // happens.
                            navController.popBackStack()
                        }
                    }
                }.launchIn(this)
            }
        }
        val whiteColor = colorResource(id = R.color.white)
        Scaffold(
            topBar = {
                CustomToolbar(
                    text = stringResource(R.string.profile_section_description),
                    navigateBack = { viewModel.showSaveChangesDialog() }
                )
            },
            containerColor = whiteColor
        ) { innerPadding ->
            ProfileDescriptionScreenContent(
                modifier = Modifier.padding(innerPadding),
                uiState = uiState,
                onDescriptionChanged = { newDescription ->
                    viewModel.updateCurrentDescription(newDescription)
                },
                onTaglineChanged = { newTagLine ->
                    viewModel.updateCurrentTagLine(newTagLine)
                },
                onSave = {
                    viewModel.trackBusinessDescriptionSave()
                }
            )
            // System back is routed to the same handler as the toolbar arrow, so both ask the view
            // model for the save-changes dialog instead of leaving directly.
            BackListener { viewModel.showSaveChangesDialog() }
        }
        // Both conditions are required: a true flag with null data draws nothing.
        if (showAlert.value.first && showAlert.value.second != null) {
            val alertData = showAlert.value.second
            // Each button hides the alert before running its callback, so a callback that triggers
            // another ShowError can show a fresh alert. Missing title or button texts fall back to
            // empty strings.
            AlertModalCompose(
                titleText = alertData?.title ?: "",
                message = alertData?.body,
                positiveButtonText = alertData?.positiveButtonText ?: "",
                negativeButtonText = alertData?.negativeButtonText ?: "",
                onPositiveTapped = {
                    showAlert.value = showAlert.value.copy(first = false)
                    alertData?.onPositive?.invoke()
                },
                onNegativeTapped = {
                    showAlert.value = showAlert.value.copy(first = false)
                    alertData?.onNegative?.invoke()
                },
                onCloseTapped = { showAlert.value = showAlert.value.copy(first = false) },
                showCloseIcon = false
            )
        }
    }
}
