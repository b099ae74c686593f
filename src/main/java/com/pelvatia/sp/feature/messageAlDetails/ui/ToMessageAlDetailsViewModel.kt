package com.pelvatia.sp.feature.messageAlDetails.ui

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

/** The thread as drawn; the contact button shows once the member's phone number is known. */
fun AppState.toMessageAlDetailsViewModel(): MessageAlDetailsViewModel = with(messageAlDetailsScreenState) {
    MessageAlDetailsViewModel(
        messages = messages,
        progressVisible = isLoading,
        isError = loadingFailed,
        title = memberName,
        contactInfoToolbarButtonVisibility = visibleIfTrue(memberPhone.isNotEmpty())
    )
}
