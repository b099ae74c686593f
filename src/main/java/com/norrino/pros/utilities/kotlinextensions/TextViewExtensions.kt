package com.norrino.pros.utilities.kotlinextensions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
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
import com.norrino.pros.utilities.AndroidHtmlParser
import com.norrino.pros.utilities.NoUnderlineURLSpan
import com.norrino.pros.utilities.NotifyClickURLSpan
import com.norrino.pros.utilities.StubTextWatcher

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Appends to the existing filters rather than replacing them, so a repeat call adds another limit
 * and the smallest limit wins.
 */
inline fun TextView.setMaxLength(max: Int) {
    filters = filters + InputFilter.LengthFilter(max)
}

inline fun TextView.afterTextChanged(crossinline after: (Editable) -> Unit) {
    addTextChangedListener(object : StubTextWatcher {
        override fun afterTextChanged(editable: Editable) {
            after(editable)
        }
    })
}

inline fun EditText.moveCursorToEnd() = setSelection(text.length)

/**
 * SRC_IN keeps each drawable's shape but replaces its colour. Empty compound drawable slots are
 * skipped.
 */
inline fun TextView.setDrawableTintColor(@ColorRes color: Int) {
    compoundDrawables.filterNotNull().forEach {
        it.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(context, color),
            PorterDuff.Mode.SRC_IN)
    }
}

/**
 * Rebuilds each URLSpan as a NoUnderlineURLSpan over the same range, copying any onClick handler
 * so click handling survives.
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

/**
 * Parsing replaces the whole text, so call onUrlClicked or setClickableText afterwards, never
 * before.
 */
fun TextView.setHtmlText(@StringRes cData: Int, underlineLinks: Boolean = false) {
    setHtmlText(context.getString(cData), underlineLinks)
}

fun TextView.setHtmlText(cData: String, underlineLinks: Boolean = false) {
    text = AndroidHtmlParser.fromHtml(cData)
    movementMethod = LinkMovementMethod.getInstance()
    if (!underlineLinks) {
        stripUrlUnderlines()
    }
}

/**
 * Spans already without underlines stay that way. All others become NotifyClickURLSpan, and each
 * one reports its url to onClick.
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
 * Emits only after typing pauses for debounceMillis, and drops a value equal to the last one.
 * Disposing removes the watcher.
 */
fun EditText.observeTextChange(debounceMillis: Long = 300L) =
        Observable.create<String> { emitter ->
            val textWatcher = object : StubTextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    emitter.onNext(s.toString())
                }
            }
            this.addTextChangedListener(textWatcher)
            emitter.setCancellable {
                this.removeTextChangedListener(textWatcher)
            }
        }.debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

/**
 * Also emits the watcher so a subscriber can detach it. Values are debounced but not
 * de-duplicated.
 */
fun EditText.observeEditable(debounceMillis: Long = 300L) =
        Observable.create<Pair<Editable, TextWatcher>> { emitter ->
            val textWatcher = object : StubTextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    emitter.onNext(editable to this)
                }
            }
            this.addTextChangedListener(textWatcher)
            emitter.setCancellable {
                this.removeTextChangedListener(textWatcher)
            }
        }.debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

inline fun TextInputLayout.separateLabelAndHintOnFocus(label: String, hint: String) {
    // Replaces any existing focus listener on the inner EditText, and does nothing when there is
    // none.
    this.editText?.setOnFocusChangeListener { _, hasFocus -> this.setHint(if (hasFocus) label else hint ) }
}

fun TextView.setClickableText(clickableText: String, ignoreCase: Boolean = false,
                              onClick: () -> Unit, drawUnderline:Boolean = false, bold: Boolean = false) {
    // clickableText must occur in the text. Otherwise index is -1 and setSpan rejects the range.
    text.indexOf(string = clickableText, ignoreCase = ignoreCase).let { index ->
        this.setClickableText(index, index + clickableText.length, onClick, drawUnderline, bold)
    }
}

fun TextView.setClickableText(startIndex: Int, endIndex: Int,
                              onClick: () -> Unit, drawUnderline:Boolean = false, bold: Boolean = false) {
    val underlineSpan = object : ClickableSpan() {
        override fun onClick(p0: View) = onClick.invoke()
        // Bold is applied only when drawUnderline is false. With an underline, the default link
        // styling is drawn instead.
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
    // Existing spans are copied, so repeated calls add more clickable ranges.
    val stringToModify: Spannable = SpannableString(text)
    stringToModify.setSpan(underlineSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    isLinksClickable = true
    isClickable = true
    movementMethod = LinkMovementMethod.getInstance()
    text = stringToModify
}
