package com.norrino.sharedcomponents.quickmessages

/**
 * Null, empty or whitespace-only input falls back to defaultMessage; anything else is returned
 * unchanged.
 */
private fun String?.messageTemplate(defaultMessage: String) = this.takeUnless { orEmpty().isBlank() }
    ?: defaultMessage

// Uses the stored template unless it is blank, otherwise the default template.
internal val messageTemplateOrDefault: suspend (String, String) -> String = { template, defaultTemplate ->
    template.messageTemplate(defaultTemplate)
}
