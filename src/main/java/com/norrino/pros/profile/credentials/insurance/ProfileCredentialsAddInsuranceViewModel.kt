/*
 * Backs an add-insurance form: it holds the chosen insurance type and expiration date, validates
 * the text fields the screen passes in, and sends the entry to ProfileManager. The ViewModel never
 * touches views; every instruction to the UI, such as pickers, dialogs, errors and close, goes out
 * as an InsuranceEvent on events. Picker and dialog events carry callbacks that call back into
 * this ViewModel, and those callbacks update selectedType or selectedDate. validateAndSave reads
 * both fields, so a save only succeeds after a date has been picked. showLoading is true while the
 * profile update flow runs.
 */
package com.norrino.pros.profile.credentials.insurance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.validation.PhoneNumberValidator
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.profile.credentials.insurance.InsuranceEvent.OnInsuranceSavedEvent
import com.norrino.pros.profile.credentials.insurance.InsuranceEvent.SetExpirationDateEvent
import com.norrino.pros.profile.credentials.insurance.InsuranceEvent.SetTypeEvent
import com.norrino.pros.profile.credentials.insurance.InsuranceEvent.ShowApproveInsuranceDialogEvent
import com.norrino.pros.profile.credentials.insurance.InsuranceEvent.ShowDatePickerEvent
import com.norrino.pros.profile.credentials.insurance.InsuranceEvent.ShowErrorEvent
import com.norrino.pros.profile.credentials.insurance.InsuranceEvent.ShowSaveChangesDialogEvent
import com.norrino.pros.profile.credentials.insurance.InsuranceEvent.ShowTypePickerEvent
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Text field values are not stored here; callers pass them on each dismiss or save, while the type
 * and date live in the fields below.
 */
@HiltViewModel
class ProfileCredentialsAddInsuranceViewModel
@Inject
constructor(
    private val resourceProvider: ResourceProvider,
    private val profileManager: ProfileManager,
    private val analyticsInterface: AnalyticsInterface,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    companion object {
        const val ADD_INSURANCE_RESULT_KEY = "ADD_INSURANCE_RESULT_KEY"
    }

    // Has no replay and no buffer, so an event emitted while nothing collects events is dropped
    // rather than queued.
    private val _events = MutableSharedFlow<InsuranceEvent>()
    private val _showLoading = MutableStateFlow(false)

    // Starts at GENERAL_LIABILITY, so a save without opening the type picker submits that type.
    private var selectedType: ProfileInsuranceType = ProfileInsuranceType.GENERAL_LIABILITY
    // Stays null until the date picker callback fires; validateAndSave rejects a save while it is
    // null.
    private var selectedDate: DateTime? = null

    val events: SharedFlow<InsuranceEvent> = _events

    val showLoading = _showLoading.asStateFlow()

    // Emits in a new viewModelScope coroutine, so callers, including the picker and dialog
    // callbacks, return at once and events from separate calls are not ordered by a shared
    // suspension.
    fun postEvent(event: InsuranceEvent) {
        viewModelScope.launch { _events.emit(event) }
    }

    // Records the same screen location twice, once as a screen view and once as a page view.
    fun trackScreenView() {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.ADD_INSURANCE.description
        )
        analyticsInterface.trackPageView(
            AnalyticsScreenLocation.ADD_INSURANCE.description
        )
    }

    // Sends both a click on the screen location and a MobileItemClick event through the analytics
    // interface.
    fun trackSaveClick() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.ADD_INSURANCE.description,
            AnalyticsUserAction.SAVE.description,
        )
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(AnalyticsUserAction.SAVE_INSURANCE.description),
        )
    }

    // Closes at once when the form is untouched, otherwise asks the user whether to discard or
    // save first.
    fun requestDismiss(
        agencyName: String,
        agencyContact: String,
        agencyPhone: String,
        nameOnPolicy: String,
        policyNumber: String,
    ) {
        // selectedType is not part of this check, so changing only the type still closes without a
        // prompt.
        if (agencyName.isNotEmpty() ||
            agencyContact.isNotEmpty() ||
            agencyPhone.isNotEmpty() ||
            nameOnPolicy.isNotEmpty() ||
            policyNumber.isNotEmpty() ||
            selectedDate != null
        ) {
            // The onSave lambda captures the field values from this call, so text edited after the
            // dialog opens is not what gets validated.
            val showSaveChanges =
                ShowSaveChangesDialogEvent(
                    onDiscard = { postEvent(OnInsuranceSavedEvent) },
                    onSave = {
                        validateAndSave(
                            agencyName,
                            agencyContact,
                            agencyPhone,
                            nameOnPolicy,
                            policyNumber
                        )
                    },
                )
            postEvent(showSaveChanges)
        } else {
            postEvent(OnInsuranceSavedEvent)
        }
    }

    // Posts SetTypeEvent so the screen can show the new type.
    fun setSelectedType(type: ProfileInsuranceType) {
        this.selectedType = type
        postEvent(SetTypeEvent(type))
    }

    // Passes the current date, possibly null, so the picker can open on the previous choice.
    fun requestDatePicker() {
        postEvent(
            ShowDatePickerEvent(
                selectedDate,
                callback = { year, month, day ->
                    selectedDate = DateTime(year, month, day, 0, 0)
                    val formattedString =
                        selectedDate!!.toString(DateTimeFormat.forPattern("MMMM dd, yyyy"))
                    postEvent(SetExpirationDateEvent(formattedString))
                },
            ),
        )
    }

    // Maps between the enum and the insurance_types string array through toString and
    // fromDisplayName.
    fun requestInsuranceTypePicker() {
        val values =
            resourceProvider.getStringArray(R.array.insurance_types)
        // indexOf gives -1 when no array entry equals the type's toString(), and that -1 is passed
        // to the picker as the position.
        val position = values.indexOf(selectedType.toString())

        val typePickerEvent =
            ShowTypePickerEvent(
                position,
                callback = { selected ->
                    setSelectedType(
                        ProfileInsuranceType.fromDisplayName(
                            values[selected],
                        ),
                    )
                },
            )
        postEvent(typePickerEvent)
    }

    // Resolves both argument resources to text first, then formats messageResId with them as the
    // first and second arguments.
    fun showValidationError(messageResId: Int, aOrAnResId: Int, argumentResId: Int) {
        val prefix = resourceProvider.getString(aOrAnResId)
        val postfix = resourceProvider.getString(argumentResId)
        val errorMessage = resourceProvider.getFormattedString(
            messageResId,
            prefix,
            postfix,
        )
        postEvent(ShowErrorEvent(errorMessage))
    }

    // Checks the fields in a fixed order and stops at the first failure, so the user sees one
    // error per attempt. An empty agency phone shows the generic missing-entry error; a non-empty
    // one must also pass PhoneNumberValidator.
    fun validateAndSave(
        agencyName: String,
        agencyContact: String,
        agencyPhone: String,
        nameOnPolicy: String,
        policyNumber: String,
    ) {
        if (agencyName.isEmpty()) {
            showValidationError(
                R.string.profile_credentials_add_entry_error,
                R.string.an,
                R.string.profile_credentials_insurance_agency_name
            )
            return
        }
        if (agencyContact.isEmpty()) {
            showValidationError(
                R.string.profile_credentials_add_entry_error,
                R.string.an,
                R.string.profile_credentials_insurance_agency_contact
            )
            return
        }
        if (agencyPhone.isEmpty()) {
            showValidationError(
                R.string.profile_credentials_add_entry_error,
                R.string.an,
                R.string.profile_credentials_insurance_agency_phone
            )
            return
        }

        // Any returned error, whatever its kind, maps to the single invalid_phone_number message.
        val phoneErrors = PhoneNumberValidator.validatePhoneNumber(agencyPhone)
        if (phoneErrors.isNotEmpty()) {
            postEvent(ShowErrorEvent(resourceProvider.getString(R.string.invalid_phone_number)))
            return
        }

        if (nameOnPolicy.isEmpty()) {
            showValidationError(
                R.string.profile_credentials_add_entry_error,
                R.string.a,
                R.string.profile_credentials_insurance_name_on_policy
            )
            return
        }
        if (policyNumber.isEmpty()) {
            showValidationError(
                R.string.profile_credentials_add_entry_error,
                R.string.a,
                R.string.profile_credentials_insurance_policy_number,
            )
            return
        }
        // The date is checked last, after all text fields, and uses the select-error message
        // instead of the entry-error message.
        if (selectedDate == null) {
            showValidationError(
                R.string.profile_credentials_add_select_error,
                R.string.an,
                R.string.profile_credentials_insurance_expiration
            )
            return
        }

        val insuranceType = selectedType
        // Because the time is midnight, the time part is always 00:00:00.000, followed by the
        // default zone's offset.
        val expirationDate =
            selectedDate!!.toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))

        val insuranceData =
            SectionData.Credentials.Insurance(
                insuranceType = insuranceType,
                agencyName = agencyName,
                agencyContact = agencyContact,
                agencyPhone = agencyPhone,
                nameOnPolicy = nameOnPolicy,
                policyNumber = policyNumber,
                expirationDate = expirationDate
            )

        selectedDate!!.toString(
            (
                DateTimeFormat.forPattern(
                    "yyyy-MM-dd'T'HH:mm:ssZZZ"
                )
                )
        )
        // The request holds only this one insurance entry.
        val sectionData =
            SectionData.Credentials(null, listOf(insuranceData))

        // Each call starts a new collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        profileManager
            .updateSection(sectionData)
            .onStart { _showLoading.value = true }
            .onCompletion { _showLoading.value = false }
            .onEach {
                // Runs once per value the update flow emits, passing that value into the approve
                // dialog event.
                analyticsInterface.trackClick(
                    AnalyticsScreenLocation.PROFILE_CREDENTIALS_ADD_INSURANCE.description,
                    AnalyticsScreenLocation.SAVE.description,
                )

                postEvent(
                    ShowApproveInsuranceDialogEvent(
                        it,
                        onCall = {
                            analyticsInterface.trackClick(
                                AnalyticsScreenLocation.PROFILE_CREDENTIALS_ADD_INSURANCE.description,
                                AnalyticsScreenLocation.CALL.description,
                            )
                        },
                        onNotNow = {
                            analyticsInterface.trackClick(
                                AnalyticsScreenLocation.PROFILE_CREDENTIALS_ADD_INSURANCE.description,
                                AnalyticsScreenLocation.NOT_NOW.description,
                            )
                        },
                    ),
                )
            }
            .catch {
                // catch sits below onEach, so an exception thrown there is handled here too; the
                // user sees one generic profile error message.
                postEvent(
                    ShowErrorEvent(
                        resourceProvider.getString(R.string.profile_error_message)
                    )
                )
            }.flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }
}
