package com.obridex.androidmessaging.webservice

/**
 * Which side of a conversation this app's user is: a pro (the entity id is the sp id) or a
 * consumer (the entity id is the user id).
 */
enum class ConversationParticipantType {
    PRO,
    CONSUMER,
}
