package com.norrino.pros.messaging.quickmessage.view.mapper

import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders

/**
 * Replacements run in this order and hit every occurrence, so text matching two values becomes the
 * earlier key.
 */
internal class MessageTokenizer(
    private val placeholders: QuickMessagePlaceholders
) {
    // Turns the actual placeholder values back into their template keys
    fun tokenize(from: String): String = from
        .replace(placeholders.consumerName, "{consumerName}")
        .replace(placeholders.taskName, "{taskName}")
        .replace(placeholders.companyName, "{companyName}")
}
