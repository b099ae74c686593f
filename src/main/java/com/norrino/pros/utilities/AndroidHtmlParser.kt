/*
 * Bridges HtmlCompat to HtmlParser, converting between HTML text and Spanned in both directions.
 */
package com.norrino.pros.utilities

import android.text.Spanned
import androidx.core.text.HtmlCompat

object AndroidHtmlParser : HtmlParser<Spanned> {
    /**
     * A null input is parsed as empty text rather than failing.
     */
    override fun fromHtml(html: CharSequence?): Spanned = HtmlCompat.fromHtml(html?.toString() ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    override fun toHtml(text: Spanned): CharSequence = HtmlCompat.toHtml(text, HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
}
