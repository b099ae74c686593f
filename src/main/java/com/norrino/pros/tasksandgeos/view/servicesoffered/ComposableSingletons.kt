/*
 * Defines the Compose content for the services-offered screen as lambdas held in nested singleton
 * objects: an add icon, a warning banner for a sticky list header, and the full screen. The screen
 * lambda gets a nav controller, a Hilt view model and its collected UI state. While the lifecycle
 * is at least STARTED, it turns each one-off view-model event into navigation, a phone call, a
 * fragment result or a dialog. It draws a Scaffold with a toolbar, a conditional add button, the
 * list content, a loading overlay and an optional alert. It also watches the current back stack
 * entry's saved state for a result bundle, reloads data when that bundle flags an edited category,
 * and then clears the entry.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered

import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.belnomex.ui.compose.insight.InsightView
import com.belnomex.ui.compose.insight.InsightViewType
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.tasksandgeos.view.servicesoffered.data.ServiceOfferedEvent
import com.norrino.pros.utilities.PhoneCaller
import com.norrino.pros.utilities.kotlinextensions.defaultTransitionNavOptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object ComposableSingletons {
    object ServicesOfferedScreenKt {

        /**
         * The icon's content description is the fixed literal "Add", not a string resource.
         */
        val getAddIconLambda: @Composable () -> Unit = { Icon(Icons.Filled.Add, "Add") }

        /**
         * The Int parameter (the item index) is ignored, so every use renders the same Warning
         * banner with the view-only associate text.
         */
        val getStickyHeaderLambda: @Composable LazyItemScope.(Int) -> Unit = {
            val type = InsightViewType.Warning
            val content = buildAnnotatedString {
                append(stringResource(R.string.view_only_associate_banner))
            }
            InsightView(type = type, content = content)
        }
        /**
         * State that must survive recomposition is remembered here: the list scroll position, the
         * activity-result launcher and the dialog data. A null `showDialog` means no alert is
         * shown.
         */
        val getScreenLambda: @Composable () -> Unit = {

            val navController = LocalView.current.findNavController()
            val lifecycleOwner = LocalLifecycleOwner.current
            val viewModel = hiltViewModel<ServicesOfferedViewModel>()
            val listState = rememberLazyListState()
            val uiState by viewModel.uiState.collectAsState()
            val callPhoneResultLauncher =
                rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
            val context = LocalContext.current
            var showDialog by remember { mutableStateOf<AlertData?>(null) }

            LaunchedEffect(Lifecycle.State.STARTED) {
                // The effect key is a constant, so the collector is set up once while this
                // composable stays composed. `repeatOnLifecycle` cancels event collection when the
                // owner drops below STARTED and starts it again on return. Events are therefore
                // only acted on while the screen is visible.
                lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                    viewModel.event.onEach { event ->
                        when (event) {
                            // The fragment result is set only when the context is a
                            // `ProAppActivity`; otherwise that step is skipped, but the screen
                            // still pops. REFRESH_KEY carries whether the view model reports that
                            // the service count changed.
                            ServiceOfferedEvent.Finish -> {
                                (context as? ProAppActivity)?.supportFragmentManager?.setFragmentResult(
                                    "MANAGE_LEAD_FLOW_KEY",
                                    bundleOf(
                                        "MANAGE_LEAD_FLOW_SERVICES_OFFERED" to true,
                                        "REFRESH_KEY" to viewModel.hasServiceCountChanged()
                                    )
                                )

                                // Popping happens after the result is set, so the result is
                                // already registered when this destination leaves the back stack.
                                navController.popBackStack()
                            }
                            is ServiceOfferedEvent.CallCustomerService -> {
                                // A new PhoneCaller is built for each call event, reusing the
                                // remembered launcher. The launcher's result callback is empty, so
                                // nothing happens when the call activity returns.
                                PhoneCaller(context, callPhoneResultLauncher)
                                    .callOrDial(event.phoneNumber)
                            }
                            is ServiceOfferedEvent.ShowDialog -> {
                                // Assigning the state triggers recomposition, which shows the
                                // AlertModalCompose inside the Scaffold content; a later event
                                // replaces the current dialog data.
                                showDialog = event.data
                            }
                            is ServiceOfferedEvent.StartAllServicesActivity -> {
                                // Passes the event's services list under the "servicesOffered"
                                // argument key, with the shared transition options.
                                navController.navigate(
                                    R.id.allServicesScreen,
                                    bundleOf("servicesOffered" to event.servicesOffered),
                                    defaultTransitionNavOptions
                                )
                            }
                            is ServiceOfferedEvent.StartEditCategoryActivity -> {
                                // The edit-category destination receives the geo id and the
                                // category object as separate arguments. When it finishes, its
                                // result comes back through SERVICES_OFFERED_KEY, which is handled
                                // at the bottom of this lambda.
                                navController.navigate(
                                    R.id.servicesOfferedEditCategory,
                                    bundleOf(
                                        "geoId" to event.geoId,
                                        "category" to event.pwcDisplayDTO
                                    ),
                                    defaultTransitionNavOptions
                                )
                            }
                        }
                    }.launchIn(this)
                }
            }

            Scaffold(
                topBar = {
                    val text = stringResource(R.string.services_offered)
                    CustomToolbar(text, { viewModel.onDialogDismissed() })
                },
                floatingActionButton = {
                    if (uiState.canModify()) {
                        // The add button is only composed when `canModify()` is true, so its click
                        // is always handled by the view model.
                        val buildModifier = { viewModel.onAddServiceClicked() }
                        val buildModifier2 = getAddIconLambda

                        FloatingActionButton(
                            onClick = buildModifier,
                            shape = CircleShape,
                            containerColor = colorResource(id = com.belnomex.ui.R.color.blue_400),
                            contentColor = colorResource(id = com.belnomex.ui.R.color.white),
                            content = buildModifier2
                        )
                    }
                },
                containerColor = colorResource(id = R.color.white),
                content = { innerPadding ->
                    MainScreenContent(
                        modifier = Modifier.padding(innerPadding),
                        listState = listState,
                        state = uiState
                    )

                    if (uiState.isShowLoading()) {
                        // Drawn after the main content inside the same Scaffold slot, so the
                        // loading indicator sits on top of the list while the state says it is
                        // loading.
                        DefaultLoading()
                    }

                    showDialog?.let { dialogData ->
                        val modifier = buildAnnotatedString { append(dialogData.bodyOrNull) }
                        // Each button handler clears `showDialog` before running the dialog's own
                        // callback, so the modal closes regardless of what the callback does.
                        val modifier2 = { showDialog = null; dialogData.onPositiveCallback() }
                        val modifier3 = { showDialog = null; dialogData.onNegativeCallback() }
                        // The close (cross) action runs the same negative callback as the
                        // secondary button.
                        val modifier4 = { showDialog = null; dialogData.onNegativeCallback() }

                        AlertModalCompose(
                            title = dialogData.titleText,
                            message = modifier,
                            positiveBtnLabel = dialogData.positiveLabel,
                            negativeBtnLabel = dialogData.negativeLabel,
                            showEmailMessageIcon = false,
                            cancelable = true,
                            onPrimaryClick = modifier2,
                            onSecondaryClick = modifier3,
                            onCrossClick = modifier4
                        )
                    }
                }
            )

            val serviceOfferedReturnedResult = navController.currentBackStackEntry
                ?.savedStateHandle?.getStateFlow<Bundle?>("SERVICES_OFFERED_KEY", null)

            val result = serviceOfferedReturnedResult?.collectAsState()?.value

            // Handles a result handed back through the current back stack entry
            LaunchedEffect(result) {
                // Reads the flow's current value rather than the `result` key. Nothing runs when
                // there is no back stack entry or the key holds null. Handling therefore happens
                // only once per result, because the key is removed below.
                serviceOfferedReturnedResult?.value?.let { resultBundle ->
                    if (resultBundle.getBoolean("SERVICES_OFFERED_EDIT_CATEGORY_RESULT_KEY", false)) {
                        // The reload only happens when the flag is true; a bundle without it is
                        // still consumed and removed.
                        viewModel.loadData()
                    }
                    // Removes the "SERVICES_OFFERED_KEY" entry from the current entry's saved state. Nothing
                    // is removed when there is no current back stack entry.
                    navController.currentBackStackEntry?.let {
                        it.savedStateHandle.remove<Bundle>("SERVICES_OFFERED_KEY")
                    }
                }
            }
        }
    }
}
