/*
 * Wraps an inflated text field and a helper line in a vertical LinearLayout and exposes the
 * field's text and the helper line as an error. Setting a non-empty error shows the line, and a
 * null or empty one hides it. Reading error returns the line's text only while the line is
 * visible.
 */
package com.belnomex.ui.components.input

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.belnomex.ui.databinding.TextInputBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A text field with a helper line under it that shows an error when one is set.
 */
class AngiTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated and attached to this layout as the first property, so the child views exist before
     * the init block runs.
     */
    private val binding = TextInputBinding.inflate(LayoutInflater.from(context), this, true)

    val editText: TextInputEditText = binding.angiTextInputEditText
    val textInputLayout: TextInputLayout = binding.angiTextInputLayout

    val text: Editable? get() = editText.text

    var error: CharSequence?
        get() = binding.textInputHelperText.text.takeIf { isErrorVisible }
        set(value) {
            binding.textInputHelperText.text = value
            binding.textInputHelperText.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    val isErrorVisible: Boolean get() = binding.textInputHelperText.visibility == View.VISIBLE

    init {
        orientation = VERTICAL
        // Starts hidden, so error reads null until a non-empty value is set.
        binding.textInputHelperText.visibility = View.GONE
    }

    fun setText(text: CharSequence?) = editText.setText(text)

    fun setError(@StringRes error: Int) {
        // Resolves the string resource and goes through the error property, so visibility follows
        // the same empty check.
        this.error = context.getString(error)
    }

    fun clearError() {
        error = null
    }
}
