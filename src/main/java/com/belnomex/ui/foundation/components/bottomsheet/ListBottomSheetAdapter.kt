/*
 * Turns a list of ListBottomSheetItem into RecyclerView rows, matching items by id and then by
 * equality when a new list is submitted. The three built-in item kinds get view types from
 * ViewType ordinals. Any other item goes to the optional delegate, whose view types are shifted up
 * by the ViewType count in getItemViewType and shifted back down in onCreateViewHolder.
 * Simple-text holders get a lambda that reads titleVisible, so they see its current value, and
 * changing the flag rebinds the first row.
 */
package com.belnomex.ui.foundation.components.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belnomex.ui.databinding.BottomSheetSimpleTextBinding
import com.belnomex.ui.databinding.ParagraphSimpleTextBinding
import com.belnomex.ui.databinding.BottomSheetParagraphTitleTextBinding

internal class ListBottomSheetAdapter : ListAdapter<ListBottomSheetItem, ListBottomSheetViewHolder<*>>(DIFFER) {

    var adapterDelegate: ListBottomAdapterDelegate? = null

    /**
     * Only position 0 is rebound when this changes. The itemCount guard avoids notifying a
     * position that does not exist while the list is empty.
     */
    var titleVisible: Boolean = false
        set(value) {
            field = value
            if (itemCount > 0) {
                notifyItemChanged(0)
            }
        }

    companion object {
        /**
         * Matching items by id lets DiffUtil treat an edited item as a change rather than a
         * removal plus an insertion. Content equality relies on ListBottomSheetItem's equals.
         */
        private val DIFFER = object : DiffUtil.ItemCallback<ListBottomSheetItem>() {

            override fun areItemsTheSame(oldItem: ListBottomSheetItem, newItem: ListBottomSheetItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ListBottomSheetItem, newItem: ListBottomSheetItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListBottomSheetViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Any type that is not built in must be a shifted delegate type. With N ViewType values,
        // delegate type 0 arrives here as N and is passed back to the delegate as 0. Without a
        // delegate, or when it returns null, an exception is thrown.
        return when {
            viewType == ViewType.SIMPLE_TEXT.ordinal -> {
                val binding = BottomSheetSimpleTextBinding.inflate(inflater, parent, false)
                ListBottomSheetSimpleTextItemViewHolder(binding) { titleVisible == false }
            }
            viewType == ViewType.PARAGRAPH_TITLE.ordinal -> {
                val binding = BottomSheetParagraphTitleTextBinding.inflate(inflater, parent, false)
                ParagraphTitleItemViewHolder(binding)
            }
            viewType == ViewType.PARAGRAPH_TEXT.ordinal -> {
                val binding = ParagraphSimpleTextBinding.inflate(inflater, parent, false)
                ParagraphSimpleTextViewHolder(binding)
            }
            else -> adapterDelegate?.onCreateViewHolder(
                parent,
                viewType - ViewType.values().size
            ) ?: throw Exception(" unknown viewtype ")
        }
    }

    /**
     * Each holder's bindItem receives the item at its position, whatever its kind.
     */
    override fun onBindViewHolder(holder: ListBottomSheetViewHolder<*>, position: Int) {
        val item = getItem(position)
        holder.bindItem(item)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // The branch order means the built-in subclasses never reach the delegate. An unknown item
        // with no delegate throws instead of getting a type that onCreateViewHolder could not
        // build.
        return when {
            item is ListBottomSheetItem.SimpleText -> ViewType.SIMPLE_TEXT.ordinal
            item is ListBottomSheetItem.ParagraphTitle -> ViewType.PARAGRAPH_TITLE.ordinal
            item is ListBottomSheetItem.ParagraphText -> ViewType.PARAGRAPH_TEXT.ordinal
            // Delegate view types are offset past the built-in ones
            else -> (adapterDelegate?.getItemViewType(getItem(position))
                ?: throw Exception("Invalid view type")) + ViewType.values().size
        }
    }
}
