/*
 * Holds immutable screen state; defaults start loading, unregistered, with no numbers and empty
 * spPhoneNumber.
 */
package com.norrino.pros.settings.notifications

data class UiState(
    val isLoading: Boolean = true,
    val isRegistered: Boolean = false,
    val isNotificationUpdate: Boolean = false,
    val notificationTextNumbers: List<ContactNumberItem> = emptyList(),
    val showDirectCalls: Boolean = false,
    val spPhoneNumber: String = ""
)
