/*
 * Closed set of events: show or hide loading, an error signal, and a finish carrying a possibly
 * null ProfileModel, so a when over it can be exhaustive.
 */
package com.norrino.pros.profile.healthandsafety

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.models.ProfileModel

@Instrumented
sealed class HealthAndSafetyEvent {
    @Instrumented
    data object ShowLoading : HealthAndSafetyEvent()
    @Instrumented
    data object HideLoading : HealthAndSafetyEvent()
    @Instrumented
    data object ShowError : HealthAndSafetyEvent()
    @Instrumented
    data class FinishAndReturn(val profile: ProfileModel?) : HealthAndSafetyEvent()
}
