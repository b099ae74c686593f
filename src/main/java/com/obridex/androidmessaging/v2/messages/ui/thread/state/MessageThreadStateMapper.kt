/*
 * Converts cached message entities and server DTOs into the UI state for a message thread. The
 * list overload walks the messages in order. For each message it decides whether to show a date
 * header by comparing it with the previous message, then awaits an avatar from a suspend factory.
 * Canned replies become clickable items that report the list's tracking source. Inbox details
 * become a project summary whose appointment line comes from formatDateString and the shared
 * formatters at the top.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import android.net.Uri
import com.obridex.androidmessaging.util.isSameDate
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsDto
import com.obridex.androidmessaging.v2.core.data.model.MessageDirection
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.data.model.MessageType
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.obridex.androidmessaging.v2.core.ui.Avatar
import com.obridex.androidmessaging.v2.core.ui.model.MessagingProjectDetailsUiState
import com.obridex.androidmessaging.v2.messages.data.canned.CannedMessageListDto
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.serialization.json.Json

private const val DATE_PATTERN = "EEE, MMM d"
private const val TIME_PATTERN = "h:mm a"
/**
 * Built once when the file loads and fixed to the device's default zone. It gives the weekday,
 * month and day, a bullet, then the 12-hour start time.
 */
private val appointmentDateTimePattern = DateTimeFormatter
    .ofPattern(DATE_PATTERN + " " + BULLET_POINT + " " + TIME_PATTERN)
    .withZone(ZoneId.systemDefault())
private val appointmentEndTimePattern = DateTimeFormatter
    .ofPattern(" - $TIME_PATTERN")
    .withZone(ZoneId.systemDefault())
private const val BULLET_POINT = "•"

/**
 * Both branches keep the avatar only for incoming messages, so outgoing items get null whatever
 * the caller passes.
 */
fun MessageEntity.toUiState(
    isFirstMessageInDate: Boolean = false,
    avatar: Avatar? = null,
    userType: KClass<out MessagingUser>? = null
): MessageItemUiState {
    val direction = MessageDirection.fromInt(direction)
    val sendStatus = MessageSendStatus.fromInt(sendStatus)
    return when (MessageType.fromInt(type)) {
        MessageType.Text -> {
            // Decoding is skipped when no user type is given or the attributes are two characters
            // or fewer. An empty JSON object "{}" (length 2) therefore leaves the body as stored.
            val attributesJson: String? = attributes.takeIf { it.length > 2 && userType != null }

            // Swap the default display header in the body for the one meant for the current user type
            val resolvedBodyText: String? = if (attributesJson != null) {
                // Any decode failure, including a value that is not a string or null, is logged
                // and treated as no attributes.
                val decodedAttributes: Map<String, String?> = try {
                    Json.decodeFromString<Map<String, String?>>(attributesJson)
                } catch (error: Exception) {
                    messagingLog.e(error, "Failed to parse message attributes: $attributesJson")
                    emptyMap()
                }
                val defaultDisplayHeader = decodedAttributes["defaultDisplayHeader"]
                    ?.takeIf { it.isNotBlank() }

                if (defaultDisplayHeader != null) {
                    // userType is non-null here because attributesJson required it. The Consumer
                    // class picks one key, and every other user type picks the Pro key.
                    val headerKey = when (userType) {
                        MessagingUser.Consumer::class -> "displayHeaderForHO"
                        else -> "displayHeaderForPro"
                    }
                    val replacementHeader = decodedAttributes[headerKey]
                        ?.takeIf { it.isNotBlank() }

                    if (replacementHeader != null) {
                        // Every occurrence of the default header is replaced. If the replacement
                        // is missing or blank, the body stays unchanged.
                        bodyText?.replace(defaultDisplayHeader, replacementHeader)
                    } else {
                        bodyText
                    }
                } else {
                    bodyText
                }
            } else {
                bodyText
            }

            MessageItemUiState.Text(
                bodyText = resolvedBodyText.orEmpty(),
                sid = sid,
                uuid = uuid,
                index = index,
                direction = direction,
                timestamp = dateCreated,
                sendStatus = sendStatus,
                isFirstMessageInDate = isFirstMessageInDate,
                avatar = avatar.takeIf { direction == MessageDirection.Incoming }
            )
        }

        MessageType.Media -> {
            MessageItemUiState.Media(
                filename = mediaFilename?.takeIf { it.isNotEmpty() },
                mimetype = mediaType.orEmpty(),
                uploadUri = mediaUploadUri?.let { Uri.parse(it) },
                sid = sid,
                uuid = uuid,
                index = index,
                direction = direction,
                timestamp = dateCreated,
                sendStatus = sendStatus,
                isFirstMessageInDate = isFirstMessageInDate,
                avatar = avatar.takeIf { direction == MessageDirection.Incoming }
            )
        }
    }
}

/**
 * Order matters because each flag depends on the message before it. The first message always shows
 * the date, and later ones show it only when isSameDate reports a different day.
 */
suspend fun List<MessageEntity>.toUiState(
    currentUserType: KClass<out MessagingUser>? = null,
    avatarFactory: suspend (MessageEntity) -> Avatar? = { null }
): List<MessageItemUiState> = mapIndexed { index, message ->
    val previousMessageTimestamp = getOrNull(index - 1)
    val previousMessageDate = previousMessageTimestamp?.dateCreated?.let { Date(it) }
    val shouldDisplayDate =
        previousMessageDate == null || !Date(message.dateCreated).isSameDate(previousMessageDate)
    // The factory is awaited for each message one after another, even though outgoing messages
    // drop its result.
    val messagingAvatar = avatarFactory(message)

    message.toUiState(shouldDisplayDate, messagingAvatar, currentUserType)
}


/**
 * Each item's click passes its own text and event name plus the list's tracking source, which
 * becomes an empty string when absent.
 */
fun CannedMessageListDto.toUiState(
    onClick: (String, String, String) -> Unit
): MessageItemUiState.CannedMessagesList {
    return MessageItemUiState.CannedMessagesList(
        headerText = headerText,
        cannedMessages = cannedMessages.map {
            MessageItemUiState.CannedMessagesList.CannedMessage(
                icon = it.icon,
                message = it.message,
                onClick = {
                    onClick(
                        it.message,
                        it.eventName,
                        trackingSource.orEmpty(),
                    )
                },
            )
        },
    )
}

internal fun EnhancedInboxDetailsDto.toProjectDetailsUiState(
    onClick: (serviceRequestId: String) -> Unit,
): MessagingProjectDetailsUiState {
    // Without a service request, the empty state is returned before any other field is read.
    val serviceRequestDto = this.serviceRequest
        ?: return MessagingProjectDetailsUiState.EMPTY

    val taskName = serviceRequestDto.task.name
    val serviceRequestId = serviceRequestDto.id

    // The result is empty both when there is no start time and when formatting fails.
    val appointmentTime = serviceRequestDto.appointmentStartDateTime?.let { startDateTime ->
        formatDateString(startDateTime, serviceRequestDto.appointmentEndDateTime)
    } ?: ""

    val projectDetailsUiState = MessagingProjectDetailsUiState(
        taskName = taskName,
        srOid = serviceRequestId,
        appointmentTime = appointmentTime,
        isLoading = false,
        onClick = { onClick(serviceRequestDto.id) },
    )
    // An id alone is not enough: if both the task name and the appointment line are blank, the
    // empty state is returned.
    return if (projectDetailsUiState.taskName.isBlank() &&
        projectDetailsUiState.appointmentTime.isBlank()
    ) {
        MessagingProjectDetailsUiState.EMPTY
    } else {
        projectDetailsUiState
    }
}

/**
 * Converts in the device's default zone. With no end date only the start part is returned. Any
 * exception is logged and turned into an empty string.
 */
private fun formatDateString(startDateTime: Date, endDateTime: Date? = null): String =
    try {
        val appointmentStartDate =
            LocalDateTime.ofInstant(startDateTime.toInstant(), ZoneId.systemDefault())
                .format(appointmentDateTimePattern)
        endDateTime?.let {
            appointmentStartDate + LocalDateTime.ofInstant(
                it.toInstant(), ZoneId.systemDefault()
            ).format(appointmentEndTimePattern)
        } ?: appointmentStartDate
    } catch (e: Exception) {
        messagingLog.e(e, "Error parsing messaging project details date")
        ""
    }
