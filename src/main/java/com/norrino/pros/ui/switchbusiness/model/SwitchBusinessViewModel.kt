/*
 * Loads the user's businesses for a business switcher screen and switches the active business when
 * one is picked. getBusinessList maps repository results into SwitchBusinessDto items in
 * businesses, and businessSelected records analytics, stores the chosen business in BusinessState
 * and runs the BusinessSwitcher flow. Both paths, and the button handlers, report progress and
 * outcomes through the single event flow the screen observes. A failed switch triggers
 * refreshBusinessSwitcher, and a 401 while loading logs the user out before UNAUTHORIZED is
 * reported.
 */
package com.norrino.pros.ui.switchbusiness.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.network.AlRepository
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.IntercomInterface
import com.norrino.pros.utility.AppDispatchers
import com.norrino.pros.utility.business.BusinessState
import com.norrino.pros.utility.business.BusinessSwitcher
import com.norrino.pros.utility.business.BusinessType
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ServiceProviderAttributes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

@HiltViewModel
class SwitchBusinessViewModel @Inject constructor(
    private val alRepository: AlRepository,
    private val coroutineProvider: AppDispatchers,
    private val businessSelectorState: BusinessState,
    private val businessSwitcher: BusinessSwitcher,
    private val analyticsInterface: AnalyticsInterface,
    private val intercomInterface: IntercomInterface,
    private val alRepositoryProvider: AlRepository
) : ViewModel() {

    /**
     * Holds the running list-load collection so that each new call to getBusinessList cancels the
     * earlier one before starting another.
     */
    private var job: Job? = null

    private val _businesses = MutableStateFlow<List<SwitchBusinessDto>>(listOf())
    val businesses: StateFlow<List<SwitchBusinessDto>>
        get() = _businesses

    /**
     * Starts at LOADING. A StateFlow skips a value equal to its current one, so the click handlers
     * set RESET_EVENT after each event; otherwise a second identical click would not be emitted
     * again.
     */
    val event =
        MutableStateFlow<SwitchBusinessEvent>(SwitchBusinessEvent.LOADING)

    fun businessSelected(switchBusinessDto: SwitchBusinessDto) {
        // A missing id becomes 0, and that 0 is what both analytics and switchBusiness receive.
        val spId = switchBusinessDto.spId ?: 0L
        val spName = switchBusinessDto.businessName.orEmpty()
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.BUSINESS_LIST.description,
            "switch business"
        )
        analyticsInterface.trackDescribed(
            BUSINESS_CARD_TAPPED,
            listOf(
                ServiceProviderAttributes(
                    leadsServiceProviderId = spId.toString(),
                    name = spName
                )
            )
        )
        val businessAddress = switchBusinessDto.businessAddress.orEmpty()
        // The business counts as ADS whenever alId is non-null, whatever its value, and as LEADS
        // otherwise.
        businessSelectorState.setBusiness(
            businessName = spName,
            businessCityState = businessAddress,
            businessType = if (switchBusinessDto.alId != null) BusinessType.ADS else BusinessType.LEADS
        )

        val spName2 = switchBusinessDto.businessName.orEmpty()
        businessSwitcher.switchBusiness(spId, spName2)
            .onEach {
                // getOrThrow turns a failed Result into an exception, so failures skip the
                // Intercom logout and the success event and reach catch instead.
                it.getOrThrow()
                intercomInterface.logoutUser()
                event.value = SwitchBusinessEvent.SWITCH_BUSINESS_SUCCESS }
            .catch {
                // A no-access sync failure gets its own event, and any other error maps to the
                // generic failure. Both cases then soft-logout through refreshBusinessSwitcher.
                if (it is SpInfoManager.NoAccessSpSyncException) {
                    event.value = SwitchBusinessEvent.SWITCH_BUSINESS_NO_ACCESS_FAILURE
                } else {
                    event.value = SwitchBusinessEvent.SWITCH_BUSINESS_FAILURE
                }
                refreshBusinessSwitcher()
            }
            .onStart { event.value = SwitchBusinessEvent.SWITCH_BUSINESS_LOADING }
            .flowOn(coroutineProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Does not set LOADING itself. Callers such as onRetryClicked set it first when a loading
     * state must show.
     */
    fun getBusinessList() {
        job?.cancel()
        job = alRepository.getBusinessList()
            .onEach { spList ->
                val payload = spList.map { item ->
                    val businessAddress =
                        "${item.primaryAddress?.city?.name}, ${item.primaryAddress?.region?.name}"
                    // True only when the package's product id equals this fixed id; a business
                    // without a package gives false. Such a business shows its package type.
                    val isAds =
                        item.packageInfo?.productId == "9cf9e64d-fa59-41e5-8e33-8f8989aad868"
                    val type = item.packageInfo?.productDisplayName
                    val spId = item.id

                    SwitchBusinessDto(
                        businessName = item.name,
                        businessAddress = businessAddress,
                        spStarRating = item.starRating ?: 0.0,
                        spId = spId,
                        displayReviewCount = item.displayReviewCount.toLong(),
                        delegationExpiresAt = item.accessEndsAt,
                        showPackageType = isAds,
                        packageTypeDisplayName = type
                    )
                }
                _businesses.value = payload
                // The list is published before the event, so a collector reacting to
                // LOADING_COMPLETE already sees the new items.
                if (spList.isEmpty()) {
                    event.value = SwitchBusinessEvent.LOADING_COMPLETE_EMPTY
                } else {
                    event.value = SwitchBusinessEvent.LOADING_COMPLETE
                }
            }
            .catch {
                Timber.e(it)
                // Only HTTP 401 leads to logout and UNAUTHORIZED. Every other error, including
                // other HTTP codes, gives LOADING_FAILURE.
                if (it is retrofit2.HttpException && it.code() == 401) {
                    // Log out synchronously before reporting the unauthorized state
                    runBlocking { alRepositoryProvider.logOut() }
                    event.value = SwitchBusinessEvent.UNAUTHORIZED
                } else {
                    event.value = SwitchBusinessEvent.LOADING_FAILURE
                }
            }
            .flowOn(coroutineProvider.io)
            .launchIn(viewModelScope)
    }

    fun onBusinessListShown() {
        // The screen view is recorded on every call, and the list is reloaded each time the screen
        // appears.
        analyticsInterface.trackScreenView(screenName = AnalyticsScreenLocation.BUSINESS_LIST.description)
        getBusinessList()
    }

    fun onLinkBusinessClicked() {
        event.value = SwitchBusinessEvent.LINK_A_BUSINESS
        event.value = SwitchBusinessEvent.RESET_EVENT
    }

    fun onCallUsClicked() {
        event.value = SwitchBusinessEvent.CALL_US_CLICKED
        event.value = SwitchBusinessEvent.RESET_EVENT
    }

    fun onCloseClicked() {
        event.value = SwitchBusinessEvent.CLOSED_CLICKED
        event.value = SwitchBusinessEvent.RESET_EVENT
    }



    fun onSignOutClicked() {
        analyticsInterface.trackEvent(
            eventName = SIGN_OUT_TAPPED
        )
        event.value = SwitchBusinessEvent.SIGN_OUT_CLICKED
        event.value = SwitchBusinessEvent.RESET_EVENT
    }

    /**
     * Starts the soft-logout flow and ignores its emissions. The outcome is not reflected in
     * event.
     */
    fun refreshBusinessSwitcher() {
        businessSwitcher.softLogoutUser()
            .flowOn(coroutineProvider.io)
            .launchIn(viewModelScope)
    }

    fun onRetryClicked() {
        // Puts the screen back into its loading state before the reload, since getBusinessList
        // only reports completion or failure.
        event.value = SwitchBusinessEvent.LOADING
        getBusinessList()
    }

    /**
     * Event names sent to analytics for business card taps and sign-out taps.
     */
    companion object {
        private const val BUSINESS_CARD_TAPPED = "Business card tapped"
        private const val SIGN_OUT_TAPPED = "Sign out tapped"
    }
}
