/*
 * Holds display-ready lead text built by toLeadInfo. The fields are private and read only through
 * getter functions, and every field defaults to an empty string.
 */
package com.norrino.pros.creditreport.state

import androidx.compose.runtime.internal.StabilityInferred
import com.newrelic.agent.android.instrumentation.Instrumented

@StabilityInferred(parameters = 1)
@Instrumented
data class LeadInfo(
    private val name: String = "",
    private val date: String = "",
    private val taskDescription: String = "",
    private val addressLine: String = "",
    private val leadId: String = ""
) {
    fun getNameValue(): String = name
    fun getDateValue(): String = date
    fun getTaskDescriptionValue(): String = taskDescription
    fun getAddressLineValue(): String = addressLine
    fun getLeadIdValue(): String = leadId
}
