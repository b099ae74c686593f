/*
 * Substitutes values from the injected QuickMessagePlaceholders for the literal keys
 * {consumerName}, {taskName} and {companyName}, in that order; text without a key comes back
 * unchanged.
 */
package com.norrino.pros.messaging.quickmessage.view.mapper

import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders

internal class PlaceholderFiller(
    private val placeholders: QuickMessagePlaceholders
) {
    // Replaces the template keys with the actual placeholder values
    fun fill(from: String): String = from
        .replace("{consumerName}", placeholders.consumerName)
        .replace("{taskName}", placeholders.taskName)
        .replace("{companyName}", placeholders.companyName)
}
