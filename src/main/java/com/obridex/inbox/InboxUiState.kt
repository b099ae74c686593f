/*
 * Models the inbox screen as a conversation list, an empty screen described by string resources,
 * loading, or error. Every state exposes the same three display flags, so a renderer can read them
 * without checking the subtype. Loading and Error fix their flags, while the other two take them
 * as defaulted constructor parameters.
 */
package com.obridex.inbox

import androidx.annotation.StringRes
import com.obridex.androidmessaging.R

sealed class InboxUiState {
  abstract val isComposeNewMessageVisible: Boolean
  abstract val shortButtonStyle: Boolean
  abstract val showNoMessageIcon: Boolean

  data class ConversationsList(
    val conversations: List<InboxItemUiState> = listOf(),
    override val isComposeNewMessageVisible: Boolean = false,
    override val shortButtonStyle: Boolean = false,
    override val showNoMessageIcon: Boolean = true,
  ) : InboxUiState()

  /**
   * The default text resources are the signed-out variants, and Factory produces signed-in and
   * signed-out instances.
   */
  data class Empty(
    @StringRes
    val title: Int = R.string.inbox_no_messages_title_no_auth,

    @StringRes
    val message: Int = R.string.inbox_no_messages_body_no_auth,

    @StringRes
    val actionButtonText: Int? = R.string.get_started,

    @StringRes
    val secondaryActionButtonText: Int? = null,
    override val isComposeNewMessageVisible: Boolean = false,
    override val shortButtonStyle: Boolean = false,
    override val showNoMessageIcon: Boolean = true,
  ) : InboxUiState() {
    interface Factory {
      fun createEmptySignedInState(): Empty

      fun createEmptySignedOutState(): Empty
    }
  }

  object Loading : InboxUiState() {
    override val isComposeNewMessageVisible = false
    override val shortButtonStyle = false
    /**
     * Loading alone fixes the no-message icon flag to false, while the other states default or fix
     * it to true.
     */
    override val showNoMessageIcon = false
  }

  object Error : InboxUiState() {
    override val isComposeNewMessageVisible = false
    override val shortButtonStyle = false
    override val showNoMessageIcon = true
  }
}
