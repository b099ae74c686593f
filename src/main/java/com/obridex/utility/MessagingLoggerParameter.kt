/*
 * Constant keys for event parameter maps; MessagingLoadTimeLogger fills MILLISECONDS_TO_LOAD and
 * PAGE_NAME itself, so extras under these keys are dropped.
 */
package com.obridex.utility

object MessagingLoggerParameter {
    const val MILLISECONDS_TO_LOAD = "millisecondsToLoad"
    const val PAGE_NAME = "pageName"
    const val SPID = "SPID"
    const val INBOX_CONVERSATIONS_COUNT = "conversationsCount"
    const val INBOX_IS_AUTHED = "isAuthed"
    const val IS_NEW_MESSAGE = "isNewMessage"
    const val BADGE_PRESENT = "badgePresent"
}
