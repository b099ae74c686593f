package com.pelvatia.mobile.core.ui.dialog.alert

/** What the alert dialog shows: a button without text is hidden, its action is dispatched on a tap. */
data class AlertDialogState(
    val content: String? = null,
    val title: String? = null,
    val negativeButtonText: String? = null,
    val negativeButtonColor: Int? = null,
    val negativeButtonAction: Any? = null,
    val positiveButtonText: String? = null,
    val positiveButtonColor: Int? = null,
    val positiveButtonAction: Any? = null,
    val neutralButtonText: String? = null,
    val neutralButtonColor: Int? = null,
    val neutralButtonAction: Any? = null,
    val stackButtons: Boolean = false
)
