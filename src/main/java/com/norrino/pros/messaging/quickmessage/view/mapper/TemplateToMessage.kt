/*
 * Fills a template by replacing the {consumerName}, {taskName} and {companyName} tokens with the
 * values held in placeholders.
 */
package com.norrino.pros.messaging.quickmessage.view.mapper

import com.obridex.androidmessaging.domain.Mapper
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders

class TemplateToMessage(
    private val placeholders: QuickMessagePlaceholders,
) : Mapper<String, String> {
    /**
     * Each listed token is replaced everywhere it appears; any other brace token is left as
     * written.
     */
    override fun map(from: String): String =
        from
            .replace("{consumerName}", placeholders.consumerName)
            .replace("{taskName}", placeholders.taskName)
            .replace("{companyName}", placeholders.companyName)
}
