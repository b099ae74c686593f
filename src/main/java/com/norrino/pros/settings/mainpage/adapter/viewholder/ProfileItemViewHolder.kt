/*
 * Binds the profile row by setting the display name and loading the avatar with Glide. Taps
 * anywhere on the row are passed to the item's onClick callback.
 */
package com.norrino.pros.settings.mainpage.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewSettingsItemProfileBinding
import com.norrino.pros.settings.mainpage.adapter.ProfileSettingsItem

class ProfileItemViewHolder(
    private val binding: ViewSettingsItemProfileBinding
) : RecyclerView.ViewHolder(binding.root) {
    private fun onProfileClicked(item: ProfileSettingsItem, view: View) {
        item.onClick(view)
    }

    fun bind(item : ProfileSettingsItem) {
        bindProfile(item)
    }

    private fun bindProfile(item : ProfileSettingsItem) {
        with(binding) {
            profileName.text = item.profileName
            // The placeholder shows until the image at profileImageUrl loads. The circle crop
            // applies to the loaded image, and Glide ties the request to the row's context.
            Glide.with(root.context)
                .load(item.profileImageUrl)
                .placeholder(R.drawable.ic_user_image_placeholder)
                .apply(
                    RequestOptions.circleCropTransform()
                )
                .into(profileImage)
            // The whole row is the tap target, and each bind replaces the listener left by a
            // previously bound item.
            root.setOnClickListener { view ->
                onProfileClicked(item, view)
            }
        }
    }
}
