package com.pelvatia.sp.feature.messaging.v2.thread.ui

/** A message thread whose text entry the SP screens can fill, e.g. with a chosen quick reply. */
interface AdsMessageThreadView {
    fun setTextEntry(message: String)
}
