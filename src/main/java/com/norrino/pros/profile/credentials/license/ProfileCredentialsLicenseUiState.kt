/*
 * Wraps one nullable license section as screen state, so consumers must handle a null section.
 */
package com.norrino.pros.profile.credentials.license

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.models.SectionData

@Instrumented
data class ProfileCredentialsLicenseUiState(
    val data: SectionData.Credentials.License?
)
