/*
 * Card state; the defaults keep the card hidden with no contact data.
 */
package com.norrino.pros.home.welcome.data

data class HomeWelcomeUiState(
    val showRepCard: Boolean = false,
    val phoneNumber: String? = null,
    val emailAddress: String? = null,
    val message: String? = null,
)
