package com.pelvatia.sp.ui.messagedetails

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState
import org.threeten.bp.ZonedDateTime

fun toMessageDetailsViewModel(state: AppState): MessageDetailsViewModel {
    val screenState = state.messageDetailsScreenState
    val contactInfoState = state.messageDetailsContactInfoScreenState

    // Text that is only whitespace does not enable sending unless an attachment is present.
    val canSend = screenState.sendMessageInput.text.isNotBlank() || screenState.hasAttachment

    // Quick replies are offered unless one of the user's own recent text messages was sent within the last month
    val quickRepliesAvailable = if (screenState.quickReplies.isNotEmpty() && !screenState.isLoading) {
        // Only the first 20 text messages are checked. If none of them is mine, replies are shown.
        // My own message from 10 days ago hides them; one from 40 days ago shows them.
        screenState.messages
            .filterIsInstance<TextMessageModel>()
            .take(20)
            .find { it.details.isMine }
            ?.occurredAt?.plusMonths(1)?.isBefore(ZonedDateTime.now())
            ?: true
    } else {
        // No quick replies, or a load in progress, always hides them.
        false
    }

    val quickRepliesVisible = quickRepliesAvailable.visibleIfTrue()

    val showContactInfo = !contactInfoState.isLoading
        && !contactInfoState.loadingFailed
        && contactInfoState.activities.isNotEmpty()

    // The phone action needs the contact info to be shown and a non-empty number.
    val hasPhoneNumber = showContactInfo &&
        contactInfoState.firstLeadDetails?.customerInfo?.phoneNumber?.isNotEmpty() == true

    val messageDetailsViewModel = MessageDetailsViewModel(
        messages = screenState.messages,
        isLoading = screenState.isLoading,
        loadingFailed = screenState.loadingFailed,
        sendMessageInput = screenState.sendMessageInput,
        enableSendButton = canSend,
        sendButtonVisibility = (!screenState.isSending).visibleIfTrue(),
        sendingProgressVisibility = screenState.isSending.visibleIfTrue(),
        memberName = screenState.memberName,
        phoneNumberVisible = hasPhoneNumber,
        contactInfoVisible = showContactInfo,
        attachmentAreaVisible = screenState.hasAttachment.visibleIfTrue(),
        attachmentUri = screenState.attachment?.mediaUri,
        quickRepliesVisible = quickRepliesVisible,
        quickReplies = screenState.quickReplies
    )

    return messageDetailsViewModel
}
