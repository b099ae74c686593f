/*
 * Tags a participant id as belonging to either a consumer or a pro.
 */
package com.obridex.androidmessaging.v2.core.data.model

sealed class MessagingUser {
    abstract val id: String

    data class Consumer(override val id: String) : MessagingUser()
    data class Pro(override val id: String) : MessagingUser()
}
