/*
 * Names the page kinds a guide step's pageType can hold, and two of the constants use different
 * names in JSON.
 */
package com.norrino.pros.onboarding.model.guide

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName

@Instrumented
@kotlinx.serialization.Serializable
enum class OnboardingPageTypes {
    WELCOME,

    /**
     * Both serializers map the JSON name LEAD_MM_ABOUT to this constant and back.
     */
    @SerializedName("LEAD_MM_ABOUT")
    @SerialName("LEAD_MM_ABOUT")
    OVERVIEW_LEADS,

    @SerializedName("LEAD_OL_ABOUT")
    @SerialName("LEAD_OL_ABOUT")
    OVERVIEW_OPPORTUNITIES,
    SET_PASSWORD,
    PUSH_NOTIFICATION,
    CONFIRM_CONTACT_INFO,
    CONGRATULATIONS,
    OPEN_REVIEW,
    TEXT,
    CVRS,
    UNKNOWN
}
