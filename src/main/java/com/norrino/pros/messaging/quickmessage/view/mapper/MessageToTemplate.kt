/*
 * Converts filled-in message text back to template form by swapping each placeholder value for its
 * brace token, reversing TemplateToMessage.
 */
package com.norrino.pros.messaging.quickmessage.view.mapper

import com.obridex.androidmessaging.domain.Mapper
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders

class MessageToTemplate(
    private val placeholders: QuickMessagePlaceholders,
) : Mapper<String, String> {
    /**
     * String.replace swaps every occurrence of a value, even one sitting inside unrelated words.
     */
    override fun map(from: String): String =
        from
            .replace(placeholders.consumerName, "{consumerName}")
            .replace(placeholders.taskName, "{taskName}")
            .replace(placeholders.companyName, "{companyName}")
}
