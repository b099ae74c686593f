package com.belnomex.ui.foundation.components.bottomsheet

import com.belnomex.ui.foundation.databinding.BottomSheetParagraphSimpleTextBinding

class ParagraphSimpleTextViewHolder(
    val binding: BottomSheetParagraphSimpleTextBinding
) : ListBottomSheetViewHolder<ListBottomSheetItem.ParagraphText>(binding.root) {
    /**
     * Only the text is bound, and the id plays no part in the view.
     */
    override fun bind(item: ListBottomSheetItem.ParagraphText) {
        binding.paragraphText.text = item.text
    }
}
