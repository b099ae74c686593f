/*
 * Maps a message's send state to and from an integer code.
 */
package com.obridex.androidmessaging.v2.core.data.model

enum class MessageSendStatus(val value: Int) {
    Undefined(0),
    Sending(1),
    Sent(2),
    Error(3);

    companion object {
        private val valuesMap = values().associateBy { it.value }
        /**
         * Throws IllegalStateException for codes outside 0 to 3, such as fromInt(4).
         */
        fun fromInt(value: Int) = checkNotNull(valuesMap[value]) { "Invalid value $value for MessageSendStatus" }
    }
}
