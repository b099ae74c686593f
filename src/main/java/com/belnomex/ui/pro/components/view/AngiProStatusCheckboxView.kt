/*
 * Compound view that pairs a checkbox with a title and a tinted bubble icon, set up from XML
 * attributes while it is constructed. The inflated binding backs the title and checked properties,
 * and checkbox changes are passed on to the replaceable onCheckedListener.
 */
package com.belnomex.ui.pro.components.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getResourceIdOrThrow
import com.belnomex.ui.pro.R
import com.belnomex.ui.pro.databinding.ViewAngiProStatusCheckboxBinding

class AngiProStatusCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * Declared before init so the binding exists when attributes are applied. Inflating with
     * attachToParent true adds the layout as a child of this view.
     */
    private val binding = ViewAngiProStatusCheckboxBinding.inflate(LayoutInflater.from(context), this, true)

    var onCheckedListener: (CompoundButton, Boolean) -> Unit = { _, _ -> }

    var title: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    var checked: Boolean
        get() = binding.checkbox.isChecked
        set(value) {
            binding.checkbox.isChecked = value
        }

    init {
        applyAttributes(attrs)

        // The lambda reads onCheckedListener on each change, so a listener assigned later still
        // receives events.
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked -> onCheckedListener.invoke(buttonView, isChecked) }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.AngiProStatusCheckboxView).run {
            title = getString(R.styleable.AngiProStatusCheckboxView_checkboxTitle)
            // Throws if bubbleColor is missing from the XML, so every usage must supply it.
            updateBubbleColor(getResourceIdOrThrow(R.styleable.AngiProStatusCheckboxView_bubbleColor))
            recycle()
        }
    }

    /**
     * Dynamically changes the bubble icon's color at runtime.
     * @param bubbleColor id of the bubble color to apply
     */
    fun updateBubbleColor(bubbleColor: Int) {
        // Expects a color resource id, which is resolved against this view's context, rather than
        // a color int.
        binding.bubble.setColorFilter(ContextCompat.getColor(context, bubbleColor))
    }
}
