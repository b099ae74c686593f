/*
 * Declares inbox logging calls without bodies or state, so each implementation decides how message
 * views, page loads, failures and pro contact list events get recorded.
 */
package com.obridex.androidmessaging.view.utils

import com.obridex.androidmessaging.domain.auth.MessagingUser

interface InboxEventLogger {
    fun logInboxViewMessage(isNew: Boolean, sId: String)
    fun logPageLoad(params: Map<String, Any>)
    fun logPageLoadFail(params: Map<String, Any>)
    fun logProContactsList(currentUser: MessagingUser, otherUserId: String)
    fun logProContactsListSearch()
    fun logBlankProName()
}
