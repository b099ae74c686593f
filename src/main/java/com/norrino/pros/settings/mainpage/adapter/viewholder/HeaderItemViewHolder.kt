/*
 * Fills a settings header row with its label and an optional badge taken from a
 * HeaderSettingsItem.
 */
package com.norrino.pros.settings.mainpage.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.ViewSettingsItemHeaderBinding
import com.norrino.pros.settings.mainpage.adapter.HeaderSettingsItem

class HeaderItemViewHolder(private val binding : ViewSettingsItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: HeaderSettingsItem) {
        with(binding) {
            headerLabel.setText(item.label)
            // The badge text is looked up and set even when showBadge is false, so item.badge must
            // be a valid string resource for every header item.
            headerBadge.setText(root.context.resources.getString(item.badge))
            headerBadge.isVisible = item.showBadge
        }
    }
}
