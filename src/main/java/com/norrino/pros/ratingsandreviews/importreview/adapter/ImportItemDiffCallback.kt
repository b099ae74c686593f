/*
 * Tells DiffUtil how import rows change: two rows count as the same item when their view types
 * match, and as unchanged only when the items are fully equal.
 */
package com.norrino.pros.ratingsandreviews.importreview.adapter

import androidx.recyclerview.widget.DiffUtil

import com.norrino.pros.ratingsandreviews.importreview.ImportListItem

object ImportItemDiffCallback : DiffUtil.ItemCallback<ImportListItem>() {

    override fun areItemsTheSame(
        oldItem: ImportListItem,
        newItem: ImportListItem,
    ): Boolean = oldItem.viewType == newItem.viewType

    override fun areContentsTheSame(
        oldItem: ImportListItem,
        newItem: ImportListItem,
    ) = oldItem == newItem
}
