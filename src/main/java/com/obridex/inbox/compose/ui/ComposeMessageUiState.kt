/*
 * Compose screen state holding the other-user rows and a loading flag, which default to an empty
 * list and false.
 */
package com.obridex.inbox.compose.ui

data class ComposeMessageUiState(
  val otherUsers: List<ComposeMessageDetailsUiState> = emptyList(),
  val isLoading: Boolean = false
)
