/*
 * Contract for a confirm dialog's text, its two callbacks, and an enabled flag that defaults to
 * true.
 */
package com.norrino.pros.leaddetails.data

interface ConfirmDialogContent {
    val title: String
    val message: String
    val confirmAction: () -> Unit
    val dismissAction: () -> Unit
    val isEnabled: Boolean get() = true
}
