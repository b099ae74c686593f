/*
 * Holds key strings for event property maps; the second group names inbox state such as
 * conversation count and auth status.
 */
package com.obridex.androidmessaging.v2.core.data.analytics

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object MessagingLoggerParameter {

    const val PAGE_NAME = "pageName"
    const val IS_NEW_MESSAGE = "isNewMessage"
    const val MILLISECONDS_TO_LOAD = "millisecondsToLoad"
    /**
     * Unlike the other keys, this value is all upper case.
     */
    const val SPID = "SPID"

    const val INBOX_CONVERSATIONS_COUNT = "conversationsCount"
    const val BADGE_PRESENT = "badgePresent"
    const val INBOX_IS_AUTHED = "isAuthed"
}
