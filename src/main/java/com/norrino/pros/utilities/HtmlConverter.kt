package com.norrino.pros.utilities

/**
 * A thing that converts to and from HTML.
 */
interface HtmlConverter<T : CharSequence> {
    /**
     * Converts a formatted text to HTML.
     *
     * @param text a [CharSequence] that supports formatting.
     * @return the text translated into HTML
     */
    fun toHtml2(text: T): CharSequence

    /**
     * Converts HTML-formatted text to [CharSequence].
     *
     * @param html the html formatted text, may be null.
     * @return the html translated into the formatted [CharSequence].
     */
    fun fromHtml2(html: CharSequence?): T

}
