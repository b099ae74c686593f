/*
 * Maps a stored ordinal back to a migration start screen.
 */
package com.norrino.pros.migration

/**
 * The screen that [MigrationActivity] opens first.
 */
enum class Destination {
    CHECK_INBOX,
    SET_PASSWORD_PROMPT;

    companion object {
        fun fromOrdinal(ordinal: Int): Destination {
            // Out-of-range values such as -1 or 5 fall back to SET_PASSWORD_PROMPT.
            return entries.firstOrNull { it.ordinal == ordinal } ?: SET_PASSWORD_PROMPT
        }
    }
}
