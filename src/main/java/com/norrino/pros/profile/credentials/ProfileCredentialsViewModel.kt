/*
 * ViewModel for a credentials screen that shows insurance and license entries, takes them from
 * saved-state arguments or loads them from the profile manager, and turns clicks into analytics
 * calls plus one-shot navigation events. Credentials reach uiState from fetch at construction, and
 * later from handleResult when a returned profile carries them. That profile is kept so
 * postUpdatedProfile can send it back in FinishAndReturnEvent. Events go through a shared flow
 * with no replay.
 */
package com.norrino.pros.profile.credentials

import android.content.Intent
import android.os.Build
import android.os.Bundle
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
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.utilities.ParcelableResult
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ProfileCredentialsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileManager: ProfileManager,
    private val analyticsInterface: AnalyticsInterface,
    private val resourceProvider: ResourceProvider,
    dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Null when the screen gets no "data" argument; that makes fetch load from the profile
     * manager, and it also seeds uiState.
     */
    private val data = savedStateHandle.get<SectionData.Credentials>("data")

    private val _showLoading = MutableStateFlow(false)
    val showLoading = _showLoading.asStateFlow()

    private val _uiState = MutableStateFlow<SectionData.Credentials?>(data)
    val uiState = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<CredentialsEvent>()
    val events: SharedFlow<CredentialsEvent>
        get() = _events.asSharedFlow()

    /**
     * Stays null until setUpdatedProfile runs, which handleResult does only for a profile with
     * usable credentials; postUpdatedProfile sends whatever is here, null included.
     */
    private var _updatedProfile: ProfileModel? = null
    val updatedProfile: ProfileModel?
        get() = _updatedProfile

    init {
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.CREDENTIALS.description)
        analyticsInterface.trackPageView(AnalyticsScreenLocation.CREDENTIALS.description)
        // flowOn applies to every operator above it, so fetch, the loading toggles, onEach and
        // catch all run on the IO dispatcher; the collection is cancelled with viewModelScope.
        fetch()
            .onEach {
                _uiState.value = it
            }
            .catch {
                Timber.e(it)
                postEvent(CredentialsEvent.ShowErrorToast(resourceProvider.getString(R.string.generic_error)))
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    fun onAddInsuranceClicked() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.CREDENTIALS.description,
            AnalyticsUserAction.ADD_INSURANCE_CLICKED.description
        )
        // Each add click is tracked twice, once against the screen and once as an item-click
        // event.
        analyticsInterface.trackClick(
            MobileItemClick(
                AnalyticsUserAction.ADD_INSURANCE_CLICKED.description,
            )
        )
        postEvent(CredentialsEvent.NavigateToAddInsuranceEvent)
    }

    fun onAddLicenseClicked() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.CREDENTIALS.description,
            AnalyticsUserAction.ADD_LICENSE_CLICKED.description
        )
        // The item-click event here uses ADD_BUSINESS_LICENSE, while the screen-scoped call above
        // uses ADD_LICENSE_CLICKED.
        analyticsInterface.trackClick(
            MobileItemClick(
                AnalyticsUserAction.ADD_BUSINESS_LICENSE.description,
            )
        )
        postEvent(CredentialsEvent.NavigateToAddLicenseEvent)
    }

    // Uses the credentials passed in as arguments when present, otherwise loads them from the profile.
    fun fetch(): Flow<SectionData.Credentials> =
        if (data != null) {
            flowOf(data)
        } else {
            // onCompletion also runs on error or cancellation, so the loading flag is cleared
            // however the profile flow ends.
            profileManager
                .getProfileFlow()
                .onStart { _showLoading.value = true }
                .onCompletion { _showLoading.value = false }
                .map { result ->
                    val section = result.sections?.get(SectionName.Credentials)
                    // A section error is rethrown so the catch in init reports it; a null section,
                    // from null sections or a missing key, makes checkNotNull throw
                    // IllegalStateException; anything else is cast to Ok and then to Credentials.
                    if (section is ParcelableResult.Error) {
                        throw section.error
                    } else {
                        checkNotNull(section) {
                            "Missing data for section '${SectionName.Credentials}'"
                        }
                        (section as ParcelableResult.Ok).data as SectionData.Credentials
                    }
                }
        }

    fun setUpdatedProfile(model: ProfileModel) {
        _updatedProfile = model
    }

    fun postUpdatedProfile() {
        postEvent(CredentialsEvent.FinishAndReturnEvent(_updatedProfile))
    }

    /**
     * Each event gets its own coroutine so callers never suspend; with no collector subscribed,
     * emit returns and the event is lost.
     */
    fun postEvent(event: CredentialsEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    fun handleResult(bundle: Bundle) {
        // API 33 and above uses the typed getParcelable overload; older versions use the
        // deprecated untyped one.
        val addResult: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                "ADD_INSURANCE_RESULT_KEY",
                Intent::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("ADD_INSURANCE_RESULT_KEY")
        }
        addResult?.let { data ->
            val profile: ProfileModel? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra(
                        "EXTRA_PROFILE_MODEL",
                        ProfileModel::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra("EXTRA_PROFILE_MODEL") as ProfileModel?
                }
            // A profile whose sections lack the Credentials key gets an Error, and null sections
            // give null; the check below skips both, so only an Ok section changes state.
            val sections = profile?.sections
            val credentials = if (sections != null) {
                sections[SectionName.Credentials]
                    ?: ParcelableResult.Error(Throwable("Missing data for section '${SectionName.Credentials}'"))
            } else {
                null
            }

            // Example: a profile with sections holding an Ok credentials entry sets the updated
            // profile and replaces uiState; a profile with null sections leaves both as they were.
            if (profile != null && credentials is ParcelableResult.Ok) {
                setUpdatedProfile(profile)
                updateCredentials(credentials.data as SectionData.Credentials)
            }
        }
    }

    fun updateCredentials(credentials: SectionData.Credentials) {
        _uiState.value = credentials
    }

    /**
     * The agency name goes along as a component attribute on the item-click event, next to a
     * lowercased label.
     */
    fun onInsuranceClicked(insurance: SectionData.Credentials.Insurance) {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.CREDENTIALS.description,
            "View Individual Insurance".lowercase()
        )
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick("View business insurance".lowercase()),
            listOf(ComponentAttributes(insurance.agencyName))
        )
        postEvent(CredentialsEvent.NavigateToViewInsuranceEvent(insurance))
    }

    /**
     * Tracked like onInsuranceClicked, with the license name as the component attribute.
     */
    fun onLicenseClicked(license: SectionData.Credentials.License) {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.CREDENTIALS.description,
            "View Individual License".lowercase()
        )
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick("View business license".lowercase()),
            listOf(ComponentAttributes(license.name))
        )
        postEvent(CredentialsEvent.NavigateToViewLicenseEvent(license))
    }
}
