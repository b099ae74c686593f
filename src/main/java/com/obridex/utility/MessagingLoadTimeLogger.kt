/*
 * Wraps the injected InboxEventLogger and implements the same interface, passing each call
 * straight through to it. It adds page-load timing on top: onPageLoaded works out the elapsed
 * milliseconds, builds a map with the page name, merges in the extras and sends it. The
 * hasBeenLogged flag lets only one load be sent until resetLogger clears it, so resetLogger must
 * run before each new measurement. onPageLoadFailed builds the same kind of map, but it has no
 * timing and does not use the flag.
 */
package com.obridex.utility

import com.obridex.androidmessaging.domain.auth.MessagingUser
import com.obridex.androidmessaging.view.utils.InboxEventLogger
import java.util.Date
import javax.inject.Inject

class MessagingLoadTimeLogger @Inject constructor
    (
    private val inboxEventLogger: InboxEventLogger
    ) :
    InboxEventLogger {

    private var hasBeenLogged: Boolean = false

    fun resetLogger() {
        hasBeenLogged = false
    }

    /**
     * Logs how many milliseconds a page took to load, measured from [startTime].
     * Only the first call is logged until [resetLogger] is called.
     */
    fun onPageLoaded(startTime: Long, pageName: String, extraParams: Map<String, Any>? = null) {
        if (!hasBeenLogged) {
            // Wall-clock milliseconds, so startTime must come from the same clock. For example, a
            // start of 1000 and an end of 1450 gives 450.
            val endTime = Date().time

            val bundle = mutableMapOf<String, Any>(
                Pair(MessagingLoggerParameter.MILLISECONDS_TO_LOAD, endTime - startTime),
                Pair(MessagingLoggerParameter.PAGE_NAME, pageName)
            )

            // Extras never overwrite the fixed keys. For example, an extra pageName entry is
            // dropped and the argument's value is kept.
            extraParams?.let {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (!bundle.containsKey(next.key)) {
                        bundle[next.key] = next.value
                    }
                }
            }

            inboxEventLogger.logPageLoad(bundle)
            // Set only after sending, so every later call is skipped until resetLogger.
            hasBeenLogged = true
        }
    }

    // Each call logs, whatever the flag; this method neither reads nor changes it.
    fun onPageLoadFailed(pageName: String, extraParams: Map<String, Any>? = null) {
        val bundle = mutableMapOf<String, Any>(
            Pair(MessagingLoggerParameter.PAGE_NAME, pageName)
        )

        extraParams?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (!bundle.containsKey(next.key)) {
                    bundle[next.key] = next.value
                }
            }
        }
        inboxEventLogger.logPageLoadFail(bundle)
    }

    override fun logBlankProName() {
        inboxEventLogger.logBlankProName()
    }

    override fun logProContactsList(currentUser: MessagingUser, otherUserId: String) {
        inboxEventLogger.logProContactsList(currentUser, otherUserId)
    }

    override fun logProContactsListSearch() {
        inboxEventLogger.logProContactsListSearch()
    }

    override fun logInboxViewMessage(isNew: Boolean, sId: String) {
        inboxEventLogger.logInboxViewMessage(isNew, sId)
    }

    override fun logPageLoad(params: Map<String, Any>) {
        inboxEventLogger.logPageLoad(params)
    }

    override fun logPageLoadFail(params: Map<String, Any>) {
        inboxEventLogger.logPageLoadFail(params)
    }
}
