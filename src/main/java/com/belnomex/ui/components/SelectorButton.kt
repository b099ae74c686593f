/*
 * Provides a checkable row that wraps an inflated radio button and label, so a tap anywhere on the
 * layout drives the radio state. setChecked updates the inner radio button, notifies the internal
 * listener installed by an owning group, and tints the radio white only while checked. A tap can
 * check the row but never uncheck it; unchecking comes from setChecked or a group. XML attributes
 * give the initial checked state, an optional start icon with padding, and the text.
 */
package com.belnomex.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.CompoundButtonCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.SelectorButtonBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SelectorButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs),
    Checkable {

    private val binding = SelectorButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var checkedChangeListener: SelectionListener? = null

    override fun isChecked() = binding.radioButton.isChecked

    override fun setChecked(checked: Boolean) {
        binding.radioButton.isChecked = checked
        // The internal listener hears every call, even when the value did not change;
        // SelectorGroup relies on this to track selection.
        checkedChangeListener?.onButtonChecked(this, checked)
        val tintColor = if (checked) {
            ColorStateList.valueOf(Color.WHITE)
        } else {
            null
        }
        // A null tint list falls back to the radio button's default tint.
        CompoundButtonCompat.setButtonTintList(binding.radioButton, tintColor)
    }

    override fun toggle() {
        isChecked = !isChecked
    }

    override fun performClick(): Boolean {
        // A tap on an already checked row changes nothing, but super still runs so click listeners
        // and accessibility events fire.
        if (!isChecked) {
            toggle()
        }
        super.performClick()
        return true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.radioButton.isEnabled = enabled
        binding.label.isEnabled = enabled
    }

    fun setOnCheckedChangeListener(listener: SelectionListener?) {
        // This public listener sits on the inner radio button and fires only on real state
        // changes; passing null removes it. It is separate from the group's internal listener.
        binding.radioButton.setOnCheckedChangeListener(listener?.let {
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                listener.onButtonChecked(this, isChecked)
            }
        })
    }

    internal fun setOnCheckedChangeWidgetListener(listener: SelectionListener?) {
        checkedChangeListener = listener
    }

    init {
        isClickable = true
        // The inner radio button ignores taps so they reach this layout's performClick.
        binding.radioButton.isClickable = false
        context.obtainStyledAttributes(attrs, R.styleable.SelectorButton).apply {
            // Runs setChecked while checkedChangeListener is still null, so no group is notified
            // of the initial state.
            isChecked = getBoolean(R.styleable.SelectorButton_checked, false)
            with(binding.radioButton) {
                getDrawable(R.styleable.SelectorButton_iconDrawable)?.let {
                    setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                    // Padding is applied only when an icon is given, falling back to the
                    // selector_button_icon_padding dimension.
                    compoundDrawablePadding = getDimensionPixelSize(
                        R.styleable.SelectorButton_iconPadding,
                        context.resources.getDimensionPixelSize(R.dimen.selector_button_icon_padding)
                    )
                }
                getString(R.styleable.SelectorButton_buttonText)?.let { text = it }
                recycle()
            }
        }
    }

    @Instrumented
    interface SelectionListener {

        fun onButtonChecked(buttonView: SelectorButton, isChecked: Boolean)
    }
}
