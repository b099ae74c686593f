package com.norrino.pros.leaddetails.survey

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Data class representing the Lead Quality survey model/data
 */

@Instrumented
data class ProLeadQualitySurvey(
    val spId: Long,
    val leadId: Long,
    val srId: Long?,
    val taskId: Long?,
    val leadTypeId: Int?,
)
