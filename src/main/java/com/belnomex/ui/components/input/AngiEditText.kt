/*
 * An AppCompatEditText that keeps the IME out of fullscreen mode and reports focus, content and
 * validity to an optional listener whenever focus or text changes. Validity comes from an optional
 * InputValidator; with none set, input always counts as valid.
 */
package com.belnomex.ui.components.input

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AngiEditText : androidx.appcompat.widget.AppCompatEditText {

    /**
     * Each constructor asserts a non-null context with !!, so passing null throws before the view
     * is built.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context!!, attrs, defStyle)

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context!!, attrs, android.R.attr.editTextStyle)

    constructor(context: Context?) : super(context!!)

    private var focusChangedCallback: FocusStateListener? = null
    private var validator: InputValidator? = null

    init {
        disableImePersonalizedLearning();
    }

    // Keeps the IME from switching to fullscreen editing
    private fun disableImePersonalizedLearning() {
        // Skipped in the layout editor preview, where the IME flag isn't applied.
        if (!isInEditMode) {
            imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
        }
    }

    fun hasContent(): Boolean {
        return text != null && text.toString().isNotEmpty()
    }

    /**
     * Without a validator the result is true; with one, a null text goes to validateEmpty and any
     * other string, including an empty one, goes to validate.
     */
    fun isTextValid(text: String?) : Boolean {
        return if (validator != null) {
            text?.let {
                validator!!.validate(it)
            } ?: run {
                validator!!.validateEmpty()
            }
        } else {
            true
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) {
            // Places the cursor after the last character each time the field gains focus.
            setSelection(text!!.length)
        }
        focusChangedCallback?.let {
            // The listener is called before super.onFocusChanged, and validity is checked against
            // the current text.
            it.onStateChanged(focused, hasContent(), isTextValid(text.toString()))
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        focusChangedCallback?.let {
            // Reports on every edit using the current focus state, so a listener can update error
            // display as the user types.
            it.onStateChanged(isFocused, hasContent(), isTextValid(text.toString()))
        }
    }

    fun setFocusChangedCallback(editTextStateCallback: FocusStateListener?) {
        focusChangedCallback = editTextStateCallback
    }

    fun setValidator(validator: InputValidator?) {
        this.validator = validator
    }

    @Instrumented
    interface FocusStateListener {
        fun onStateChanged(hasFocus: Boolean, hasContent: Boolean, isValid: Boolean)
    }

    @Instrumented
    interface InputValidator {
        fun validate(input: String) : Boolean
        fun validateEmpty() : Boolean
    }
}
