/*
 * Adds TextView helpers that copy text to the clipboard with a toast, make parts of the text
 * clickable and colored, and set a start-side compound drawable. Both setSpans overloads copy the
 * current text into a SpannableStringBuilder and pass each span to a private setSpan. They then
 * assign the built text back and install LinkMovementMethod so taps reach the ClickableSpans.
 */
package com.pelvatia.sp.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.pelvatia.sp.R

/**
 * textSelector lets a caller copy a derived string instead of the whole displayed text.
 */
fun TextView.copyToClipboard(toastText: String, textSelector: ((TextView) -> String) = { it.text.toString() }) {
    val text = textSelector(this)
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
}

fun TextView.setSpans(callback: (String) -> Unit, @ColorRes colorResId: Int = R.color.accent, isUnderlineText: Boolean = true) {
    val text = this.text
    val spanText = SpannableStringBuilder(text)
    // Only URLSpans already present in the text are converted; plain text without them is left
    // unchanged apart from the movement method.
    val spans = spanText.getSpans(0, text.length, URLSpan::class.java)
    spans.forEach {
        setSpan(callback, spanText, it, ContextCompat.getColor(context, colorResId), isUnderlineText)
    }

    this.text = spanText
    // Without LinkMovementMethod, ClickableSpan.onClick is never called on tap.
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setSpans(callback: (String) -> Unit, vararg textSpans: TextSpan) {
    val spanText = SpannableStringBuilder(text)
    textSpans.forEach {
        setSpan(callback, spanText, it)
    }

    text = spanText
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Puts a clickable span and a color span over the same range with the same flags, then removes the
 * URLSpan so its default link handling no longer applies and only the callback runs.
 */
private fun setSpan(callback: (String) -> Unit, strBuilder: SpannableStringBuilder, urlSpan: URLSpan, @ColorInt color: Int, isUnderlineText: Boolean) {
    val spanStart = strBuilder.getSpanStart(urlSpan)
    val spanEnd = strBuilder.getSpanEnd(urlSpan)
    val spanFlags = strBuilder.getSpanFlags(urlSpan)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            callback(urlSpan.url)
        }

        // Not calling super keeps ClickableSpan from applying its link color, so the
        // ForegroundColorSpan sets the color.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = isUnderlineText
        }
    }
    val foregroundColorSpan = ForegroundColorSpan(color)
    strBuilder.setSpan(clickableSpan, spanStart, spanEnd, spanFlags)
    strBuilder.setSpan(foregroundColorSpan, spanStart, spanEnd, spanFlags)
    strBuilder.removeSpan(urlSpan)
}

private fun setSpan(callback: (String) -> Unit, strBuilder: SpannableStringBuilder, textSpan: TextSpan) {
    val text = textSpan.text
    // Only the first occurrence is marked; for a missing "Terms", start is -1 and end is 4, so the
    // start check below skips it.
    val start = strBuilder.indexOf(text)
    val end = start + text.length

    val spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            callback(textSpan.url)
        }
    }
    // This overload uses a fixed color rather than a color resource.
    val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#005F99"))
    if (start > -1 && end > -1) {
        strBuilder.setSpan(clickableSpan, start, end, spanFlags)
        strBuilder.setSpan(foregroundColorSpan, start, end, spanFlags)
    }
}

/**
 * The drawable goes in the start/left slot, and the top, right and bottom drawables are cleared.
 */
fun TextView.setCompoundDrawable(@DrawableRes drawableId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(context, drawableId),
        null,
        null,
        null
    )
}
