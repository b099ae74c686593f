package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * The text review request could not be created.
 */
object SubmitRaRSMSFailed
