package com.norrino.pros.migration.viewmodels

/** All event actions [MigrationEvent] that can be fulfilled within the view model */
sealed class MigrationEvent {
    /** Event for go to Log in screen*/
    data object GoToLoginEvent : MigrationEvent()

    /** Event for sign out */
    data object SignOutEvent : MigrationEvent()

    /** Event for dismiss the screen */
    data object DismissEvent : MigrationEvent()

    /**Event for submit the email to set password */
    data class SubmitEmailEvent(val isDismissible: Boolean) : MigrationEvent()
}
