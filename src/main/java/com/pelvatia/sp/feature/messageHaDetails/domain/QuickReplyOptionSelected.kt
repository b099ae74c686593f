package com.pelvatia.sp.feature.messageHaDetails.domain

/** The SP picked quickReply in the quick-reply sheet; the thread puts it in its text box. */
data class QuickReplyOptionSelected(val quickReply: String)
