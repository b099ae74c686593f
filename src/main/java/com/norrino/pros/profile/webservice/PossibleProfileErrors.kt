/*
 * Names of profile sections in lower camel case, so valueOf lookups need exactly this spelling.
 */
package com.norrino.pros.profile.webservice

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class PossibleProfileErrors {
    companyOverview,
    tagline,
    quickFacts,
    areasOfExpertise,
    businessHours,
    license,
    insurance,
    companyURL,
    socialMedia,
    businessLogoURL,
    businessLogoId,
    healthSafetyMeasures
}
