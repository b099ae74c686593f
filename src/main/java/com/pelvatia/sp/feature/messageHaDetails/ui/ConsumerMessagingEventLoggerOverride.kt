/*
 * Gives the library logger's Long-based project-details callback an empty default, so implementers
 * such as ConsMessagingEventLogger can leave it out.
 */
package com.pelvatia.sp.feature.messageHaDetails.ui

import com.obridex.androidmessaging.view.utils.MessagingEventLogger

@Deprecated(message = "Temporarily overrides consumer specific features.  These methods will be hidden within Messaging Library in future versions.")
interface ConsumerMessagingEventLoggerOverride : MessagingEventLogger {
    override fun logSeeProjectDetailsTapped(srOid: Long, conversationSid: String) = Unit
}
