/*
 * Shows a clear button beside a single EditText child, visible only while that EditText has text.
 * When the EditText is added as a child, addView wires a text listener and a click listener to the
 * inflated button, resizes the button from the EditText's paddings, and widens the EditText's
 * right padding so text does not run under the button. Other children pass through unchanged, and
 * a second EditText is rejected.
 */
package com.norrino.pros.views

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.norrino.pros.databinding.ClearableEdittextContainerClearBinding
import com.norrino.pros.utilities.kotlinextensions.afterTextChanged

class ClearableEditTextContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = ClearableEdittextContainerClearBinding.inflate(LayoutInflater.from(context), this, true)
    var editText: EditText? = null

    init {
        // Animates the clear button as updateButtonVisibility switches it between VISIBLE and
        // GONE.
        layoutTransition = LayoutTransition()
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child !is EditText) {
            super.addView(child, index, params)
        } else if (editText == null) {
            super.addView(child, index, params)
            child.afterTextChanged { updateButtonVisibility(it.toString()) }
            // Syncs the button with any text already present, since the listener only reacts to
            // later changes.
            updateButtonVisibility(child.text.toString())
            binding.clearableEditTextContainerClear.setOnClickListener {
                child.setText("")
            }

            val clearButtonLayoutParams = binding.clearableEditTextContainerClear.layoutParams as ViewGroup.MarginLayoutParams
            val clearButtonWidth = clearButtonLayoutParams.width
            val clearButtonHeight = clearButtonLayoutParams.height
            // The button grows by the EditText's paddingEnd and takes half of it as each margin.
            // For example, width 24 px and paddingEnd 16 px give width 40 px and 8 px margins, the
            // same arithmetic as with paddingTop for height.
            clearButtonLayoutParams.apply {
                width = clearButtonWidth + child.paddingEnd
                marginStart = child.paddingEnd / 2
                marginEnd = child.paddingEnd / 2

                height = clearButtonHeight + child.paddingTop
                topMargin = child.paddingTop / 2
                bottomMargin = child.paddingTop / 2
            }
            binding.clearableEditTextContainerClear.apply {
                layoutParams = clearButtonLayoutParams
                setPadding(child.paddingEnd / 2, child.paddingTop / 2, child.paddingEnd / 2, child.paddingTop / 2)
            }
            child.apply {
                // Right padding becomes the original button width plus twice paddingEnd, which is
                // 24 + 32 = 56 px in the example above. That matches the button's 40 px plus its
                // two 8 px margins.
                setPadding(paddingLeft, paddingTop, clearButtonWidth + paddingEnd * 2, paddingBottom)
            }
            editText = child
        } else {
            throw IllegalArgumentException("${this::class} only supports a single EditText")
        }
    }

    private fun updateButtonVisibility(text: String) {
        binding.clearableEditTextContainerClear.visibility = if (text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
