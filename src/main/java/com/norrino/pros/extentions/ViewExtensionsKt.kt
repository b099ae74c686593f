/*
 * Helpers that resolve Android resource ids (colors, text styles, fonts) against a view's context
 * and apply them, plus a thin wrapper over Html.fromHtml with explicit flags.
 */
package com.norrino.pros.extentions

import android.text.Html
import android.text.Spanned
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

fun fromHtmlCompat(html: String, flags: Int): Spanned {
        return Html.fromHtml(html, flags)
    }

/**
 * colorId is a color resource id, not a color value; it is resolved to an int through the view's
 * context.
 */
fun RelativeLayout.setBackgroundColorRes(colorId: Int) {
    this.setBackgroundColor(ContextCompat.getColor(this.context, colorId))
}

fun TextView.setTextAppearanceRes(@StyleRes resId: Int) {
    TextViewCompat.setTextAppearance(this, resId)
}

fun TextView.setFontResource(@FontRes resId: Int) {
    typeface = ResourcesCompat.getFont(context, resId)
}
