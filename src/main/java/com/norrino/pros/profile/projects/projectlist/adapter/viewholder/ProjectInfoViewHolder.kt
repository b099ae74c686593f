/*
 * Holds the info row and sends taps on its intercom link to the bound item's onItemClick callback.
 */
package com.norrino.pros.profile.projects.projectlist.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.FragmentProjectListInfoLayoutBinding
import com.norrino.pros.profile.projects.projectlist.ProjectListItem

@Instrumented
class ProjectInfoViewHolder(
    private val binding: FragmentProjectListInfoLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProjectListItem.ProjectInfoItem) {
        // The listener is replaced on each bind, so a recycled holder calls only the item it last
        // bound.
        binding.intercomLink.setOnClickListener {
            onIntercomClick(item, it)
        }
    }

    private fun onIntercomClick(item: ProjectListItem.ProjectInfoItem, view: View) {
        item.onItemClick()
    }
}
