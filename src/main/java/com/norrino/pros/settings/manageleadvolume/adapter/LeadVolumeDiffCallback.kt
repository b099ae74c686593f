package com.norrino.pros.settings.manageleadvolume.adapter

import androidx.recyclerview.widget.DiffUtil
import com.norrino.pros.settings.manageleadvolume.BusinessHoursAdapterItem

/**
 * Used to compare elements in the adapter with new list and determine the best way to add them
 * and properly animate the elements accordingly.
 */
internal object LeadVolumeDiffCallback : DiffUtil.ItemCallback<BusinessHoursAdapterItem>() {
    /**
     * Rows are identified by day alone. Two items with the same day would be treated as one
     * row.
     */
    override fun areItemsTheSame(oldItem: BusinessHoursAdapterItem, newItem: BusinessHoursAdapterItem): Boolean {
        return oldItem.day == newItem.day
    }

    /**
     * Same-day rows are rebound only when the items are not equal, for example when the hours text
     * changes.
     */
    override fun areContentsTheSame(oldItem: BusinessHoursAdapterItem, newItem: BusinessHoursAdapterItem): Boolean {
        return oldItem == newItem
    }
}
