/*
 * Closed set of four events for the about settings screen; an exhaustive when over AboutEvent must
 * handle each data object.
 */
package com.norrino.pros.settings.about

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class AboutEvent {

    @Instrumented
    data object NavigateToBack: AboutEvent()

    @Instrumented
    data object StartPlayStoreMarket: AboutEvent()

    @Instrumented
    data object OpenTermsAndConditions: AboutEvent()

    @Instrumented
    data object OpenPrivacyPolicy: AboutEvent()
}
