package com.belnomex.ui.components.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belnomex.ui.databinding.BottomSheetParagraphTitleTextBinding
import com.belnomex.ui.databinding.BottomSheetSimpleTextBinding
import com.belnomex.ui.databinding.ParagraphSimpleTextBinding

/**
 * Customizable adapter for use with ListBottomSheetDialog.
 * Adapter will communicate with ListBottomAdapterDelegate to get the viewType of special
 * BottomSheetItems and create relative ViewHolders
 */
internal class BottomSheetAdapter :
    ListAdapter<BottomSheetItem, BottomSheetViewHolder<out BottomSheetItem>>(DIFF_CALLBACK) {

    var adapterDelegate: ListBottomAdapterDelegate? = null

    var hasTitle = false
        set(value) {
            field = value
            if (itemCount > 0) {
                // Only position 0 is rebound when the title flag changes.
                notifyItemChanged(0)
            }
        }

    /**
     * Return the viewType associated to simple BottomSheetItems or
     * communicates with the adapterDelegate to get the viewType
     * of custom BottomSheetItems
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BottomSheetItem.SimpleText -> ViewType.SIMPLE_TEXT.ordinal
            is BottomSheetItem.ParagraphTitle -> ViewType.PARAGRAPH_TITLE.ordinal
            is BottomSheetItem.ParagraphText -> ViewType.PARAGRAPH_TEXT.ordinal
            else -> {
                // Delegate types are shifted past the built-in ordinals, so delegate type 0
                // becomes 3. Without a delegate, any other item throws.
                return adapterDelegate?.getViewType(getItem(position))?.plus(ViewType.values().size) ?: throw Exception("Invalid view type")
            }
        }
    }

    /**
     * Communicates to the ViewHolder what's the current BottomSheetItem
     */
    override fun onBindViewHolder(holder: BottomSheetViewHolder<out BottomSheetItem>, position: Int) {
        (holder as BottomSheetViewHolder<BottomSheetItem>).bindItem(getItem(position))
    }

    /**
     * Creates the ViewHolder, use of the 'when' statement to get the ViewHolder
     * for simple BottomSheetItems or communicate with adapterDelegate to get the ViewHolder
     * of custom BottomSheetItems
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetViewHolder<out BottomSheetItem> {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ViewType.SIMPLE_TEXT.ordinal -> {
                val binding = BottomSheetSimpleTextBinding.inflate(layoutInflater, parent, false)
                // The lambda reads hasTitle each time it is called, so later changes reach holders
                // that already exist.
                SimpleTextItemViewHolder(binding) { !hasTitle }
            }
            ViewType.PARAGRAPH_TITLE.ordinal -> {
                val binding = BottomSheetParagraphTitleTextBinding.inflate(layoutInflater, parent, false)
                ParagraphTitleViewHolder(binding)
            }
            ViewType.PARAGRAPH_TEXT.ordinal -> {
                val binding = ParagraphSimpleTextBinding.inflate(layoutInflater, parent, false)
                ParagraphTextViewHolder(binding)
            }
            else -> {
                // Subtracting the same offset gives the delegate back its own type, so 3 becomes 0
                // again.
                return adapterDelegate?.createViewHolder(parent, viewType - ViewType.values().size) ?: throw Exception(" unknown viewtype ")
            }
        }
    }

    private companion object {
        val DIFF_CALLBACK = ItemDiffCallback()
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<BottomSheetItem>() {

        override fun areItemsTheSame(oldItem: BottomSheetItem, newItem: BottomSheetItem): Boolean {
            // Rows are matched by id only. Two items with the same id count as one row, and only
            // their contents are compared.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BottomSheetItem, newItem: BottomSheetItem): Boolean {
            return oldItem == newItem
        }
    }
}
