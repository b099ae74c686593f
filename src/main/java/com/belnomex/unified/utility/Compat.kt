/*
 * Small extension helpers that route HTML parsing, text appearance, font and background colour
 * through platform compatibility calls, so callers make one call on every API level.
 */
package com.belnomex.unified.utility

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

fun compatFromHtml(html: String, flags: Int): Spanned {
    // Before API 24 the flags are ignored, because the older fromHtml overload takes none.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
        Html.fromHtml(html)
    else
        Html.fromHtml(html, flags)
}

fun TextView.setTextAppearanceCompat(@StyleRes resId: Int) {
    TextViewCompat.setTextAppearance(this, resId)
}

fun TextView.setTypefaceCompat(@FontRes resId: Int) {
    this.typeface = ResourcesCompat.getFont(this.context, resId)
}

fun RelativeLayout.setBackgroundColorCompat(@ColorRes colorId: Int) {
    this.setBackgroundColor(ContextCompat.getColor(this.context, colorId))
}
