/*
 * Compound view that pairs a switch with a title, set up from XML attributes while it is
 * constructed. Switch changes are passed on to a replaceable onCheckedListener, and the class is
 * open for subclassing.
 */
package com.belnomex.ui.pro.components.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnomex.ui.pro.R
import com.belnomex.ui.pro.databinding.ViewAngiProToggleBinding

open class AngiProToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding =
        ViewAngiProToggleBinding.inflate(LayoutInflater.from(context), this, true)

    var onCheckedListener: (CompoundButton, Boolean) -> Unit = { _, _ -> }

    var title: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    var checked: Boolean
        get() = binding.toggleSwitch.isChecked
        set(value) {
            binding.toggleSwitch.isChecked = value
        }

    init {
        applyAttributes(attrs)

        // Registered after applyAttributes, so the initial toggleChecked value from XML does not
        // reach onCheckedListener.
        binding.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onCheckedListener.invoke(buttonView, isChecked) }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.AngiProToggleView).run {
            title = getString(R.styleable.AngiProToggleView_toggleTitle)
            // Defaults to unchecked when toggleChecked is absent.
            val isChecked = getBoolean(R.styleable.AngiProToggleView_toggleChecked, false)
            binding.toggleSwitch.isChecked = isChecked
            // Recycled only after every value is read, because the TypedArray must not be used
            // afterwards.
            recycle()
        }
    }
}
