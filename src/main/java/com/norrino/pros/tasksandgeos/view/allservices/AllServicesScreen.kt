/*
 * Shows the all-services list with a search toolbar, a loading overlay and an alert modal, all
 * driven by a Hilt view model's UI state and one-off events. Events are collected only while the
 * lifecycle is at least STARTED: dialog events set local state that shows the modal, and
 * edit-category events navigate to the category editor. Toolbar back (outside search) and system
 * back both leave through popWithResult, which hands the view model's refresh flag to the previous
 * entry. A bundle left on this entry under ALL_SERVICES_RESULT_KEY can trigger a refresh and is
 * then removed.
 */
package com.norrino.pros.tasksandgeos.view.allservices

import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.norrino.compose.BackListener
import com.norrino.compose.CustomSearchToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.pros.R
import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun AllServicesScreen() {
    val navController: NavController = LocalView.current.findNavController()
    val lifecycleOwner = LocalLifecycleOwner.current
    val viewModel: AllServicesViewModel = hiltViewModel()
    val mListState = rememberLazyListState()
    val mUiState by viewModel.uiState.collectAsState()
    // Held with remember, not rememberSaveable, so an open dialog does not survive activity
    // recreation.
    var showDialog by remember { mutableStateOf<AlertData?>(null) }
    var requester = remember { FocusRequester() }
    // Search visibility and query use rememberSaveable so the toolbar comes back in the same state
    // after recreation.
    val isSearchOpen = rememberSaveable { mutableStateOf(false) }
    val searchQuery = rememberSaveable { mutableStateOf("") }

    // The key is a constant, so the effect starts once while this composable stays in composition.
    // repeatOnLifecycle then cancels the event collection when the lifecycle drops below STARTED
    // and starts it again on return.
    LaunchedEffect(Lifecycle.State.STARTED) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.onEach { event ->
                when (event) {
                    is ServicesEvent.ShowDialogEvent -> showDialog = event.data
                    is ServicesEvent.StartEditCategoryEvent -> {
                        // Passes the event's geoId and category under the keys "geoId" and
                        // "category", with the shared default transition options.
                        navController.navigate(
                            resId = R.id.servicesOfferedEditCategory,
                            bundleOf(
                                "geoId" to event.geoId,
                                "category" to event.pwcDisplayDto,
                            ),
                            getDefaultTransitionNavOptions()
                        )
                    }

                }
            }.launchIn(this)
        }
    }

    Scaffold(
        topBar = {
            CustomSearchToolbar(
                query = searchQuery.value,
                onQueryChange = {
                    searchQuery.value = it
                    viewModel.updateQuery(it)
                },
                focusRequester = requester,
                focusManager = LocalFocusManager.current,
                showSearchField = isSearchOpen.value,
                onSearchClick = {
                    isSearchOpen.value = true
                    viewModel.trackSearch()
                },
                headerText = stringResource(R.string.all_services_label),
                navigateBack = {
                    if (isSearchOpen.value) {
                        // Back while searching closes the field and clears both the local query
                        // and the view model's query. Only a later back with search closed leaves
                        // the screen.
                        isSearchOpen.value = false
                        searchQuery.value = ""
                        viewModel.updateQuery("")
                    } else {
                        popWithResult(viewModel, navController)
                    }
                }
            )
        },
        containerColor = colorResource(id = R.color.white),
        content = { innerPadding ->
            AllServicesList(
                Modifier.padding(innerPadding),
                mListState,
                mUiState
            )
            if (mUiState.isLoading) {
                // Drawn after the list, so the loading indicator sits on top of it.
                DefaultLoading()
            }
            showDialog?.let { data ->
                AlertModalCompose(
                    titleText = data.title,
                    message = data.body,
                    positiveButtonText = data.positiveButtonText,
                    negativeButtonText = data.negativeButtonText,
                    onPositiveTapped = {
                        showDialog = null
                        data.onPositive()
                    },
                    onNegativeTapped = {
                        showDialog = null
                        data.onNegative()
                    },
                    onCloseTapped = {
                        showDialog = null
                        data.onNegative()
                    }
                )
            }
            BackListener {
                // Uses the same exit path as toolbar back, so the refresh flag is handed back
                // either way.
                popWithResult(viewModel, navController)
            }
        }
    )

    // Observe a refresh result handed back to this screen
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    // Emits whatever bundle is stored under this key on the current entry, or null while nothing
    // is stored.
    val resultState = savedStateHandle?.getStateFlow<Bundle?>("ALL_SERVICES_RESULT_KEY", null)
    val result: Bundle? = resultState?.collectAsState()?.value
    // Keyed on the collected bundle, so the block runs again each time a different bundle arrives.
    LaunchedEffect(result) {
        resultState?.value?.let {
            // A missing flag reads as false; such a bundle is removed without a refresh.
            if (it.getBoolean("servicesOfferedUpdated", false)) {
                viewModel.requestRefresh()
            }
            // consume by clearing
            navController.currentBackStackEntry?.savedStateHandle?.remove<Bundle>("ALL_SERVICES_RESULT_KEY")
        }
    }
}

/**
 * Reads the flag, stores it on the entry below, then pops. Storing has to come first, because
 * after the pop the previous entry is no longer reachable as previousBackStackEntry. With no
 * previous entry the write is skipped, but the pop still runs.
 */
private fun popWithResult(viewModel: AllServicesViewModel, navController: NavController) {
    val shouldRefresh = viewModel.shouldRefresh
    navController.previousBackStackEntry?.savedStateHandle?.set(
        "SERVICES_OFFERED_KEY",
        bundleOf("SERVICES_OFFERED_EDIT_CATEGORY_RESULT_KEY" to shouldRefresh)
    )
    navController.popBackStack()
}
