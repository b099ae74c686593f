package com.norrino.pros.migration

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Defaults allow partial construction. The fixed event name is sent unless a caller overrides it.
 */
@Instrumented
data class SubmitEmailMigrationDto(
    val companyName: String = "",
    val emailAddress: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val notificationListenerEventName: String? = "GetAccessToAngiLeadsMobileNativeNotificationEvent"
)
