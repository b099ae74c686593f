/*
 * Turns display text back into a template by swapping each display name for its token.
 */
package com.norrino.sharedcomponents.quickmessages

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Reverses [PlaceholderFiller]
 */
@Instrumented
internal class PlaceholderRestorer(private val placeholders: QuickMessagePlaceholdersV2) {

    fun restorePlaceholders(from: String): String {
        // Every occurrence of a name becomes a token, including inside longer words.
        return from.replace(placeholders.consumerDisplayName, "{consumerName}")
            .replace(placeholders.taskDisplayName, "{taskName}")
            .replace(placeholders.companyDisplayName, "{companyName}")
    }
}
