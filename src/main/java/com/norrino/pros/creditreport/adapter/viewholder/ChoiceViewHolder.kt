/*
 * Binds a task choice to a checkable button, copying the item's label and checked state onto it
 * each time a row is bound.
 */
package com.norrino.pros.creditreport.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditRequestTaskSelectionViewObject
import com.norrino.pros.databinding.CrSelectionListItemBinding

class ChoiceViewHolder(val binding: CrSelectionListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CreditRequestTaskSelectionViewObject) {
        with(binding) {
            selectionButton.setText(item.name)
            selectionButton.isChecked = item.isChecked
            selectionButton.setOnClickListener {
                // Hands the bound item itself back, so the callback knows which choice was tapped.
                item.onClick.invoke(item)
            }
        }
    }
}
