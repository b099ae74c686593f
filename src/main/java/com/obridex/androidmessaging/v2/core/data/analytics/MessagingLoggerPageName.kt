/*
 * Holds page name strings for the inbox and message thread screens.
 */
package com.obridex.androidmessaging.v2.core.data.analytics

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object MessagingLoggerPageName {
    const val INBOX = "Inbox"
    const val MESSAGE_THREAD = "Message Thread"
}
