/*
 * Implements InboxEventLogger with method bodies that do nothing, so any inbox event sent to this
 * logger is dropped. logStartAConversationTapped is not part of the interface and likewise does
 * nothing.
 */
package com.pelvatia.sp.ui.inbox.data

import com.obridex.androidmessaging.domain.auth.MessagingUser
import com.obridex.androidmessaging.view.utils.InboxEventLogger

class AdsInboxEventLogger : InboxEventLogger {
    override      fun logBlankProName() {

    }

    override fun logInboxViewMessage(isNew: Boolean, sId: String) {

    }

    override fun logPageLoad(params: Map<String, Any>) {

    }

    override fun logPageLoadFail(params: Map<String, Any>) {

    }

    fun logStartAConversationTapped() {

    }

    override   fun logProContactsList(currentUser: MessagingUser, otherUserId: String) {

    }

    override  fun logProContactsListSearch() {

    }
}
