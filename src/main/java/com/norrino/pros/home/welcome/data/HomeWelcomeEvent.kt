/*
 * One-off actions for the welcome screen; the click events carry contact data read from the UI
 * state.
 */
package com.norrino.pros.home.welcome.data

sealed class HomeWelcomeEvent {

    data class ShowErrorToast(val errorMessage: String? = null) : HomeWelcomeEvent()

    data class CallButtonClicked(val phoneNumber: String?) : HomeWelcomeEvent()
    data class EmailButtonClicked(val email: String, val entityId: Long) : HomeWelcomeEvent()
}
