/*
 * Reports user actions on the license screen to analytics through a tracker that Hilt injects, and
 * keeps no UI state in the view model.
 */
package com.norrino.pros.profile.credentials.license

import androidx.lifecycle.ViewModel

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.sharedcomponents.analytics.AnalyticsInterface

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@Instrumented
@HiltViewModel
class LicenseViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel() {

    /**
     * Each call sends one event, the PROFILE_CREDENTIALS_ADD_LICENSE description followed by the
     * CLOSE one, so repeated taps send repeated events.
     */
    fun onCloseClick() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.PROFILE_CREDENTIALS_ADD_LICENSE.description,
            AnalyticsScreenLocation.CLOSE.description
        )
    }

}
