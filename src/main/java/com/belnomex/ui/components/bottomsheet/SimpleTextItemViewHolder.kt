/*
 * Binds a tappable text row, where a tap anywhere on the root view calls the item's onTapped.
 */
package com.belnomex.ui.components.bottomsheet

import android.view.View
import com.belnomex.ui.databinding.BottomSheetSimpleTextBinding

class SimpleTextItemViewHolder(
  private val binding: BottomSheetSimpleTextBinding,
  private val showFirstDivider: () -> Boolean
) : BottomSheetViewHolder<BottomSheetItem.SimpleText>(binding.root) {

  override fun bind(item: BottomSheetItem.SimpleText) {
    binding.bottomSheetItemSimpleText.text = item.text

    // The divider is hidden only when showFirstDivider() returns true and the row is at position
    // 0. For example, true at position 0 gives GONE, while false at position 0 or any value at
    // position 2 gives VISIBLE.
    binding.bottomSheetItemSimpleTextDivider.visibility = if (!showFirstDivider() || layoutPosition > 0) {
      View.VISIBLE
    } else {
      View.GONE
    }

    binding.root.setOnClickListener { item.onTapped() }
  }
}
