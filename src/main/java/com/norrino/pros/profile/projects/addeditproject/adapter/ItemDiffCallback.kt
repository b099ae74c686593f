/*
 * Tells ListAdapter how to diff chip items: identity by categoryId, contents by equals.
 */
package com.norrino.pros.profile.projects.addeditproject.adapter

import androidx.recyclerview.widget.DiffUtil
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.projects.addeditproject.ChipAdapterItem

@Instrumented
object ItemDiffCallback : DiffUtil.ItemCallback<ChipAdapterItem>() {
    override fun areItemsTheSame(oldItem: ChipAdapterItem, newItem: ChipAdapterItem): Boolean {
        // Items sharing a categoryId count as one row, so a changed name rebinds that row in
        // place.
        return oldItem.categoryId == newItem.categoryId
    }

    override fun areContentsTheSame(
        oldItem: ChipAdapterItem,
        newItem: ChipAdapterItem
    ): Boolean {
        return oldItem == newItem
    }
}
