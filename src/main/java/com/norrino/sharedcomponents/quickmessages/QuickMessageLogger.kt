package com.norrino.sharedcomponents.quickmessages

/** Analytics of the quick-message sheet and the phone-state permission prompt (apps implement it). */
interface QuickMessageLogger {
    fun onQuickMessageViewed()
    fun onSendTapped()
    fun onNoThanksTapped()
    fun onMessageEdited()
    fun onPermissionDialogShown()
    fun onPermissionResult(isGranted: Boolean)
}
