/*
 * Shows a ParagraphText item by copying its text into the paragraph text view; it attaches no
 * click handling.
 */
package com.belnomex.ui.foundation.components.bottomsheet

import com.belnomex.ui.databinding.ParagraphSimpleTextBinding

class ParagraphSimpleTextViewHolder(
    val binding: ParagraphSimpleTextBinding
) : ListBottomSheetViewHolder<ListBottomSheetItem.ParagraphText>(binding.root) {
    override fun bind(item: ListBottomSheetItem.ParagraphText) {
        binding.paragraphText.text = item.text
    }
}
