/*
 * Shows a form for adding an insurance credential and relays what the user enters to a
 * Hilt-provided view model, which answers through a stream of events. The five free-text fields
 * live in saveable Compose state in this file. Insurance type and expiration are only ever written
 * when the view model emits events in reply to picker requests. The composable collects those
 * events while the screen is at least STARTED and reacts with platform dialogs, the date picker, a
 * phone call, or by handing a result Intent to the previous back-stack entry and popping. Save,
 * back and the pickers all pass through the view model first, which decides the next event.
 */
package com.norrino.pros.profile.credentials.insurance

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.findNavController
import com.belnomex.ui.compose.input.AngiTextInputCompose
import com.belnomex.ui.compose.input.PhoneNumberVisualTransformation
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.pros.R
import com.norrino.pros.profile.credentials.common.CredentialsBottomButton
import com.norrino.pros.profile.credentials.common.CredentialsDetailsHeaderItem
import com.norrino.pros.profile.credentials.common.CredentialsRowItem
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.overview.ProfileOverviewViewModel
import com.norrino.pros.utilities.PhoneCaller
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.joda.time.DateTime

@Composable
fun ProfileCredentialsAddInsuranceCompose() {
    // The view model is scoped by Hilt to the current owner, so it keeps its loading state and
    // pending work across recomposition and configuration changes.
    val viewModel: ProfileCredentialsAddInsuranceViewModel = hiltViewModel()
    val context = LocalContext.current
    // The nav controller is looked up from the hosting Android view, so this composable must sit
    // inside a view tree that has a NavController; `findNavController` throws otherwise.
    val navController = LocalView.current.findNavController()
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    val showLoading by viewModel.showLoading.collectAsState()
    // Each field uses `rememberSaveable` so typed text survives rotation and process recreation;
    // all start empty, so an untouched field is sent to the view model as an empty string.
    val agencyName = rememberSaveable { mutableStateOf("") }
    val agencyContact = rememberSaveable { mutableStateOf("") }
    val agencyPhone = rememberSaveable { mutableStateOf("") }
    val nameOnPolicy = rememberSaveable { mutableStateOf("") }
    val policyNumber = rememberSaveable { mutableStateOf("") }
    val insuranceType = rememberSaveable { mutableStateOf("") }
    val expiration = rememberSaveable { mutableStateOf("") }
    // Starts as an empty Intent and is replaced only when the approval event arrives, so a plain
    // save hands back this empty Intent.
    val result = rememberSaveable { mutableStateOf(Intent()) }
    val focusManager = LocalFocusManager.current

    // Exists only so the phone call can be launched through the activity-result API; the empty
    // callback means whatever the dialer returns is ignored.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    // Keyed on the lifecycle, so the collector restarts only if the lifecycle object itself
    // changes.
    LaunchedEffect(key1 = lifecycle) {
        // `repeatOnLifecycle` cancels the block when the screen drops below STARTED and reruns it
        // on return, so events are not handled while the screen is stopped and dialogs are not
        // shown over a backgrounded activity.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // `launchIn(this)` ties the collection to the repeat block's scope, so it is cancelled
            // together with it.
            viewModel.events
                .onEach { event ->
                    when (event) {
                        // Emitted after a save completes without needing approval: tracks the
                        // save, posts the current result and leaves the screen.
                        InsuranceEvent.OnInsuranceSavedEvent -> finishAddInsurance(viewModel, navController, result)
                        is InsuranceEvent.SetExpirationDateEvent -> applyExpirationEvent(expiration, event.date)
                        is InsuranceEvent.SetTypeEvent -> applyInsuranceTypeEvent(insuranceType, event.insuranceType)
                        is InsuranceEvent.ShowApproveInsuranceDialogEvent -> {
                            // The wrapped call action runs the view model's own `onCall` first and
                            // then dials the contact-us number through the launcher; `onNotNow` is
                            // passed on unchanged.
                            handleApproved(
                                navController,
                                context,
                                result,
                                event.updatedProfile,
                                {
                                    event.onCall()
                                    dialContactUsPhone(context, launcher)
                                },
                                event.onNotNow
                            )
                        }

                        is InsuranceEvent.ShowDatePickerEvent ->
                            openDatePickerDialog(context, event.selectedDate, event.callback)

                        is InsuranceEvent.ShowErrorEvent -> showErrorDialog(context, event.message)
                        is InsuranceEvent.ShowSaveChangesDialogEvent ->
                            showSaveChangesDialog(context, event.onDiscard, event.onSave)

                        is InsuranceEvent.ShowTypePickerEvent ->
                            showInsuranceTypeDialog(context, event.selectedIndex, event.callback)
                    }
                }
                .launchIn(this)
        }
    }

    // The toolbar's back action needs the live field states, so they are passed in as state
    // holders rather than as snapshot strings.
    Scaffold(
        topBar = { insuranceToolbar(viewModel, agencyName, agencyContact, agencyPhone, nameOnPolicy, policyNumber) },
        containerColor = colorResource(R.color.white)
    ) { innerPadding ->
        ScreenContent(
            // Tapping outside the input fields dismisses the keyboard
            modifier = Modifier
                .padding(innerPadding)
                .pointerInput(Unit) {
                    // Clearing focus on a tap outside a field hides the soft keyboard without
                    // consuming taps that land on the inputs themselves.
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                },
            agencyName = getAgencyName(agencyName),
            onAgencyNameChanged = { onAgencyNameChanged(agencyName, it) },
            agencyContact = getAgencyContact(agencyContact),
            onAgencyContactChanged = { onAgencyContactChanged(agencyContact, it) },
            agencyPhone = getAgencyPhone(agencyPhone),
            onAgencyPhoneChanged = { onAgencyPhoneChanged(agencyPhone, it) },
            nameOnPolicy = getNameOnPolicy(nameOnPolicy),
            onNameOnPolicyChanged = { onNameOnPolicyChanged(nameOnPolicy, it) },
            policyNumber = getPolicyNumber(policyNumber),
            onPolicyNumberChanged = { onPolicyNumberChanged(policyNumber, it) },
            insuranceType = getInsuranceType(insuranceType),
            expiration = getExpiration(expiration),
            onInsuranceTypeClick = { onInsuranceTypeRequested(viewModel, focusManager) },
            onExpirationClick = { onExpirationRequested(viewModel, focusManager) },
            onSave = { saveInsuranceChanges(viewModel, agencyName, agencyContact, agencyPhone, nameOnPolicy, policyNumber) }
        )
        // Drawn after the content inside the same Scaffold body, so the loading indicator sits on
        // top of the form while the view model reports work in progress.
        if (isLoading(showLoading)) {
            DefaultLoading()
        }
    }
}

/**
 * Back navigation sends the five current text values to the view model, which chooses between
 * leaving and raising the save-changes event. Insurance type and expiration are not passed, since
 * this screen only receives them from the view model.
 */
@Composable
private fun insuranceToolbar(viewModel: ProfileCredentialsAddInsuranceViewModel, agencyName: MutableState<String>, agencyContact: MutableState<String>, agencyPhone: MutableState<String>, nameOnPolicy: MutableState<String>, policyNumber: MutableState<String>) {
    val title = stringResource(R.string.profile_credentials_add_insurance_title)
    CustomToolbar(
        title,
        {
            viewModel.requestDismiss(
                getAgencyName(agencyName),
                getAgencyContact(agencyContact),
                getAgencyPhone(agencyPhone),
                getNameOnPolicy(nameOnPolicy),
                getPolicyNumber(policyNumber)
            )
        }
    )
}

/**
 * Places the scrolling form above a fixed Save button. Every value and callback is forwarded
 * unchanged, so the composable holds no state of its own.
 */
@Composable
private fun ScreenContent(
    modifier: Modifier,
    agencyName: String,
    onAgencyNameChanged: (String) -> Unit,
    agencyContact: String,
    onAgencyContactChanged: (String) -> Unit,
    agencyPhone: String,
    onAgencyPhoneChanged: (String) -> Unit,
    nameOnPolicy: String,
    onNameOnPolicyChanged: (String) -> Unit,
    policyNumber: String,
    onPolicyNumberChanged: (String) -> Unit,
    insuranceType: String,
    expiration: String,
    onInsuranceTypeClick: () -> Unit,
    onExpirationClick: () -> Unit,
    onSave: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // `weight(1f)` lets the list take all height left over after the button, so Save stays
        // pinned at the bottom however long the form gets.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp)
        ) {
            // The whole form goes in as a single lazy item, so the list scrolls but does not
            // recycle individual fields.
            addScreenItems(
                agencyName = agencyName,
                onAgencyNameChanged =  onAgencyNameChanged,
                agencyContact =  agencyContact,
                onAgencyContactChanged = onAgencyContactChanged,
                agencyPhone = agencyPhone,
                onAgencyPhoneChanged = onAgencyPhoneChanged,
                nameOnPolicy = nameOnPolicy,
                onNameOnPolicyChanged = onNameOnPolicyChanged,
                policyNumber = policyNumber,
                onPolicyNumberChanged = onPolicyNumberChanged,
                insuranceType = insuranceType,
                expiration = expiration,
                onInsuranceTypeClick = onInsuranceTypeClick,
                onExpirationClick = onExpirationClick,
                scope = this
            )
        }
        CredentialsBottomButton(
            textRes = R.string.save,
            onClick = onSave
        )
    }
}

/**
 * Lays out the header, five text inputs and two tappable rows in a fixed order. The test tags on
 * the inputs are what UI tests use to find each field.
 */
@Composable
private fun ScreenItemContent(
    agencyName: String,
    onAgencyNameChanged: (String) -> Unit,
    agencyContact: String,
    onAgencyContactChanged: (String) -> Unit,
    agencyPhone: String,
    onAgencyPhoneChanged: (String) -> Unit,
    nameOnPolicy: String,
    onNameOnPolicyChanged: (String) -> Unit,
    policyNumber: String,
    onPolicyNumberChanged: (String) -> Unit,
    insuranceType: String,
    expiration: String,
    onInsuranceTypeClick: () -> Unit,
    onExpirationClick: () -> Unit,
) {
    CredentialsDetailsHeaderItem(
        textRes = R.string.profile_credentials_insurance_information
    )
    AngiTextInputCompose(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .testTag("credentials_insurance_agency_name"),
        textValue = agencyName,
        label = stringResource(R.string.profile_credentials_insurance_agency_name),
        onValueChange = onAgencyNameChanged
    )
    AngiTextInputCompose(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .testTag("credentials_insurance_agency_contact"),
        textValue = agencyContact,
        label = stringResource(R.string.profile_credentials_insurance_agency_contact),
        onValueChange = onAgencyContactChanged
    )
    // The stored value holds digits only, enforced by its change handler.
    // `PhoneNumberVisualTransformation` formats it for display with US rules without altering what
    // is stored or sent.
    AngiTextInputCompose(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .testTag("credentials_insurance_agency_phone"),
        textValue = agencyPhone,
        label = stringResource(R.string.profile_credentials_insurance_agency_phone),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        visualTransformation = remember { PhoneNumberVisualTransformation(Locale.US) },
        onValueChange = onAgencyPhoneChanged
    )
    AngiTextInputCompose(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .testTag("credentials_insurance_name_on_policy"),
        textValue = nameOnPolicy,
        label = stringResource(R.string.profile_credentials_insurance_name_on_policy),
        onValueChange = onNameOnPolicyChanged
    )
    AngiTextInputCompose(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 12.dp)
            .testTag("credentials_insurance_policy_number"),
        textValue = policyNumber,
        label = stringResource(R.string.profile_credentials_insurance_policy_number),
        onValueChange = onPolicyNumberChanged
    )
    // When no type has been set the row shows a prompt string, so an empty value never shows as a
    // blank subtitle.
    CredentialsRowItem(
        title = stringResource(R.string.profile_credentials_insurance_insurance_type),
        subtitle = insuranceType.ifEmpty { stringResource(R.string.select_insurance_type) },
        onClick = onInsuranceTypeClick
    )
    HorizontalDivider(
        color = colorResource(com.belnomex.ui.R.color.gray_200)
    )
    // Same empty-string fallback as the type row, here prompting the user to pick an expiration
    // date.
    CredentialsRowItem(
        title = stringResource(R.string.profile_credentials_license_expiration),
        subtitle = expiration.ifEmpty { stringResource(R.string.select_insurance_expiration) },
        onClick = onExpirationClick
    )
}

/**
 * An extension-style helper that adds the form to the caller's `LazyListScope`. It runs while the
 * list's content is being built, not as a composable itself.
 */
private fun addScreenItems(
    agencyName: String,
    onAgencyNameChanged: (String) -> Unit,
    agencyContact: String,
    onAgencyContactChanged: (String) -> Unit,
    agencyPhone: String,
    onAgencyPhoneChanged: (String) -> Unit,
    nameOnPolicy: String,
    onNameOnPolicyChanged: (String) -> Unit,
    policyNumber: String,
    onPolicyNumberChanged: (String) -> Unit,
    insuranceType: String,
    expiration: String,
    onInsuranceTypeClick: () -> Unit,
    onExpirationClick: () -> Unit,
    scope: LazyListScope
) {
    scope.item {
        ScreenItemContent(
            agencyName = agencyName,
            onAgencyNameChanged = onAgencyNameChanged,
            agencyContact = agencyContact,
            onAgencyContactChanged = onAgencyContactChanged,
            agencyPhone = agencyPhone,
            onAgencyPhoneChanged = onAgencyPhoneChanged,
            nameOnPolicy = nameOnPolicy,
            onNameOnPolicyChanged = onNameOnPolicyChanged,
            policyNumber = policyNumber,
            onPolicyNumberChanged = onPolicyNumberChanged,
            insuranceType = insuranceType,
            expiration = expiration,
            onInsuranceTypeClick = onInsuranceTypeClick,
            onExpirationClick = onExpirationClick
        )
    }
}

private fun onAgencyNameChanged(agencyName: MutableState<String>, value: String) {
    setAgencyName(agencyName, value)
}

private fun onAgencyContactChanged(agencyContact: MutableState<String>, value: String) {
    setAgencyContact(agencyContact, value)
}

/**
 * Strips every non-digit on each edit, so pasting "(555) 123-4567" stores "5551234567". The visual
 * transformation then puts the formatting back for display only.
 */
private fun onAgencyPhoneChanged(agencyPhone: MutableState<String>, value: String) {
    setAgencyPhone(agencyPhone, value.filter { it.isDigit() })
}

private fun onNameOnPolicyChanged(nameOnPolicy: MutableState<String>, value: String) {
    setNameOnPolicy(nameOnPolicy, value)
}

private fun onPolicyNumberChanged(policyNumber: MutableState<String>, value: String) {
    setPolicyNumber(policyNumber, value)
}

/**
 * The picker is requested from the view model instead of opened here, because the view model
 * supplies the current index and the callback. Focus is cleared afterwards so the keyboard does
 * not stay open under the dialog.
 */
private fun onInsuranceTypeRequested(viewModel: ProfileCredentialsAddInsuranceViewModel, focusManager: FocusManager) {
    viewModel.requestInsuranceTypePicker()
    focusManager.clearFocus()
}

/**
 * Follows the same pattern as the type picker: the view model answers with a date picker event
 * carrying the start date and the callback.
 */
private fun onExpirationRequested(viewModel: ProfileCredentialsAddInsuranceViewModel, focusManager: FocusManager) {
    viewModel.requestDatePicker()
    focusManager.clearFocus()
}

/**
 * Reads the five text fields at the moment Save is tapped and passes them for validation. The view
 * model answers with an error, approval or saved event rather than a return value.
 */
private fun saveInsuranceChanges(
    viewModel: ProfileCredentialsAddInsuranceViewModel,
    agencyName: MutableState<String>,
    agencyContact: MutableState<String>,
    agencyPhone: MutableState<String>,
    nameOnPolicy: MutableState<String>,
    policyNumber: MutableState<String>
) {
    viewModel.validateAndSave(
        agencyName = getAgencyName(agencyName),
        agencyContact = getAgencyContact(agencyContact),
        agencyPhone = getAgencyPhone(agencyPhone),
        nameOnPolicy = getNameOnPolicy(nameOnPolicy),
        policyNumber = getPolicyNumber(policyNumber)
    )
}

/**
 * These accessors and the setters below only read or write `value`. Writing a state's value
 * triggers recomposition of everything that read it.
 */
private fun getAgencyName(agencyName: MutableState<String>): String = agencyName.value

private fun getAgencyContact(agencyContact: MutableState<String>): String = agencyContact.value

private fun getAgencyPhone(agencyPhone: MutableState<String>): String = agencyPhone.value

private fun getNameOnPolicy(nameOnPolicy: MutableState<String>): String = nameOnPolicy.value

private fun getPolicyNumber(policyNumber: MutableState<String>): String = policyNumber.value

private fun getInsuranceType(insuranceType: MutableState<String>): String = insuranceType.value

private fun getExpiration(expiration: MutableState<String>): String = expiration.value

private fun setAgencyName(agencyName: MutableState<String>, value: String) {
    agencyName.value = value
}

private fun setAgencyContact(agencyContact: MutableState<String>, value: String) {
    agencyContact.value = value
}

private fun setAgencyPhone(agencyPhone: MutableState<String>, value: String) {
    agencyPhone.value = value
}

private fun setNameOnPolicy(nameOnPolicy: MutableState<String>, value: String) {
    nameOnPolicy.value = value
}

private fun setPolicyNumber(policyNumber: MutableState<String>, value: String) {
    policyNumber.value = value
}

private fun setInsuranceType(insuranceType: MutableState<String>, value: String) {
    insuranceType.value = value
}

private fun setExpiration(expiration: MutableState<String>, value: String) {
    expiration.value = value
}

/**
 * The result Intent is kept in saveable state so it persists between the approval event and the
 * later pop of the back stack.
 */
private fun getResult(result: MutableState<Intent>): Intent = result.value
private fun setResult(result: MutableState<Intent>, value: Intent) {
    result.value = value
}

/**
 * Records the save click before leaving. The result goes into the previous entry's
 * `SavedStateHandle` as a Bundle under the same key name; if there is no previous entry the safe
 * calls skip the handoff but the pop still runs.
 */
private fun finishAddInsurance(
    viewModel: ProfileCredentialsAddInsuranceViewModel,
    navController: NavController,
    result: MutableState<Intent>
) {
    viewModel.trackSaveClick()
    navController.previousBackStackEntry?.savedStateHandle?.set("ADD_INSURANCE_RESULT_KEY", bundleOf("ADD_INSURANCE_RESULT_KEY" to getResult(result)))
    // A `NavHostController` is popped through New Relic's navigation wrapper so the navigation is
    // instrumented. Any other controller is popped directly.
    if (navController is NavHostController) {
        NavigationController.popBackStack(navController)
    } else {
        navController.popBackStack()
    }
}

private fun applyExpirationEvent(expiration: MutableState<String>, date: String) {
    setExpiration(expiration, date)
}

private fun applyInsuranceTypeEvent(
    insuranceType: MutableState<String>,
    type: ProfileInsuranceType
) {
    // Stores the type's `toString()` form, which is the text the row shows as its subtitle.
    setInsuranceType(insuranceType, type.toString())
}

/**
 * The result Intent is built from the updated profile and posted to the previous entry before the
 * dialog appears, so the caller receives it whichever button is pressed. The dialog cannot be
 * cancelled, so the user has to choose Call or Not now, and both choices pop the screen after
 * running their callback.
 */
private fun handleApproved(
    navController: NavController,
    context: Context,
    result: MutableState<Intent>,
    updatedProfile: ProfileModel,
    onCall: () -> Unit,
    onNotNow: () -> Unit
) {
    setResult(result, ProfileOverviewViewModel.createIntent(updatedProfile))
    navController.previousBackStackEntry?.savedStateHandle?.set("ADD_INSURANCE_RESULT_KEY", bundleOf("ADD_INSURANCE_RESULT_KEY" to getResult(result)))

    AlertDialog.Builder(context)
        .setTitle(R.string.contact_us_phone_number)
        .setMessage(R.string.profile_credentials_approve_insurance_dialog_message)
        .setCancelable(false)
        .setPositiveButton(R.string.call) { _, _ ->
            onCall()
            // In the Call path, `onCall` (the view model's action and then the dial) runs before
            // the pop, so the call is started while this screen's context is still attached.
            if (navController is NavHostController) {
                NavigationController.popBackStack(navController)
            } else {
                navController.popBackStack()
            }
        }
        .setNegativeButton(R.string.not_now) { _, _ ->
            onNotNow()
            if (navController is NavHostController) {
                NavigationController.popBackStack(navController)
            } else {
                navController.popBackStack()
            }
        }
        .show()
}

/**
 * Joda months run from 1 to 12 but `DatePickerDialog` months run from 0 to 11. For March, 3
 * becomes 2 going into the picker, and a chosen month index of 2 comes back to the callback as 3.
 * With no selected date, the picker opens on today.
 */
private fun openDatePickerDialog(context: Context, selectedDate: DateTime?, callback: (year: Int, month: Int, dayOfMonth: Int) -> Unit) {
    val startDate = selectedDate ?: DateTime.now()
    val dialog = DatePickerDialog(
        context,
        { _, year, month, day -> callback(year, month + 1, day) },
        startDate.year,
        startDate.monthOfYear - 1,
        startDate.dayOfMonth
    )
    dialog.show()
}

/**
 * A null listener on OK means the button only dismisses the dialog. Because the dialog cannot be
 * cancelled, OK is the only way to close it.
 */
private fun showErrorDialog(context: Context, message: String) {
    AlertDialog.Builder(context)
        .setTitle(R.string.error)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(R.string.ok, null)
        .show()
}

/**
 * The dialog cannot be cancelled, so tapping outside or pressing back cannot skip the choice; one
 * of the two view model callbacks always runs.
 */
private fun showSaveChangesDialog(context: Context, onDiscard: () -> Unit, onSave: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(R.string.save_changes)
        .setMessage(R.string.you_made_changes_profile)
        .setCancelable(false)
        .setNegativeButton(R.string.discard) { _, _ -> onDiscard() }
        .setPositiveButton(R.string.save) { _, _ -> onSave() }
        .show()
}

/**
 * Each tap on a row only updates the local `selectedItem`; the callback fires only on OK, and
 * Cancel discards the change. If OK is tapped without picking a row, the callback receives the
 * original `selectedIndex` unchanged.
 */
private fun showInsuranceTypeDialog(context: Context, selectedIndex: Int, callback: (index: Int) -> Unit) {
    var selectedItem = selectedIndex
    AlertDialog.Builder(context)
        .setTitle(R.string.profile_credentials_insurance_insurance_type)
        .setPositiveButton(R.string.ok) { _, _ -> callback(selectedItem) }
        .setNegativeButton(R.string.cancel) { _, _ -> }
        .setSingleChoiceItems(
            R.array.insurance_types, selectedIndex
        ) { _, selected -> selectedItem = selected }
        .create()
        .show()
}

private fun dialContactUsPhone(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // Delegates placing the call to `PhoneCaller` with the activity-result launcher; the number
    // comes from a string resource.
    val caller = PhoneCaller(context, launcher)
    caller.callOrDial(context.getString(R.string.contact_us_phone_number))
}

private fun isLoading(showLoading: Boolean): Boolean = showLoading
