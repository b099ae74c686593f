package com.pelvatia.sp.feature.messageHaDetails.domain

/** The thread header shows header, the name of the other party. */
data class UpdateMessageHaHeader(val header: String)
