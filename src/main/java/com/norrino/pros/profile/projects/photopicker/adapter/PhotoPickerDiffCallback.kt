/*
 * Tells ListAdapter how to match and compare PickerItem entries between an old and a new list. Two
 * image items count as the same entry when either their photoId or their key matches, and they
 * count as unchanged only while imageUrl, imageUri, state and showCover all match. Every other
 * pair is matched by view type alone and compared with equals.
 */
package com.norrino.pros.profile.projects.photopicker.adapter

import androidx.recyclerview.widget.DiffUtil
import com.norrino.pros.profile.projects.photopicker.PhotoPickerViewType
import com.norrino.pros.profile.projects.photopicker.PickerItem

object PhotoPickerDiffCallback : DiffUtil.ItemCallback<PickerItem>() {

    override fun areItemsTheSame(oldItem: PickerItem, newItem: PickerItem): Boolean {
        // Both items must be IMAGE. If only one is, the else branch compares view types and
        // returns false. Because either ID may match, a photo whose photoId changes while its key
        // stays the same is still treated as the same entry and is rebound rather than replaced.
        return if (oldItem.viewType == PhotoPickerViewType.IMAGE && newItem.viewType == PhotoPickerViewType.IMAGE) {
            val oldItemVal = oldItem as? PickerItem.PhotoPickerItem
            val newItemVal = newItem as? PickerItem.PhotoPickerItem
            oldItemVal?.photoId == newItemVal?.photoId || oldItemVal?.key == newItemVal?.key
        } else {
            // Non-image rows match whenever their view types are equal, for example any header
            // against any header.
            oldItem.viewType == newItem.viewType
        }
    }

    /**
     * Fields other than these four are not compared, so a change limited to them triggers no
     * rebind.
     */
    override fun areContentsTheSame(oldItem: PickerItem, newItem: PickerItem): Boolean {
        return if (oldItem.viewType == PhotoPickerViewType.IMAGE && newItem.viewType == PhotoPickerViewType.IMAGE) {
            val oldItemVal = oldItem as? PickerItem.PhotoPickerItem
            val newItemVal = newItem as? PickerItem.PhotoPickerItem
            oldItemVal?.imageUrl == newItemVal?.imageUrl &&
                    oldItemVal?.imageUri == newItemVal?.imageUri &&
                    oldItemVal?.state == newItemVal?.state &&
                    oldItemVal?.showCover == newItemVal?.showCover
        } else {
            oldItem == newItem
        }
    }
}
