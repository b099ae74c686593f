/*
 * Maps a stored SpInfo to a messaging Pro user, using its entity id as a string.
 */
package com.norrino.pros.messaging.v2.data.auth

import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.norrino.pros.persistence.entity.SpInfo

fun SpInfo.toMessagingPro(): MessagingUser.Pro {
    return MessagingUser.Pro(entityId.toString())
}
