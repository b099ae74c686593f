/*
 * Badge states, with an ordinal lookup that falls back to GONE.
 */
package com.norrino.pros.messaging.inbox.view

enum class BadgeState {
    GONE,
    NEW,
    ON,
    OFF;

    companion object {
        fun fromOrdinal(value: Int): BadgeState =
            entries.firstOrNull { it.ordinal == value } ?: GONE
    }
}
