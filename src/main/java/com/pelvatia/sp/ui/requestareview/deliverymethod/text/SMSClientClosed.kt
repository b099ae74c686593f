package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * The user came back from the messaging app.
 */
object SMSClientClosed
