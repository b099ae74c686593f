package com.norrino.pros.home.welcome.data

/**
 * Sealed, so a when over these events must cover all three cases.
 */
sealed class HomeWelcomeEvent {
    data class ShowErrorToast(val errorMessage: String? = null) : HomeWelcomeEvent()
    data class CallButtonClicked(val phoneNumber: String) : HomeWelcomeEvent()
    data class EmailButtonClicked(val email: String, val entityId: Long) : HomeWelcomeEvent()
}
