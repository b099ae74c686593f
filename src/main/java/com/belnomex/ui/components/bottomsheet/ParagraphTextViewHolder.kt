/*
 * Shows a ParagraphText row by copying its text into the bound layout's paragraph text view, with
 * no click handling.
 */
package com.belnomex.ui.components.bottomsheet

import com.belnomex.ui.databinding.ParagraphSimpleTextBinding

class ParagraphTextViewHolder(
  val binding: ParagraphSimpleTextBinding

) : BottomSheetViewHolder<BottomSheetItem.ParagraphText>(binding.root) {

  override fun bind(item: BottomSheetItem.ParagraphText) {
    binding.paragraphText.text = item.text
  }
}
