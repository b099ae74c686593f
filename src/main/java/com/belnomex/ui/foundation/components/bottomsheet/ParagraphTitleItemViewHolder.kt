/*
 * Shows a ParagraphTitle item by copying its text into the title view of its binding; it attaches
 * no click handling.
 */
package com.belnomex.ui.foundation.components.bottomsheet

import com.belnomex.ui.databinding.BottomSheetParagraphTitleTextBinding

class ParagraphTitleItemViewHolder(
    val binding: BottomSheetParagraphTitleTextBinding
) : ListBottomSheetViewHolder<ListBottomSheetItem.ParagraphTitle>(binding.root) {
    override fun bind(item: ListBottomSheetItem.ParagraphTitle) {
        binding.titleText.text = item.text
    }
}
