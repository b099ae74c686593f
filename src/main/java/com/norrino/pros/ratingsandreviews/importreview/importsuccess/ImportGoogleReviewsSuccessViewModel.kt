/*
 * Handles actions on one screen: each handler logs an analytics page view or event against the
 * same screen location. Only the view-in-profile tap also produces output, a NavigateToProfile
 * event carrying a built URL that goes out through the event flow. The screen must call
 * trackScreenView itself, and must already be collecting event before the tap for navigation to
 * happen.
 */
package com.norrino.pros.ratingsandreviews.importreview.importsuccess

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@Instrumented
@HiltViewModel
class ImportGoogleReviewsSuccessViewModel @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost, and emit suspends
     * until every current collector takes it.
     */
    private val _event =
        MutableSharedFlow<SuccessEvent>()
    val event: SharedFlow<SuccessEvent> = _event.asSharedFlow()

    /**
     * Joins the SP info's display URL and entity id with dots and adds a preview query;
     * requireSpInfo is read again on each call.
     */
    private fun buildProfileUrl(): String {
        val spInfo = spInfoManager.requireSpInfo()
        return "https://www.pros-directory.example/rated." + spInfo.exactMatchDisplayUrl + "." + spInfo.entityId + ".html?preview=true"
    }

    /**
     * The analytics event is logged synchronously, before the navigation event is launched.
     */
    fun onViewInProfileClick() {
        trackViewInProfileClick()
        // emit suspends, so it runs in viewModelScope and is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            _event.emit(SuccessEvent.NavigateToProfile(buildProfileUrl()))
        }
    }

    /**
     * Only logs analytics and emits no event, so closing the screen is up to the caller.
     */
    fun onCloseClick() {
        analyticsInterface.trackEvent(
            screenName = AnalyticsScreenLocation.SUCCESS_ADD_GOOGLE_REVIEWS.description,
            eventName = AnalyticsScreenLocation.SUCCESS_ADD_GOOGLE_REVIEWS_CLOSE.description
        )
    }

    /**
     * Nothing in this class calls this, so the screen has to.
     */
    fun trackScreenView(){
        analyticsInterface.trackPageView(
            name = AnalyticsScreenLocation.SUCCESS_ADD_GOOGLE_REVIEWS.description
        )
    }
    private fun  trackViewInProfileClick(){
        analyticsInterface.trackEvent(
            screenName = AnalyticsScreenLocation.SUCCESS_ADD_GOOGLE_REVIEWS.description,
            eventName = AnalyticsScreenLocation.SUCCESS_ADD_GOOGLE_REVIEWS_VIEW_IN_PROFILE.description
        )
    }
}
