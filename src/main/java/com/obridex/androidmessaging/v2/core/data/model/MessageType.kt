/*
 * Maps stored integers to message types. fromInt throws IllegalStateException for an unknown
 * value.
 */
package com.obridex.androidmessaging.v2.core.data.model

enum class MessageType(val value: Int) {
    Text(0),
    Media(1);

    companion object {
        private val valuesMap = values().associateBy { it.value }
        fun fromInt(value: Int) = checkNotNull(valuesMap[value]) { "Invalid value $value for MessageType" }
    }
}
