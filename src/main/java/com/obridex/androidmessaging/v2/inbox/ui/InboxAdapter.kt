/*
 * Displays the inbox conversation list as a ListAdapter: DiffUtil compares each submitted list
 * against the previous one, each row inflates the channel layout, and its view holder binds one
 * InboxItemUiState.
 */
package com.obridex.androidmessaging.v2.inbox.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxItemUiState
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class InboxAdapter : ListAdapter<InboxItemUiState, InboxViewHolder>(object : DiffUtil.ItemCallback<InboxItemUiState>() {

    /**
     * Rows are matched by sId, so an item whose content changes is updated in place rather than
     * removed and re-added.
     */
    override fun areItemsTheSame(oldItem: InboxItemUiState, newItem: InboxItemUiState) = oldItem.sId == newItem.sId

    /**
     * Relies on InboxItemUiState equality; any field that differs makes DiffUtil rebind the row.
     */
    override fun areContentsTheSame(oldItem: InboxItemUiState, newItem: InboxItemUiState) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_inbox_channel, parent, false)
        return InboxViewHolder(view)
    }

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = currentList.size
}
