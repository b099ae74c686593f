/*
 * Extension helpers for TextView, EditText and TextInputLayout that limit length, attach clickable
 * or URL spans, load HTML text, tint compound drawables, swap hints on focus and expose edits as
 * RxJava streams. The span helpers copy the current text into a SpannableString, remove or add
 * spans there, then assign the copy back to text, so nothing shows until that final assignment.
 * Helpers that add tappable spans also set LinkMovementMethod, without which the spans get no
 * taps. The Observable builders attach a watcher on subscribe, detach it through setCancellable on
 * dispose, and debounce edits before delivering them on the main thread.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.norrino.pros.R
import com.norrino.pros.utilities.AndroidHtmlParser
import com.norrino.pros.utilities.NotifyClickURLSpan
import com.norrino.pros.utilities.EmptyTextWatcher
import com.norrino.pros.utilities.HtmlSpannedConverter
import com.norrino.pros.utilities.NoUnderlineURLSpan
import com.norrino.pros.utilities.StubTextWatcher

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * Appends to the existing filters instead of replacing them, so calling it twice leaves two
 * LengthFilters and the smaller max governs.
 */
fun TextView.setMaxLength(max: Int) {
    filters = filters.plus(InputFilter.LengthFilter(max))
}

/**
 * Swaps every URLSpan for a NoUnderlineURLSpan over the same range and keeps the click handler a
 * NotifyClickURLSpan carried.
 */
fun TextView.copyUrlSpans() {
    // SpannableString(text) copies the text with its spans; the loop edits this copy and the view
    // changes only when it is assigned back below.
    SpannableString(text).also { string ->
        string.getSpans(0, string.length, URLSpan::class.java)
            .forEach {
                val start = string.getSpanStart(it)
                val end = string.getSpanEnd(it)
                // The old span is removed before the replacement is set, so the range never
                // carries both.
                string.removeSpan(it)

                val span = NoUnderlineURLSpan(it.url).apply {
                    // Only a NotifyClickURLSpan has a handler to carry over; a plain URLSpan
                    // yields a NoUnderlineURLSpan whose onClick is left untouched.
                    if (it is NotifyClickURLSpan) {
                        onClick = it.onClick
                    }
                }
                string.setSpan(span, start, end, 0)
            }
        text = string
    }
}

/**
 * The watcher is created here and not returned, so the caller holds no reference with which to
 * remove it later.
 */
fun TextView.addAfterTextChangedListener(after: (Editable) -> Unit) {
    addTextChangedListener(object : EmptyTextWatcher {
        override fun afterTextChanged(editable: Editable) {
            after(editable)
        }
    })
}

fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(text)
    var startIndexOfLink = -1
    links.forEach { link ->
        val clickableSpan = object : ClickableSpan() {
            // Colour, no underline and bold are applied on every draw, and super.updateDrawState
            // is not called, so the default link style never shows.
            override fun updateDrawState(textPaint: TextPaint) {
                // use this to change the link color
                textPaint.color = ContextCompat.getColor(context, R.color.angi_teal)
                // toggle below value to enable/disable
                // the underline shown below the clickable text
                textPaint.isUnderlineText = false
                textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }

            override fun onClick(view: View) {
                // Collapsing the selection to index 0 and invalidating clears the highlight
                // LinkMovementMethod leaves on the tapped span before the caller's listener runs;
                // the cast relies on the SPANNABLE buffer type set below.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // Each link text is searched from one character after the previous match's start, so links
        // must be passed in the order they occur. For "Terms and Privacy" with "Terms" then
        // "Privacy", the searches start at 0 and 1 and find 0 and 10.
        startIndexOfLink = text.toString().indexOf(link.first, startIndexOfLink + 1)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    movementMethod = LinkMovementMethod.getInstance()
    // BufferType.SPANNABLE keeps the stored text Spannable, which the cast in onClick depends on.
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun EditText.moveCursorToEnd() {
    // Index text.length puts the cursor after the last character; on empty text it is 0.
    setSelection(text.length)
}

/**
 * Every subscription registers its own EditableChangeWatcher. Debounce emits only the last pair
 * after debounceMillis of quiet: edits at 0, 100 and 200 ms with the default 300 ms give one
 * emission near 500 ms. The Editable is the live buffer, so it shows the text at the moment it is
 * read. Debounce delivers on a computation thread, so observeOn brings emissions back to main.
 */
fun EditText.observeEditableChanges(debounceMillis: Long = 300L): Observable<Pair<Editable, TextWatcher>> =
    Observable.create<Pair<Editable, TextWatcher>> { bindEditableChanges(it) }
        .debounce(debounceMillis, TimeUnit.MILLISECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())

fun EditText.bindEditableChanges(
    emitter: ObservableEmitter<Pair<Editable, TextWatcher>>
) {
    val watcher = EditableChangeWatcher(emitter)
    this.addTextChangedListener(watcher)
    // Disposing the subscription runs this cancellable, which detaches the watcher so the EditText
    // stops calling into the finished emitter.
    emitter.setCancellable { removeEditableWatcher(watcher) }
}

fun EditText.removeEditableWatcher(watcher: EditableChangeWatcher) {
    this.removeTextChangedListener(watcher)
}

/**
 * debounceMillis: milliseconds to wait before emitting a value
 */
fun EditText.observeTextChange(
    debounceMillis: Long = 300L
): Observable<String> = Observable.create<String> { bindTextChanges(it) }
    .debounce(debounceMillis, TimeUnit.MILLISECONDS)
    .distinctUntilChanged()
    .subscribeOn(AndroidSchedulers.mainThread())
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Feeds observeTextChange, which after debouncing also drops a value equal to the one emitted just
 * before it.
 */
fun EditText.bindTextChanges(
    emitter: ObservableEmitter<String>
) {
    val watcher = TextChangeWatcher(emitter)
    addTextChangedListener(watcher)
    emitter.setCancellable { removeTextWatcher(watcher) }
}

fun EditText.removeTextWatcher(watcher: TextChangeWatcher) {
    removeTextChangedListener(watcher)
}

/**
 * Rebuilds each URLSpan so the given callback is attached, keeping the no-underline style where it
 * was present; an onClick set earlier on a NotifyClickURLSpan is replaced.
 */
fun TextView.setUrlSpanClickListener(onClick: (url: String) -> Unit) {
    SpannableString(text).also { string ->
        string.getSpans(0, string.length, URLSpan::class.java)
            .forEach {
                val start = string.getSpanStart(it)
                val end = string.getSpanEnd(it)
                string.removeSpan(it)

                // A NoUnderlineURLSpan stays one. Any other URLSpan becomes a NotifyClickURLSpan,
                // and both get the same onClick.
                val span = when (it) {
                    is NoUnderlineURLSpan -> NoUnderlineURLSpan(
                        it.url
                    )
                    else -> NotifyClickURLSpan(it.url)
                }.apply {
                    this.onClick = onClick
                }
                string.setSpan(span, start, end, 0)
            }
        text = string
    }
}

fun TextInputLayout.setHintOnFocus(
    label: String,
    hint: String
) {
    // Replaces any existing focus listener on the inner EditText and does nothing when editText is
    // null; the hint is unchanged until the first focus change.
    editText?.setOnFocusChangeListener { view, hasFocus ->
        updateHint(this, label, hint, view, hasFocus)
    }
}

fun updateHint(inputLayout: TextInputLayout, label: String, hint: String, v: View, hasFocus: Boolean) {
    if (hasFocus) {
        inputLayout.hint = label
    } else {
        inputLayout.hint = hint
    }
}

/**
 * startIndex and endIndex index the current text, with the end exclusive. With drawUnderline true,
 * the default link colour and underline are drawn and bold is ignored.
 */
fun TextView.setClickableSpan(
    startIndex: Int, endIndex: Int, onClick: () -> Unit, drawUnderline: Boolean = false, bold: Boolean = false
) {
    SpannableString(text).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                onClick.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                if (drawUnderline) {
                    super.updateDrawState(ds)
                } else {
                    ds.isUnderlineText = false
                    if (bold) {
                        ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    }
                }

            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Inside apply these names resolve to the TextView, since SpannableString has no such
        // members, and text = this assigns the SpannableString.
        linksClickable = true
        isClickable = true
        movementMethod = LinkMovementMethod.getInstance()
        text = this
    }
}

fun TextView.makeClickableText(
    clickableText: String,
    ignoreCase: Boolean = false,
    onClick: () -> Unit,
    drawUnderline: Boolean = false,
    bold: Boolean = false
) {
    // Only the first occurrence gets the span. In "Read the Terms" with clickableText "terms" and
    // ignoreCase true, start is 9 and end is 14.
    val startIndex = text.indexOf(clickableText, 0, ignoreCase)
    val endIndex = startIndex + clickableText.length
    setClickableSpan(startIndex, endIndex, onClick, drawUnderline, bold)
}

@Suppress("DEPRECATION")
fun TextView.tintCompoundDrawables(@ColorRes colorRes: Int) {
    // The colour is resolved from colorRes for each drawable; SRC_IN keeps each drawable's shape
    // and replaces its colour.
    compoundDrawables.asList().forEach {
        // positions without a drawable are null
        it?.colorFilter =
            PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
    }
}

fun TextView.setTextFromResource(@StringRes resId: Int, underlineLinks: Boolean = false) {
    // Resolves the string resource, then parses it as HTML through setFormattedText.
    val text = context.getString(resId)
    setFormattedText(text, underlineLinks)
}

/**
 * underlineLinks: whether or not to underline URLs.
 * Default behavior is false (URLs are not underlined)
 */

fun TextView.setFormattedText(htmlText: String, underlineLinks: Boolean = false) {
    text = HtmlSpannedConverter.fromHtml2(htmlText)
    // LinkMovementMethod makes the parsed URL spans respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
    if (!underlineLinks) {
        // Runs after text is set, because copyUrlSpans reads and rewrites the current text.
        copyUrlSpans()
    }
}

/**
 * crossinline is required because the lambda is called from inside an object expression, where a
 * non-local return is not allowed.
 */
inline fun TextView.afterTextChanged(crossinline after: (Editable) -> Unit) {
    addTextChangedListener(object : StubTextWatcher {
        override fun afterTextChanged(editable: Editable) {
            after(editable)
        }
    })
}

inline fun TextView.setDrawableTintColor(@ColorRes color: Int) {
    // filterNotNull skips the empty drawable positions, which are null.
    compoundDrawables.filterNotNull().forEach {
        it.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(context, color),
            PorterDuff.Mode.SRC_IN)
    }
}

/**
 * Same replacement as copyUrlSpans: each URLSpan becomes a NoUnderlineURLSpan over the same range,
 * keeping a NotifyClickURLSpan's handler.
 */
fun TextView.stripUrlUnderlines() {
    val s = SpannableString(text)
    s.getSpans(0, s.length, URLSpan::class.java).forEach { span ->
        val start = s.getSpanStart(span)
        val end = s.getSpanEnd(span)
        s.removeSpan(span)
        val newSpan = NoUnderlineURLSpan(span.url)
        if (span is NotifyClickURLSpan) {
            newSpan.onClick = span.onClick
        }
        s.setSpan(newSpan, start, end, 0)
    }
    text = s
}

fun TextView.setHtmlText(@StringRes cData: Int, underlineLinks: Boolean = false) {
    // Resolves the resource and delegates to the String overload.
    setHtmlText(context.getString(cData), underlineLinks)
}

fun TextView.setHtmlText(cData: String, underlineLinks: Boolean = false) {
    text = AndroidHtmlParser.fromHtml(cData)
    movementMethod = LinkMovementMethod.getInstance()
    if (!underlineLinks) {
        // Stripping runs after the parsed text is assigned, since it reads text.
        stripUrlUnderlines()
    }
}

/**
 * Same rebuild as setUrlSpanClickListener: a NoUnderlineURLSpan stays one, other URLSpans become
 * NotifyClickURLSpan, and every one gets onClick.
 */
fun TextView.onUrlClicked(onClick: (String) -> Unit) {
    val s = SpannableString(text)
    s.getSpans(0, s.length, URLSpan::class.java).forEach { span ->
        val start = s.getSpanStart(span)
        val end = s.getSpanEnd(span)
        s.removeSpan(span)
        val newSpan =
            if (span is NoUnderlineURLSpan) {
                NoUnderlineURLSpan(span.url)
            } else {
                NotifyClickURLSpan(span.url)
            }

        newSpan.onClick = onClick
        s.setSpan(newSpan, start, end, 0)
    }
    text = s
}

/**
 * Same stream as observeEditableChanges, but with an inline watcher instead of
 * EditableChangeWatcher.
 */
fun EditText.observeEditable(debounceMillis: Long = 300L) =
        Observable.create<Pair<Editable, TextWatcher>> { emitter ->
            val textWatcher = object : StubTextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    // Here this is the anonymous watcher, not the EditText, so subscribers receive
                    // the listener itself.
                    emitter.onNext(editable to this)
                }
            }
            this.addTextChangedListener(textWatcher)
            emitter.setCancellable {
                this.removeTextChangedListener(textWatcher)
            }
        }.debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())

inline fun TextInputLayout.separateLabelAndHintOnFocus(label: String, hint: String) {
    // Shows label when focused and hint otherwise, replacing any existing focus listener; nothing
    // happens when editText is null.
    this.editText?.setOnFocusChangeListener { _, hasFocus -> this.setHint(if (hasFocus) label else hint ) }
}

fun TextView.setClickableText(clickableText: String, ignoreCase: Boolean = false,
                              onClick: () -> Unit, drawUnderline:Boolean = false, bold: Boolean = false) {
    // Only the first match is used, and the span runs from index to index plus the length of
    // clickableText.
    text.indexOf(string = clickableText, ignoreCase = ignoreCase).let { index ->
        this.setClickableText(index, index + clickableText.length, onClick, drawUnderline, bold)
    }
}

fun TextView.setClickableText(startIndex: Int, endIndex: Int,
                              onClick: () -> Unit, drawUnderline:Boolean = false, bold: Boolean = false) {
    val underlineSpan = object : ClickableSpan() {
        override fun onClick(p0: View) = onClick.invoke()
        // With drawUnderline true the default link drawing is kept and bold is ignored; otherwise
        // the underline is removed and bold is optional.
        override fun updateDrawState(ds: TextPaint) {
            if(drawUnderline) super.updateDrawState(ds)
            else {
                ds.isUnderlineText = false
                if(bold) {
                    ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                }
            }
        }
    }
    val stringToModify: Spannable = SpannableString(text)
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps characters inserted at either edge outside the span.
    stringToModify.setSpan(underlineSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    linksClickable = true
    isClickable = true
    // LinkMovementMethod lets the ClickableSpan receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    text = stringToModify
}
