/*
 * Closed hierarchy of three event types, each carrying text or a flag with contact info, so a when
 * over it needs no else.
 */
package com.norrino.pros.findaccount

sealed class FindAccountEvent {
    data class EmailValidation(val text: String) : FindAccountEvent()
    data class NavigateToFindAccountConfirmation(
        val usingEmail: Boolean,
        val contactInfo: String
    ) : FindAccountEvent()

    data class ShowErrorDialog(val text: String) : FindAccountEvent()
}
