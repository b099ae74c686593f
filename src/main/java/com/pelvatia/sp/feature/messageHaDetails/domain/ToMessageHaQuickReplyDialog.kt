package com.pelvatia.sp.feature.messageHaDetails.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.messageHaDetails.ui.dialog.MessageHaQuickReplyDialog

/** Opens the quick-reply sheet of a message thread. */
object ToMessageHaQuickReplyDialog : NavigateTo(MessageHaQuickReplyDialog)
