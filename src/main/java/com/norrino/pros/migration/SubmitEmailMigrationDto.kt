/*
 * Request body for the migration call. The contact fields default to empty strings, and
 * @EncodeDefault writes the notification event name into the JSON even when it keeps its default.
 */
package com.norrino.pros.migration

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@Instrumented
data class SubmitEmailMigrationDto(
    val companyName: String = "",
    val emailAddress: String = "",
    val firstName: String = "",
    val lastName: String = "",
    @EncodeDefault val notificationListenerEventName: String? = "GetAccessToAngiLeadsMobileNativeNotificationEvent"
)
