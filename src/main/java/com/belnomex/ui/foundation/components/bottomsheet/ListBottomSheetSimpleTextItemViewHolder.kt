/*
 * Binds a SimpleText item to its row: it sets the text, shows or hides the row divider, and sends
 * a tap on the row to the item's onTapped.
 */
package com.belnomex.ui.foundation.components.bottomsheet

import android.view.View
import com.belnomex.ui.databinding.BottomSheetSimpleTextBinding

class ListBottomSheetSimpleTextItemViewHolder(
    private val binding: BottomSheetSimpleTextBinding,
    private val showFirstDivider: () -> Boolean
) : ListBottomSheetViewHolder<ListBottomSheetItem.SimpleText>(binding.root) {
    override fun bind(item: ListBottomSheetItem.SimpleText) {
        binding.bottomSheetItemSimpleText.text = item.text

        // The divider is hidden only on the first item when showFirstDivider is set
        val dividerVisible = !(showFirstDivider() && layoutPosition <= 0)
        binding.bottomSheetItemSimpleTextDivider.visibility =
            if (dividerVisible) View.VISIBLE else View.GONE

        binding.root.setOnClickListener {
            item.onTapped()
        }
    }
}
