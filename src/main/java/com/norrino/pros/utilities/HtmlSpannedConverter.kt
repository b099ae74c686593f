/*
 * Converts HTML to styled Spanned text and back through HtmlCompat.
 */
package com.norrino.pros.utilities

import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlSpannedConverter : HtmlConverter<Spanned> {
    /**
     * Null input becomes an empty string, so the result is never null.
     */
    override fun fromHtml2(html: CharSequence?): Spanned =
        HtmlCompat.fromHtml(html?.toString() ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    override fun toHtml2(text: Spanned): CharSequence =
        HtmlCompat.toHtml(text, HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
}
