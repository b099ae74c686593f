/*
 * Passes the messaging library's inbox events only to the debug log through Timber; none of its
 * methods sends anything elsewhere or returns a value.
 */
package com.pelvatia.sp.feature.messaging.v2.inbox.data.analytics

import com.obridex.androidmessaging.v2.inbox.data.analytics.InboxEventLogger
import timber.log.Timber

/** The messaging inbox's events in the SP app, written to the log. */
class AdsInboxEventLogger : InboxEventLogger {

    override fun logPageLoad(elapsedTime: Long, params: Map<String, Any>?) {
        // A null params map is logged as an empty map.
        Timber.d("Inbox page load: %d ms %s", elapsedTime, params.orEmpty())
    }

    override fun logInboxViewMessage(isNew: Boolean, otherUserId: String) {
        Timber.d("Inbox message opened: new=%b, other user %s", isNew, otherUserId)
    }

    override fun logOtherUserNameBlank() {
        Timber.d("Inbox conversation without the other user's name")
    }
}
