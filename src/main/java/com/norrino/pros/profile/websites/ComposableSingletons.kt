/*
 * Holds the Compose UI for editing a profile's website entries and exposes it as two stored
 * lambdas: the whole screen and a header row for a lazy list. The screen gets a Hilt view model
 * and collects its list, company website name and loading flag as state. On first composition it
 * tracks the view and loads the initial state. While the lifecycle is at least STARTED it reacts
 * to one-shot events that open an alert, pop the back stack, or hand the updated profile back
 * through a fragment result before popping. Alert visibility and content live in a remembered
 * pair, and the body forwards edits and the save tap to the view model.
 */
package com.norrino.pros.profile.websites

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.belnomex.ui.compose.typography.BodyBase
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.profile.overview.AlertData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object ComposableSingletons {

    object ProfileWebsitesComposeKt {

        /**
         * Stored as a val in an object, so every caller gets the same lambda instance.
         */
        val profileWebsitesLambda: @Composable () -> Unit = { ProfileWebsitesScreen() }

        /**
         * The LazyItemScope receiver lets this be passed straight to a lazy list's item block;
         * HeaderItem itself does not use the scope.
         */
        val headerItemLambda: @Composable LazyItemScope.() -> Unit = { HeaderItem() }

        @Composable
        private fun ProfileWebsitesScreen() {
            val viewModel: ProfileWebsitesViewModel = hiltViewModel()
            // The NavController is looked up from the hosting View, so this screen must be
            // composed inside a view hierarchy that has one, or findNavController throws.
            val navController = LocalView.current.findNavController()
            val lifecycleOwner = LocalLifecycleOwner.current
            val context = LocalContext.current

            val uiState = viewModel.uiState.collectAsState()
            val companyWebSiteName = viewModel.companyWebSiteName.collectAsState()
            // first: whether the alert is visible, second: the alert content
            val alertState = remember { mutableStateOf(Pair(false, null as AlertData?)) }
            val showLoading = viewModel.showLoading.collectAsState()

            // Keyed on Unit, so both calls run once each time the screen enters composition, not
            // on recomposition.
            LaunchedEffect(Unit) {
                viewModel.trackScreenView()
                viewModel.initUiState()
            }

            LaunchedEffect(lifecycleOwner) {
                // repeatOnLifecycle cancels this collector when the lifecycle drops below STARTED
                // and starts a new one on return, so no events are handled here while stopped.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The three alert events all do the same thing: set first to true and store
                    // their AlertData. FinishAndReturn and DiscardChangesAndReturn both pop, but
                    // only FinishAndReturn posts a result.
                    viewModel.event.onEach { event ->
                        when (event) {
                            is WebsitesEvent.ShowSaveChangesDialog ->
                                alertState.value = alertState.value.copy(first = true, second = event.data)

                            is WebsitesEvent.FinishAndReturn -> {
                                (context as? ProAppActivity)?.supportFragmentManager
                                    ?.setFragmentResult(
                                        "PROFILE_OVERVIEW_KEY",
                                        bundleOf("EXTRA_PROFILE_MODEL" to event.updatedProfile)
                                    )
                                // The result is set before popping so the previous destination's
                                // listener for that key can receive it. If the context is not a
                                // ProAppActivity, the result is skipped but the pop still happens.
                                navController.popBackStack()
                            }

                            is WebsitesEvent.DiscardChangesAndReturn -> navController.popBackStack()

                            is WebsitesEvent.ShowUpdateError ->
                                alertState.value = alertState.value.copy(first = true, second = event.data)

                            is WebsitesEvent.ShowValidationError ->
                                alertState.value = alertState.value.copy(first = true, second = event.data)
                        }
                    }.launchIn(this)
                }
            }

            // Closing only clears first and keeps the old data, so both checks are needed; nothing
            // is shown until an event sets first and supplies non-null data.
            if (alertState.value.first && alertState.value.second != null) {
                val data = alertState.value.second
                // Each button hides the alert before running its AlertData callback. A callback
                // that triggers another alert event therefore reopens it afterwards. Missing title
                // or button texts fall back to empty strings.
                AlertModalCompose(
                    titleText = data?.title ?: "",
                    message = data?.body,
                    positiveButtonText = data?.positiveButtonText ?: "",
                    negativeButtonText = data?.negativeButtonText ?: "",
                    showCloseIcon = false,
                    onCloseTapped = { alertState.value = alertState.value.copy(first = false) },
                    onPositiveTapped = {
                        alertState.value = alertState.value.copy(first = false)
                        data?.onPositive?.invoke()
                    },
                    onNegativeTapped = {
                        alertState.value = alertState.value.copy(first = false)
                        data?.onNegative?.invoke()
                    }
                )
            }

            // The inner padding given to the body keeps the content clear of the toolbar.
            Scaffold(
                topBar = { ProfileWebsitesTopBar(navController) },
                containerColor = colorResource(R.color.white),
                content = { innerPadding ->
                    ProfileWebsitesBody(innerPadding, viewModel, uiState, companyWebSiteName, showLoading)
                }
            )
        }

        @Composable
        private fun ProfileWebsitesTopBar(navController: NavController) {
            // The back arrow pops directly without calling the view model, so it skips the save
            // flow that the done button starts.
            CustomToolbar(
                text = stringResource(R.string.profile_websites_title),
                navigateBack = { navController.popBackStack() }
            )
        }

        @Composable
        private fun ProfileWebsitesBody(
            innerPadding: PaddingValues,
            viewModel: ProfileWebsitesViewModel,
            uiState: State<List<SetUsername>>,
            companyWebSiteName: State<String>,
            showLoading: State<Boolean>
        ) {
            // Reading each State's value here makes this body recompose whenever the list or the
            // website name changes.
            ScreenContent(
                modifier = Modifier.padding(innerPadding),
                title = uiState.value,
                websiteName = companyWebSiteName.value,
                onUsernameChange = { item, name -> viewModel.onUsernameChanged(item, name) },
                onWebsiteNameChange = { viewModel.setCompanyWebSiteName(it) },
                onDoneButtonClick = { viewModel.onSaveButtonClicked() }
            )
            // The loading indicator is composed after the content, so it draws on top of it while
            // the flag is true.
            if (showLoading.value) DefaultLoading()
        }

        @Composable
        private fun HeaderItem() {
            BodyBase(
                text = stringResource(R.string.profile_websites_header),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp)
            )
            // Adds 24dp below the header text, on top of its 24dp top padding.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
