/*
 * Shows the health and safety section of the pro's profile as a list of switchable measures,
 * backed by a Hilt view model. The list comes from the view model's state as a map from measure
 * text to an enabled flag, and each toggle goes back through updateItem. One-shot events from the
 * view model drive a loading overlay and an error snackbar. A finish event hands the profile to
 * the overview as a fragment result and then pops the back stack. The toolbar action and the back
 * listener both ask the view model to post the updated profile instead of leaving directly.
 */
package com.norrino.pros.profile.healthandsafety

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Switch
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.typography.BodyBase
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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
import androidx.navigation.Navigation
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.toast.AngiToast
import com.norrino.compose.BackListener
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun ProfileHealthAndSafetyScreen() {
    val viewModel = hiltViewModel<ProfileHealthAndSafetyViewModel>()
    val uiState by viewModel.uiState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val navController = Navigation.findNavController(LocalView.current)
    val context = LocalContext.current
    // rememberSaveable keeps the overlay flag across configuration changes, so a load still
    // running stays covered after recreation.
    val isLoading = rememberSaveable { mutableStateOf(false) }
    val snackBarHostState = remember { SnackbarHostState() }

    // The constant key launches this once while the screen is in composition. repeatOnLifecycle
    // restarts event collection each time the lifecycle reaches STARTED and cancels it when it
    // drops below, so events are not handled while the screen is stopped.
    LaunchedEffect(Lifecycle.State.STARTED) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.getEvent().onEach { event ->
                when (event) {
                    HealthAndSafetyEvent.ShowLoading -> isLoading.value = true
                    HealthAndSafetyEvent.HideLoading -> isLoading.value = false
                    HealthAndSafetyEvent.ShowError -> {
                        // showSnackbar suspends until the snackbar is dismissed or times out, and
                        // onEach runs events one at a time, so later events wait until then.
                        snackBarHostState.showSnackbar(context.getString(R.string.profile_error_message))
                    }

                    is HealthAndSafetyEvent.FinishAndReturn -> {
                        // Hand the updated profile back to the profile overview before leaving
                        (context as? ProAppActivity)?.supportFragmentManager?.setFragmentResult(
                            "PROFILE_OVERVIEW_KEY", bundleOf("EXTRA_PROFILE_MODEL" to event.profile)
                        )
                        // The result is set before popping, so it is already stored when the
                        // overview comes back.
                        navController.popBackStack()
                    }
                }
            }.launchIn(this)
        }
    }

    // The toolbar callback only posts the profile; this screen pops itself only when
    // FinishAndReturn arrives.
    Scaffold(
        topBar = {
            CustomToolbar(
                stringResource(R.string.profile_section_health_and_safety),
                { viewModel.postUpdatedProfile() }
            )
        },
        snackbarHost = {
            SnackbarHost(snackBarHostState) { data ->
                AngiToast(
                    Modifier,
                    AngiToastType.ERROR,
                    AngiToastStyle.DARK,
                    data,
                    { data.dismiss() })
            }
        },
        containerColor = colorResource(id = R.color.white)
    ) { paddingValues ->

        HealthAndSafetyItems(
            modifier = Modifier.padding(paddingValues),
            items = uiState,
            onUpdateItem = viewModel::updateItem
        )

        // System back follows the same path as the toolbar, so both exits go through
        // postUpdatedProfile.
        BackListener { viewModel.postUpdatedProfile() }

        // Drawn after the list so the overlay sits on top of it.
        if (isLoading.value) DefaultLoading()
    }
}

/** One row for each health and safety measure: its text and a switch showing whether the pro takes it. */
@Composable
private fun HealthAndSafetyItems(
    modifier: Modifier,
    items: Map<String, Boolean>,
    onUpdateItem: (String, Boolean) -> Unit,
) {
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        // Rows follow the map's iteration order, and with no key given they are identified by
        // position.
        items(items.entries.toList()) { (text, enabled) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .toggleable(value = enabled, onValueChange = { onUpdateItem(text, it) })
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BodyBase(text, Modifier.weight(1f))
                // A null onCheckedChange leaves the switch display-only, so a tap is handled once,
                // by the row.
                Switch(checked = enabled, onCheckedChange = null)
            }
        }
    }
}
