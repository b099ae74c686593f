/*
 * Binds one AccordionContentViewObject to a single-line accordion row, setting the title, body,
 * colors and chevron angle from it. A debounced tap animates the chevron and passes the item to
 * its own click callback. Expansion state is not stored here: the row only mirrors the item's
 * immutable isVisible, so the row changes state only when it is bound again with a new item.
 */
package com.belnomex.ui.components.accordion

import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.databinding.AccordionSingleLineLayoutBinding

class AccordionContentViewHolder(val binding: AccordionSingleLineLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: AccordionContentViewObject) {
        binding.title.text = item.title
        // titleSize is applied in scaled pixels, so a value of 16 gives 16sp and follows the
        // user's font scale.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize.toFloat())
        binding.content.text = item.content
        binding.content.isVisible = item.isVisible
        binding.title.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                item.textColor
            )
        )
        binding.content.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                item.contentTextColor
            )
        )
        binding.divider.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                item.dividerColor
            )
        )
        binding.chevron.setColorFilter(
            ContextCompat.getColor(
                binding.root.context,
                item.textColor
            )
        )
        // The chevron rests at 270 degrees when open and 90 when closed, which match the end
        // angles of the two rotate animations.
        val rotation = if (item.isVisible) 270f else 90f
        binding.chevron.rotation = rotation

        binding.container.setDebouncedClickListener {
            toggleChevron(item, binding)
        }
    }

    private fun toggleChevron(item: AccordionContentViewObject, binding: AccordionSingleLineLayoutBinding) {
        if (item.isVisible) {
            binding.chevron.rotateClockwise()
        } else {
            binding.chevron.rotateCounterClockwise()
        }
        item.click(item)
    }
}
