/*
 * Renders the notification settings screen and turns each user action into an event for a
 * Hilt-provided NotificationViewModel, whose uiState drives everything shown. NotificationSettings
 * composes PermissionCheck next to NotificationScreenContent. The content lays out a
 * push-notification switch, one switch row per texting number, an add-number field, a manage-all
 * link and an optional direct-calls number. On Android 13 and later PermissionCheck watches the
 * POST_NOTIFICATIONS permission, creates the notification channel once it is granted, and
 * otherwise shows one of two dialogs, reporting results through the same events. The composables
 * hold only transient flags such as dialog visibility and per-row loading; the switch states
 * themselves always come from uiState.
 */
package com.norrino.pros.settings.notifications

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belnomex.ui.compose.input.AngiTextInputCompose
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.belnomex.ui.compose.shimmer.Shimmer
import com.belnomex.ui.compose.toggle.AngiSwitch
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.HeadlineBase
import com.belnomex.ui.compose.typography.LinkBase
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.norrino.compose.Divider
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.notification.PushNotificationBuilder
import com.norrino.pros.settings.notifications.contact.ContactAddNumberDialog
import com.norrino.pros.utilities.composextensions.noRippleClickable
import com.norrino.pros.utilities.GooglePlayServicesChecker

/**
 * Entry composable for the screen. It obtains the view model, collects its state and binds each
 * callback of PermissionCheck and NotificationScreenContent to a NotificationsSettingsViewEvent,
 * so the screen keeps no enabled state of its own.
 */
@SuppressLint("UnsafeImplicitIntentLaunch")
@Composable
fun NotificationSettings() {
    MaterialTheme {
        // hiltViewModel returns the same instance across recompositions, so events from every
        // callback below reach one view model.
        val viewModel = hiltViewModel<NotificationViewModel>()
        val uiState = viewModel.uiState.collectAsState().value

        // PermissionCheck is composed whenever the screen is shown, not only when the switch is
        // toggled. On a grant its effect can send EnablePermissionPushNotificationClicked and
        // EnablePushNotificationClicked, and then always sends DisablePushNotificationClicked, in
        // that order.
        PermissionCheck(
            onSetPermissionEnabled = { viewModel.onEvent(NotificationsSettingsViewEvent.EnablePermissionPushNotificationClicked) },
            onPermissionEnabled = { viewModel.onEvent(NotificationsSettingsViewEvent.EnablePushNotificationClicked) },
            onPermissionDisabled = { viewModel.onEvent(NotificationsSettingsViewEvent.DisablePushNotificationClicked) },
        )

        NotificationScreenContent(
            modifier = Modifier.fillMaxSize(),
            uiState = uiState,
            onAddNotificationNumberClicked = { viewModel.onEvent(NotificationsSettingsViewEvent.AddNotificationNumberClicked) },
            onManageAllNotificationsClicked = { viewModel.onEvent(NotificationsSettingsViewEvent.ManageAllNotificationsClicked) },
            onEnablePermissionPushNotificationClicked = { viewModel.onEvent(NotificationsSettingsViewEvent.EnablePermissionPushNotificationClicked) },
            onCallbackFromAddNumberDialog = { viewModel.onEvent(NotificationsSettingsViewEvent.Refresh) },
            onDirectCallsClicked = { viewModel.onEvent(NotificationsSettingsViewEvent.DirectCallsClicked) },
            onPushNotificationsChange = { checked ->
                if (checked) {
                    // Combined with PushNotificationRow, turning the switch on sends
                    // EnablePushNotificationClicked, then EnablePermissionPushNotificationClicked;
                    // turning it off sends DisablePushNotificationClicked, then
                    // AddNotificationNumberClicked.
                    viewModel.onEvent(
                        NotificationsSettingsViewEvent.EnablePushNotificationClicked
                    )
                } else {
                    viewModel.onEvent(
                        NotificationsSettingsViewEvent.DisablePushNotificationClicked
                    )
                }
            }
        )
    }
}

/**
 * Does nothing below API 33, where POST_NOTIFICATIONS is not a runtime permission. On newer
 * versions it reads the permission status on each composition and reacts once per status value
 * through LaunchedEffect. A grant sets up the channel and reports through the callbacks, while a
 * denial opens one of two dialogs. Every dialog button except Retry ends by calling
 * onPermissionDisabled.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun PermissionCheck(
    onSetPermissionEnabled: () -> Unit,
    onPermissionEnabled: () -> Unit,
    onPermissionDisabled: () -> Unit
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // rememberSaveable keeps both dialog flags across configuration changes, so an open dialog
        // stays open after a rotation.
        val permissionCheckDialog = rememberSaveable {
            mutableStateOf(false)
        }
        val permissionDeniedDialog = rememberSaveable {
            mutableStateOf(false)
        }
        val context = LocalContext.current
        // Accompanist updates status after the user answers a request, which recomposes this
        // function and selects the matching branch below.
        val permissionState = rememberPermissionState(permission = Manifest.permission.POST_NOTIFICATIONS)
        val permissionStatus = permissionState.status

        when (permissionStatus) {
            PermissionStatus.Granted -> {

                // Keyed on the status, so it runs once each time this branch enters composition
                // with a Granted status, not on every recomposition. Channel creation needs the
                // context to be a ProAppActivity. Both enable callbacks also need Play Services to
                // be available. onPermissionDisabled runs after them in every case.
                LaunchedEffect(permissionStatus) {
                    (context as? ProAppActivity)?.let { activity ->
                        val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                        notificationManager?.let { PushNotificationBuilder.createNotificationChannel(it) }
                        if (GooglePlayServicesChecker.checkPlayServices(activity)) {
                            onSetPermissionEnabled()
                            onPermissionEnabled()
                        }
                    }
                    // Ends the check: NotificationSettingsContent passes a callback that removes
                    // PermissionCheck, so the next switch-on composes it and enables again.
                    onPermissionDisabled()
                }
            }
            is PermissionStatus.Denied -> {
                // Exactly one of the two flags becomes true. With shouldShowRationale true, the
                // retry dialog relaunches the system request; with false, the other dialog sends
                // the user to this app's page in system settings.
                LaunchedEffect(permissionStatus) {
                    permissionCheckDialog.value = permissionStatus.shouldShowRationale
                    permissionDeniedDialog.value = !permissionStatus.shouldShowRationale
                }
            }
        }

        // Retry hides this dialog and launches the system request, whose answer comes back through
        // permissionState. Cancel hides it and reports the permission as off.
        if (permissionCheckDialog.value) {
            AlertModalCompose(
                titleText = stringResource(R.string.notification_settings_permission_denied_title),
                message = AnnotatedString(stringResource(R.string.notification_settings_permission_is_required)),
                positiveButtonText = stringResource(id = R.string.retry),
                negativeButtonText = stringResource(id = R.string.cancel),
                onPositiveTapped = {
                    permissionCheckDialog.value = false
                    permissionState.launchPermissionRequest()
                },
                onCloseTapped = {

                },
                onNegativeTapped = {
                    permissionCheckDialog.value = false
                    onPermissionDisabled()
                }
            )
        }

        // The positive button builds a package: URI from this app's package name for
        // ACTION_APPLICATION_DETAILS_SETTINGS, so the user lands on this app's settings page. Both
        // buttons then hide the dialog and call onPermissionDisabled, and no result from that page
        // is awaited here.
        if (permissionDeniedDialog.value) {
            AlertModalCompose(
                titleText = stringResource(R.string.notification_settings_permission_denied_title),
                message = AnnotatedString(stringResource(R.string.notification_settings_permission_denied_message)),
                positiveButtonText = stringResource(id = R.string.ok),
                negativeButtonText = stringResource(id = R.string.cancel),
                onPositiveTapped = {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.parse("package:${context.packageName}")
                    intent.data = uri
                    context.startActivity(intent)
                    permissionDeniedDialog.value = false
                    onPermissionDisabled()
                },
                onNegativeTapped = {
                    permissionDeniedDialog.value = false
                    onPermissionDisabled()
                },
                onCloseTapped = {

                }
            )
        }
    }
}

/**
 * Stateless layout: everything shown comes from uiState, and every user action leaves through a
 * callback, except the add-number dialog, which this function opens itself. List order is: header
 * with push switch, one row per texting number, add-number field, manage-all link, then the
 * direct-calls section when uiState.showDirectCalls is true.
 */
@Composable
internal fun NotificationScreenContent(
    modifier: Modifier,
    uiState: UiState,
    onDirectCallsClicked: () -> Unit,
    onAddNotificationNumberClicked: () -> Unit,
    onEnablePermissionPushNotificationClicked: () -> Unit,
    onManageAllNotificationsClicked: () -> Unit,
    onCallbackFromAddNumberDialog: () -> Unit,
    onPushNotificationsChange: (Boolean) -> Unit
) {
    val context = LocalContext.current
    LazyColumn(
        modifier = modifier.padding(24.dp)
    ) {
        item {
            // The push switch state comes from uiState.isNotificationUpdate, and its shimmer comes
            // from uiState.isLoading.
            TopColumn(
                isPushNotificationEnabled = uiState.isNotificationUpdate,
                isPushNotificationLoading = uiState.isLoading,
                onAddNotificationNumberClicked = onAddNotificationNumberClicked,
                onEnablePermissionPushNotificationClicked = onEnablePermissionPushNotificationClicked,
                onPushNotificationsChange = onPushNotificationsChange
            )
        }
        val phoneNumbers = uiState.notificationTextNumbers
        // index serves only to build per-row test tags such as notification_switch_0. Rows have no
        // explicit key, so the list tracks them by position.
        itemsIndexed(
            items = phoneNumbers
        ) {
                index, phoneNumber -> NotificationContactRow(
                item = phoneNumber,
                index = index
            )
        }

        item {
            Box {
                // The field is disabled and its onValueChange ignores input, so it only displays
                // the add-mobile-number prompt.
                AngiTextInputCompose(
                    onValueChange = {},
                    modifier = Modifier.padding(top = 16.dp),
                    textValue = stringResource(R.string.set_up_text_notifications_add_mobile_number),
                    isEnabled = false,
                )
                // Transparent overlay that opens the add-number dialog instead of editing the field
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .noRippleClickable {
                            (context as? ProAppActivity)?.supportFragmentManager?.let { fragmentManager ->
                                ContactAddNumberDialog {
                                    // The dialog opens only when the context is a ProAppActivity,
                                    // using the class's simple name as fragment tag. When the
                                    // dialog calls back, a Refresh event goes to the view model.
                                    onCallbackFromAddNumberDialog()
                                }.show(fragmentManager, ContactAddNumberDialog::class.java.simpleName)
                            }
                        }
                )
            }
        }
        item { Divider() }
        item {
            // The link text and icon form one tap target tagged for tests, and a tap only forwards
            // to onManageAllNotificationsClicked.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .testTag("all_notifications_link_tag")
                    .noRippleClickable { onManageAllNotificationsClicked() }
            ) {
                LinkBase(
                    text = stringResource(id = R.string.notification_prefs_manage_all),
                    modifier = Modifier.padding(vertical = 16.dp),
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_external_link),
                    contentDescription = "External link",
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
            Divider()
        }
        if (uiState.showDirectCalls) {
            item { DirectCallsColumn(
                phoneNumber = uiState.spPhoneNumber,
                onDirectCallsClicked
            ) }
        }
    }
}

/**
 * Header block: the new-leads headline, the push row between two dividers, then the texts headline
 * and a divider that separates it from the contact rows that follow in the list.
 */
@Composable
private fun TopColumn(
    isPushNotificationEnabled: Boolean,
    isPushNotificationLoading: Boolean,
    onAddNotificationNumberClicked: () -> Unit,
    onEnablePermissionPushNotificationClicked: () -> Unit,
    onPushNotificationsChange: (Boolean) -> Unit
) {
    Column {
        HeadlineBase(stringResource(id = R.string.notification_new_leads_description))
        Spacer(modifier = Modifier.height(16.dp))
        Divider()
        PushNotificationRow(
            isPushNotificationEnabled = isPushNotificationEnabled,
            isPushNotificationLoading = isPushNotificationLoading,
            onAddNotificationNumberClicked = onAddNotificationNumberClicked,
            onEnablePermissionPushNotificationClicked = onEnablePermissionPushNotificationClicked,
            onPushNotificationsChange = onPushNotificationsChange
        )

        Divider()
        Spacer(modifier = Modifier.height(16.dp))

        HeadlineBase(
            text = stringResource(id = R.string.notification_prefs_texts),
            modifier = Modifier.padding(vertical = 8.dp),
        )

        Divider()
    }
}

/**
 * One texting number with its switch. A tap sets a local loading flag that shimmers the switch.
 * The effect below clears the flag once item.enabled changes, which only happens when a new item
 * arrives from uiState.
 */
@Composable
private fun NotificationContactRow(
    item: ContactNumberItem,
    index: Int
) {
    val isLoading = rememberSaveable {
         mutableStateOf(false)
    }

    // Keyed on item.enabled, so it runs on first composition and again each time the enabled value
    // changes, resetting the flag to false every time.
    LaunchedEffect(key1 = item.enabled) {
        isLoading.value = false
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BodyBase(
            text = item.phoneNumber,
            modifier = Modifier
                .testTag("notification_text_$index")
                .weight(1f)
        )
        Shimmer(isShimmeringEnabled = isLoading.value) {
            Box(
                modifier = Modifier.padding(4.dp)
            ) {
                AngiSwitch(
                    checked = item.enabled,
                    onCheck = { newState ->
                        isLoading.value = true
                        if (item.enabled != newState) {
                            // Forwarded only when the requested state differs from item.enabled,
                            // passing the contactMethodId and phoneNumber along with the new
                            // state.
                            item.onCheckedChange(newState, item.contactMethodId, item.phoneNumber)
                        }
                    },
                    modifier = Modifier.testTag("notification_switch_$index")
                )
            }
        }
    }
}

/**
 * Push-notification row with icon, label and switch. The switch shimmers while
 * isPushNotificationLoading is true, and taps during that time are dropped, so no event is sent
 * while loading.
 */
@Composable
private fun PushNotificationRow(
    isPushNotificationEnabled: Boolean,
    isPushNotificationLoading: Boolean,
    onAddNotificationNumberClicked: () -> Unit,
    onEnablePermissionPushNotificationClicked: () -> Unit,
    onPushNotificationsChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_push_notifications_black),
            stringResource(R.string.notification_new_leads)
        )
        BodyBase(
            text = stringResource(R.string.notification_new_leads),
            modifier = Modifier
                .padding(16.dp)
                .weight(1f)
        )
        Shimmer(isShimmeringEnabled = isPushNotificationLoading) {
            Box(modifier = Modifier.padding(4.dp)) {
                AngiSwitch(
                    checked = isPushNotificationEnabled,
                    onCheck = { newState ->
                        if (!isPushNotificationLoading) {
                            // The change is reported first, then a second callback chosen by the
                            // state before the tap. If it was enabled,
                            // onAddNotificationNumberClicked runs; otherwise
                            // onEnablePermissionPushNotificationClicked runs.
                            onPushNotificationsChange(newState)
                            if (isPushNotificationEnabled) {
                                onAddNotificationNumberClicked()
                            } else {
                                onEnablePermissionPushNotificationClicked()
                            }
                        }
                    },
                    modifier = Modifier.testTag("push_notification_switch")
                )
            }
        }
    }
}

/**
 * Direct-calls section: a headline, a description and a read-only field that shows phoneNumber, or
 * the phone_number placeholder string when phoneNumber is empty.
 */
@Composable
private fun DirectCallsColumn(phoneNumber: String, onDirectCallsClicked: () -> Unit) {
    Column(modifier = Modifier.padding(top = 16.dp)) {
        HeadlineBase(
            text = stringResource(R.string.direct_call_leads_number),
            modifier = Modifier.padding(top = 16.dp),
        )
        BodyS(
            text = stringResource(R.string.direct_call_leads_number_desc),
            modifier = Modifier.padding(top = 8.dp),
        )
        Box {
            // The field is disabled and its own click handler has an empty body, so taps on it are
            // served by the overlay below.
            AngiTextInputCompose(
                onValueChange = {},
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .noRippleClickable { },
                textValue = phoneNumber.ifEmpty { stringResource(id = R.string.phone_number) },
                isEnabled = false
            )
            // Drawn after the field in the same Box and sized with matchParentSize, so it covers
            // the field, including its vertical padding, and turns every tap there into
            // onDirectCallsClicked.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .noRippleClickable {
                        onDirectCallsClicked()
                    }
            )
        }
    }
}
