/*
 * Models a messaging user as exactly one of two kinds, Pro or Consumer, each carrying an id and
 * hash.
 */
package com.obridex.androidmessaging.domain.auth

sealed class MessagingUser {
    abstract val id: String
    abstract val hash: String

    data class Pro(
        override val id: String,
        override val hash: String,
    ) : MessagingUser()

    data class Consumer(
        override val id: String,
        override val hash: String,
    ) : MessagingUser()
}
