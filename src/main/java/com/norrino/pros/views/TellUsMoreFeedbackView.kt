/*
 * Feedback form view made of a multi-line text input and a submit button that is enabled only
 * while the text is not blank. Callers read the entered text through input and attach their click
 * handler with setButtonListener.
 */
package com.norrino.pros.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.databinding.TellUsMoreFeedbackViewBinding

@Instrumented
class TellUsMoreFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding: TellUsMoreFeedbackViewBinding = TellUsMoreFeedbackViewBinding.inflate(
        LayoutInflater.from(getContext()),
        this,
        true
    )

    val input: String
        get() = binding.tellUsMoreInput.text

    init {
        // After each edit, any non-whitespace character enables the button, and clearing the text
        // or leaving only spaces disables it again.
        binding.tellUsMoreInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tellUsMoreButton.isEnabled = !s.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        with (binding.tellUsMoreInput.editText) {
            // minHeight here resolves to the edit text, since ViewGroup.LayoutParams has no such
            // field. Both its text min height and its view minimum height get the same dimension.
            updateLayoutParams<ViewGroup.LayoutParams> {
                minHeight = this@with.resources.getDimensionPixelSize(R.dimen.text_input_big)
                minimumHeight = this@with.minHeight
            }
            // The multi-line flag together with isSingleLine false lets the text break over
            // several lines instead of staying on one.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            isSingleLine = false
            background =
                context.getDrawable(R.drawable.rounded_gray_border)
        }
    }

    /**
     * Sets the submit button's click handler, replacing any earlier one.
     */
    fun setButtonListener(onClickListener: View.OnClickListener) {
        binding.tellUsMoreButton.setOnClickListener(onClickListener)
    }
}
