/*
 * Draws one FilterSortAdapterItem into a filter cell. A header row shows only its header text and
 * ignores taps. An option row shows its name, an optional date-range line and a check mark, and
 * passes its FilterSortAction to the item's click callback.
 */
package com.norrino.pros.leads.filterandsort.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.FilterCellBinding
import com.norrino.pros.leads.filterandsort.FilterSortAdapterItem

class SortFilterViewHolder(private val binding: FilterCellBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: FilterSortAdapterItem) {
        with(binding) {
            filterHeaderTv.text = item.headerText
            filterHeaderTv.visibility = if (item.isHeaderVisible) View.VISIBLE else View.GONE

            filterNameTv.text = item.nameText
            filterNameTv.visibility = if (!item.isHeaderVisible) View.VISIBLE else View.GONE

            filterExtraTv.text = item.customDateRangeText
            // An empty customDateRangeText hides the extra line.
            filterExtraTv.visibility = if (item.customDateRangeText.isNotEmpty()) View.VISIBLE else View.GONE

            filterFullbleedDivider.visibility = if (item.showFullBleedDivider) View.VISIBLE else View.GONE

            // INVISIBLE rather than GONE keeps the check's space, so option rows keep the same
            // layout whether selected or not.
            selectedFilterCheck.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE

            if (!item.isHeaderVisible) {
                root.setOnClickListener { view -> handleItemClick(item, view) }
            } else {
                // Holders are reused, so a header bound after an option must drop that option's
                // listener.
                root.setOnClickListener(null)
                root.isClickable = false
            }
        }
    }

    companion object {
        private fun handleItemClick(item: FilterSortAdapterItem, view: View) {
            item.click.invoke(item.type)
        }
    }
}
