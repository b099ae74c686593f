/*
 * Shows a list of lead sections in a RecyclerView, with one row layout per kind of section. Each
 * item's view type is the ordinal of its viewType, and onCreateViewHolder turns that number back
 * into the matching binding and holder. onBindViewHolder then casts the item to the section class
 * that the holder expects and binds it. Lists are compared through OppLeadDiffCallback.
 */
package com.norrino.pros.opportunityleads.redesign.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.RowItemOlFreshnessBinding
import com.norrino.pros.databinding.RowItemOlProjectDetailsBinding
import com.norrino.pros.databinding.RowItemOlTaskAndLocationBinding
import com.norrino.pros.opportunityleads.redesign.LeadSection
import com.norrino.pros.opportunityleads.redesign.ViewType
import com.norrino.pros.opportunityleads.redesign.adapter.viewholder.FreshnessViewHolder
import com.norrino.pros.opportunityleads.redesign.adapter.viewholder.ProjectDetailsViewHolder
import com.norrino.pros.opportunityleads.redesign.adapter.viewholder.TaskAndLocationViewHolder

class OppLeadRedesignAdapter: ListAdapter<LeadSection, RecyclerView.ViewHolder>(OppLeadDiffCallback) {

    /**
     * Uses the enum ordinal as the type id, so the branches in onCreateViewHolder must compare
     * against the same ordinals; for example, an item whose viewType is TaskAndLocation yields
     * TaskAndLocation.ordinal here.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.FreshnessIndicator.ordinal) {
            val binding = RowItemOlFreshnessBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FreshnessViewHolder(binding)
        } else if (viewType == ViewType.TaskAndLocation.ordinal) {
            val binding = RowItemOlTaskAndLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TaskAndLocationViewHolder(binding)
        } else if (viewType == ViewType.ProjectDetails.ordinal) {
            val binding = RowItemOlProjectDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProjectDetailsViewHolder(binding)
        } else {
            // Reached for any ordinal without a branch above, so adding a ViewType without a
            // holder here fails when the row is created.
            throw Exception()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FreshnessViewHolder) {
            // If the item at this position is not the section class this holder binds, the method
            // returns and the row keeps whatever it showed before.
            val freshnessIndicator = getItem(position) as? LeadSection.FreshnessIndicator ?: return
            holder.bind(freshnessIndicator)
        } else if (holder is TaskAndLocationViewHolder) {
            val taskInfo = getItem(position) as? LeadSection.TaskInfo ?: return
            holder.bind(taskInfo)
        } else if (holder is ProjectDetailsViewHolder) {
            val projectDetails = getItem(position) as? LeadSection.ProjectDetails ?: return
            holder.bind(projectDetails)
        }

    }

}
