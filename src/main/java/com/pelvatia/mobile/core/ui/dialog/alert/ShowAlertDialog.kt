package com.pelvatia.mobile.core.ui.dialog.alert

import com.pelvatia.mobile.core.navigation.NavigateTo

/** Shows [AlertDialog] with these texts; a button's action is dispatched after the dialog closes. */
class ShowAlertDialog(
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
) : NavigateTo(AlertDialog)
