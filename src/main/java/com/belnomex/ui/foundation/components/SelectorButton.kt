package com.belnomex.ui.foundation.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.belnomex.ui.foundation.R
import com.belnomex.ui.databinding.SelectorButtonBinding

class SelectorButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), Checkable {

    interface OnCheckedChangeListener {

        /**
         * Called when the checked state of a selector button has changed.
         *
         * @param buttonView The selector button view whose state has changed.
         * @param isChecked  The new checked state of buttonView.
         */
        fun onCheckedChanged(buttonView: SelectorButton, isChecked: Boolean)
    }

    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    private val binding = SelectorButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The container takes clicks and the inner radio button ignores them, so every tap goes
        // through performClick.
        isClickable = true
        binding.radioButton.isClickable = false

        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.SelectorButton
        )

        // This calls setChecked before any listener is set, so the initial state notifies no one.
        isChecked = typedArray.getBoolean(R.styleable.SelectorButton_checked, false)
        with(binding.radioButton) {
            typedArray.getDrawable(R.styleable.SelectorButton_iconDrawable)?.run {
                setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
                // Padding only applies when an icon is given. Without iconPadding it falls back to
                // selector_button_icon_padding.
                compoundDrawablePadding = typedArray.getDimensionPixelSize(
                        R.styleable.SelectorButton_iconPadding,
                        context.resources.getDimensionPixelSize(R.dimen.selector_button_icon_padding)
                )
            }
            typedArray.getString(R.styleable.SelectorButton_buttonText)?.run {
                text = this
            }
        }

        typedArray.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.radioButton.isEnabled = enabled
        binding.label.isEnabled = enabled
    }

    /**
     * Changes the checked state of this selector button.
     *
     * @param checked true to check the selector button, false to uncheck it
     */
    override fun setChecked(checked: Boolean) {
        binding.radioButton.isChecked = checked
        // This fires on every call, even when the state does not change. The radio button's own
        // listener fires only on a change.
        onCheckedChangeListener?.onCheckedChanged(this, checked)
        // The icon is tinted white while checked, and null removes the tint when unchecked.
        TextViewCompat.setCompoundDrawableTintList(binding.radioButton, if (checked) ColorStateList.valueOf(Color.WHITE) else null)
    }

    /**
     * @return The current checked state of the selector button.
     */
    override fun isChecked(): Boolean {
        return binding.radioButton.isChecked
    }

    /**
     * Change the checked state of the view to the inverse of its current state
     */
    override fun toggle() {
        isChecked = !isChecked()
    }

    override fun performClick(): Boolean {
        // A click only ever checks and never unchecks, as a radio button does. The click is always
        // reported as handled.
        if (!isChecked()) {
            toggle()
        }
        super.performClick()
        return true
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
        // This listener is registered on the inner radio button, separate from the widget
        // listener. Passing null removes it.
        binding.radioButton.setOnCheckedChangeListener(
                if (onCheckedChangeListener == null) null else CompoundButton.OnCheckedChangeListener { _, isChecked ->
                    onCheckedChangeListener.onCheckedChanged(this, isChecked)
                }
        )
    }

    /**
     * Set a separate check change listener that is notified from [setChecked],
     * independent of the one set with [setOnCheckedChangeListener]
     */
    internal fun setOnCheckedChangeWidgetListener(onCheckedChangeWidgetListener: OnCheckedChangeListener?) {
        onCheckedChangeListener = onCheckedChangeWidgetListener
    }
}
