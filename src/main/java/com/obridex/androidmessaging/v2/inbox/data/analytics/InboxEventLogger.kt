/*
 * Inbox analytics contract that extends page-load logging with events for opening a message and
 * for a blank other-user name.
 */
package com.obridex.androidmessaging.v2.inbox.data.analytics

import com.obridex.androidmessaging.v2.core.data.analytics.PageLoadLogger
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface InboxEventLogger : PageLoadLogger {
    fun logInboxViewMessage(isNew: Boolean, otherUserId: String)
    fun logOtherUserNameBlank()
}
