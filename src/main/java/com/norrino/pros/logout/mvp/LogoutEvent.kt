/*
 * Logout flow events: open login (optional error message), show sign-out prompt, or show progress.
 */
package com.norrino.pros.logout.mvp

sealed class LogoutEvent {
    data class GoToLogInScreenEvent(val errorMessage: String? = null) : LogoutEvent()
    data object GoToSignOutPromptEvent : LogoutEvent()
    data object ShowProgressBarEvent : LogoutEvent()
}
