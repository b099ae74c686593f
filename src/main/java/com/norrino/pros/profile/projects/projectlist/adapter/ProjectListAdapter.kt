/*
 * Adapts a list of ProjectListItem into rows of two kinds for a RecyclerView. Each item's viewType
 * ordinal is the row type. onCreateViewHolder inflates the info layout for INFO and a project card
 * for any other type. onBindViewHolder binds a holder only when the item at that position is the
 * matching item class. ListAdapter compares the lists it is given using ProjectListDiffCallback.
 */
package com.norrino.pros.profile.projects.projectlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.FragmentProjectListInfoLayoutBinding
import com.norrino.pros.databinding.ProjectCardBinding
import com.norrino.pros.profile.projects.projectlist.ProjectListItem
import com.norrino.pros.profile.projects.projectlist.ProjectListViewType
import com.norrino.pros.profile.projects.projectlist.adapter.viewholder.ProjectInfoViewHolder
import com.norrino.pros.profile.projects.projectlist.adapter.viewholder.ProjectListViewHolder

@Instrumented
class ProjectListAdapter : ListAdapter<ProjectListItem, RecyclerView.ViewHolder>(ProjectListDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // Both this method and onCreateViewHolder use the ordinal, so reordering the enum
        // constants keeps them consistent.
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder paired with the wrong item class is left unbound, not failed.
        if (holder is ProjectListViewHolder) {
            val item = getItem(position)
            if (item is ProjectListItem.ProjectItem)
                holder.bind(item)
        }
        if (holder is ProjectInfoViewHolder) {
            val item = getItem(position)
            if (item is ProjectListItem.ProjectInfoItem)
                holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ProjectListViewType.INFO.ordinal) {
            val binding = FragmentProjectListInfoLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ProjectInfoViewHolder(binding)
        } else {
            val binding = ProjectCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ProjectListViewHolder(binding)
        }
    }
}
