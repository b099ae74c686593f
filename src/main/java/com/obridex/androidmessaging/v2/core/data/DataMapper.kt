/*
 * Converts Twilio Conversations SDK objects (conversations, messages, participants) into the
 * cache's entity classes. Consumer and pro ids are read from the conversation's JSON attributes
 * first and otherwise taken from segments of its colon-separated unique name, with "0" meaning
 * neither source had one. Pro ids are then sorted into kinds by a case-insensitive prefix.
 */
package com.obridex.androidmessaging.v2.core.data

import com.obridex.androidmessaging.util.getSafeAttributes
import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity
import com.obridex.androidmessaging.v2.core.data.model.MessageDirection
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.data.model.MessageType
import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.User

@Suppress("UnsafeCallOnNullableType")
private fun Conversation.getConsumerId():String {
    // "0" covers both a missing userId key and attributes with no JSON object, so it works as the
    // not-found marker.
    val userId = getSafeAttributes().jsonObject?.optString("userId","0") ?: "0"
    if(userId != "0") return userId
    // fall back to the fifth segment of the unique name
    val unique = uniqueName?.split(":")?.getOrNull(4)
    // For example, a unique name of "a:b:c:d:e" gives "e"; a null name or fewer than five segments
    // gives "0".
    return unique ?: "0"
}

val Attributes.jsonObjectAsString: String
    get() = jsonObject?.toString() ?: "{}"

@Suppress("UnsafeCallOnNullableType")
private fun Conversation.getProId():String {
    // Same lookup as the consumer id but with the spId key.
    val userId = getSafeAttributes().jsonObject?.optString("spId","0") ?: "0"
    if(userId != "0") return userId
    // fall back to the third segment of the unique name, which holds the pro id
    val unique = uniqueName?.split(":")?.getOrNull(2)
    // For example, "a:b:c" gives "c".
    return unique ?: "0"
}

fun String.isAlPro(): Boolean {
    // A prefix of "AL_" also matches because case is ignored.
    return this.startsWith("al_", ignoreCase = true)
}

fun String.isHandyPro(): Boolean {
    return this.startsWith("hy_", ignoreCase = true)
}

fun Conversation.toEntity(): ConversationEntity {
    // Missing dates become 0, and the trailing positional fields start as zeros, an empty string
    // and an Undefined send status.
    return ConversationEntity(
        sid = sid,
        consumerId = getConsumerId(), //pull from unique name or attributes
        proId = getProId(),// pull from unique name or attributes
        attributes = attributes.toString(),
        uniqueName = uniqueName,
        dateUpdated = this.dateUpdatedAsDate?.time ?: 0,
        dateCreated = this.dateCreatedAsDate?.time ?: 0,
        0L,
        "",
        MessageSendStatus.Undefined.value,
        createdBy,
        0L,
        0L,
        0L
    )
}

/**
 * Without arguments, the author is compared with this message's own participant identity, and uuid
 * is the MessageUUID attribute or "".
 */
fun Message.toEntity(currentUserIdentity: String = participant.identity,
                     uuid: String = attributes.jsonObject?.optString("MessageUUID") ?: "") : MessageEntity {
    //for now only support one media
    val media = attachedMedia.firstOrNull()

    // Any attached media makes the type Media, but only the first item's filename and content type
    // are kept. Every mapped message is marked Sent.
    return MessageEntity(
        sid = sid,
        uuid = uuid,
        conversationSid = conversationSid,
        participantSid = participantSid,
        type = if (media != null) MessageType.Media.value else MessageType.Text.value,
        author = author,
        dateCreated = dateCreatedAsDate.time,
        bodyText = body,
        attributes = attributes.jsonObjectAsString,
        index = messageIndex,
        direction = if (this.author == currentUserIdentity) {
            MessageDirection.Outgoing.value
        } else {
            MessageDirection.Incoming.value
        },
        sendStatus = MessageSendStatus.Sent.value,
        mediaFilename = media?.filename,
        mediaType = media?.contentType
    )
}

fun ConversationEntity.isAlPro(): Boolean {
    return proId.isAlPro()
}

fun ConversationEntity.isHandyPro(): Boolean {
    return proId.isHandyPro()
}

fun Participant.toEntity(isTyping: Boolean = false,
                         user: User? = null) : ParticipantEntity {
    // friendlyName is empty when no user is passed.
    return ParticipantEntity(
        sid = sid,
        identity = identity,
        conversationSid =  conversation.sid,
        friendlyName = user?.friendlyName.orEmpty(),
        lastReadMessageIndex = lastReadMessageIndex,
        lastReadTimestamp = lastReadTimestamp,
        isTyping = isTyping
    )
}
