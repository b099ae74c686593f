/*
 * Shows a task category row by putting the item's name into its single name view; no click
 * handling is attached here.
 */
package com.norrino.pros.creditreport.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditRequestTaskCategoryViewObject
import com.norrino.pros.databinding.CategoryTaskViewItemBinding

class NameViewHolder(private val binding: CategoryTaskViewItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CreditRequestTaskCategoryViewObject) {
        binding.name.setText(item.name)
    }
}
