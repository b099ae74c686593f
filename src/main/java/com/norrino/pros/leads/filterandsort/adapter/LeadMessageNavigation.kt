package com.norrino.pros.leads.filterandsort.adapter

import androidx.recyclerview.widget.DiffUtil
import com.norrino.pros.leads.filterandsort.FilterSortAdapterItem

/**
 * FilterSortAdapter's diff: a row is the same row while its header and name are, and it is
 * redrawn when its selection or date range changes.
 */
object LeadMessageNavigation : DiffUtil.ItemCallback<FilterSortAdapterItem>() {
    override fun areItemsTheSame(oldItem: FilterSortAdapterItem, newItem: FilterSortAdapterItem) =
        oldItem.headerText == newItem.headerText && oldItem.nameText == newItem.nameText

    override fun areContentsTheSame(oldItem: FilterSortAdapterItem, newItem: FilterSortAdapterItem) =
        oldItem.isSelected == newItem.isSelected && oldItem.customDateRangeText == newItem.customDateRangeText
}
