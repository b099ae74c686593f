package com.obridex.androidmessaging.v2.inbox.ui.compose.state

import com.obridex.androidmessaging.v2.core.ui.Avatar

/** One person the user can start a conversation with; equal when all but onClick are equal. */
data class ComposeMessageDetailsUiState(
    val name: String,
    val taskDescription: String,
    val avatar: Avatar,
    val onClick: () -> Unit,
) {
    override fun equals(other: Any?): Boolean =
        other is ComposeMessageDetailsUiState &&
            other.name == name &&
            other.taskDescription == taskDescription &&
            other.avatar == avatar

    override fun hashCode(): Int = (name.hashCode() * 31 + taskDescription.hashCode()) * 31 + avatar.hashCode()
}
