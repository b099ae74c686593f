/*
 * A bottom-bar tab button inflated into a FrameLayout, configured once from XML attributes and
 * then updated through its badge and selection methods. Selection drives the highlight and the
 * label colour, while the badge shows a count, a capped count or an empty marker.
 */
package com.norrino.pros.baseactivities.view.bottomnav

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.norrino.pros.R
import com.norrino.pros.databinding.BottomNavigationButtonBinding
import com.norrino.pros.utilities.kotlinextensions.visibleIf

class BottomNavButton(
        context: Context,
        attrs: AttributeSet? = null
): FrameLayout(context, attrs) {

    private val binding: BottomNavigationButtonBinding = BottomNavigationButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Title defaults to empty, the badge to a deep red background with white text, and
        // selection to off; the typed array is recycled only after every value is read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomNavButton)

        val title = typedArray.getString(R.styleable.BottomNavButton_navButtonTitle) ?: ""
        val icon = typedArray.getDrawable(R.styleable.BottomNavButton_navButtonIcon)
        binding.buttonTextAndIcon.text = title
        binding.buttonTextAndIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(null, icon, null, null)

        val unreadBackground = typedArray.getColor(R.styleable.BottomNavButton_unreadCountBackground, ResourcesCompat.getColor(typedArray.resources, R.color.deep_red, null))
        val unreadTextColor = typedArray.getColor(R.styleable.BottomNavButton_unreadCountTextColor, Color.WHITE)
        binding.unreadCountText.backgroundTintList = ColorStateList.valueOf(unreadBackground)
        binding.unreadCountText.setTextColor(unreadTextColor)

        val isSelected = typedArray.getBoolean(R.styleable.BottomNavButton_navButtonSelected, false)
        toggleSelected(isSelected)

        typedArray.recycle()
    }

    fun setBadgeNumber(badgeNumber: Int, threshold: Int = Int.MAX_VALUE, showBadgeNumber: Boolean = true) {
        // Counts above threshold are capped, e.g. 150 with threshold 99 gives "99+"; with the
        // default Int.MAX_VALUE the raw number is shown. Zero or negative hides the badge, and
        // showBadgeNumber false leaves an empty badge visible.
        val count = if (badgeNumber > threshold) "$threshold+" else badgeNumber.toString()
        binding.unreadCountText.visibleIf(badgeNumber > 0)
        binding.unreadCountText.text = if (showBadgeNumber) count else ""
    }

    fun toggleSelected(isSelected: Boolean) {
        this.isSelected = isSelected
        binding.highlight.visibleIf(isSelected)

        // Index 1 is the top drawable set in init; the label colour (denim when selected, coal
        // gray otherwise) only changes when such an icon is present.
        binding.buttonTextAndIcon.compoundDrawables[1]?.let { drawable ->
            DrawableCompat.wrap(drawable)?.let {
                val color = when {
                    isSelected -> ContextCompat.getColor(this.context, R.color.denim)
                    else -> ContextCompat.getColor(this.context, R.color.coal_gray)
                }
                binding.buttonTextAndIcon.setTextColor(color)
            }
        }
    }
}
