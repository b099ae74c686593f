package com.obridex.androidmessaging.view.state

/**
 * Contains values shown in the project details of a messaging conversation.
 */
data class MessagingProjectDetailsUiState(
  val taskName: String = "",
  val appointmentTime: String = "",
  val isLoading: Boolean = false,
  val isGone: Boolean = false,
  val onClick: () -> Unit = {},
) {
  companion object {
    /**
     * Hidden placeholder: isGone is true, texts stay empty and onClick does nothing.
     */
    val EMPTY = MessagingProjectDetailsUiState(isLoading = false, isGone = true)
  }
}
