/*
 * Holds the areas list as a StateFlow that starts from the navigation args and is replaced
 * whenever updateProfileModel receives a saved profile. User actions become one-shot
 * AreasOfExpertiseAction values on a SharedFlow, each emitted from viewModelScope by postEvent. On
 * back, the last saved profile leaves with FinishAndReturn, or plain Finish is sent if none was
 * saved. The screen view is tracked once, when the view model is created.
 */
package com.norrino.pros.profile.areasofexpertise.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.utilities.ParcelableResult
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The pro's areas of expertise, from the section the profile overview passes ("data"): the add button shows
 * below five areas; an area is edited, or one added, on the edit screen, whose saved profile comes back here.
 */
@HiltViewModel
class ProfileAreasOfExpertiseViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel() {

    /**
     * Read once from the saved state; null section data yields an empty list.
     */
    private val args = ProfileListAreasOfExpertiseArgs.fromSavedStateHandle(savedStateHandle)

    /** The profile that the edit screen saved, handed back to the overview on leaving. */
    private var updatedProfile: ProfileModel? = null

    private val _uiState = MutableStateFlow(uiStateOf(args.data?.areas.orEmpty()))
    val uiState: StateFlow<AreasUiState> = _uiState.asStateFlow()

    /**
     * No replay or buffer, so an event emitted while nothing collects is dropped, and with a
     * collector each emit suspends until it is delivered.
     */
    private val _events = MutableSharedFlow<AreasOfExpertiseAction>()
    val events: SharedFlow<AreasOfExpertiseAction> = _events.asSharedFlow()

    /**
     * Tracked once per view model, so it is not repeated on configuration changes.
     */
    init {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.PROFILE_AREAS.description)
    }

    /**
     * The profile is kept even when its section failed, so back still returns it; on failure the
     * old list stays on screen and ShowError is posted.
     */
    fun updateProfileModel(profileModel: ProfileModel) {
        updatedProfile = profileModel
        val section = profileModel.sections[SectionName.AreasOfExpertise]
        if (section is ParcelableResult.Ok) {
            _uiState.value = uiStateOf((section.data as SectionData.AreasOfExpertise).areas)
        } else {
            postEvent(AreasOfExpertiseAction.ShowError)
        }
    }

    /**
     * Edit and add both pass the whole current list along with the request.
     */
    fun onEditAreaOfExpertiseClicked(area: String) {
        postEvent(AreasOfExpertiseAction.NavigateToEditAreaOfExpertise(area, _uiState.value.areas))
    }

    fun onAddAreaOfExpertiseClicked() {
        postEvent(AreasOfExpertiseAction.NavigateToAddAreaOfExpertise(_uiState.value.areas))
    }

    fun onBackClicked() {
        // A profile saved at least once wins over plain Finish.
        postEvent(updatedProfile?.let { AreasOfExpertiseAction.FinishAndReturn(it) } ?: AreasOfExpertiseAction.Finish)
    }

    private fun postEvent(event: AreasOfExpertiseAction) {
        viewModelScope.launch { _events.emit(event) }
    }

    /**
     * The add button shows while fewer than five areas exist: four areas gives true, five gives
     * false.
     */
    private fun uiStateOf(areas: List<String>) = AreasUiState(areas = areas, isAddButtonVisible = areas.size < MAX_AREAS)

    companion object {
        private const val MAX_AREAS = 5
    }
}
