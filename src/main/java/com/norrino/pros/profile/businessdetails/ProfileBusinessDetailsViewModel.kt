/*
 * Backs a screen of on/off switches for a business's quick facts, starting from a
 * SectionData.BusinessDetails passed in through the saved state. uiState turns the confirmed
 * details into a display-ordered map from label and subtitle to enabled flag. updateDetail applies
 * a toggle to pendingState at once and sends it through ProfileManager.updateSection, promoting it
 * to the confirmed state only when the save emits; a failed save rolls pendingState back. Click,
 * toggle and screen handlers record analytics and push one-off effects (web view, error, close
 * with result) through the event flow.
 */
package com.norrino.pros.profile.businessdetails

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
import com.norrino.pros.profile.webservice.QuickFact
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.AccountSettingChange
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for Profile Business Details.
 * Coordinates state management, business logic, and side effects.
 */
@HiltViewModel
class ProfileBusinessDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val profileManager: ProfileManager,
    private val analyticsInterface: AnalyticsInterface,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Read once at construction from the "data" key; when it is null, uiState stays an empty map
     * and updateDetail saves nothing.
     */
    private val data: SectionData.BusinessDetails? = savedStateHandle["data"]
    private val _showLoading = MutableStateFlow(false)
    val showLoading = _showLoading.asStateFlow()
    /**
     * No replay or buffer is configured, so an effect emitted while nothing collects event is
     * dropped rather than held for a later collector.
     */
    private val _event = MutableSharedFlow<BusinessDetailsEffect>()
    val event = _event.asSharedFlow()
    /**
     * Holds the profile returned by the most recent successful save; it stays null until one
     * succeeds and is handed back on close.
     */
    private val _updatedProfile = MutableStateFlow<ProfileModel?>(null)

    /**
     * Last state confirmed by a successful save; uiState is derived from it, so the switches only
     * move to a new value after the save emits.
     */
    private val _businessDetailsState = MutableStateFlow(data)

    // Latest requested state, including toggles whose save has not completed yet
    @Volatile
    private var pendingState: SectionData.BusinessDetails? = data

    // Maps each quick fact's display info to whether it is enabled for the business
    val uiState: StateFlow<Map<FactOrderText, Boolean>> = _businessDetailsState
            .filterNotNull()
            .map { businessDetails ->
                val quickFacts = buildQuickFacts()
                // associate builds an insertion-ordered map, so sorting by order first makes the
                // map iterate in display order 1 to 11; a fact absent from details shows as false.
                quickFacts.entries
                    .sortedBy { it.value.order }
                    .associate { (fact, factOrderText) ->
                        factOrderText to (businessDetails.details?.get(fact) ?: false)
                    }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = emptyMap()
            )

    fun onCloseClicked() {
        analyticsInterface.trackClick("Profile Business Details", AnalyticsUserAction.CLOSE_TAPPED.description)
        // Passes null when no save succeeded during this ViewModel's life, so the receiver can
        // tell whether anything changed.
        postEvent(BusinessDetailsEffect.FinishAndReturn(_updatedProfile.value))
    }

    /**
     * Fetches every label and subtitle from resources on each call; updateDetail maps a label back
     * to its QuickFact by text, so the text values must be distinct.
     */
    fun buildQuickFacts(): Map<QuickFact, FactOrderText> {
        return mapOf(
            QuickFact.EmergencyServiceProvided to FactOrderText(
                order = 1,
                text = resourceProvider.getString(R.string.profile_business_details_emergency_service),
                subTitle = resourceProvider.getString(R.string.business_details_emergency_services_subheader)
            ),
            QuickFact.CreditCardsAccepted to FactOrderText(
                order = 2,
                text = resourceProvider.getString(R.string.profile_business_details_cc_accepted),
                subTitle = resourceProvider.getString(R.string.business_details_credit_cards_subheader)
            ),
            QuickFact.SmallJobsWelcome to FactOrderText(
                order = 3,
                text = resourceProvider.getString(R.string.profile_business_details_small_jobs),
                subTitle = resourceProvider.getString(R.string.business_details_small_jobs_subheader)
            ),
            QuickFact.WarrantyOffered to FactOrderText(
                order = 4,
                text = resourceProvider.getString(R.string.profile_business_details_warranty_offered),
                subTitle = resourceProvider.getString(R.string.business_details_warranty_offered_subheader)
            ),
            QuickFact.FreeEstimates to FactOrderText(
                order = 5,
                text = resourceProvider.getString(R.string.profile_business_details_free_estimates),
                subTitle = resourceProvider.getString(R.string.business_details_free_estimates_subheader)
            ),
            QuickFact.TripCharge to FactOrderText(
                order = 6,
                text = resourceProvider.getString(R.string.profile_business_details_trip_charge),
                subTitle = resourceProvider.getString(R.string.business_details_trip_charge_subheader)
            ),
            QuickFact.Materials to FactOrderText(
                order = 7,
                text = resourceProvider.getString(R.string.profile_business_details_materials),
                subTitle = resourceProvider.getString(R.string.business_details_materials_provided_subheader)
            ),
            QuickFact.Residential to FactOrderText(
                order = 8,
                text = resourceProvider.getString(R.string.profile_business_details_residential),
                subTitle = resourceProvider.getString(R.string.business_details_residential_subheader)
            ),
            QuickFact.Commercial to FactOrderText(
                order = 9,
                text = resourceProvider.getString(R.string.profile_business_details_commercial),
                subTitle = resourceProvider.getString(R.string.business_details_commercial_subheader)
            ),
            QuickFact.VeteranOwned to FactOrderText(
                order = 10,
                text = resourceProvider.getString(R.string.profile_business_details_veteran_owned),
                subTitle = resourceProvider.getString(R.string.business_details_veteran_subheader)
            ),
            QuickFact.Bilingual to FactOrderText(
                order = 11,
                text = resourceProvider.getString(R.string.profile_business_details_bilingual),
                subTitle = resourceProvider.getString(R.string.business_details_bilingual_subheader)
            )
        )
    }

    /**
     * Shares the preview URL effect with onProfileButtonClicked; the two differ only in the click
     * action and the component type, link here and button there.
     */
    fun onProfileInsightClicked() {
        analyticsInterface.trackClick("Profile Business Details", AnalyticsUserAction.PROFILE_INSIGHT_CTA.description)
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(
                clickDescription = AnalyticsUserAction.PREVIEW_PROFILE.description
            ),
            listOf(
                ComponentAttributes(
                    componentType = AnalyticsUserAction.LINK.description
                )
            )
        )
        postEvent(BusinessDetailsEffect.ShowWebView(url = profileManager.getProfilePreviewUrl()))
    }

    fun trackDetailToggle(detailText: String, toggle: Boolean) {
        // Example: toggle true logs "Toggle On" here and ENABLE as the newValue of the
        // AccountSettingChange below; false gives "Toggle Off" and DISABLE.
        val toggleText = if (toggle) "Toggle On" else "Toggle Off"
        // Two events per toggle: one scoped to the screen and named by the label, then a
        // structured setting-change event under the business highlights location.
        analyticsInterface.trackEvent(
            screenName = "Profile Business Details",
            eventName = detailText,
            additionalProperties = mutableMapOf("toggleText" to toggleText)
        )

        val action = if (toggle) AnalyticsUserAction.ENABLE.description else AnalyticsUserAction.DISABLE.description
        val screenLocation = AnalyticsScreenLocation.BUSINESS_HIGHLIGHTS.description
        analyticsInterface.trackEvent(
            AccountSettingChange(
                newValue = action,
                changeType = AnalyticsUserAction.TOGGLE.description,
                settingName = detailText,
                settingCategory = screenLocation
            )
        )
    }

    /**
     * Sends both a screen view and a page view for the business highlights location.
     */
    fun trackScreenShown() {
        analyticsInterface.trackScreenView("Profile Business Details")
        analyticsInterface.trackPageView(AnalyticsScreenLocation.BUSINESS_HIGHLIGHTS.description)
    }

    fun postEvent(event: BusinessDetailsEffect) {
        // emit suspends, so it runs in its own coroutine in viewModelScope and this call returns
        // before the effect is delivered.
        viewModelScope.launch { _event.emit(event) }
    }

    fun onProfileButtonClicked() {
        analyticsInterface.trackClick("Profile Business Details", AnalyticsUserAction.PROFILE_BUTTON.description)
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(
                clickDescription = AnalyticsUserAction.PREVIEW_PROFILE.description
            ),
            listOf(
                ComponentAttributes(
                    componentType = AnalyticsUserAction.BUTTON.description
                )
            )
        )
        postEvent(BusinessDetailsEffect.ShowWebView(url = profileManager.getProfilePreviewUrl()))
    }

    fun updateDetail(detailText: String, toggle: Boolean) {
        // Builds on the pending rather than the confirmed state, so a second toggle made before
        // the first save finishes keeps the first change instead of overwriting it.
        val currentState = pendingState
        // first throws NoSuchElementException when no fact's text equals detailText, so detailText
        // must be one of the labels found in the uiState keys.
        val enumKey = buildQuickFacts().entries.first { it.value.text == detailText }.key
        // Example: pending details {CreditCardsAccepted=false} and toggling the credit card label
        // on gives {CreditCardsAccepted=true}; other entries are copied unchanged.
        val newMap = (currentState?.details?.toMutableMap() ?: mutableMapOf()).apply {
            put(enumKey, toggle)
        }
        // updated is null when there is no starting state, in which case the toggle below is still
        // tracked but nothing is saved.
        val updated = currentState?.copy(details = newMap)
        trackDetailToggle(detailText, toggle)

        updated?.let {
            // Set before the save starts so later toggles see this change even while the request
            // is in flight.
            pendingState = updated
            // flowOn at the end of this chain moves the save and every operator above it onto the
            // io dispatcher, so these state writes happen off the main thread; pendingState,
            // written here and read in updateDetail, is volatile so those writes are seen across
            // threads.
            profileManager.updateSection(updated)
                .onStart {
                    // Loading is raised when collection of the save begins and cleared in
                    // onCompletion, which runs on success and on failure alike.
                    _showLoading.value = true
                }
                .onCompletion {
                    _showLoading.value = false
                }.onEach {
                // Commits the same object that was sent, not a value from the response, and stores
                // the returned profile for the close result; this runs for each emission of the
                // save flow.
                _businessDetailsState.value = updated
                _updatedProfile.value = it
            }.catch {
                Timber.e(it)
                // Rolls the pending state back to the last confirmed one, discarding the unsaved
                // changes held in pendingState.
                pendingState = _businessDetailsState.value
                // The catch block is already suspending, so it emits directly instead of going
                // through postEvent.
                _event.emit(BusinessDetailsEffect.ShowError)
            }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
        }
    }
}
