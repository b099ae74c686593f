package com.norrino.pros.home.welcome.data

/**
 * Defaults give a hidden state; only emailAddress may be null, unlike phoneNumber.
 */
data class HomeWelcomeUiState (
    val isVisible: Boolean = false,
    val phoneNumber: String = "",
    val emailAddress: String? = null,
    val message: String = ""
)
