/*
 * Holds the immutable form state for a license credential screen. The defaults describe an empty
 * form: blank state strings, null type and date, a stateIndex of -1, and loading switched off.
 */
package com.norrino.pros.profile.credentials.license

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.credentials.model.Credential
import org.joda.time.DateTime

@Instrumented
data class LicenseUiState(
    val selectedState: String = "",
    val selectedStateAbbreviation: String = "",
    val stateIndex: Int = -1,
    val selectedType: Credential? = null,
    val selectedDate: DateTime? = null,
    val showLoading: Boolean = false,
) {
    /**
     * Prints every field under the shorter label UiState.
     */
    override fun toString(): String =
        "UiState(selectedState=$selectedState, selectedStateAbbreviation=$selectedStateAbbreviation" +
            ", stateIndex=$stateIndex, selectedType=$selectedType, selectedDate=$selectedDate" +
            ", showLoading=$showLoading)"
}
