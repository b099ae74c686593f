/*
 * Renders the notification settings screen from NotificationViewModel state and reacts to the view
 * model's one-off UiEffect events. While the lifecycle is at least STARTED, those events show
 * toasts, open links, show the phone-number save dialog, pop the back stack, or write a result for
 * the previous screen. UI callbacks from NotificationScreenContent, the toolbar and the system
 * back button are forwarded to view model methods. A saveable local flag controls whether
 * PermissionCheck is shown, and a full-screen white loading overlay hides the content while the
 * state reports isLoading.
 */
package com.norrino.pros.settings.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.toast.AngiToast
import com.norrino.compose.BackListener
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.recommendations.data.RecommendationCategory
import com.norrino.pros.utilities.SaveProPhoneNumberDialog
import com.norrino.pros.utilities.kotlinextensions.openLink
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun NotificationSettingsContent() {
    val viewModel = hiltViewModel<NotificationViewModel>()
    val navController = LocalView.current.findNavController()
    // Reading uiState.value below makes this composable recompose whenever the view model emits a
    // new state.
    val uiState = viewModel.uiState.collectAsState()

    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val snackBarHostState: SnackbarHostState = remember { SnackbarHostState() }
    // Shared between the event handler and the SnackbarHost below: the handler sets it just before
    // showSnackbar, so the toast that is currently shown is drawn with the matching error or
    // success style.
    var snackBarType: AngiToastType by remember { mutableStateOf(AngiToastType.ERROR) }
    // rememberSaveable keeps the permission dialog's visibility across activity recreation, such
    // as rotation.
    var showSettingsDialog: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }

    // The constant key launches this effect once per entry into composition. repeatOnLifecycle
    // cancels the collection when the lifecycle drops below STARTED and starts it again on return.
    LaunchedEffect(Lifecycle.State.STARTED) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.onEach { event ->
                when (event) {
                    is UiEffect.OpenExternalLink -> context.openLink(event.link)


                    is UiEffect.ShowErrorToast -> {
                        snackBarType = AngiToastType.ERROR
                        // showSnackbar suspends until the toast is dismissed. Because this runs
                        // inside onEach, later events wait until then.
                        snackBarHostState.showSnackbar(event.errorMessage)
                    }

                    is UiEffect.ShowSuccess -> {
                        snackBarType = AngiToastType.SUCCESS
                        snackBarHostState.showSnackbar(event.message)
                    }

                    is UiEffect.ShowSaveProPhoneNumberDialog ->
                        (context as? ProAppActivity)?.let {
                            val dialog = SaveProPhoneNumberDialog()
                            dialog.showSaveDialog(
                                activity = it,
                                spPhoneNumber = event.phoneNumber,
                                callbacks = PhoneNumberSaveListener(viewModel)
                            )
                        }

                    is UiEffect.Finish -> {
                        // With no destination, one entry is popped. Otherwise entries are popped
                        // until the destination is on top, and the false argument keeps the
                        // destination itself.
                        if (event.destination == null) {
                            navController.popBackStack()
                        } else {
                            navController.popBackStack(event.destination, false)
                        }
                    }

                    UiEffect.SetResult -> {
                        // Stores the enum ordinal under this key for the previous screen to read.
                        // Reordering RecommendationCategory changes the stored number. With no
                        // previous entry, the safe calls skip the write.
                        navController.previousBackStackEntry?.savedStateHandle?.set(
                            "RECOMMENDATION_CONTRACT_RESULT",
                            RecommendationCategory.PUSH_NOTIFICATIONS.ordinal
                        )
                    }
                }
            }.launchIn(this)
        }
    }

    MaterialTheme {
        // Content takes the scaffold's start, top and end padding, resolved as left-to-right, with
        // zero bottom padding so it extends to the bottom edge.
        Scaffold(
            topBar = {
                CustomToolbar(
                    text = stringResource(id = R.string.notification_settings_activity_title),
                    navigateBack = viewModel::onBackPressed
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = snackBarHostState) { data ->
                    AngiToast(
                        modifier = Modifier,
                        type = snackBarType,
                        style = AngiToastStyle.DARK,
                        snackBarData = data,
                        onDismiss = data::dismiss
                    )
                }
            },
            containerColor = colorResource(id = R.color.white)
        ) { innerPadding ->
            NotificationScreenContent(
                modifier = Modifier.padding(
                    start = innerPadding.calculateStartPadding(LayoutDirection.Ltr),
                    top = innerPadding.calculateTopPadding(),
                    end = innerPadding.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = 0.dp
                ),
                uiState = uiState.value,
                onDirectCallsClicked = viewModel::onMobileNumberClick,
                onAddNotificationNumberClicked = viewModel::unRegisterPushNotification,
                onEnablePermissionPushNotificationClicked = { showSettingsDialog.value = true },
                onManageAllNotificationsClicked = {
                    viewModel.openNotificationPreferences()
                },
                onCallbackFromAddNumberDialog = { viewModel.loadTextsNotifications(true) },
                onPushNotificationsChange = viewModel::trackPushNotificationToggle
            )
            // Declared after the content in the same body, so the white full-size box draws on top
            // of it and hides it while loading.
            if (uiState.value.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    DefaultLoading()
                }
            }
            // Only the enable-permission click sets the flag to true. A denied permission clears
            // it, while a granted one registers push notifications.
            if (showSettingsDialog.value) {
                PermissionCheck(
                    onSetPermissionEnabled = viewModel::trackNewLeadsToggle,
                    onPermissionEnabled = viewModel::registerPushNotification,
                    onPermissionDisabled = { showSettingsDialog.value = false }
                )
            }
            // System back and the toolbar arrow both call onBackPressed, so the view model decides
            // navigation for both paths.
            BackListener {
                viewModel.onBackPressed()
            }
        }
    }
}
