/*
 * Names each distinct view of the credit-report flow, from request, cause and approval to task
 * selection, header, category, search and empty state.
 */
package com.norrino.pros.creditreport.state

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class CreditReportViewType {
    CREDIT_REQUEST_VIEW_TYPE,
    CREDIT_REQUEST_CAUSE_VIEW_TYPE,
    CREDIT_REQUEST_APPROVAL_VIEW_TYPE,
    CREDIT_REQUEST_TASK_SELECTION_VIEW_TYPE,
    CREDIT_REQUEST_TASK_HEADER,
    CREDIT_REQUEST_TASK_CATEGORY,
    CREDIT_REQUEST_TASK_SEARCH,
    CREDIT_REQUEST_TASK_EMPTY_STATE
}
