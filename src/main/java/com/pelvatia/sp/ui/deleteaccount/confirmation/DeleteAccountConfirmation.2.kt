package com.pelvatia.sp.ui.deleteaccount.confirmation

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/* Renders the HTML text and replaces the URLSpans from its <A> tags with ClickableSpans
that hand the link's URL to onClick. */
internal fun TextView.html(text: String, onClick: (String) -> Unit) {
  // FROM_HTML_MODE_COMPACT turns each <A> tag into a URLSpan, which is replaced below.
  val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
  val stringBuilder = SpannableStringBuilder(spanned)

  stringBuilder
    .getSpans(0, spanned.length, URLSpan::class.java)
    .forEach { span ->
      stringBuilder.run {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val flags = getSpanFlags(span)

        // The ClickableSpan reuses the URLSpan's start, end and flags, so the tappable range stays
        // the same once the URLSpan is removed.
        setSpan(
          object : ClickableSpan() {
            override fun onClick(view: View) {
              onClick(span.url)
            }
          }, start, end, flags
        )
        removeSpan(span)
      }
    }

  setText(stringBuilder)
  // Without LinkMovementMethod, taps never reach the ClickableSpans.
  movementMethod = LinkMovementMethod.getInstance()
}
