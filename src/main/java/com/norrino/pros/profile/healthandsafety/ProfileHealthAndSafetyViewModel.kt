/*
 * Shows the health-and-safety toggles of a profile section and saves changes to them through
 * ProfileManager. The section lives in the SavedStateHandle. uiState sorts its items by the order
 * from buildItemStates and rekeys them by display text, so {Sanitization=true,
 * MasksAndGloves=false} becomes the masks text mapped to false, then the sanitization text mapped
 * to true. updateItem maps a toggled text back to its item and sends the changed section to the
 * server. It replaces the saved section only when the server returns a profile. Loading, error and
 * finish signals go out through a one-shot event stream.
 */
package com.norrino.pros.profile.healthandsafety

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.webservice.HealthAndSafetyItem
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.AccountSettingChange
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ProfileHealthAndSafetyViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val profileManager: ProfileManager,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Latest profile returned by a successful update; it stays null until an update succeeds.
     */
    private val _updatedProfile = MutableStateFlow<ProfileModel?>(null)
    /**
     * It has no replay, so events emitted while nothing collects are lost.
     */
    private val _event = MutableSharedFlow<HealthAndSafetyEvent>()
    private val event = _event.asSharedFlow()
    /**
     * Stored under DATA in the SavedStateHandle, so it outlives process recreation; uiState emits
     * nothing while it is null.
     */
    private val _healthAndSafetyState =
        savedStateHandle.getMutableStateFlow<SectionData.HealthAndSafety?>(DATA, null)

    // Keyed by the display text of each item, ordered by the item's position.
    val uiState: StateFlow<Map<String, Boolean>> = _healthAndSafetyState.filterNotNull().map { state ->
        state.items.orEmpty()
            .toSortedMap(compareBy(ItemValueMapper(this)))
            .mapKeys { buildItemStates().getValue(it.key).text }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyMap()
    )

    /**
     * Records the screen view once per ViewModel instance.
     */
    init {
        AnalyticsScreenLocation.PROFILE_HEALTH_AND_SAFETY.also {
            analyticsInterface.trackScreenView(it.description)
        }
    }

    /**
     * Sends two events: a lowercased category and action pair, where detailText "X" with enabled
     * true gives "x toggle on", and a structured setting-change event.
     */
    private fun trackToggle(detailText: String, enabled: Boolean) {
        val toggleAction = if (enabled) "Toggle On" else "Toggle Off"
        analyticsInterface.trackEvent(
            "Profile Health & Safety".lowercase(),
            "$detailText $toggleAction".lowercase()
        )
        analyticsInterface.trackEvent(
            AccountSettingChange(
                newValue = if (enabled) AnalyticsUserAction.ENABLE.description
                else AnalyticsUserAction.DISABLE.description,
                changeType = AnalyticsUserAction.TOGGLE.description,
                settingName = detailText,
                settingCategory = AnalyticsScreenLocation.PROFILE_HEALTH_AND_SAFETY.description
            )
        )
    }

    fun getEvent(): SharedFlow<HealthAndSafetyEvent> = event

    /**
     * Built fresh on each call. The order values drive uiState sorting, so equal orders would
     * merge entries, and the text values are what updateItem matches against, so they need to be
     * distinct.
     */
    fun buildItemStates(): Map<HealthAndSafetyItem, ItemToText> {
        return mapOf(
            HealthAndSafetyItem.MasksAndGloves to ItemToText(
                2,
                resourceProvider.getString(R.string.profile_hs_masks_gloves)
            ),
            HealthAndSafetyItem.Sanitization to ItemToText(
                3,
                resourceProvider.getString(R.string.profile_hs_sanitization)
            )
        )
    }

    /**
     * Carries null if no update has succeeded yet.
     */
    fun postUpdatedProfile() {
        postEvent(HealthAndSafetyEvent.FinishAndReturn(_updatedProfile.value))
    }

    /**
     * emit suspends, so it runs in a coroutine on the ViewModel scope.
     */
    fun postEvent(event: HealthAndSafetyEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun updateItem(itemText: String, enabled: Boolean) {
        val health = _healthAndSafetyState.value
        // Throws NoSuchElementException if the text matches no item.
        val key = buildItemStates().entries.first { it.value.text == itemText }.key
        // With no saved section, the map is empty and updatedItem is null, so nothing is sent,
        // though the toggle is still tracked.
        val map: Map<HealthAndSafetyItem, Boolean> =
            health?.items?.toMutableMap()?.apply {
                put(key, enabled)
            } ?: emptyMap()
        val updatedItem = health?.copy(map)
        trackToggle(itemText, enabled)
        // Every operator above flowOn, including the event emissions and state updates, runs on
        // the io dispatcher. launchIn ties the request to the ViewModel's lifetime.
        updatedItem?.let { item ->
            profileManager.updateSection(item)
                .onStart {
                    // ShowLoading goes out before the request, and HideLoading goes out after it
                    // ends, whether it succeeded or failed.
                    _event.emit(HealthAndSafetyEvent.ShowLoading)
                }.onCompletion {
                    _event.emit(HealthAndSafetyEvent.HideLoading)
                }.onEach { profileModel ->
                    _healthAndSafetyState.update { item }
                    // The saved section changes only on a server result, so a failed request
                    // leaves the toggle at its old value in uiState.
                    _updatedProfile.update { profileModel }
                }.catch {
                    // Failures are logged and turned into ShowError rather than rethrown, so the
                    // launched job ends quietly.
                    Timber.e(it)
                    _event.emit(HealthAndSafetyEvent.ShowError)
                }.flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Supplies the sort key for uiState's comparator; getValue throws for an item absent from
     * buildItemStates.
     */
    class ItemValueMapper(private val viewModel: ProfileHealthAndSafetyViewModel) :
        (HealthAndSafetyItem) -> Int {
        override fun invoke(item: HealthAndSafetyItem): Int {
            return viewModel.buildItemStates().getValue(item).order
        }
    }

    private companion object {
        private const val DATA = "data"
    }
}
