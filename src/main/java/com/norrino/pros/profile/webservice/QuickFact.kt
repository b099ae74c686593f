/*
 * Lists the quick-fact options a profile can carry, each with a numeric id; kotlinx.serialization
 * encodes them by the upper-case serial names, not by Kotlin names or ids.
 */
package com.norrino.pros.profile.webservice

import androidx.annotation.Keep

import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Instrumented
enum class QuickFact(val id: Long) {

    /**
     * Renaming a constant leaves the encoded form intact, but editing a SerialName changes it.
     */
    @SerialName(value = "DISPLAY_ON_PROFILE_PAGE") DisplayOnProfilePage(6012),
    @SerialName(value = "EMERGENCY_SERVICE_PROVIDED") EmergencyServiceProvided(6048),
    @SerialName(value = "WARRANTY_OFFERED") WarrantyOffered(6049),
    @SerialName(value = "BILINGUAL") Bilingual(6002),
    @SerialName(value = "CREDIT_CARDS_ACCEPTED") CreditCardsAccepted(6039),
    @SerialName(value = "FREE_ESTIMATES") FreeEstimates(6005),
    @SerialName(value = "TRIP_CHARGE") TripCharge(6040),
    @SerialName(value = "RESIDENTIAL") Residential(8390),
    @SerialName(value = "COMMERCIAL") Commercial(8391),
    @SerialName(value = "MATERIALS") Materials(6010),
    @SerialName(value = "SMALL_JOBS_WELCOME") SmallJobsWelcome(6008),
    @SerialName(value = "VETERAN_OWNED") VeteranOwned(8392),
    /**
     * Having no SerialName, this constant is encoded by its Kotlin name, "Unknown".
     */
    Unknown(-1)
}
