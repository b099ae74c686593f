/*
 * Renders the credit report list from CreditReportViewObject items, each of which carries a
 * CreditReportViewType enum. getItemViewType exposes that enum's ordinal, and onCreateViewHolder
 * turns the ordinal back into a layout binding and a holder class. onBindViewHolder then hands the
 * item to the holder only when the item's class matches what that holder binds. Lists come in
 * through ListAdapter's submitList and are diffed with CreditReportDiffCallback.
 */
package com.norrino.pros.creditreport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.creditreport.adapter.viewholder.BestPracticeViewHolder
import com.norrino.pros.creditreport.adapter.viewholder.ChoiceViewHolder
import com.norrino.pros.creditreport.adapter.viewholder.LinkViewHolder
import com.norrino.pros.creditreport.adapter.viewholder.NameViewHolder
import com.norrino.pros.creditreport.adapter.viewholder.SelectionViewHolder
import com.norrino.pros.creditreport.adapter.viewholder.TextViewHolder
import com.norrino.pros.creditreport.state.CreditReportViewObject
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditRequestHeaderViewObject
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditRequestSelectionObject
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditRequestTaskCategoryViewObject
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditRequestTaskSelectionViewObject
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditRequestViewObject
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditResultViewObject
import com.norrino.pros.creditreport.state.CreditReportViewType.CREDIT_REQUEST_APPROVAL_VIEW_TYPE
import com.norrino.pros.creditreport.state.CreditReportViewType.CREDIT_REQUEST_CAUSE_VIEW_TYPE
import com.norrino.pros.creditreport.state.CreditReportViewType.CREDIT_REQUEST_TASK_CATEGORY
import com.norrino.pros.creditreport.state.CreditReportViewType.CREDIT_REQUEST_TASK_HEADER
import com.norrino.pros.creditreport.state.CreditReportViewType.CREDIT_REQUEST_TASK_SELECTION_VIEW_TYPE
import com.norrino.pros.creditreport.state.CreditReportViewType.CREDIT_REQUEST_VIEW_TYPE
import com.norrino.pros.databinding.CategoryTaskViewItemBinding
import com.norrino.pros.databinding.CrAdjacentHeaderItemBinding
import com.norrino.pros.databinding.CrGuidelinesListViewItemBinding
import com.norrino.pros.databinding.CrResultsBestpracticesListItemBinding
import com.norrino.pros.databinding.CrSelectionListItemBinding

class CreditReportAdapter : ListAdapter<CreditReportViewObject, RecyclerView.ViewHolder>(CreditReportDiffCallback)
{
    /**
     * The view type is the enum ordinal. For example, an item whose viewType is
     * CREDIT_REQUEST_TASK_HEADER yields that constant's ordinal, which onCreateViewHolder maps to
     * LinkViewHolder. Both sides use ordinal, so reordering the enum constants keeps them
     * consistent.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val creditRequestViewObject = getItem(position)
        // Each holder binds one view object class. If the holder and item classes do not match,
        // nothing is bound and the recycled view keeps its previous content.
        when (holder) {
            is TextViewHolder ->
                if (creditRequestViewObject is CreditRequestViewObject) {
                    holder.bind(creditRequestViewObject)
                }
            is SelectionViewHolder ->
                if (creditRequestViewObject is CreditRequestSelectionObject) {
                    holder.bind(creditRequestViewObject)
                }
            is BestPracticeViewHolder ->
                if (creditRequestViewObject is CreditResultViewObject) {
                    holder.bind(creditRequestViewObject)
                }
            is ChoiceViewHolder ->
                if (creditRequestViewObject is CreditRequestTaskSelectionViewObject) {
                    holder.bind(creditRequestViewObject)
                }
            is LinkViewHolder ->
                if (creditRequestViewObject is CreditRequestHeaderViewObject) {
                    holder.bind(creditRequestViewObject)
                }
            is NameViewHolder ->
                if (creditRequestViewObject is CreditRequestTaskCategoryViewObject) {
                    holder.bind(creditRequestViewObject)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Two view types, cause and task selection, inflate the same CrSelectionListItemBinding
        // layout but get different holders. Any ordinal without a branch, such as
        // CREDIT_REQUEST_TASK_SEARCH, reaches the else branch and throws IllegalStateException.
        return when (viewType) {
            CREDIT_REQUEST_VIEW_TYPE.ordinal -> {
                val binding = CrGuidelinesListViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextViewHolder(binding)
            }
            CREDIT_REQUEST_CAUSE_VIEW_TYPE.ordinal -> {
                val binding = CrSelectionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SelectionViewHolder(binding)
            }
            CREDIT_REQUEST_APPROVAL_VIEW_TYPE.ordinal -> {
                val binding = CrResultsBestpracticesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BestPracticeViewHolder(binding)
            }
            CREDIT_REQUEST_TASK_SELECTION_VIEW_TYPE.ordinal -> {
                val binding = CrSelectionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChoiceViewHolder(binding)
            }
            CREDIT_REQUEST_TASK_HEADER.ordinal -> {
                val binding = CrAdjacentHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LinkViewHolder(binding)
            }
            CREDIT_REQUEST_TASK_CATEGORY.ordinal -> {
                val binding = CategoryTaskViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NameViewHolder(binding)
            }
            else -> throw IllegalStateException()
        }
    }
}
