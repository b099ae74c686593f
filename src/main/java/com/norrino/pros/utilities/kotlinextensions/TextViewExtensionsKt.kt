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
import com.norrino.pros.utilities.ClickableUrlSpan
import com.norrino.pros.utilities.EmptyTextWatcher
import com.norrino.pros.utilities.HtmlSpannedConverter
import com.norrino.pros.utilities.NoUnderlineUrlSpan

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Appends to the existing filters instead of replacing them, so each call adds another limit and
 * the smallest one wins.
 */
fun TextView.setMaxLength(max: Int) {
    filters = filters.plus(InputFilter.LengthFilter(max))
}

/**
 * Swaps every URLSpan for a NoUnderlineUrlSpan over the same range and keeps the click handler a
 * ClickableUrlSpan carried.
 */
fun TextView.copyUrlSpans() {
    SpannableString(text).also { string ->
        string.getSpans(0, string.length, URLSpan::class.java)
            .forEach {
                val start = string.getSpanStart(it)
                val end = string.getSpanEnd(it)
                string.removeSpan(it)

                val span = NoUnderlineUrlSpan(it.url).apply {
                    if (it is ClickableUrlSpan) {
                        onClick = it.onClick
                    }
                }
                string.setSpan(span, start, end, 0)
            }
        // The spans were changed on a new SpannableString, so it has to be set back as the text to
        // take effect.
        text = string
    }
}

fun TextView.addAfterTextChangedListener(after: (Editable) -> Unit) {
    addTextChangedListener(object : EmptyTextWatcher {
        override fun afterTextChanged(editable: Editable) {
            after(editable)
        }
    })
}

/**
 * Links must be given in the order they appear in the text.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(text)
    var startIndexOfLink = -1
    links.forEach { link ->
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                // use this to change the link color
                textPaint.color = ContextCompat.getColor(context, R.color.angi_teal)
                // toggle below value to enable/disable
                // the underline shown below the clickable text
                textPaint.isUnderlineText = false
                textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }

            override fun onClick(view: View) {
                // Moving the selection to 0 clears the highlighted range left on the link after
                // the tap. The cast holds because the text is set as SPANNABLE below.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // The search starts one past the previous match, so a phrase that appears twice maps to
        // successive occurrences.
        startIndexOfLink = text.toString().indexOf(link.first, startIndexOfLink + 1)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without LinkMovementMethod, ClickableSpan never receives taps.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}

/**
 * Emits only after debounceMillis of quiet, so typing "abc" within 300 ms gives one emission. The
 * watcher is emitted alongside so a subscriber can detach it.
 */
fun EditText.observeEditableChanges(debounceMillis: Long = 300L): Observable<Pair<Editable, TextWatcher>> =
    Observable.create<Pair<Editable, TextWatcher>> { bindEditableChanges(it) }
        .debounce(debounceMillis, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun EditText.bindEditableChanges(
    emitter: ObservableEmitter<Pair<Editable, TextWatcher>>
) {
    val watcher = EditableChangeWatcher(emitter)
    this.addTextChangedListener(watcher)
    // Removes the watcher on dispose so the EditText no longer holds the emitter.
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
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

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

fun TextView.setUrlSpanClickListener(onClick: (url: String) -> Unit) {
    SpannableString(text).also { string ->
        string.getSpans(0, string.length, URLSpan::class.java)
            .forEach {
                val start = string.getSpanStart(it)
                val end = string.getSpanEnd(it)
                string.removeSpan(it)

                // A NoUnderlineUrlSpan stays one. Any other URLSpan becomes a ClickableUrlSpan,
                // and both get the same onClick.
                val span = when (it) {
                    is NoUnderlineUrlSpan -> NoUnderlineUrlSpan(
                        it.url
                    )
                    else -> ClickableUrlSpan(it.url)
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
    // Replaces any focus listener already on the field. Does nothing while the layout has no
    // EditText.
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

fun TextView.setClickableSpan(
    startIndex: Int, endIndex: Int, onClick: () -> Unit, drawUnderline: Boolean = false, bold: Boolean = false
) {
    SpannableString(text).apply {
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not join the clickable
        // range.
        setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                onClick.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                // With an underline, the default link drawing is used and bold is ignored.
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
        linksClickable = true
        isClickable = true
        movementMethod = LinkMovementMethod.getInstance()
        // Inside apply, text resolves to the TextView property, so the spanned copy becomes the
        // view's text.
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
    // Only the first occurrence is made clickable.
    val startIndex = text.indexOf(clickableText, 0, ignoreCase)
    val endIndex = startIndex + clickableText.length
    setClickableSpan(startIndex, endIndex, onClick, drawUnderline, bold)
}

@Suppress("DEPRECATION")
fun TextView.tintCompoundDrawables(@ColorRes colorRes: Int) {
    // SRC_IN keeps each drawable's alpha but replaces its colours with the tint.
    compoundDrawables.asList().forEach {
        // positions without a drawable are null
        it?.colorFilter =
            PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
    }
}

fun TextView.setTextFromResource(@StringRes resId: Int, underlineLinks: Boolean = false) {
    val text = context.getString(resId)
    setFormattedText(text, underlineLinks)
}

/**
 * underlineLinks: whether or not to underline URLs.
 * Default behavior is false (URLs are not underlined)
 */

fun TextView.setFormattedText(htmlText: String, underlineLinks: Boolean = false) {
    text = HtmlSpannedConverter.fromHtml2(htmlText)
    movementMethod = LinkMovementMethod.getInstance()
    if (!underlineLinks) {
        // Underlines are removed by swapping the URL spans, after the HTML has been converted.
        copyUrlSpans()
    }
}
