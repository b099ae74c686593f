/*
 * Builds the business hours editing screen and routes its one-off view-model events into
 * navigation, a loading overlay, a toast and an unsaved-changes dialog. BusinessHoursContent
 * collects those events, owns the screen's local state and lays out a toolbar, a save bar, a toast
 * host and the list. BusinessHoursList draws two switches, the timezone, a preset selector and one
 * DayRow per day. Taps on switches, presets, times and checkboxes go back to the view model
 * through callbacks, and new state flows back through uiState. The preset indicator's position
 * lives in a DraggableHoursState that is shared by the event handler and the list.
 */
package com.norrino.pros.profile.businesshours

import android.app.TimePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import com.belnomex.ui.compose.toggle.AngiSwitch
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.HeadlineBase
import com.belnomex.ui.compose.typography.LinkBase
import com.norrino.pros.profile.models.DayOfWeek
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.modal.AlertModalCompose
import com.belnomex.ui.compose.toast.AngiToast
import com.norrino.compose.BackListener
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.compose.Divider
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun BusinessHoursContent() {
    val context = LocalContext.current
    // findNavController on the hosting view throws if that view has no NavController, so this
    // composable must sit inside a navigation-hosted view.
    val navController = LocalView.current.findNavController()
    val viewModel = hiltViewModel<ProfileBusinessHoursOverviewViewModel>()
    val state by viewModel.uiState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()

    // This one instance is animated both by the AnimateToDragState event below and by preset taps
    // in the list, so both paths move the same indicator.
    val draggableHoursState = rememberDraggableHoursState()

    // Snackbar
    val snackbarHostState = remember { SnackbarHostState() }
    // This holds the type for the next toast, which is ERROR until a ShowToast event sets it;
    // AngiToast reads it when the snackbar draws.
    val snackbarType = remember { mutableStateOf(AngiToastType.ERROR) }
    // These are screen-local flags, set by events or dialog buttons and not by uiState, so only
    // this composable changes them.
    val showUnsavedChangesDialog = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val lazyListState = rememberLazyListState()

    // Handles one-off screen events while the screen is at least started
    LaunchedEffect(Lifecycle.State.STARTED) {
        // Collection runs only while the lifecycle is at least STARTED, is cancelled when it drops
        // below, and starts again on return, so no event is handled while the screen is stopped.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Events are handled one at a time in arrival order, so an event whose handling
            // suspends holds back the ones after it.
            viewModel.event
                .onEach { event ->
                    when (event) {
                        is BusinessHoursEvent.FinishAndReturn -> {
                            // In the managed-lead flow the result goes to the activity's fragment
                            // manager, and that is skipped if the context is not a ProAppActivity;
                            // otherwise the profile and a toast message are written to the
                            // previous back stack entry, and nothing is written if there is none.
                            if (viewModel.isFromManagedLeadFlow){
                                (context as? ProAppActivity)?.supportFragmentManager?.setFragmentResult("MANAGE_LEAD_FLOW_KEY", bundleOf(
                                    "MANAGE_LEAD_FLOW_BUSINESS_HOURS" to true,
                                    "REFRESH_KEY" to true
                                ))
                            }
                            else {
                                navController.previousBackStackEntry?.savedStateHandle?.set(
                                    "PROFILE_OVERVIEW_KEY", bundleOf(
                                        "EXTRA_PROFILE_MODEL" to event.profileModel,
                                        "EXTRA_TOAST_MESSAGE" to context.getString(R.string.business_hours_updated_toast_message),
                                    )
                                )
                            }
                            // The screen pops in both branches, after the result has been stored,
                            // so the previous screen can read it when it resumes.
                            navController.popBackStack()
                        }
                        BusinessHoursEvent.Finish -> {
                            navController.popBackStack()
                        }
                        BusinessHoursEvent.HideLoading -> {
                            isLoading.value = false
                        }
                        BusinessHoursEvent.ShowLoading -> {
                            isLoading.value = true
                        }
                        BusinessHoursEvent.ShowUnsavedDataDialog -> {
                            showUnsavedChangesDialog.value = true
                        }
                        is BusinessHoursEvent.ShowToast -> {
                            // The type is set before showSnackbar so the toast draws with it;
                            // showSnackbar suspends until the toast is dismissed, which delays
                            // later events.
                            snackbarType.value = event.type
                            snackbarHostState.showSnackbar(event.message)
                        }
                        is BusinessHoursEvent.AnimateToDragState -> {
                            // This runs in the collecting coroutine, so the animation suspends
                            // event handling until it finishes.
                            draggableHoursState.animateToDragState(event.dragState)
                        }
                    }
                }
                .launchIn(this)
        }
    }

    Scaffold(
        topBar = {
            val title = stringResource(R.string.profile_section_business_hours)
            CustomToolbar(
                title,
                { viewModel.onBackClick() }
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The save bar sits in bottomBar, so it stays fixed under the scrolling list, and
                // its enabled state comes only from uiState.
                Divider()
                val saveButtonText = stringResource(R.string.business_hours_save_button)
                PrimaryButton(
                    saveButtonText,
                    Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp)
                        .fillMaxWidth(),
                    state.saveButtonEnabled,
                    {
                        viewModel.onSaveClick()
                    }
                )
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { snackbarData: SnackbarData ->
                AngiToast(
                    Modifier,
                    snackbarType.value,
                    AngiToastStyle.DARK,
                    snackbarData
                ) {
                    // Closing the toast dismisses it, which lets the suspended showSnackbar call
                    // return and event handling go on.
                    snackbarData.dismiss()
                }
            }
        },
        containerColor = colorResource(R.color.white)
    ) { innerPadding ->
        BusinessHoursList(
            Modifier.padding(innerPadding),
            coroutineScope,
            draggableHoursState,
            state,
            lazyListState,
            viewModel::onDragStateSelected,
            viewModel::onDisplayOnProfileToggle,
            viewModel::onBusinessHoursOnlyToggle,
        )
        // The overlay is composed after the list within the same content, so it draws above it
        // while ShowLoading is in effect.
        if (isLoading.value) {
            DefaultLoading()
        }
    }
    // System back and the toolbar back arrow both call onBackClick, so both are handled the same
    // way.
    BackListener {
        viewModel.onBackClick()
    }

    if (showUnsavedChangesDialog.value) {
        // This runs once each time the dialog opens, not on every recomposition while it is showing.
        LaunchedEffect(Unit) {
            viewModel.onConfirmationShown()
        }
        // Every button first clears the flag, which removes the dialog; close only hides it, while
        // positive and negative also report the choice to the view model.
        AlertModalCompose(
            titleText = stringResource(R.string.business_hours_unsaved_changes_title),
            message = buildAnnotatedString {
                append(stringResource(R.string.business_hours_unsaved_changes_body))
            },
            positiveButtonText = stringResource(R.string.business_hours_unsaved_changes_positive),
            negativeButtonText = stringResource(R.string.business_hours_unsaved_changes_negative),
            onPositiveTapped = {
                showUnsavedChangesDialog.value = false
                viewModel.onConfirmationSave()
            },
            onCloseTapped = {
                showUnsavedChangesDialog.value = false
            },
            onNegativeTapped = {
                showUnsavedChangesDialog.value = false
                viewModel.onConfirmationDiscard()
            }
        )
    }
}

/**
 * The hours' settings and the week: whether the hours show on the profile, whether leads come only in them,
 * the preset chosen (custom, six to six, all week, its indicator moved by [draggableHoursState]) and one row
 * a day with its opening and closing times (picked on a clock), closed and open 24 hours.
 */
@Composable
private fun BusinessHoursList(
    modifier: Modifier,
    coroutineScope: CoroutineScope,
    draggableHoursState: DraggableHoursState,
    state: UiState,
    lazyListState: LazyListState,
    onDragStateSelected: (DragState) -> Unit,
    onDisplayHoursChecked: (Boolean) -> Unit,
    onLeadAfmHoursChecked: (Boolean) -> Unit,
) {
    // The whole header is one lazy item, followed by one item per day with no keys, so day rows
    // are matched by position.
    LazyColumn(modifier = modifier.fillMaxSize(), state = lazyListState) {
        item {
            SwitchRow(stringResource(R.string.business_hours_display_on_profile), state.isDisplayHoursChecked, onDisplayHoursChecked)
            SwitchRow(stringResource(R.string.business_hours_leads_only_in_hours), state.leadAfmHoursChecked, onLeadAfmHoursChecked)
            // The business timezone is shown as given, between the switches and the preset
            // selector.
            BodyS(state.businessTimezone, Modifier.padding(horizontal = 24.dp, vertical = 8.dp))
            // onSizeChanged comes after padding, so it reports the inner width; that width is
            // split evenly across the presets with integer division, for example 900 px with three
            // presets gives 300 px each.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .onSizeChanged { draggableHoursState.updateItemWidth(it.width / DragState.entries.size) }
            ) {
                // The indicator sits under the chosen preset
                Box(
                    modifier = Modifier
                        .offset { IntOffset(draggableHoursState.getOffsetX().value.toInt(), 0) }
                        .width(with(LocalDensity.current) { draggableHoursState.getItemWidth().toDp() })
                        .height(40.dp)
                        .background(colorResource(com.belnomex.ui.R.color.blue_400), RoundedCornerShape(20.dp))
                )
                // Each label has weight 1, so the labels share the width the same way the
                // indicator width was computed, and the indicator lines up with one label.
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The selected preset's label is drawn white over the indicator, while the
                    // others pass a null color.
                    DragState.entries.forEach { dragState ->
                        BodyBase(
                            stringResource(dragState.text),
                            Modifier
                                .weight(1f)
                                .height(40.dp)
                                .wrapContentHeight()
                                .clickable {
                                    // The choice is reported to the view model and the indicator
                                    // is animated right away in the list's coroutine scope,
                                    // without waiting for an event.
                                    onDragStateSelected(dragState)
                                    coroutineScope.launch { draggableHoursState.animateToDragState(dragState) }
                                },
                            color = if (state.dragState == dragState) R.color.white else null,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
        // Each day row draws from its BusinessHoursDay and reports changes through that day's own
        // callbacks.
        items(state.days) { day -> DayRow(day) }
    }
}

@Composable
private fun SwitchRow(text: String, checked: Boolean, onChecked: (Boolean) -> Unit) {
    // The label takes all the space left over, so the switch always sits at the end of the row.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BodyBase(text, Modifier.weight(1f))
        AngiSwitch(checked = checked, onCheck = onChecked)
    }
}

@Composable
private fun DayRow(day: BusinessHoursDay) {
    // pickTime opens a 12-hour clock at the given hour with minute 0 and reports the picked time
    // as minutes since midnight, for example 2:30 PM gives 14 * 60 + 30 = 870, together with this
    // row's day.
    val context = LocalContext.current
    // The day's time on a clock: the minutes of the day chosen go to [onPicked]
    val pickTime = { hour: Int, onPicked: (Int, DayOfWeek) -> Unit ->
        TimePickerDialog(context, { _, pickedHour, minute -> onPicked(pickedHour * 60 + minute, day.dayOfWeek) }, hour, 0, false).show()
    }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp)) {
        HeadlineBase(stringResource(day.dayOfWeek.displayTextId))
        // A closed day shows no times to pick, so only the checkboxes remain.
        if (!day.isClosed) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Start and end are picked separately, and this row does not compare them; each
                // result goes to its own callback.
                LinkBase(day.startTimeText, Modifier.clickable { pickTime(day.startHour, day.startTimeClick) })
                BodyBase(" - ")
                LinkBase(day.endTimeText, Modifier.clickable { pickTime(day.endHour, day.endTimeClick) })
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The checkboxes pass the new checked value and the day to the day's callbacks, and
            // this row does not change isClosed or isOpen247 itself.
            Checkbox(checked = day.isClosed, onCheckedChange = { day.closeClick(it, day.dayOfWeek) })
            BodyBase(stringResource(R.string.closed))
            Checkbox(checked = day.isOpen247, onCheckedChange = { day.open247Click(it, day.dayOfWeek) })
            BodyBase(stringResource(R.string.business_hours_open_247))
        }
    }
}
