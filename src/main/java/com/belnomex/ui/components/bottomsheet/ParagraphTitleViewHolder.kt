/*
 * Shows a ParagraphTitle row by copying its text into the bound layout's title view, with no click
 * handling.
 */
package com.belnomex.ui.components.bottomsheet

import com.belnomex.ui.databinding.BottomSheetParagraphTitleTextBinding

class ParagraphTitleViewHolder(
  val binding: BottomSheetParagraphTitleTextBinding

) : BottomSheetViewHolder<BottomSheetItem.ParagraphTitle>(binding.root) {

  override fun bind(item: BottomSheetItem.ParagraphTitle) {
    binding.titleText.text = item.text
  }
}
