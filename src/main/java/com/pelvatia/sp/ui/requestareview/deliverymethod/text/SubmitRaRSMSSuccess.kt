package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * The text review request was created.
 */
object SubmitRaRSMSSuccess
