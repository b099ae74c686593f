/*
 * Immutable display state for one lead message: text fields default to empty, action button
 * hidden.
 */
package com.norrino.pros.leaddetails.views.leadmessage

data class UiState(
    val messageFrom: String = "",
    val messageTo: String = "",
    val messageDetailsLabel: String = "",
    val messageDate: String = "",
    val messageSubject: String = "",
    val messageBody: String = "",
    val isActionButtonVisible: Boolean = false,
)
