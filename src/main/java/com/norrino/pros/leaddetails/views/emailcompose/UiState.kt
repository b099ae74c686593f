/*
 * Holds three strings, setTo, subject and body, each empty by default.
 */
package com.norrino.pros.leaddetails.views.emailcompose

data class UiState(
    val setTo: String = "",
    val subject: String = "",
    val body: String = "",
)
