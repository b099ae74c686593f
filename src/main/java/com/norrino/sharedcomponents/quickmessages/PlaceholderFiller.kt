/*
 * Turns a quick-message template into display text by substituting display names for its tokens.
 */
package com.norrino.sharedcomponents.quickmessages

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PlaceholderFiller(private val placeholders: QuickMessagePlaceholdersV2) {

    fun fillPlaceholders(from: String): String {
        // Replacements run in order, so a consumer name containing "{taskName}" is also replaced.
        return from.replace("{consumerName}", placeholders.consumerDisplayName)
            .replace("{taskName}", placeholders.taskDisplayName)
            .replace("{companyName}", placeholders.companyDisplayName)
    }
}
