package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * The showcase step of a text request finished (or had nothing to do).
 */
object UpdatedShowcaseResult
