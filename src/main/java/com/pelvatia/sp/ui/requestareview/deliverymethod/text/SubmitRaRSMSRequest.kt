package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * Sending the text review request started.
 */
object SubmitRaRSMSRequest
