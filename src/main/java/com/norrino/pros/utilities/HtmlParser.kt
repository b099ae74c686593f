package com.norrino.pros.utilities

/**
 * fromHtml returns T, while toHtml takes T but returns a plain CharSequence.
 */
interface HtmlParser<T : CharSequence> {

    /**
     * @return html markup for the given text.
     */
    fun toHtml(text: T): CharSequence

    /**
     * @return text of type [T] built from the given html.
     */
    fun fromHtml(html: CharSequence?): T

}
