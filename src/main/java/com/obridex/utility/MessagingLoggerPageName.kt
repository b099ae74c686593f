/*
 * Constant strings naming the Inbox and Message Thread pages.
 */
package com.obridex.utility

object MessagingLoggerPageName {
    const val INBOX = "Inbox"
    const val MESSAGE_THREAD = "Message Thread"
}
