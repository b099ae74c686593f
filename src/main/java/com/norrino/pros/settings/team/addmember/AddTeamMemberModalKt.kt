/*
 * A full-height bottom sheet for inviting a team member. AddTeamMember gets a Hilt view model and
 * collects its uiState, which supplies the error flags, the loading state and the selected role.
 * Each text edit, role choice and the send tap goes to a view-model setter or handler. Results
 * come back as one-shot events: an error shows a snackbar drawn by ToastMessage, and a success
 * writes a bundle into the previous back stack entry's saved state and then pops the sheet. The
 * private helpers only draw headings with shared padding.
 */
package com.norrino.pros.settings.team.addmember

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.SnackbarData
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.toast.AngiToast
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.HeadlineBase
import com.belnomex.ui.compose.typography.HeadlineXL
import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.choice.ChoiceCard
import com.belnomex.ui.compose.input.AngiTextInputCompose
import com.norrino.compose.DefaultLoading
import com.norrino.compose.Divider
import com.norrino.pros.R
import com.norrino.pros.userpermissions.AngiUserRole

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("SuspiciousIndentation")
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun AddTeamMember(navController: NavController) {
    // skipPartiallyExpanded makes the sheet open straight to full height with no half-height stop,
    // which suits the fillMaxHeight modifier below.
    val sheetState = rememberModalBottomSheetState (skipPartiallyExpanded = true)
    val lifecycleOwner = LocalLifecycleOwner.current
    val viewModel: AddTeamMemberViewModel = hiltViewModel()
    // Reading uiState.value inside the list items makes each item recompose when the view model
    // publishes a new state.
    val uiState = viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Keyed on the lifecycle owner, so the effect restarts only if the owner changes.
    // repeatOnLifecycle cancels event collection when the screen drops below STARTED and starts it
    // again when the screen returns.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // launchIn(this) ties collection to the repeatOnLifecycle scope, so it is cancelled
            // with that scope rather than outliving the screen.
            viewModel.events
                .onEach { event ->
                    when (event) {
                        is AddTeamMemberViewModel.UiEvent.ShowErrorToast -> {
                            // showSnackbar suspends until the snackbar is dismissed or times out.
                            // Because onEach handles events one at a time, a second error waits
                            // until the first snackbar is gone.
                            snackbarHostState.showSnackbar(event.errorMessage)
                        }
                        AddTeamMemberViewModel.UiEvent.ShowSuccessToast -> {
                            // Hand the success toast and a refresh request back to the previous screen
                            navController.previousBackStackEntry?.savedStateHandle?.set(
                                "MANAGE_TEAM_SUCCESS_TOAST_LISTENER",
                                bundleOf(
                                    "MANAGE_TEAM_SUCCESS_TOAST_LISTENER_TITLE" to context.resources.getString(
                                        R.string.invite_send
                                    ),
                                    "MANAGE_TEAM_SUCCESS_TOAST_LISTENER_SCREEN_NAME" to "add member invite sent",
                                    "MANAGE_TEAM_REFRESH" to true
                                )
                            )
                            // The pop runs after the bundle is written, so the previous screen can
                            // read the toast data and refresh flag when it is shown again. If
                            // there is no previous entry, the safe calls skip the write but the
                            // sheet still pops.
                            navController.popBackStack()
                        }
                    }
                }
                .launchIn(this)
        }
    }
    // Swiping the sheet away or tapping outside it pops back without writing the success bundle,
    // so the previous screen gets no toast or refresh. The ime insets keep the inputs above the
    // keyboard.
    ModalBottomSheet(
        onDismissRequest = { navController.popBackStack() },
        modifier = Modifier.fillMaxHeight(),
        sheetState = sheetState,
        containerColor = colorResource(id = R.color.white),
        contentColor = colorResource(id = R.color.white),
        contentWindowInsets = { WindowInsets.ime }
    ) {

        // The Scaffold pins the send button in its bottomBar below the scrolling list, and its
        // paddingValues keep the list clear of that bar.
        Scaffold(
            bottomBar = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.white)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(modifier = Modifier.height(8.dp))
                    Divider()

                    Spacer(modifier = Modifier.height(16.dp))
                    val buttonModifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()

                    val sendInvite = stringResource(id = R.string.send_invite)
                    PrimaryButton(
                        text = sendInvite,
                        modifier = buttonModifier
                    ) {
                        // The result does not come from this call. Success or failure arrives
                        // later through the events flow collected above.
                        viewModel.sendInviteTapped()
                    }

                    Spacer(modifier = Modifier.height(32.dp))
                }
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState) {
                    // Each snackbar in the host is drawn as the styled error toast rather than the
                    // default snackbar.
                    ToastMessage(data = it)
                }
            }
        ) { paddingValues ->

            val modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(colorResource(id = R.color.white))

            LazyColumn(
                modifier = modifier
            ) {
                stickyHeader {
                }

                item {
                    TeamMemberInfo()
                }


                item {
                    PersonalInfo()
                }

                item {
                    val emailModifier = Modifier
                        .padding(start = 24.dp, top = 12.dp, end = 24.dp)

                    // The email error flag comes from invalidEmail being a non-empty string,
                    // whereas the name fields below take their Boolean flags directly.
                    AngiTextInputCompose(
                        modifier = emailModifier,
                        textValue = "",
                        label = stringResource(id = R.string.email),
                        isError = (uiState.value.invalidEmail.isNotEmpty()),
                        onValueChange = {
                            viewModel.setEmail(it)
                        }
                    )
                }

                item {
                    val modifier = Modifier
                        .padding(start = 24.dp, top = 12.dp, end = 24.dp)

                    AngiTextInputCompose(
                        modifier = modifier,
                        textValue = "",
                        label = stringResource(id = R.string.first_name),
                        isError = (uiState.value.invalidFirstName),
                        onValueChange = {
                            viewModel.setFirstName(it)
                        }
                    )
                }

                item {
                    val modifier = Modifier
                        .padding(start = 24.dp, top = 12.dp, end = 24.dp)

                    AngiTextInputCompose(
                        modifier = modifier,
                        textValue = "",
                        label = stringResource(id = R.string.last_name),
                        isError = (uiState.value.invalidLastName),
                        onValueChange = {
                            viewModel.setLastName(it)
                        }
                    )
                }

                item {
                    TypeInfo()
                }

                item {
                    val modifier = Modifier
                        .padding(start = 24.dp, top = 12.dp, end = 24.dp)
                    // The callback ignores its Boolean argument and always sets "admin". Whether
                    // the card shows as selected depends only on uiState.role, not on the card's
                    // own state.
                    val selectAdminCallback: (Boolean) -> Unit = {
                        viewModel.setPermissionType("admin")
                    }

                    val title = stringResource(id = R.string.manage_team_admin)
                    val description =
                        stringResource(id = R.string.edit_team_member_admin_desc)
                    // Both role cards read the same invalidRole flag, so a missing role marks both
                    // cards as errors at once.
                    val isAdmin = uiState.value.role == AngiUserRole.Admin
                    ChoiceCard(
                        modifier = modifier,
                        title = title,
                        subtitle = description,
                        selected = isAdmin,
                        error = uiState.value.invalidRole,
                        choiceType = ChoiceType.Single,
                        selectedListener = selectAdminCallback
                    )
                }

                item {
                    val modifier = Modifier
                        .padding(start = 24.dp, top = 20.dp, end = 24.dp)
                    // Like the admin card, tapping this card always requests "associate", whatever
                    // Boolean the card passes. Setting one role replaces the other, so only one
                    // card can match uiState.role.
                    val selectAssociateCallback: (Boolean) -> Unit =
                        {
                            viewModel.setPermissionType("associate")
                        }
                    val title = stringResource(id = R.string.manage_team_associate)
                    val description =
                        stringResource(id = R.string.edit_team_member_associate_desc)
                    val isAssociate = uiState.value.role == AngiUserRole.Associate
                    ChoiceCard(
                        modifier = modifier,
                        title = title,
                        subtitle = description,
                        selected = isAssociate,
                        error = uiState.value.invalidRole,
                        choiceType = ChoiceType.Single,
                        selectedListener = selectAssociateCallback
                    )
                }
            }


            // The loading indicator appears only while isLoading is true; the list stays composed
            // alongside it.
            if (uiState.value.isLoading) {
                DefaultLoading()

            }
        }
    }
}

/** The sheet's error toast: the snackbar's message, dismissed by its close. */
@Composable
private fun ToastMessage(data: SnackbarData) {
    // Always uses the ERROR type and DARK style, so this sheet can show only error toasts. Success
    // messages are shown by the previous screen from the saved-state bundle.
    AngiToast(Modifier, AngiToastType.ERROR, AngiToastStyle.DARK, data) { data.dismiss() }
}

/** The sheet's title and what an invite does. */
@Composable
private fun TeamMemberInfo() {
    Column(modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp)) {
        HeadlineXL(stringResource(id = R.string.add_team_member))
        BodyBase(stringResource(id = R.string.add_team_member_description), Modifier.padding(top = 8.dp))
    }
}

/**
 * Heading above the email and name inputs, with the same 24dp side padding as those fields so the
 * text lines up.
 */
@Composable
private fun PersonalInfo() {
    HeadlineBase(stringResource(id = R.string.edit_team_member_personal_info), Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp))
}

/**
 * Heading above the admin and associate choice cards, with the same padding as PersonalInfo.
 */
@Composable
private fun TypeInfo() {
    HeadlineBase(stringResource(id = R.string.edit_team_member_type), Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp))
}
