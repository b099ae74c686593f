/*
 * Renders the screen for viewing and deleting one connected number, driven by
 * EditConnectedNumbersViewModel. It reads the view model's uiState for the name, phone number and
 * isLast flag. It also collects the view model's one-shot events to show error toasts, toggle a
 * loading overlay, open the delete confirmation dialog or leave the screen. Deleting takes two
 * steps: the bottom button calls onDeleteClicked, which answers with a dialog event, and only the
 * dialog's positive button calls deleteConnectedNumber. On success the result string id is handed
 * to the previous back stack entry before popping.
 */
package com.norrino.pros.connectednumbers.edit

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.toast.AngiToast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import com.belnomex.ui.compose.buttons.SecondaryNeutralButton
import com.belnomex.ui.compose.input.AngiTextInputCompose
import com.belnomex.ui.compose.insight.InsightView
import com.belnomex.ui.compose.insight.InsightViewType
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.pros.R
import com.norrino.sharedcomponents.R as SharedR
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Builds a new composable lambda on each call. The snackbar host invokes it for every shown
 * snackbar, drawing it as a dark error toast whose dismiss goes through onToastDismiss.
 */
fun getToastLambda(): @Composable (SnackbarData) -> Unit =
    { data ->
        AngiToast(
            modifier = Modifier,
            type = AngiToastType.ERROR,
            style = AngiToastStyle.DARK,
            snackBarData = data,
            onDismiss = { onToastDismiss(data) },
        )
    }

/**
 * Dismissing the SnackbarData resumes the showSnackbar call that displayed it, which lets the
 * event collector below move on to the next event.
 */
fun onToastDismiss(toastState: SnackbarData){
        toastState.dismiss()
}

@Composable
fun EditConnectedNumbers(
    navController: NavController,
) {
    MaterialTheme {
        val viewModel = hiltViewModel<EditConnectedNumbersViewModel>()
        val uiState: State<UiState> = viewModel.uiState.collectAsState()
        val lifecycleOwner = LocalLifecycleOwner.current
        val snackBarHostState = remember { SnackbarHostState() }
        // Both flags use rememberSaveable, so an open dialog or a shown loading overlay is
        // restored after a configuration change. They change only from events and dialog
        // callbacks.
        val showLoadingState = rememberSaveable { mutableStateOf(false) }
        val showDeleteDialog = rememberSaveable { mutableStateOf(false) }
        // Collection runs only while the lifecycle is at least STARTED; repeatOnLifecycle cancels
        // it on stop and restarts it on start. The event flow keeps no replay, so an event emitted
        // while stopped is not delivered.
        LaunchedEffect(key1 = lifecycleOwner) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events are handled one at a time. showSnackbar suspends until the toast is
                // dismissed or times out, so events after an error wait until then.
                viewModel.event.onEach { event ->
                    when (event) {
                        is EditEffect.ShowError -> snackBarHostState.showSnackbar(event.message)
                        EditEffect.NavigateBack -> navController.popBackStack()
                        is EditEffect.SetResult -> {
                            // The result is written before popping because after popBackStack the
                            // previous entry changes. With no previous entry the safe calls skip
                            // the write, and the pop still runs.
                            navController.previousBackStackEntry?.savedStateHandle?.set(
                                "RESULT_KEY", bundleOf("RESULT_VALUE" to event.resId)
                            )
                            navController.popBackStack()
                        }
                        EditEffect.ShowDeleteConfirmationDialog -> showDeleteDialog.value = true
                        is EditEffect.ShowLoading -> showLoadingState.value = event.show
                    }
                }.launchIn(this)
            }
        }
        // The loading overlay is composed after ScreenContent inside the content slot, so it draws
        // on top of the fields while a delete runs.
        Scaffold(
            topBar = {
                CustomToolbar(
                    stringResource(SharedR.string.manage_connected_number),
                    { navController.popBackStack() }
                )
            },
            bottomBar = {
                // The last connected number can't be deleted
                SecondaryNeutralButton(
                    stringResource(id = SharedR.string.connected_numbers_delete),
                    Modifier
                        .padding(24.dp)
                        .fillMaxWidth(),
                    !uiState.value.isLast
                ) { viewModel.onDeleteClicked() }
            },
            snackbarHost = { SnackbarHost(snackBarHostState) { data ->
                getToastLambda()(data)
            } },
            containerColor = colorResource(id = R.color.white),
            content = { innerPadding ->
                ScreenContent(
                    modifier = Modifier.padding(innerPadding),
                    uiState = uiState.value
                )
                if (showLoadingState.value)
                    DefaultLoading()
            })
        // Each of the dialog's three callbacks clears the flag, but only the positive one starts
        // the delete. Progress then shows through ShowLoading events.
        if (showDeleteDialog.value) {
            val title = stringResource(R.string.connected_numbers_delete_title)
            val body = buildAnnotatedString {
                append(stringResource(id = R.string.connected_numbers_delete_body))
            }
            AlertModalCompose(
                title,
                body,
                stringResource(R.string.connected_numbers_delete_positive),
                stringResource(R.string.connected_numbers_delete_negative),
                false,
                onPositiveTapped = {
                    showDeleteDialog.value = false
                    viewModel.deleteConnectedNumber()
                },
                onNegativeTapped = { showDeleteDialog.value = false },
                onCloseTapped = { showDeleteDialog.value = false })
        }
    }
}

/**
 * Lays out the name and phone number fields. When uiState.isLast is true, it also shows a warning
 * insight box.
 */
@Composable
private fun ScreenContent(
    modifier: Modifier,
    uiState: UiState
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
    ) {
        // Typed input is not sent anywhere. The text comes from uiState, which the view model
        // fills from navigation arguments.
        AngiTextInputCompose(
            modifier = Modifier.padding(top = 24.dp),
            textValue = uiState.name,
            isEnabled = true,
            isError = false,
            onValueChange = { })
        AngiTextInputCompose(
            modifier = Modifier.padding(top = 24.dp),
            textValue = uiState.phoneNumber,
            isEnabled = true,
            isError = false,
            onValueChange = { })
        // The weighted Spacer takes the Column's remaining height, pushing the warning insight to
        // the bottom of the content area.
        Spacer(modifier = Modifier.weight(1f))
        if (uiState.isLast) {
            InsightView(
                InsightViewType.Warning,
                true,
                AnnotatedString(stringResource(id = SharedR.string.delete_connected_number_insight_box_text))
            )
        }
    }
}
