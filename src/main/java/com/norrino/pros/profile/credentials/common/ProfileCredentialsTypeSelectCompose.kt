/*
 * Shows a searchable list of credential types grouped under letter headers, and hands the chosen
 * type back to the previous screen through its saved state handle before popping. The composable
 * collects the view model's uiState, asks it to load once through attachView, and forwards every
 * query change to filterTypes, while the list itself renders only from uiState. Any event from the
 * view model opens an error dialog whose OK button pops back without a result. The back arrow
 * first closes an open search and resets the filter, and leaves the screen only when search is
 * hidden.
 */
package com.norrino.pros.profile.credentials.common

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.Navigation.findNavController
import androidx.core.os.bundleOf
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.compose.CustomSearchToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.pros.R
import com.norrino.pros.profile.credentials.model.Credential

@Composable
fun ProfileCredentialsTypeSelectCompose() {
    val viewModel: ProfileCredentialsTypeSelectViewModel = hiltViewModel()
    val context = LocalContext.current
    // The controller is found from the hosting View, so this screen must sit inside a view
    // hierarchy that has a NavController attached, or the lookup throws.
    val navController: NavController = findNavController(LocalView.current)
    // Despite its name this holds the Lifecycle, which keys the event collection below.
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    val uiState by viewModel.uiState.collectAsState()

    // Saveable, so the query and search visibility survive recreation.
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val searchVisible = rememberSaveable { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    val listState = rememberLazyListState()

    // Keyed on Unit, so recomposition does not repeat attachView; it runs again only if the
    // composable re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.attachView()
    }

    // Saveable, so the one-time scroll is not repeated after recreation.
    var firstScrolled by rememberSaveable { mutableStateOf(false) }

    // Restarts on every new uiState, such as after each filter; the flag limits scrolling to the
    // first non-empty list. For types [header, item, header, checked item], indexOfFirst returns 3
    // and the list animates to entry 3.
    LaunchedEffect(uiState) {
        val currentUiState = uiState
        if (currentUiState.selectedType != null) {
            // An empty list leaves the flag false, so a later loaded list can still trigger the
            // scroll.
            if (!firstScrolled && currentUiState.types.isNotEmpty()) {
                firstScrolled = true
                val scrollTo = currentUiState.types.indexOfFirst { it.isChecked }
                // When nothing is checked, indexOfFirst gives -1 and no scroll happens, but the
                // flag stays set.
                if (scrollTo >= 0) {
                    listState.animateScrollToItem(scrollTo)
                }
            }
        } else {
            // When no selectedType is provided, do not attempt to scroll.
            firstScrolled = true
        }
    }

    LaunchedEffect(lifecycleOwner) {
        // Events are collected only while the screen is at least STARTED; collection is cancelled
        // on stop and restarted on start.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect {
                // The event value is ignored, and each event opens a new dialog.
                showErrorDialog(context, navController)
            }
        }
    }

    Scaffold(
        topBar = {
            CustomSearchToolbar(
                query = searchQuery.value,
                onQueryChange = {
                    searchQuery.value = it
                    viewModel.filterTypes(it)
                },
                focusRequester = focusRequester,
                focusManager = LocalFocusManager.current,
                showSearchField = searchVisible.value,
                onSearchClick = { searchVisible.value = true },
                headerText = stringResource(id = R.string.profile_credentials_add_license_title),
                navigateBack = {
                    if (searchVisible.value) {
                        searchVisible.value = false
                        searchQuery.value = ""
                        // The query and the filter are reset together so the list matches the
                        // emptied field.
                        viewModel.filterTypes("")
                    } else {
                        // No credential is passed, so nothing is written to the previous entry.
                        returnCredentialAndPop(navController)
                    }
                }
            )
        },
        containerColor = colorResource(id = R.color.white)
    ) { innerPadding ->
        ScreenContent(
            modifier = Modifier.padding(innerPadding),
            state = listState,
            uiState = uiState,
            onCredentialSelected = { credential ->
                returnCredentialAndPop(navController, credential)
            }
        )
    }
}

// Hands the selected credential to the previous back stack entry and navigates back.
private fun returnCredentialAndPop(navController: NavController, credential: Credential? = null) {
    // A null credential means leaving without a choice, so the screen only pops.
    if (credential != null) {
        val previousBackStackEntry = navController.previousBackStackEntry
        // Without a previous entry the safe call skips the write, but the pop below still runs.
        // The key and extra name must match what the previous screen reads.
        previousBackStackEntry?.savedStateHandle?.set(
            "PROFILE_CREDENTIALS_ADD_LICENCE_KEY",
            bundleOf("EXTRA_TYPE" to credential)
        )
    }
    // A NavHostController is popped through the instrumentation wrapper; any other controller pops
    // directly.
    if (navController is NavHostController) NavigationController.popBackStack(navController) else navController.popBackStack()
}

/**
 * This is a View-based dialog outside composition, so it is not dismissed by recomposition.
 */
private fun showErrorDialog(context: Context, navController: NavController) {
    AlertDialog.Builder(context)
        .setTitle(R.string.error)
        .setMessage(R.string.default_error_message)
        .setPositiveButton(R.string.ok) { _, _ -> returnCredentialAndPop(navController) }
        .create()
        .show()
}

@Composable
private fun ScreenContent(
    modifier: Modifier,
    state: LazyListState,
    uiState: CredentialTypesState,
    onCredentialSelected: (Credential) -> Unit,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("credentials_type_select_list"),
        state = state
    ) {
        // No item keys are given, so rows are tracked by position and the index is unused.
        itemsIndexed(uiState.types.toList()) { _, credentialType ->
            // A header row shows the section letter; a type row selects that credential.
            if (credentialType.isHeader) {
                ProfileCredentialsTypeSelectLetterItem(credentialType.type.name, credentialType.showDivider)
            } else {
                ProfileCredentialsTypeSelectItem(
                    id = credentialType.type.id,
                    text = credentialType.type.name,
                    showDivider = credentialType.showDivider,
                    initialChecked = credentialType.isChecked,
                    onClick = { onCredentialSelected(credentialType.type) }
                )
            }
        }
    }
    // The loading indicator is composed alongside the list, which stays in place while loading.
    if (uiState.showLoading) {
        DefaultLoading()
    }
}
