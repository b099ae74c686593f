package com.pelvatia.sp.ui.snackbar

/** Shows message for duration (a Snackbar length), with an optional action button. */
data class ShowSnackbar(
        val message: String,
        val duration: Int,
        val actionText: String = "",
        val action: Any? = null
)

object DismissSnackbar
