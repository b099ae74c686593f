/*
 * Displays a list of PickerItem values in a RecyclerView using three layouts: a header, a photo
 * cell and a default-image cell. The ordinal of each item's viewType serves as the RecyclerView
 * view type, so getItemViewType and onCreateViewHolder must agree on the same enum ordinals.
 * onBindViewHolder then passes each item to the holder that was created for its type. Lists are
 * submitted through ListAdapter, which diffs them off the main thread using
 * PhotoPickerDiffCallback.
 */
package com.norrino.pros.profile.projects.photopicker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.PhotoPickerDefaultImageBinding
import com.norrino.pros.databinding.PhotoPickerHeaderBinding
import com.norrino.pros.databinding.PhotoPickerCellBinding
import com.norrino.pros.profile.projects.photopicker.PhotoPickerViewType
import com.norrino.pros.profile.projects.photopicker.PickerItem
import com.norrino.pros.profile.projects.photopicker.adapter.viewholder.DefaultItemViewHolder
import com.norrino.pros.profile.projects.photopicker.adapter.viewholder.HeaderViewHolder
import com.norrino.pros.profile.projects.photopicker.adapter.viewholder.ImageViewHolder

class PhotoPickerAdapter : ListAdapter<PickerItem, RecyclerView.ViewHolder>(PhotoPickerDiffCallback) {

    /**
     * onCreateViewHolder matches on this ordinal. For example, an item whose viewType is HEADER
     * returns HEADER.ordinal and gets a HeaderViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    /**
     * Exactly one of these safe casts succeeds for a given holder. The item casts assume that the
     * item at this position has the class matching its viewType; any other item throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? HeaderViewHolder)?.bind(getItem(position) as PickerItem.HeaderItem)
        (holder as? DefaultItemViewHolder)?.bind(getItem(position) as PickerItem.DefaultItem)
        (holder as? ImageViewHolder)?.bind(getItem(position) as PickerItem.PhotoPickerItem)
    }

    /**
     * Each layout is inflated with attachToRoot set to false, because RecyclerView attaches the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PhotoPickerViewType.HEADER.ordinal -> {
                val binding = PhotoPickerHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            PhotoPickerViewType.IMAGE.ordinal -> {
                val binding = PhotoPickerCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageViewHolder(binding)
            }
            PhotoPickerViewType.DEFAULT_IMAGE.ordinal -> {
                val binding = PhotoPickerDefaultImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DefaultItemViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
