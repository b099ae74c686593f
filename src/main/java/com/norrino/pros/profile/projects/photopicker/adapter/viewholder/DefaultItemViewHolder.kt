/*
 * Holds the default-image cell. Binding only installs a click listener that forwards to the item's
 * onDefaultImageClick callback, so the cell has no displayed data to refresh.
 */
package com.norrino.pros.profile.projects.photopicker.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.PhotoPickerDefaultImageBinding
import com.norrino.pros.profile.projects.photopicker.PickerItem
import com.norrino.pros.utilities.kotlinextensions.setOnSafeClickListener

class DefaultItemViewHolder(private val binding: PhotoPickerDefaultImageBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PickerItem.DefaultItem) {
        // Each bind replaces the previous listener, so a recycled view calls the currently bound
        // item.
        binding.root.setOnSafeClickListener { onRootClick(item, it) }
    }

    private fun onRootClick(item: PickerItem.DefaultItem, view: View) {
        item.onDefaultImageClick()
    }
}
