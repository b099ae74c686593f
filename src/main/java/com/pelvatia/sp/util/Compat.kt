/*
 * Hides Android text and colour APIs that differ across platform versions, so callers pass
 * resource ids or flags and the version branching or compat library call happens here.
 */
package com.pelvatia.sp.util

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

@Suppress("DEPRECATION")
fun compatFromHtml(html: String, flags: Int): Spanned {
    // Before Android N, fromHtml takes no flags, so flags is ignored there.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        Html.fromHtml(html)
    } else {
        Html.fromHtml(html, flags)
    }
}

fun TextView.setTextAppearanceCompat(@StyleRes resId: Int) {
    TextViewCompat.setTextAppearance(this, resId)
}

fun TextView.setTypefaceCompat(@FontRes resId: Int) {
    typeface = ResourcesCompat.getFont(context, resId)
}
/**
 * Set the background colour of a [RelativeLayout] using a resource identifier.
 */
fun RelativeLayout.setBackgroundColorCompat(@ColorRes colorId: Int) {
    // The colour resource is resolved through the view's own context.
    setBackgroundColor(ContextCompat.getColor(context, colorId))
}
