/*
 * Shared map keys for credit-report values, and toAdditionalMap uses LEAD_ID, LEAD_TYPE_ID and
 * SP_ID.
 */
package com.norrino.pros.creditreport.state

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal object CreditReportKeys {
    const val SERVICE_REQUEST_ID = "serviceRequestId"
    const val LEAD_TYPE_ID = "leadTypeId"
    const val LEAD_ID = "leadId"
    const val SP_ID = "spId"
    const val ANSWER_ID = "answerId"
    const val DECISION_STATUS = "decisionStatus"
}
