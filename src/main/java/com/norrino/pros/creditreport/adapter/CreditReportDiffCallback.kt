/*
 * Diffs credit report items: items with the same view type count as the same item, and equals
 * decides whether an item is rebound.
 */
package com.norrino.pros.creditreport.adapter

import androidx.recyclerview.widget.DiffUtil
import com.norrino.pros.creditreport.state.CreditReportViewObject

object CreditReportDiffCallback : DiffUtil.ItemCallback<CreditReportViewObject>() {
    override fun areItemsTheSame(oldItem: CreditReportViewObject, newItem: CreditReportViewObject): Boolean {
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: CreditReportViewObject, newItem: CreditReportViewObject): Boolean {
        return oldItem == newItem
    }
}
