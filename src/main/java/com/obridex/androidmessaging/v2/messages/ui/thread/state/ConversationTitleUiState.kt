/*
 * A thread title, with optional navigation arguments and number, null by default.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

data class ConversationTitleUiState(
    val title: String,
    val userProfileNavigationArgs: UserProfileNavigationArgs? = null,
    val proPhoneNumber: String? = null
)
