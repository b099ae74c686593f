/*
 * Lets callers observe a link tap: the optional callback gets the URL before URLSpan's default
 * handling.
 */
package com.norrino.pros.utilities

import android.text.style.URLSpan
import android.view.View

open class NotifyClickURLSpan(url: String) : URLSpan(url) {
    var onClick: ((link: String) -> Unit)? = null

    override fun onClick(widget: View) {
        onClick?.invoke(url)
        super.onClick(widget)
    }
}
