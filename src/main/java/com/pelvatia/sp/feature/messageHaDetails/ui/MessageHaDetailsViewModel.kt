package com.pelvatia.sp.feature.messageHaDetails.ui

/** A quick reply waiting to go into the text box, and the header of the thread. */
data class MessageHaDetailsViewModel(
    val quickReply: String?,
    val header: String?
)
