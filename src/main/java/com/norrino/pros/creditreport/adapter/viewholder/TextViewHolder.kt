/*
 * Shows one guideline row by copying the item's text into its only text view; the row has no
 * listeners or other state.
 */
package com.norrino.pros.creditreport.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditRequestViewObject
import com.norrino.pros.databinding.CrGuidelinesListViewItemBinding

class TextViewHolder(val binding: CrGuidelinesListViewItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CreditRequestViewObject) {
        with(binding) {
            text1.setText(item.text)
        }
    }
}
