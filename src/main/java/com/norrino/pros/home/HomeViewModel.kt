/*
 * Holds the home screen's state and turns user actions and repository results into one-shot
 * HomeAction events for the fragment. Every event passes through sendEvent, which emits on a
 * MutableSharedFlow with no replay, so an event sent while nothing collects is dropped rather than
 * queued. Lasting state lives in two StateFlows. uiState carries the company name, which is only
 * refreshed when the user is logged in. combinedViewOpportunityCardState is true only when two
 * setter-driven flags and an approval check all agree. The no-access flag is read once from the
 * navigation arguments and cleared after first use.
 */
package com.norrino.pros.home

import android.text.SpannableString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.appupdate.AppUpdateRepository
import com.norrino.pros.appupdate.data.AppUpdateUiState
import com.norrino.pros.enrollment.EnrollmentBannerRepository
import com.norrino.pros.enrollment.online.EnrollmentEligibility
import com.norrino.pros.onboarding.OnboardingManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.IntercomInterface
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDisplay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
@Instrumented
class HomeViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val dispatcherProvider: DispatcherProvider,
  private val spInfoManager: SpInfoManager,
  private val appUpdateRepository: AppUpdateRepository,
  private val analyticsInterface: AnalyticsInterface,
  private val enrollmentBannerRepository: EnrollmentBannerRepository,
  private val intercomInterface: IntercomInterface,
  private val onlineEnrollManager: EnrollmentEligibility,
  private val onboardingManager: OnboardingManager
) : ViewModel() {

  /**
   * Read once at construction, so a present but null value for the key throws while the view model
   * is being created.
   */
  private val saveArgs = HomeFragmentArgs.fromSavedStateHandle(savedStateHandle)
  /**
   * This mutable copy lets the no-access sheet be sent at most once per view model instance, even
   * when refreshIfLoggedIn runs again.
   */
  private var showNoAccess = saveArgs.showNoAccessKey

  private val _events = MutableSharedFlow<HomeAction>()

  val events: SharedFlow<HomeAction>
    get() = _events

  /**
   * Each access calls the repository again and returns a fresh flow, with its upstream work moved
   * to the IO dispatcher.
   */
  val appUpdateFlow: Flow<AppUpdateUiState?>
    get() = appUpdateRepository.getAppUpdateTreatment().flowOn(dispatcherProvider.io)

  private val _uiState = MutableStateFlow(HomeUiState())
  val uiState = _uiState.asStateFlow()

  /**
   * Only refreshes the company name; unlike refreshIfLoggedIn, it does not retry the no-access
   * sheet or onboarding.
   */
  fun refresh() = updateCompanyName()

  fun onNoAccessHandled() {
    // Check-then-clear makes repeat calls no-ops: with the argument true, the first call sends the
    // sheet and sets the flag false, and later calls do nothing.
    if (showNoAccess) {
      showNoAccess = false
      sendEvent(HomeAction.ShowNoAccessBottomSheet)
    }
  }

  fun onAppUpdateBannerTapped() {
    analyticsInterface.trackEvent(APP_UPDATE_BANNER_SCREEN_NAME, APP_UPDATE_BANNER_TAPPED)
    sendEvent(HomeAction.ShowPlayStoreMarket)
  }

  fun onAppUpdateBannerDismissed() {
    analyticsInterface.trackEvent(APP_UPDATE_BANNER_SCREEN_NAME, APP_UPDATE_BANNER_DISMISSED)
    appUpdateRepository.dismissUpdateBanner()
    sendEvent(HomeAction.HideAppCustomBanner)
  }

  /**
   * Each call starts another collector in viewModelScope that lives until the view model is
   * cleared.
   */
  fun loadBanner() {
    enrollmentBannerRepository.showPendingApprovalBanner()
        .onEach { sendEvent(HomeAction.ShowPendingApproval(it)) }
        .catch {
          Timber.e(it)
          sendEvent(HomeAction.ShowPendingApproval(false))
        }
        .flowOn(dispatcherProvider.io)
        .launchIn(viewModelScope)
  }

  fun trackAppUpdateNotification(title: SpannableString) {
    analyticsInterface.trackScreen(APP_UPDATE_BANNER_SCREEN_NAME)
    // The banner title is sent as plain text, so any spans are dropped.
    analyticsInterface.trackComponentDisplay(ComponentDisplay(), listOf(
      ComponentAttributes(
        componentLocation = "App update notification",
        title = title.toString(),
        label = "update banner")
    ))
  }

  /** Navigates to the OPPORTUNITIES_LEADS page */
  fun onViewOpportunitiesClicked() {
    val screen = AnalyticsScreenLocation.HOME.description
    // The event name is sent lower-cased as "view opportunities".
    val viewOpportunities = "View Opportunities".lowercase()
    analyticsInterface.trackEvent(screenName = screen, eventName = viewOpportunities)
    sendEvent(HomeAction.NavigateToOppLeadsTab)
  }

  fun refreshIfLoggedIn() {
    // All three steps are skipped when logged out. updateCompanyName repeats the login check
    // itself because refresh calls it directly.
    if (spInfoManager.isLoggedIn()) {
      updateCompanyName()
      onNoAccessHandled()
      launchOnboardingIfEligible()
    }
  }

  /** A pro whose onboarding guide is ready goes through onboarding (routing sends such a pro home for it). */
  private fun launchOnboardingIfEligible() {
    // Only a true value sends LaunchOnboarding, and false does nothing. Each call starts a new
    // collector.
    onboardingManager.isOnboardingEligible()
        .onEach { if (it) sendEvent(HomeAction.LaunchOnboarding) }
        .flowOn(dispatcherProvider.io)
        .launchIn(viewModelScope)
  }

  /** Opens the intercom chat window. */
  fun onPendingApprovalBannerTapped() {
    analyticsInterface.trackEvent(AnalyticsScreenLocation.HOME.description, PENDING_APPROVAL_BANNER_TAPPED)
    intercomInterface.showMessenger()
  }

  fun trackHomeScreen() {
    analyticsInterface.trackScreen(AnalyticsScreenLocation.HOME.description,
      mapOf("name" to AnalyticsScreenLocation.HOME.description)
    )
  }

  private fun sendEvent(event: HomeAction) {
    // Launching keeps every caller non-suspending, including calls made from onEach blocks whose
    // upstream runs on the IO dispatcher.
    viewModelScope.launch {
      _events.emit(event)
    }
  }

  private fun updateCompanyName() {
    if (spInfoManager.isLoggedIn()) {
      // requireSpInfo is reached only behind the login check just above.
      val spInfo = spInfoManager.requireSpInfo()
      _uiState.update { prev -> prev.copy(companyName = spInfo.companyName) }
    }
  }

  private val _showViewOpportunitiesCard = MutableStateFlow(false)

  fun setShowViewOpportunitiesCard(show: Boolean) {
    // StateFlow ignores an equal value, so setting the same flag twice emits nothing downstream.
    _showViewOpportunitiesCard.update { show }
  }

  private val _showViewOpportunitiesCardLeads = MutableStateFlow(false)

  /**
   * The card shows only when all three inputs are true; for example, leads true, remote true and
   * approval false gives false. The approval check runs once, when collection starts, and is not
   * re-evaluated later.
   */
  val combinedViewOpportunityCardState = combine(
      _showViewOpportunitiesCardLeads,
      _showViewOpportunitiesCard,
      flow { emit(onlineEnrollManager.isApprovedEligible()) }.distinctUntilChanged()
  ) { fromLeads, fromRemote, isApproved ->
    return@combine fromLeads && fromRemote && isApproved
  }
      .stateIn(viewModelScope, SharingStarted.Eagerly, false)

  /**
   * This is the second input to the card state, kept separate from setShowViewOpportunitiesCard so
   * that each source sets only its own flag.
   */
  fun setShowViewOpportunitiesCardLeads(show: Boolean) {
    _showViewOpportunitiesCardLeads.update { show }
  }

  /**
   * Screen and event names sent to analytics.
   */
  companion object {
    const val APP_UPDATE_BANNER_SCREEN_NAME = "app update banner"
    const val APP_UPDATE_BANNER_TAPPED = "update"
    const val APP_UPDATE_BANNER_DISMISSED = "dismiss"
    const val PENDING_APPROVAL_BANNER_TAPPED = "pending approval banner"
  }
}
