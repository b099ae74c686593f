/*
 * Holds one profile record that kotlinx.serialization decodes, with spId as its only required
 * field and every other section optional.
 */
package com.norrino.pros.profile.webservice

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * Every field except spId defaults to null, so absent keys decode to null, while a missing spId
 * makes decoding fail; insurance may also hold null entries, and errors collapses duplicates
 * because it is a Set.
 */
@Keep
@Instrumented
@Serializable
data class ProfileApiModel(
    val spId: Long,
    val tagline: String? = null,
    val companyOverview: String? = null,
    val companyURL: String? = null,
    val businessLogoURL: String? = null,
    val businessLogoId: String? = null,
    val areasOfExpertise: List<String>? = null,
    val businessHours: List<ProfileBusinessHour>? = null,
    val leadAfmHours: List<LeadAfmHour>? = null,
    val socialMedia: ProfileSocialMedia? = null,
    val license: List<ProfileLicense>? = null,
    val insurance: List<ProfileInsurance?>? = null,
    val quickFacts: List<ProfileQuickFact>? = null,
    val healthSafetyMeasures: List<ProfileHealthAndSafetyItem>? = null,
    val errors: Set<PossibleProfileErrors>? = null,
)
