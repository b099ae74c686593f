/*
 * Binds a header row: the lead information goes to the provider view, and a tap on the link text
 * runs the item's no-argument callback, replaced on every bind.
 */
package com.norrino.pros.creditreport.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditRequestHeaderViewObject
import com.norrino.pros.databinding.CrAdjacentHeaderItemBinding

class LinkViewHolder(private val binding: CrAdjacentHeaderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CreditRequestHeaderViewObject) {
        with(binding) {
            creditServiceProvider.bindLeadInfo(item.leadInfo)
            linkTV.setOnClickListener {
                item.onClick.invoke()
            }
        }
    }
}
