/*
 * Shows a label above a read-only text value and exposes both texts as properties that read and
 * write the inflated views. The init block copies the XML label and input attributes through those
 * properties, which works because the binding field is initialized before init runs.
 */
package com.norrino.design

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.databinding.LayoutReadOnlyFieldBinding

@Instrumented
class AngiReadOnlyInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout at construction, so the properties below can be used
     * from init onward.
     */
    val binding = LayoutReadOnlyFieldBinding.inflate(LayoutInflater.from(context), this, true)

    var input: CharSequence?
        get() = binding.input.text
        set(value) {
            binding.input.text = value
        }

    var label: CharSequence?
        get() = binding.label.text
        set(value) {
            binding.label.text = value
        }

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AngiReadOnlyInputField, 0, 0)
        label = typedArray.getString(R.styleable.AngiReadOnlyInputField_label)
        input = typedArray.getString(R.styleable.AngiReadOnlyInputField_input)

        // Recycled only after both strings have been read.
        typedArray.recycle()
    }
}
