package com.norrino.pros.settings.mainpage.adapter.viewholder

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.ViewSettingsItemStatusBinding
import com.norrino.pros.settings.mainpage.adapter.StatusSettingsItem

class StatusItemViewHolder(
    private val binding: ViewSettingsItemStatusBinding
) : RecyclerView.ViewHolder(binding.root) {
    private fun onStatusClicked(item: StatusSettingsItem, view: View) {
        item.onClick.invoke(view)
    }

    fun bind(item : StatusSettingsItem) {
        bindStatus(item)
    }

    private fun bindStatus(item: StatusSettingsItem) {
        with(binding) {
            itemStatusIcon.setImageDrawable(
                AppCompatResources.getDrawable(root.context, item.icon)
            )
            itemTitle.setText(item.label)
            // The label, color and visibility all come from itemStatus, so that one object
            // drives the whole status text view.
            itemStatus.setText(item.itemStatus.statusValue)
            itemStatus.setTextColor(
                ContextCompat.getColor(root.context, item.itemStatus.statusColor)
            )
            itemStatus.isVisible = item.itemStatus.isVisible
            itemMoreInfo.text = item.moreInfo
            // An empty moreInfo hides the line rather than leaving a blank gap. Any non-empty
            // text shows it.
            itemMoreInfo.isVisible = item.moreInfo.isNotEmpty()
            root.setOnClickListener { view ->
                onStatusClicked(item, view)
            }
        }
    }
}
