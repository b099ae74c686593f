package com.pelvatia.sp.feature.messaging.v2.inbox.ui

/** An inbox from which the SP screens can start a new conversation. */
interface AdsComposeNewMessageView {
    fun openComposeNewMessage()
}
