/*
 * Fills one row's day and hours views from a BusinessHoursAdapterItem; the adapter calls bind for
 * each position, so a recycled holder is overwritten with its new item.
 */
package com.norrino.pros.settings.manageleadvolume.adapter

import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.ManageLeadVolumeHourSingleLineBinding
import com.norrino.pros.settings.manageleadvolume.BusinessHoursAdapterItem

/**
 * Binding Lead Volume object to ViewHolder
 */
internal class LeadVolumeViewHolder(
    private val binding: ManageLeadVolumeHourSingleLineBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BusinessHoursAdapterItem) = with(binding) {
        dayTv.text = item.day
        hoursTv.text = item.hourValue
    }

}
