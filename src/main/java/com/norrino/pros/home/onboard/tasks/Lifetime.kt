/*
 * Decodes a task lifetime from its JSON string.
 */
package com.norrino.pros.home.onboard.tasks

enum class Lifetime(val jsonValue: String) {
    ALWAYS("always"),
    TILL_COMPLETE("tillComplete");

    companion object {
        fun fromString(string: String): Lifetime {
            Lifetime.values().forEach {
                if (it.jsonValue == string)
                    return it
            }
            // Unmatched strings, including empty ones, fall back to ALWAYS rather than failing.
            return ALWAYS
        }
    }
}
