/*
 * Holds what a snackbar shows and whether it is visible; the defaults describe a hidden, empty
 * snackbar.
 */
package com.pelvatia.sp.ui.snackbar

data class SnackbarState(
        val message: String = "",
        val duration: Int = 0,
        val actionText: String = "",
        val action: Any? = null,
        val isVisible: Boolean = false
)
