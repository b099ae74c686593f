/*
 * Pairs a question's display text with its answers text; both default to empty.
 */
package com.norrino.pros.leaddetails.views.opportunityleaddetailsview

data class InterviewQuestion(
    val displayText: String = "",
    val answers: String = ""
)
