/*
 * Maps a message's direction to and from an integer code.
 */
package com.obridex.androidmessaging.v2.core.data.model

enum class MessageDirection(val value: Int) {
    Incoming(0),
    Outgoing(1);

    companion object {
        private val valuesMap = values().associateBy { it.value }
        /**
         * Throws IllegalStateException for any code other than 0 or 1, such as fromInt(2).
         */
        fun fromInt(value: Int) = checkNotNull(valuesMap[value]) { "Invalid value $value for MessageDirection" }
    }
}
