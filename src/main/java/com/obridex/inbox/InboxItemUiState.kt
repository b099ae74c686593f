/*
 * Holds the display state of one inbox row, including a flow of subtitle states and a click
 * callback.
 */
package com.obridex.inbox

import kotlinx.coroutines.flow.Flow

data class InboxItemUiState(
    val sId: String,
    val title: String,
    val subtitle: Flow<SubtitleUiState>,
    val body: String,
    val time: String,
    val unreadCount: Int,
    val avatarIcon: Avatar,
    val clickListener: () -> Unit
) {
    /**
     * True only for a positive count, so zero or negative counts read as fully read.
     */
    val hasUnread: Boolean
        get() = unreadCount > 0

    // The click listener is left out of equality
    override fun equals(other: Any?): Boolean =
        other is InboxItemUiState &&
            other.sId == sId &&
            other.title == title &&
            other.subtitle == subtitle &&
            other.body == body &&
            other.time == time &&
            other.unreadCount == unreadCount &&
            other.avatarIcon == avatarIcon

    /**
     * Like equals, this leaves out the click listener, so rows differing only in their callback
     * compare and hash alike; hasUnread is derived from unreadCount and adds nothing new.
     */
    override fun hashCode(): Int {
        var result = sId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + unreadCount
        result = 31 * result + avatarIcon.hashCode()
        result = 31 * result + hasUnread.hashCode()
        return result
    }

    /**
     * The defaults describe a subtitle that is neither loading nor gone.
     */
    data class SubtitleUiState(
        val text: String = "",
        val isLoading: Boolean = false,
        val isGone: Boolean = false,
    )
}
