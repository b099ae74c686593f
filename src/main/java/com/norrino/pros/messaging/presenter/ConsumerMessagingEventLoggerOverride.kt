package com.norrino.pros.messaging.presenter

import com.obridex.androidmessaging.view.utils.MessagingEventLogger

/**
 * Temporarily overrides consumer specific features.  These methods will be hidden within Messaging Library in future versions.
 */
@Deprecated("Temporarily overrides consumer specific features.  These methods will be hidden within Messaging Library in future versions.")
interface ConsumerMessagingEventLoggerOverride : MessagingEventLogger {

    // Pros specific implementation.  Hidden within Messaging Library in future versions
    override fun logSeeProjectDetailsTapped(srOid: Long, conversationSid: String) {
    }
}
