/*
 * Builds the list the UI shows. Each loaded message is copied with its sid and status overridden
 * by the matching message sent this session, its sender normalised, and a flag marking the first
 * message of each date. Messages sent this session whose sid is absent from the loaded list are
 * appended after it. A typing placeholder follows when isTyping is true. Before the list is
 * returned, messages are marked read and the loading flag is cleared on the main dispatcher.
 */
package com.obridex.androidmessaging.view.viewmodel

import com.obridex.androidmessaging.isSameDate
import com.obridex.androidmessaging.maybeExtractAlSpid
import com.obridex.androidmessaging.model.ConversationMessage
import kotlinx.coroutines.withContext

internal suspend fun mapToUiStateMessages(
    viewModel: MessagingViewModel,
    messages: List<ConversationMessage>,
    messagesSentThisSessionWithStatus: Map<String, ConversationMessage>,
    isTyping: Boolean
): List<ConversationMessage> {

    val messageList = messages.mapIndexed { index, messageDto ->
        val status: String? =
            messagesSentThisSessionWithStatus[messageDto.sid]?.status ?: messageDto.status
        val sid: String? = messagesSentThisSessionWithStatus[messageDto.sid]?.sid
            ?: messageDto.sid
        // senders are normalised to "entity", "typing" or "otherUser"
        val sender: String? = when {
            messageDto.sender == "entity" -> "entity"
            messageDto.sender?.let { it.maybeExtractAlSpid() } == viewModel.entityId -> "entity"
            messageDto.sender == "otherUser" -> "otherUser"
            messageDto.sender == "typing" -> "typing"
            else -> "otherUser"
        }
        // Example: for timestamps on day 1, day 1, day 2, the flags come out true, false, true;
        // index 0 is always first.
        val isFirstMessageInDate =
            index == 0 || (index > 0 && !messageDto.timeStamp.isSameDate(messages[index - 1].timeStamp))
        messageDto.copy(
            sid = sid,
            sender = sender,
            status = status
        ).also {
            it.firstMessageInDate = isFirstMessageInDate
        }
    }.toMutableList()

    // sent messages that are not yet part of the loaded list
    val diffMap =
        messageList.map { it.sid }.toSet().let { sids ->
            messagesSentThisSessionWithStatus.values.filter { !sids.contains(it.sid) }
        }

    messageList.addAll(diffMap)

    if (isTyping) {
        messageList.add(
            ConversationMessage(
                sender = "typing",
                sid = "typing",
                status = "typing"
            )
        )
    }

    viewModel.markMessagesRead()

    //turn off loading screen
    withContext(viewModel.dispatcherProvider.main) {
        if (viewModel._isLoading.value == true) {
            viewModel._isLoading.value = false
        }
    }
    return messageList
}
