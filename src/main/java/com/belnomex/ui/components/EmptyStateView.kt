/*
 * Inflates an empty-state layout with an icon, a heading, a subheading and an action button, and
 * fills them from XML attributes when it is built. After that, callers change the content through
 * the setters below. Each setter hides its view when the value is null, or empty for text, so an
 * unset part takes no space. The init block writes to the bindings directly, so XML text never
 * changes visibility.
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.belnomex.ui.R
import com.belnomex.ui.databinding.EmptyStateBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EmptyStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    public val binding: EmptyStateBinding =
        EmptyStateBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyStateView)
        // With no icon attribute in XML, the red magnifying-glass drawable is shown.
        binding.categoryAndServiceIcon.setImageResource(typedArray.getResourceId(
            R.styleable.EmptyStateView_icon,
            R.drawable.ic_magnifying_glass_red
        ))

        binding.heading.text = typedArray.getString(R.styleable.EmptyStateView_heading)
        binding.subheading.text = typedArray.getString(R.styleable.EmptyStateView_subheading)
        binding.ctaButton.text = typedArray.getString(R.styleable.EmptyStateView_ctaText)
        // The typed array is released here and must not be read after this line.
        typedArray.recycle()
    }

    fun setCtaOnClickListener(onClickListener: OnClickListener) {
        binding.ctaButton.setOnClickListener(onClickListener)
    }

    /**
     * A null id clears the drawable and sets the icon to GONE, so it takes no layout space. Any
     * non-null id shows the icon again.
     */
    fun setIcon(@DrawableRes iconResource: Int?) {
        iconResource?.also { id ->
            binding.categoryAndServiceIcon.setImageResource(id)
        } ?: run {
            binding.categoryAndServiceIcon.setImageDrawable(null)
        }

        binding.categoryAndServiceIcon.visibility = if (iconResource == null) View.GONE else View.VISIBLE
    }

    var ctaButtonText: CharSequence?
        get() = binding.ctaButton.text
        set(value) {
            binding.ctaButton.text = value
            // Null or empty text removes the button, so a screen with no action shows no blank
            // button.
            binding.ctaButton.isVisible = !value.isNullOrEmpty()
        }

    var heading: CharSequence?
        get() = binding.heading.text
        set(value) {
            binding.heading.text = value
            binding.heading.isVisible = !value.isNullOrEmpty()
        }

    var subheading: CharSequence?
        get() = binding.subheading.text
        set(value) {
            binding.subheading.text = value
            binding.subheading.isVisible = !value.isNullOrEmpty()
        }
}
