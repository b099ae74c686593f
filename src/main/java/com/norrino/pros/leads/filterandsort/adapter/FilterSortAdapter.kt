/*
 * Supplies FilterSortAdapterItem rows to a RecyclerView, inflating one FilterCellBinding per
 * holder and leaving all rendering and click wiring to SortFilterViewHolder.bind.
 */
package com.norrino.pros.leads.filterandsort.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.norrino.pros.databinding.FilterCellBinding
import com.norrino.pros.leads.filterandsort.FilterSortAdapterItem
import com.norrino.pros.leads.filterandsort.viewholder.SortFilterViewHolder

/**
 * ListAdapter diffs each list given to submitList against the current one, using the supplied item
 * callback.
 */
class FilterSortAdapter : ListAdapter<FilterSortAdapterItem, SortFilterViewHolder>(LeadMessageNavigation) {
    override fun onBindViewHolder(holder: SortFilterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortFilterViewHolder {
        // attachToParent is false because RecyclerView adds the view itself.
        val binding = FilterCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortFilterViewHolder(binding)
    }
}
