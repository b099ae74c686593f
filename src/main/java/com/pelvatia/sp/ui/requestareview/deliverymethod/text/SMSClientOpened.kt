package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * The messaging app was opened with the review request text.
 */
object SMSClientOpened
