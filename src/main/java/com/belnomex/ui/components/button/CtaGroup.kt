/*
 * Builds a vertical group of primary, secondary and link buttons from an inflated binding,
 * optionally framed as a sticky footer. Attributes read once in init feed the same public
 * properties callers use later. Those properties read and write the bound views directly, and only
 * stickyFooterStyle keeps its own field and restyles the background, divider and padding.
 */
package com.belnomex.ui.components.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.use
import com.belnomex.ui.R
import com.belnomex.ui.databinding.AngiCtaGroupBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CtaGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Normal and Tall differ only in bottom padding, and None drops the background, divider and
     * padding. Declaration order matters because init picks a value by its ordinal.
     */
    enum class StickyFooterStyle() {
        Normal,
        Tall,
        None
    }

    /**
     * This must stay above init, because initializers run in source order and the setters called
     * from init use the bound views.
     */
    private val binding = AngiCtaGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Visibility is the only state, so a button made INVISIBLE elsewhere reads as false. Setting
     * false hides the button with GONE, so it takes no space.
     */
    var hasLinkButton: Boolean
        get() = binding.linkCtaButton.visibility == View.VISIBLE
        set(value) {
            binding.linkCtaButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    var hasSecondaryButton: Boolean
        get() = binding.secondaryCtaButton.visibility == View.VISIBLE
        set(value) {
            binding.secondaryCtaButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * The field starts as Normal without running the setter, so the footer styling is first
     * applied when init assigns a value.
     */
    var stickyFooterStyle: StickyFooterStyle = StickyFooterStyle.Normal
        set(value) {
            field = value

            binding.apply {
                val isStickyFooter = (value != StickyFooterStyle.None)

                setBackgroundColor(if (isStickyFooter) Color.WHITE else Color.TRANSPARENT)
                divider.visibility = if (isStickyFooter) View.VISIBLE else View.GONE

                // Tall, for example, gives the container the shared horizontal and top padding
                // plus the tall bottom padding, while None zeroes all four sides.
                val paddingHorizontal = if (isStickyFooter) resources.getDimensionPixelSize(R.dimen.angi_cta_group_padding_horizontal) else 0
                val paddingTop = if (isStickyFooter) resources.getDimensionPixelSize(R.dimen.angi_cta_group_padding_top) else 0

                val paddingBottom = when(value) {
                    StickyFooterStyle.Normal -> resources.getDimensionPixelSize(R.dimen.angi_cta_group_normal_padding_bottom)
                    StickyFooterStyle.Tall -> resources.getDimensionPixelSize(R.dimen.angi_cta_group_tall_padding_bottom)
                    StickyFooterStyle.None -> 0
                }

                ctaContainer.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
            }
        }

    var linkButtonText: CharSequence?
        set(value) {
            binding.linkCtaButton.text = value
        }
        get() = binding.linkCtaButton.text

    var primaryButtonText: CharSequence?
        set(value) {
            binding.primaryCtaButton.text = value
        }
        get() = binding.primaryCtaButton.text

    var secondaryButtonText: CharSequence?
        set(value) {
            binding.secondaryCtaButton.text = value
        }
        get() = binding.secondaryCtaButton.text

    init {
        orientation = VERTICAL

        val defStickyFooterStyle = StickyFooterStyle.Normal

        // The stored integer indexes values() directly, so it must be 0, 1 or 2. Without the
        // attribute, Normal's ordinal is used, and the setter still runs here.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CtaGroup, 0, 0).use { typedArray ->

            this@CtaGroup.stickyFooterStyle = StickyFooterStyle.values()[typedArray.getInt(R.styleable.CtaGroup_ctaGroupStickyFooterStyle, defStickyFooterStyle.ordinal)]
            // Both optional buttons are shown unless the XML sets these attributes to false.
            hasSecondaryButton = typedArray.getBoolean(R.styleable.CtaGroup_ctaGroupHasSecondaryButton, true)
            hasLinkButton = typedArray.getBoolean(R.styleable.CtaGroup_ctaGroupHasLinkButton, true)

            // A missing text attribute gives null, which leaves that button without text.
            primaryButtonText = typedArray.getString(R.styleable.CtaGroup_ctaGroupPrimaryButtonText)
            secondaryButtonText = typedArray.getString(R.styleable.CtaGroup_ctaGroupSecondaryButtonText)
            linkButtonText = typedArray.getString(R.styleable.CtaGroup_ctaGroupLinkText)
        }
    }

    /**
     * Each of these methods replaces any earlier listener on its button, and the group keeps no
     * reference to the listener.
     */
    fun setLinkOnClickListener(listener: OnClickListener) {
        binding.linkCtaButton.setOnClickListener(listener)
    }

    fun setPrimaryOnCLickListener(listener: OnClickListener) {
        binding.primaryCtaButton.setOnClickListener(listener)
    }

    fun setSecondaryOnClickListener(listener: OnClickListener) {
        binding.secondaryCtaButton.setOnClickListener(listener)
    }
}
