/*
 * Tells ListAdapter how to match items between an old list and a new one, and when a matched item
 * needs rebinding.
 */
package com.norrino.pros.profile.projects.projectlist.adapter

import androidx.recyclerview.widget.DiffUtil
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.projects.projectlist.ProjectListItem

@Instrumented
object ProjectListDiffCallback : DiffUtil.ItemCallback<ProjectListItem>() {
    override fun areItemsTheSame(oldItem: ProjectListItem, newItem: ProjectListItem): Boolean {
        // Any two items of the same view type count as one item.
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(oldItem: ProjectListItem, newItem: ProjectListItem): Boolean {
        // Relies on ProjectListItem's equals.
        return oldItem == newItem
    }
}
