package com.pelvatia.sp.ui.requestareview.deliverymethod.email

/** Sending the email review request started. */
object SubmitRaREmailRequest

/** The email review request was sent. */
object SubmitRaREmailSuccess

/** The email review request could not be sent. */
object SubmitRaREmailFailed
