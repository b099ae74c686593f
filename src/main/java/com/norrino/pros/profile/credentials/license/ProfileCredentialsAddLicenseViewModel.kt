/*
 * Runs the add-license form: the chosen state, license type, expiration date and loading flag live
 * in one StateFlow, and one-off UI requests (pickers, dialogs, errors, navigation) go out through
 * a SharedFlow the screen collects. Each picker event carries a callback that writes the user's
 * choice back into the state. validateAndSave checks the fields in a fixed order and reports only
 * the first one missing. When all are present, it sends a one-item credentials section to the
 * profile manager on the IO dispatcher. onCloseRequested uses the saved flag and whether anything
 * was entered to choose between closing at once and asking about unsaved changes.
 */
package com.norrino.pros.profile.credentials.license

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.profile.credentials.model.Credential
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@HiltViewModel
class ProfileCredentialsAddLicenseViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val profileManager: ProfileManager,
    private val analyticsInterface: AnalyticsInterface,
    private val spInfoManager: SpInfoManager,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    companion object {
        const val PROFILE_CREDENTIALS_ADD_LICENCE_KEY = "PROFILE_CREDENTIALS_ADD_LICENCE_KEY"
    }

    /**
     * Becomes true only after a successful save, so later close requests finish without the
     * unsaved-changes dialog.
     */
    private var isSaved: Boolean = false
    /**
     * Set only from the state picker callback; a state filled in by prefillStateFromSpInfo does
     * not count as a user change when closing.
     */
    private var userSetState: Boolean = false

    /**
     * Matched with stateAbbreviations by position, so entry i in both arrays must describe the
     * same state or the display name and abbreviation will not match.
     */
    private val states by lazy { resourceProvider.getStringArray(R.array.states) }

    private val stateAbbreviations by lazy { resourceProvider.getStringArray(R.array.state_abbreviations) }

    private val _uiState = MutableStateFlow(LicenseUiState())
    val uiState: StateFlow<LicenseUiState> = _uiState.asStateFlow()

    /**
     * Default shared flow with no replay, so an event emitted while nothing is collecting is
     * dropped.
     */
    private val _events = MutableSharedFlow<LicenseEvent>()
    val events: SharedFlow<LicenseEvent>
        get() = _events.asSharedFlow()

    /**
     * Finds the stored abbreviation's index and takes the display name at the same index; for
     * example, a match at index 4 pairs states[4] with stateAbbreviations[4]. With no match (-1)
     * the state stays unset, but the screen view is tracked either way.
     */
    fun prefillStateFromSpInfo() {
        val spInfo = spInfoManager.requireSpInfo()
        val index = stateAbbreviations.indexOf(spInfo.state)
        if(index != -1) {
            _uiState.update {
                it.copy(
                    selectedState = states[index],
                    selectedStateAbbreviation = stateAbbreviations[index]
                )
            }
        }
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.ADD_LICENSE.description)
    }

    fun trackSaveClick() {
        analyticsInterface.trackClick(AnalyticsScreenLocation.ADD_LICENSE.description, AnalyticsUserAction.SAVE.description)
        analyticsInterface.trackClick(
            MobileItemClick(
                AnalyticsUserAction.SAVE_BUSINESS_LICENSE.description
            )
        )
    }

    /**
     * The dialog gets two callbacks: the first closes without saving, and the trailing one runs
     * validateAndSave with the text values captured here.
     */
    fun onCloseRequested(licenseNumber: String, name: String) {
        if (isSaved) {
            postEvent(LicenseEvent.OnLicenseSavedEvent)
        } else if ((licenseNumber.isEmpty() &&
            name.isEmpty() &&
            !userSetState &&
            _uiState.value.selectedType?.name.isNullOrEmpty() &&
            _uiState.value.selectedDate == null)) {
            postEvent(LicenseEvent.OnLicenseSavedEvent)
        } else {
            postEvent(LicenseEvent.ShowSaveChangesDialogEvent({
                postEvent(LicenseEvent.OnLicenseSavedEvent)
            }) {
                validateAndSave(licenseNumber, name)
            })
        }
    }

    fun postEvent(event: LicenseEvent) {
        // Emitting needs a coroutine, so each event is launched in viewModelScope and callers can
        // post from plain callbacks.
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    fun restoreCredential(bundle: Bundle) {
        // API 33 and later use the typed getSerializable overload; older versions cast the result
        // safely. In both cases a missing or mismatched value gives null, which clears
        // selectedType.
        val restoredCredential: Credential? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("EXTRA_TYPE", Credential::class.java)
        } else {
            @Suppress("DEPRECATION") bundle.getSerializable("EXTRA_TYPE") as? Credential
        }

        // Restore saved credential
        _uiState.update { it.copy(selectedType = restoredCredential) }
    }

    fun openExpirationPicker() {
        // Passes the current date so the picker can open on it; the callback builds a DateTime at
        // midnight from the year, month and day exactly as given.
        postEvent(LicenseEvent.ShowDatePickerEvent(_uiState.value.selectedDate) { year, month, dayOfMonth ->
            _uiState.update { it.copy(selectedDate = DateTime(year, month, dayOfMonth, 0, 0)) }
        })
    }

    fun openStatePicker() {
        // Gives -1 when no state is selected yet. The callback then takes the name and
        // abbreviation from the picked index.
        val selectedIndex = states.indexOf(_uiState.value.selectedState)
        postEvent(LicenseEvent.ShowStatePickerEvent(_uiState.value.selectedState, selectedIndex) { index ->
            userSetState = true
            _uiState.update {
                it.copy(
                    selectedState = states[index],
                    selectedStateAbbreviation = stateAbbreviations[index]
                )
            }
        })
    }

    fun onSelectLicenseType() {
        // The type choice is scoped to a state, so navigation requires an abbreviation; otherwise
        // the user gets an error instead.
        if (_uiState.value.selectedStateAbbreviation.isNotEmpty()) {
            postEvent(
                LicenseEvent.GoToLicenseTypeSelectEvent(
                    _uiState.value.selectedType,
                    _uiState.value.selectedStateAbbreviation
                )
            )
        } else {
            postEvent(LicenseEvent.ShowErrorEvent(resourceProvider.getString(R.string.select_license_error)))
        }
    }

    /**
     * Fills the message template with an article and a field name, for example "a" plus the
     * license-number label.
     */
    private fun postErrorMessage(messageResId: Int, aOrAnResId: Int, argumentResId: Int) {
        postEvent(LicenseEvent.ShowErrorEvent(resourceProvider.getFormattedString(messageResId,
            resourceProvider.getString(aOrAnResId),
            resourceProvider.getString(argumentResId))))
    }

    fun validateAndSave(licenseNumber: String, name: String) {
        //check if input is valid or not
        if (licenseNumber.isEmpty()) {
            postErrorMessage(
                R.string.profile_credentials_add_entry_error,
                R.string.a,
                R.string.profile_credentials_license_number
            )
        } else if (name.isEmpty()) {
            postErrorMessage(
                R.string.profile_credentials_add_entry_error,
                R.string.a,
                R.string.profile_credentials_license_name
            )
        } else if (_uiState.value.selectedState.isEmpty()) {
            postErrorMessage(
                R.string.profile_credentials_add_select_error,
                R.string.a,
                R.string.profile_credentials_license_state
            )
        } else if (_uiState.value.selectedType?.name?.isEmpty() != false) {
            postErrorMessage(
                R.string.profile_credentials_add_select_error,
                R.string.a,
                R.string.profile_credentials_license_type
            )
        } else if (_uiState.value.selectedDate == null) {
            postErrorMessage(
                R.string.profile_credentials_add_select_error,
                R.string.an,
                R.string.profile_credentials_license_expiration
            )
        } else {
            val type = _uiState.value.selectedType
            // The type is non-null here because of the check above, so the 0 id fallback is not
            // reached. The date is sent as text with a zone offset such as "+0200".
            val license = SectionData.Credentials.License(type?.id?:0,
                type?.name.orEmpty(),
            licenseNumber,
            _uiState.value.selectedStateAbbreviation,
            _uiState.value.selectedDate!!.toString("yyyy-MM-dd'T'HH:mm:ssZ"),
            name)

            // onStart turns loading on and onCompletion turns it off on success or failure. onEach
            // marks the form saved and reports success for each emission. catch turns errors,
            // including ones thrown in onEach, into an error event. flowOn moves all of these
            // steps to IO, and launchIn collects the flow in viewModelScope.
            profileManager.updateSection(
                SectionData.Credentials(
                    listOf(license),
                    null
                )
            )
                .onStart { _uiState.update { it.copy(showLoading = true) } }
                .onCompletion { _uiState.update { it.copy(showLoading = false) } }
                .onEach {
                    analyticsInterface.trackClick(AnalyticsScreenLocation.PROFILE_CREDENTIALS_ADD_LICENSE.description, AnalyticsScreenLocation.SAVE.description)
                    isSaved = true
                    _events.emit(LicenseEvent.ShowLicenseSubmittedEvent)
                }
                .catch {
                    _events.emit(LicenseEvent.ShowErrorEvent(resourceProvider.getString(R.string.profile_error_message)))}
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)
            }
        }
    }
