package com.norrino.pros.ratingsandreviews.openreview

/**
 * One-off actions of the open review screen, sent by the view model and handled by the fragment.
 */
sealed class ScreenEvent {
    data object InvalidPhoneNumberErrorEvent : ScreenEvent()
    data object InvalidEmailErrorEvent : ScreenEvent()
    data object ImportContactsEvent : ScreenEvent()
    data object ShowContactsPermissionRationaleDialogEvent : ScreenEvent()
    data object RequestContactsPermissionEvent : ScreenEvent()
    data class ShowApiErrorEvent(val errorMessage: String? = null) : ScreenEvent()
    data object ShowSuccessEvent : ScreenEvent()
    data class SendTextEvent(val phone: String, val smsContent: String) : ScreenEvent()
    data object EmailPreviewEvent : ScreenEvent()
    data class OnEmailEditChangeEvent(val isEnabled: Boolean) : ScreenEvent()
    data class OnTextEditChangeEvent(val isEnabled: Boolean) : ScreenEvent()
}
