/*
 * Backs the About screen by exposing the version text as a StateFlow and navigation requests as a
 * SharedFlow of AboutEvent. Each click handler first logs analytics through AnalyticsInterface and
 * then emits an event for the screen to act on.
 */
package com.norrino.pros.settings.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// Holds the About screen's state and events
@HiltViewModel
class AboutViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    /**
     * The text is built once at construction, so it stays fixed for the life of the ViewModel.
     */
    private val _uiState = MutableStateFlow(VersionInfo(getAppVersionText()))
    val uiState: StateFlow<VersionInfo>
        get() = _uiState

    /**
     * With no replay or buffer, an emit waits until every active collector receives it. With no
     * collector at all, the event is dropped.
     */
    private val _events = MutableSharedFlow<AboutEvent>()
    val events: SharedFlow<AboutEvent>
        get() = _events

    /**
     * Fills a fixed version string into the app_version_space resource pattern.
     */
    fun getAppVersionText(): String =
        resourceProvider.getString(R.string.app_version_space).format("26.16.0")

    /**
     * Tapping the version sends NavigateToBack and makes no analytics call.
     */
    fun onVersionTapped() {
        sendEvent(AboutEvent.NavigateToBack)
    }

    /**
     * The same location is logged both as a screen view and as a page view.
     */
    fun trackAboutScreenViewed() {
        val location = AnalyticsScreenLocation.ACCOUNT_ABOUT_THIS_APP
        analyticsInterface.trackScreenView(location.description)
        analyticsInterface.trackPageView(location.description)
    }

    /**
     * The order is the user action, then a screen view of the destination, then a component click
     * labelled with the option, then the navigation event.
     */
    fun onPrivacyClicked() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.ACCOUNT_ABOUT_THIS_APP.description,
            AnalyticsUserAction.ABOUT_THIS_APP_PRIVACY.description
        )
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.ABOUT_THIS_APP_PRIVACY.description)
        analyticsInterface.trackComponent(
            MobileItemClick(clickDescription = AnalyticsUserAction.ABOUT_THIS_APP_OPTION_TAPPED.description),
            listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.ABOUT_THIS_APP_PRIVACY.description
                )
            )
        )
        sendEvent(AboutEvent.OpenPrivacyPolicy)
    }

    /**
     * Unlike privacy and terms, no screen view is logged before the store listing opens.
     */
    fun onReviewClicked() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.ACCOUNT_ABOUT_THIS_APP.description,
            AnalyticsUserAction.ABOUT_THIS_APP_REVIEW.description
        )
        analyticsInterface.trackComponent(
            MobileItemClick(clickDescription = AnalyticsUserAction.ABOUT_THIS_APP_OPTION_TAPPED.description),
            listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.ABOUT_THIS_APP_REVIEW.description
                )
            )
        )
        sendEvent(AboutEvent.StartPlayStoreMarket)
    }

    /**
     * This follows the same sequence as privacy, with the terms screen as the tracked destination.
     */
    fun onTermsClicked() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.ACCOUNT_ABOUT_THIS_APP.description,
            AnalyticsUserAction.ABOUT_THIS_TERMS_AND_CONDITION.description
        )
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.TERMS_AND_CONDITION.description)
        analyticsInterface.trackComponent(
            MobileItemClick(clickDescription = AnalyticsUserAction.ABOUT_THIS_APP_OPTION_TAPPED.description),
            listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.ABOUT_THIS_TERMS_AND_CONDITION.description
                )
            )
        )
        sendEvent(AboutEvent.OpenTermsAndConditions)
    }

    fun sendEvent(event: AboutEvent) {
        // Launching in viewModelScope lets callers stay non-suspending. Clearing the ViewModel
        // cancels any emit still waiting on a collector.
        viewModelScope.launch { _events.emit(event) }
    }
}
