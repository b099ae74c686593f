/*
 * Picks the avatar shown beside a message. The current user's own messages get no avatar, an
 * author of "system" in any letter case gets a fixed icon, and any other author gets the other
 * participant's avatar.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.ui.Avatar
import kotlinx.coroutines.flow.first

private class MessageAvatarResolver(
    private val model: MessageThreadViewModel
) {
    suspend operator fun invoke(entity: MessageEntity): Avatar? =
        if (entity.author != model.authenticationRepository.currentUser?.id) {
            // first() suspends until the participant avatar flow emits.
            when (entity.author.lowercase()) {
                "system" -> Avatar.ImageIcon.Angi
                else -> model.otherParticipantAvatarUiState.first()
            }
        } else {
            null
        }
}
