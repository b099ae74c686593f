package com.belnomex.ui.components.tag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.ViewTagBinding
import com.belnomex.ui.utility.dpToPx

/**
 * A tag view that can be used to display a small piece of information with a specific priority and size.
 */
class AngiTag @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    companion object {
        /**
         * An enum representing the priority of the tag. This determines the color scheme of the tag.
         * Each priority has its own background and text color:
         * - [URGENT]: white text color.
         * - [HIGH]: green text color.
         * - [MEDIUM_HIGH]: gray text color.
         * - [MEDIUM_LOW]: red text color.
         * - [LOW]: gray text color.
         * - [ANGI_KEY]: white text color, and the icon is always shown.
         */
        enum class AngiTagPriority(value: Int) {
            /**
             * The value argument is never stored. Attributes pick an entry by position through
             * values(), so the declaration order must match the integer values the XML attribute
             * uses.
             */
            URGENT(0),
            HIGH(1),
            MEDIUM_HIGH(2),
            MEDIUM_LOW(3),
            LOW(4),
            ANGI_KEY(5)
        }

        /**
         * An enum representing the size of the tag. This determines the padding, text appearance, and spacing of the tag.
         */
        enum class AngiTagSize(value: Int) {
            /**
             * As with priority, the XML integer is used as a position, so SMALL must stay first
             * and LARGE second.
             */
            SMALL(0),
            LARGE(1)
        }
    }

    /**
     * The layout is attached to this view, so this view's own padding and background are what root
     * receives.
     */
    private val binding = ViewTagBinding.inflate(LayoutInflater.from(context), this, true)

    private var text: String = ""
    private var size: AngiTagSize = AngiTagSize.SMALL
    private var priority: AngiTagPriority = AngiTagPriority.URGENT
    private var showIcon: Boolean = false

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.AngiTag).apply {
            text = getString(R.styleable.AngiTag_android_text).orEmpty()
            // An attribute value outside the enum's range throws ArrayIndexOutOfBoundsException.
            // An absent attribute gives 0, which is SMALL here and URGENT below.
            size = AngiTagSize.values()[getInt(R.styleable.AngiTag_angiTagSize, 0)]
            priority = AngiTagPriority.values()[getInt(R.styleable.AngiTag_angiTagPriority, 0)]
            showIcon = getBoolean(R.styleable.AngiTag_angiTagShowIcon, false)

            // Views are updated only after all four attributes are read, and before the typed
            // array is recycled.
            updateViews()
            recycle()
        }
    }

    private fun updateViews() {
        binding.tagText.text = text

        when (size) {
            AngiTagSize.SMALL -> {
                // SMALL uses 6dp horizontal and 2dp vertical padding with a 4dp icon gap. LARGE
                // uses 8dp, 2dp and 8dp.
                binding.root.setPadding(dpToPx(6), dpToPx(2), dpToPx(6), dpToPx(2))
                binding.tagText.setTextAppearance(R.style.label_xxs)
                binding.spacer.layoutParams.width = dpToPx(4)
            }
            AngiTagSize.LARGE -> {
                binding.root.setPadding(dpToPx(8), dpToPx(2), dpToPx(8), dpToPx(2))
                binding.tagText.setTextAppearance(R.style.label_xs)
                binding.spacer.layoutParams.width = dpToPx(8)
            }
        }

        // This block must run before the priority block, which can override the icon and spacer
        // for ANGI_KEY.
        if (showIcon) {
            binding.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_angi_check_blue, null))
            binding.icon.visibility = View.VISIBLE
            binding.spacer.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
            binding.spacer.visibility = View.GONE
        }

        val (background, textColor) = when (priority) {
            AngiTagPriority.URGENT -> R.drawable.angi_tag_urgent to R.color.white
            AngiTagPriority.HIGH -> R.drawable.angi_tag_high to R.color.green_300
            AngiTagPriority.MEDIUM_HIGH -> R.drawable.angi_tag_medium_high to R.color.gray_500
            AngiTagPriority.MEDIUM_LOW -> R.drawable.angi_tag_medium_low to R.color.red_400
            AngiTagPriority.LOW -> R.drawable.angi_tag_low to R.color.gray_500
            // ANGI_KEY replaces the icon drawable and forces the icon and spacer visible, whatever
            // showIcon says.
            AngiTagPriority.ANGI_KEY -> {
                binding.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.icon, null))
                binding.icon.visibility = View.VISIBLE
                binding.spacer.visibility = View.VISIBLE
                R.drawable.angi_tag_angi_key to R.color.white
            }
        }

        binding.root.background = ResourcesCompat.getDrawable(resources, background, null)
        binding.tagText.setTextColor(ContextCompat.getColor(context, textColor))
        // The icon is tinted with the priority's text color, so the check drawable follows the
        // text color.
        binding.icon.setColorFilter(ContextCompat.getColor(context, textColor))
    }

    /**
     * Each setter reapplies every property, so the calls can be made in any order.
     */
    fun setShowIcon(showIcon: Boolean) {
        this.showIcon = showIcon
        updateViews()
        invalidate()
    }

    fun setTagPriority(priority: AngiTagPriority) {
        this.priority = priority
        updateViews()
        invalidate()
    }

    fun setTagSize(size: AngiTagSize) {
        this.size = size
        updateViews()
        invalidate()
    }

    fun setText(text: String) {
        this.text = text
        updateViews()
        invalidate()
    }

}
