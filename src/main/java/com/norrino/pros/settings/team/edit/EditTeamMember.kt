/*
 * Shows a screen for editing one team member: read-only personal fields, a single-choice role
 * picker, and save, resend-invite and remove actions. The composable gets a Hilt view model,
 * renders its uiState and passes every tap to it. The view model answers through an events flow
 * that is collected only while the lifecycle is at least STARTED. Each event either pops back,
 * hands a result bundle to the previous back-stack entry and pops, shows an error snackbar, or
 * sets the title that opens the remove confirmation. That dialog's visibility is local state: a
 * non-empty title shows it, and every button or dismissal clears it.
 */
package com.norrino.pros.settings.team.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import com.belnomex.ui.components.ChoiceType
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.buttons.SecondaryNeutralButton
import com.belnomex.ui.compose.choice.ChoiceCard
import com.belnomex.ui.compose.input.AngiTextInputCompose
import com.belnomex.ui.compose.toast.AngiToast
import com.belnomex.ui.compose.typography.HeadlineBase
import com.belnomex.ui.compose.typography.LinkBase
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.compose.Divider
import com.norrino.pros.R
import com.norrino.pros.userpermissions.AngiUserRole
import com.norrino.pros.utilities.composextensions.noRippleClickable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Renders snackbar data as a dark, error-styled toast whose dismiss action dismisses that same
 * snackbar through dismissToast.
 */
val toastLambda: @Composable (SnackbarData) -> Unit = {
    AngiToast(modifier = Modifier, snackBarData = it, type = AngiToastType.ERROR, style = AngiToastStyle.DARK, onDismiss = { dismissToast(it) })
}

val removeUserDescLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.edit_team_member_remove_user_desc))
}

/**
 * The RowScope receiver lets this lambda serve directly as the content slot of a Row-based button
 * such as TextButton.
 */
val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.cancel))
}

val removeButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.remove))
}

/**
 * Dismissing resumes the suspended showSnackbar call, so the host can show its next queued
 * message.
 */
private fun dismissToast(data: SnackbarData) {
    data.dismiss()
}

/**
 * Takes only the NavController; all screen state comes from the view model, and navigation results
 * go back through the previous entry's SavedStateHandle.
 */
@Composable
fun EditTeamMember(
    navController: NavController
) {
    MaterialTheme {
        // Scoped to the current ViewModelStoreOwner, so the same instance and its uiState survive
        // recomposition and configuration changes.
        val viewModel = hiltViewModel<EditTeamMemberViewModel>()
        // Each new uiState value recomposes the screen, including the loading overlay and the role
        // cards.
        val uiState by viewModel.uiState.collectAsState()
        val lifecycleOwner = LocalLifecycleOwner.current

        // Remembered so one host outlives recompositions, because events can call showSnackbar on
        // it at any time.
        val snackBarHostState = remember { SnackbarHostState() }
        val context = LocalContext.current

        // An event whose title is empty therefore opens no dialog.
        val removeUserDialogTitle = remember {
            mutableStateOf("")
        }

        // Keyed on the lifecycle owner, so collection restarts if the owner changes.
        // repeatOnLifecycle cancels the collector when the screen drops below STARTED and
        // relaunches it on return, so events are not handled while the screen is stopped.
        LaunchedEffect(lifecycleOwner) {
            lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // Events are handled one at a time inside onEach, so a handler that suspends
                // delays every event after it.
                viewModel.events.onEach { event ->
                    when (event) {
                        EditTeamMemberViewModel.EditTeamMemberEvent.NavigateToBack -> navController.popBackStack()
                        is EditTeamMemberViewModel.EditTeamMemberEvent.ShowChangedToast -> {
                            // Hands the result back to the previous screen before leaving
                            navController.previousBackStackEntry?.savedStateHandle?.set(
                                "MANAGE_TEAM_SUCCESS_TOAST_LISTENER",
                                bundleOf(
                                    "MANAGE_TEAM_SUCCESS_TOAST_LISTENER_TITLE" to event.title,
                                    "MANAGE_TEAM_SUCCESS_TOAST_LISTENER_SCREEN_NAME" to event.screenName,
                                    "MANAGE_TEAM_REFRESH" to event.refresh
                                )
                            )
                            // The pop runs even when there is no previous entry. In that case the
                            // ?. chain above stores nothing, and no toast data reaches any screen.
                            navController.popBackStack()
                        }
                        // showSnackbar suspends until the snackbar is dismissed or times out, so a
                        // NavigateToBack arriving meanwhile waits until then.
                        EditTeamMemberViewModel.EditTeamMemberEvent.ShowErrorToast -> snackBarHostState.showSnackbar(context.getString(R.string.manage_team_generic_error))
                        is EditTeamMemberViewModel.EditTeamMemberEvent.ShowRemoveUserDialog -> removeUserDialogTitle.value = event.title
                    }
                }.launchIn(this)
            }
        }

        // The Scaffold's inner padding is passed to Screen so the form is not drawn under the
        // toolbar or the fixed bottom action area.
        Scaffold(
            topBar = {
                CustomToolbar(
                    text = stringResource(R.string.edit_team_member_title),
                    navigateBack = { viewModel.navigateBack() }
                )
            },
            bottomBar = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Divider()
                    Spacer(modifier = Modifier.height(16.dp))
                    // Both buttons take weight(1f), so they split the row evenly. Padding comes
                    // after weight, so the 24dp edge insets are taken from inside each half.
                    Row(modifier = Modifier.fillMaxWidth()) {
                        PrimaryButton(
                            modifier = Modifier.weight(1f).padding(start = 24.dp),
                            text = stringResource(R.string.save),
                            onClick = { viewModel.onSaveTapped() }
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        SecondaryNeutralButton(
                            modifier = Modifier.weight(1f).padding(end = 24.dp),
                            text = stringResource(R.string.edit_team_member_resend_invite),
                            onClick = { viewModel.resendInviteTapped() }
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // This tap only notifies the view model. The removal request itself goes out
                    // only from the dialog's confirm button, through removeUser.
                    LinkBase(
                        modifier = Modifier.noRippleClickable { viewModel.onRemoveUserTapped() },
                        text = stringResource(R.string.edit_team_member_remove_user),
                        color = com.belnomex.ui.R.color.red_400
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                }
            },
            snackbarHost = {
                SnackbarHost(
                    hostState = snackBarHostState,
                    snackbar = { Snackbar(snackbarData = it) }
                )
            },
            containerColor = colorResource(id = R.color.white)
        ) { innerPadding ->
            Screen(
                modifier = Modifier.padding(innerPadding),
                uiState = uiState,
                onRoleSelected = { viewModel.onAccessTypeSelected(it) }
            )

            if (removeUserDialogTitle.value.isNotEmpty()) {
                // Clicking outside, the Cancel button and the Remove button all clear the title.
                // Remove clears it before calling removeUser, so the dialog closes at once and the
                // loading overlay can take over.
                AlertDialog(
                    onDismissRequest = {
                        removeUserDialogTitle.value = ""
                    },
                    confirmButton = {
                        TextButton(
                            colors = ButtonDefaults.textButtonColors(
                                contentColor = colorResource(id = com.belnomex.ui.R.color.red_400)
                            ),
                            onClick = {
                                removeUserDialogTitle.value = ""
                                viewModel.removeUser()
                            }
                        ) {
                            // This label comes from the UI library's resources, not from the app's
                            // own R used by the top-level lambdas.
                            Text(text = stringResource(id = com.belnomex.ui.R.string.remove))
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = {
                            removeUserDialogTitle.value = ""
                        }) {
                            Text(text = stringResource(id = com.belnomex.ui.R.string.cancel))
                        }
                    },
                    title = {
                        Text(text = removeUserDialogTitle.value)
                    },
                    text = {
                        Text(text = stringResource(R.string.edit_team_member_remove_user_message))
                    },
                )
            }

            // Drawn after Screen in the same content, so it covers the form while isLoading is
            // true.
            if (uiState.isLoading) {
                DefaultLoading()
            }
        }
    }
}

/**
 * Stateless: it shows only what uiState holds and reports role taps through onRoleSelected,
 * leaving every change to the caller.
 */
@Composable
private fun Screen(
    modifier: Modifier,
    uiState: EditTeamMemberViewModel.EditTeamMemberUiState,
    onRoleSelected: (AngiUserRole) -> Unit
) {
    // The 24dp padding is added inside whatever padding the caller's modifier already carries,
    // here the Scaffold insets.
    Column(
        modifier = modifier.padding(24.dp),
    ) {
        HeadlineBase(text = stringResource(R.string.edit_team_member_personal_info))
        // Read-only, disabled and given an empty onValueChange, so this and the next two fields
        // only display the user's data and discard any input.
        AngiTextInputCompose(
            modifier = Modifier.padding(top = 12.dp),
            textValue = uiState.user.emailAddress,
            label = stringResource(R.string.email),
            isReadOnly = true,
            isEnabled = false,
            onValueChange = { }
        )
        AngiTextInputCompose(
            modifier = Modifier.padding(top = 12.dp),
            textValue = uiState.user.firstName,
            label = stringResource(R.string.first_name),
            isReadOnly = true,
            isEnabled = false,
            onValueChange = { }
        )
        AngiTextInputCompose(
            modifier = Modifier.padding(top = 12.dp),
            textValue = uiState.user.lastName,
            label = stringResource(R.string.last_name),
            isReadOnly = true,
            isEnabled = false,
            onValueChange = { }
        )

        HeadlineBase(modifier = Modifier.padding(top = 24.dp), text = stringResource(R.string.edit_team_member_type))

        // Selection is derived only from uiState.role, never stored here. A tap shows as selected
        // only after the view model updates the role. If the role is neither Admin nor Associate,
        // neither card appears selected.
        ChoiceCard(
            modifier = Modifier.padding(top = 12.dp),
            title = stringResource(R.string.manage_team_admin),
            subtitle = stringResource(R.string.edit_team_member_admin_desc),
            selected = uiState.role == AngiUserRole.Admin,
            choiceType = ChoiceType.Single
        ) {
            // The trailing lambda is the card's click handler.
            onRoleSelected(AngiUserRole.Admin)
        }
        ChoiceCard(
            modifier = Modifier.padding(top = 20.dp),
            title = stringResource(R.string.manage_team_associate),
            subtitle = stringResource(R.string.edit_team_member_associate_desc),
            selected = uiState.role == AngiUserRole.Associate,
            choiceType = ChoiceType.Single
        ) {
            onRoleSelected(AngiUserRole.Associate)
        }
    }
}
