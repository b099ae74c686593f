package com.belnomex.ui.foundation.components.bottomsheet

import com.belnomex.ui.foundation.databinding.BottomSheetParagraphTitleTextBinding

class ParagraphTitleItemViewHolder(
    val binding: BottomSheetParagraphTitleTextBinding
) : ListBottomSheetViewHolder<ListBottomSheetItem.ParagraphTitle>(binding.root) {
    override fun bind(item: ListBottomSheetItem.ParagraphTitle) {
        // The title binding also names its text view paragraphText, and only the text is bound.
        binding.paragraphText.text = item.text
    }
}
