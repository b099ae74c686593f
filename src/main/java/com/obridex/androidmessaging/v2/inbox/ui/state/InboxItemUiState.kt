/*
 * Holds what one inbox row shows, along with its click handler. Equality and hashing use only the
 * content fields, so items rebuilt with fresh lambdas still compare equal.
 */
package com.obridex.androidmessaging.v2.inbox.ui.state

import com.obridex.androidmessaging.v2.core.ui.Avatar
import kotlin.random.Random

data class InboxItemUiState(
    val sId: String,
    val title: String,
    val subtitle: SubtitleUiState,
    val body: String,
    val time: String,
    val unreadCount: Int,
    val avatarIcon: Avatar,
    val clickListener: () -> Unit
) {
    val hasUnread: Boolean
        get() = unreadCount > 0

    // The click listener is left out so items with the same content compare equal.
    override fun equals(other: Any?): Boolean {
        return other is InboxItemUiState &&
            other.sId == sId &&
            other.title == title &&
            other.subtitle == subtitle &&
            other.body == body &&
            other.time == time &&
            other.unreadCount == unreadCount &&
            other.avatarIcon == avatarIcon
    }

    override fun hashCode(): Int {
        var result = sId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + unreadCount
        result = 31 * result + avatarIcon.hashCode()
        // hasUnread follows from unreadCount, so equal items still get equal hashes.
        result = 31 * result + hasUnread.hashCode()
        return result
    }

    data class SubtitleUiState(
        val text: String = "",
        val placeholderText: String = "".padEnd(Random.nextInt(20, 35)),
        val isLoading: Boolean = false,
        val isGone: Boolean = false,
    )
}
