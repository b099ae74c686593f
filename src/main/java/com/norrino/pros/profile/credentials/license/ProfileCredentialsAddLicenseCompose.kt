/*
 * Renders the add-license form and connects it to its Hilt view model. The screen holds the typed
 * license number and name itself, while state, type, expiration and loading come from the model's
 * uiState. Two launched effects run while the lifecycle is STARTED: one restores a bundle posted
 * to the back stack entry's saved-state handle, and the other turns model events into dialogs and
 * navigation. Dialog choices go back to the model through lambdas carried by the events. Save and
 * close pass the current number and name to the model.
 */
package com.norrino.pros.profile.credentials.license

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.belnomex.ui.compose.input.AngiTextInputCompose
import com.belnomex.ui.R as AngiR
import com.norrino.compose.CustomToolbar
import com.norrino.compose.DefaultLoading
import com.norrino.pros.profile.credentials.common.CredentialsBottomButton
import com.norrino.pros.profile.credentials.common.CredentialsDetailsHeaderItem
import com.norrino.pros.profile.credentials.common.CredentialsRowItem
import com.norrino.pros.profile.credentials.model.Credential
import com.norrino.pros.R
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@Composable
@Suppress("LongMethod")
fun ProfileCredentialsAddLicenseCompose() {
  val model: ProfileCredentialsAddLicenseViewModel = hiltViewModel()
  val context = LocalContext.current
  // The NavController is looked up from the hosting View, not from a Compose NavHost, so this
  // composable needs a View whose navigation controller can be found; the lookup throws otherwise.
  val navController = LocalView.current.findNavController()
  val lifecycleOwner = LocalLifecycleOwner.current
  val lifecycle = lifecycleOwner.lifecycle
  // Read once per composition from the current entry; if there is none the handle is null and the
  // result collection below does nothing.
  val backStackEntry = navController.currentBackStackEntry
  val savedStateHandle = backStackEntry?.savedStateHandle

  val state = model.uiState.collectAsState()
  // rememberSaveable keeps the typed text across configuration changes and state restoration; the
  // model only receives these values on save or close.
  var licenseNumber by rememberSaveable { mutableStateOf("") }
  var licenseName by rememberSaveable { mutableStateOf("") }

  val focusManager = LocalFocusManager.current

  // Prefill is called before repeatOnLifecycle because that call suspends until the lifecycle is
  // destroyed, so anything placed after it would never run.
  LaunchedEffect(Unit) {
    model.prefillStateFromSpInfo()
    // Collection restarts each time the screen returns to STARTED, so a bundle set while this
    // screen was stopped is picked up on return; the flow starts at null, which the collector
    // ignores.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
      // Picks up the result handed back by the license type select screen
      savedStateHandle?.let { handle ->
        handle
          .getStateFlow<Bundle?>("PROFILE_CREDENTIALS_ADD_LICENCE_KEY", null)
          .collect(BundleStateCollector(model, handle))
      }
    }
  }

  LaunchedEffect(lifecycle) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
      // launchIn(this) ties event collection to the repeatOnLifecycle block, so it is cancelled
      // when the screen stops and launched again when it restarts.
      model.events
        .onEach { event ->
          when (event) {
            is LicenseEvent.ShowDatePickerEvent -> {
              showExpirationDatePicker(context, event.selectedDate, event.callback)
            }
            is LicenseEvent.ShowErrorEvent -> showErrorMessage(context, event.message)
            // A successful save simply pops this screen, returning no result.
            LicenseEvent.OnLicenseSavedEvent -> onBackNavigation(navController)
            is LicenseEvent.ShowStatePickerEvent -> {
              showStatePicker(context, event.selectedIndex, event.callback)
            }
            is LicenseEvent.GoToLicenseTypeSelectEvent -> {
              navigateToTypeSelect(navController, event.selectedType, event.selectedState)
            }
            is LicenseEvent.ShowLicenseSubmittedEvent -> {
              // This screen is popped before navigating, so back from the submitted screen does
              // not return to the add form.
              navController.popBackStack()
              navController.navigate(
                R.id.profileCredentialsLicenseSubmittedCompose,
                null,
                getDefaultTransitionNavOptions()
              )
            }
            is LicenseEvent.ShowSaveChangesDialogEvent -> {
              showUnsavedChangesPrompt(context, event.onDiscard, event.onSave)
            }
          }
        }
        .launchIn(this)
    }
  }

  Scaffold(
    topBar = {
      CustomToolbar(
        text = stringResource(R.string.profile_credentials_add_license_title),
        navigateBack = { model.onCloseRequested(licenseNumber, licenseName) }
      )
    },
    containerColor = colorResource(R.color.white)
  ) {
    // Taps that reach the content area clear focus from the text fields; each picker row also
    // clears focus after asking the model to open its picker.
    ScreenContent(
      modifier =
        Modifier.padding(it).pointerInput(Unit, TapClearFocusHandler(focusManager)),
      state = state.value,
      licenseNumber = licenseNumber,
      onLicenseNumberChange = { value -> licenseNumber = value },
      licenseName = licenseName,
      onLicenseNameChange = { value -> licenseName = value },
      onStateClick = {
        model.openStatePicker()
        focusManager.clearFocus()
      },
      onTypeClick = {
        model.onSelectLicenseType()
        focusManager.clearFocus()
      },
      onExpirationClick = {
        model.openExpirationPicker()
        focusManager.clearFocus()
      },
      onSaveClick = { model.validateAndSave(licenseNumber, licenseName) }
    )
  }
}

/**
 * Sends the current type and state as navigation arguments; a null state is replaced by an empty
 * string, while a null type goes into the bundle as null.
 */
private fun navigateToTypeSelect(
  navController: NavController,
  selectedType: Credential?,
  selectedState: String?
) {
  navController.navigate(
    R.id.profileCredentialsTypeSelectCompose,
    bundleOf("selectedType" to selectedType, "selectedState" to (selectedState ?: "")),
    getDefaultTransitionNavOptions()
  )
}

private fun onBackNavigation(navController: NavController) {
  navController.popBackStack()
}

/**
 * Opens the platform date picker at the given date, or today when it is null. Joda months run 1 to
 * 12 and the picker uses 0 to 11, so the month is lowered by one going in and raised by one coming
 * out: Joda month 3 opens at picker index 2, and picking at index 2 calls back with 3.
 */
private fun showExpirationDatePicker(
  context: Context,
  selectedDate: DateTime?,
  callback: (Int, Int, Int) -> Unit
) {
  val date = selectedDate ?: DateTime.now()
  DatePickerDialog(
    context,
    { _, year, month, dayOfMonth -> callback(year, month + 1, dayOfMonth) },
    date.year,
    date.monthOfYear - 1,
    date.dayOfMonth
  ).show()
}

/**
 * Not cancellable, so back or an outside tap does not close it; only OK dismisses it.
 */
private fun showErrorMessage(context: Context, message: String?) {
  AlertDialog.Builder(context)
    .setTitle(R.string.error)
    .setMessage(message)
    .setCancelable(false)
    .setPositiveButton(R.string.ok, null)
    .show()
}

/**
 * Not cancellable, so the user must choose; each button runs the matching lambda that came with
 * the event.
 */
private fun showUnsavedChangesPrompt(context: Context, onDiscard: () -> Unit, onSave: () -> Unit) {
  AlertDialog.Builder(context)
    .setTitle(R.string.save_changes)
    .setMessage(R.string.you_made_changes_profile)
    .setCancelable(false)
    .setNegativeButton(R.string.discard) { _, _ -> onDiscard() }
    .setPositiveButton(R.string.save) { _, _ -> onSave() }
    .show()
}

/**
 * Shows R.array.states with selectedIndex checked. Taps only update the local selection, and the
 * callback runs with it only on OK, so cancel leaves the model untouched. With selectedIndex -1 no
 * row is checked, and OK without a tap calls back with -1.
 */
private fun showStatePicker(context: Context, selectedIndex: Int, callback: (Int) -> Unit) {
  var selected = selectedIndex
  val dialog: Dialog =
    AlertDialog.Builder(context)
      .setTitle(R.string.profile_credentials_license_state)
      .setPositiveButton(R.string.ok) { _, _ -> callback(selected) }
      .setNegativeButton(R.string.cancel) { _, _ -> }
      .setSingleChoiceItems(R.array.states, selectedIndex) { _, which -> selected = which }
      .create()
  dialog.show()
}

@Composable
private fun ScreenContent(
  modifier: Modifier,
  state: LicenseUiState,
  licenseNumber: String,
  onLicenseNumberChange: (String) -> Unit,
  licenseName: String,
  onLicenseNameChange: (String) -> Unit,
  onStateClick: () -> Unit,
  onTypeClick: () -> Unit,
  onExpirationClick: () -> Unit,
  onSaveClick: () -> Unit
) {
  // weight(1f) gives the list all remaining height, which keeps the save button pinned below it.
  Column(modifier = modifier.fillMaxSize()) {
    LazyColumn(
      modifier = Modifier.weight(1f).fillMaxWidth(),
      contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp)
    ) {
      buildLicenseList(
        licenseNumber,
        onLicenseNumberChange,
        licenseName,
        onLicenseNameChange,
        state,
        onStateClick,
        onTypeClick,
        onExpirationClick
      )
    }
    CredentialsBottomButton(
      textRes = R.string.save,
      onClick = onSaveClick
    )
  }
  // The loader is emitted after the column, so it is drawn over the form while showLoading is
  // true.
  if (state.showLoading) {
    DefaultLoading()
  }
}

/**
 * Emits the whole form as one lazy item, so all fields compose together. The text fields are
 * hoisted: they show the caller's values and report edits through the change lambdas.
 */
@Suppress("LongParameterList")
private fun LazyListScope.buildLicenseList(
  licenseNumber: String,
  onLicenseNumberChange: (String) -> Unit,
  licenseName: String,
  onLicenseNameChange: (String) -> Unit,
  state: LicenseUiState,
  onStateClick: () -> Unit,
  onTypeClick: () -> Unit,
  onExpirationClick: () -> Unit
) {
  item {
    CredentialsDetailsHeaderItem(textRes = R.string.profile_credentials_license_information)
    AngiTextInputCompose(
      textValue = licenseNumber,
      label = stringResource(R.string.profile_credentials_license_number),
      modifier =
        Modifier.fillMaxWidth()
          .padding(top = 12.dp)
          .testTag("credentials_license_number"),
      onValueChange = onLicenseNumberChange
    )
    AngiTextInputCompose(
      textValue = licenseName,
      label = stringResource(R.string.profile_credentials_license_name),
      modifier =
        Modifier.fillMaxWidth()
          .padding(top = 12.dp)
          .testTag("credentials_license_name"),
      onValueChange = onLicenseNameChange
    )
    CredentialsRowItem(
      title = stringResource(R.string.profile_credentials_license_state),
      subtitle = state.selectedState,
      onClick = onStateClick
    )
    HorizontalDivider(
      color = colorResource(AngiR.color.gray_200)
    )
    // With no type chosen, the row shows a prompt string instead.
    CredentialsRowItem(
      title = stringResource(R.string.profile_credentials_license_type),
      subtitle = state.selectedType?.name ?: stringResource(R.string.select_license_type),
      onClick = onTypeClick
    )
    HorizontalDivider(
      color = colorResource(AngiR.color.gray_200)
    )
    // The date is shown with the full month name, a two-digit day and a four-digit year; when it
    // is null, the select prompt is shown.
    CredentialsRowItem(
      title = stringResource(R.string.profile_credentials_license_expiration),
      subtitle =
        state.selectedDate?.toString(DateTimeFormat.forPattern("MMMM dd, yyyy"))
          ?: stringResource(R.string.select_license_expiration),
      onClick = onExpirationClick
    )
  }
}
