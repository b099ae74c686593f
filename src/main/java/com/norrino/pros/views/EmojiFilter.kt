package com.norrino.pros.views

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops emoji (symbol code points and surrogate pairs) from typed or pasted text.
 */
class EmojiFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val kept = StringBuilder()
        var dropped = false
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(source, i)
            val type = Character.getType(codePoint)
            if (Character.isSupplementaryCodePoint(codePoint) || type == Character.OTHER_SYMBOL.toInt()) {
                dropped = true
            } else {
                kept.appendCodePoint(codePoint)
            }
            i += Character.charCount(codePoint)
        }
        // null keeps the source as it is.
        return if (dropped) kept else null
    }
}
