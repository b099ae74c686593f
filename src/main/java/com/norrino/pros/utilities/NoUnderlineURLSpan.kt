package com.norrino.pros.utilities

import android.text.TextPaint

/**
 * A link span drawn without an underline; it notifies onClick like [NotifyClickURLSpan].
 */
class NoUnderlineURLSpan(url: String) : NotifyClickURLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
