/*
 * Fills the header with the item's title, subtitle and link text, and routes taps on the upload
 * link to the item's onHeaderLinkClick callback. Each bind overwrites all three texts and the
 * listener, so a recycled header shows only the current item's values.
 */
package com.norrino.pros.profile.projects.photopicker.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.PhotoPickerHeaderBinding
import com.norrino.pros.profile.projects.photopicker.PickerItem

class HeaderViewHolder(private val binding: PhotoPickerHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PickerItem.HeaderItem) {
        binding.title.text = item.title
        binding.subTitle.text = item.subTitle
        binding.photoUploadLinkTv.text = item.linkText
        binding.photoUploadLinkTv.setOnClickListener { onUploadLinkClick(item, it) }
    }

    private fun onUploadLinkClick(item: PickerItem.HeaderItem, view: View) {
        item.onHeaderLinkClick()
    }
}
