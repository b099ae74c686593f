/*
 * Shows one row per BusinessHoursAdapterItem in a RecyclerView: each new holder inflates the
 * single-line hour layout, binding passes the item at that position to the holder, and
 * LeadVolumeDiffCallback decides how a submitted list changes the rows.
 */
package com.norrino.pros.settings.manageleadvolume.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.ManageLeadVolumeHourSingleLineBinding
import com.norrino.pros.settings.manageleadvolume.BusinessHoursAdapterItem

/**
 * ListAdapter for Lead Volumes
 */
internal class LeadVolumeAdapter : ListAdapter<BusinessHoursAdapterItem, RecyclerView.ViewHolder>(LeadVolumeDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ManageLeadVolumeHourSingleLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeadVolumeViewHolder(binding)
    }

    /**
     * The safe cast leaves any other holder type unbound, but onCreateViewHolder only creates
     * LeadVolumeViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? LeadVolumeViewHolder)?.bind(getItem(position))
    }

}
