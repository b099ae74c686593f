@file:JvmName("MessagingAuthObserverKt")

package com.norrino.pros.messaging.v2.data.auth

import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import com.norrino.pros.persistence.entity.SpInfo

/**
 * Builds the pro messaging user from the entityId, as a string.
 */
fun SpInfo.toMessagingUser(): MessagingUser.Pro {
    return MessagingUser.Pro(
        entityId.toString()
    )
}
