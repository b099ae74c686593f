/*
 * Renders one photo cell from a PhotoPickerItem. bind first sets each overlay's visibility from
 * the item's state flags, then starts a Glide load from imageUrl, falling back to imageUri when
 * the URL is null. ImageLoadListener adjusts the same views once Glide finishes. It reads
 * moreOptionsVisibility and showCover, which bind stores in fields beforehand, so the callback
 * sees the values from the latest bind. Clicks on the photo, the options button and the retry and
 * delete buttons are forwarded to callbacks on the item.
 */
package com.norrino.pros.profile.projects.photopicker.adapter.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norrino.pros.R
import com.norrino.pros.databinding.PhotoPickerCellBinding
import com.norrino.pros.profile.projects.photopicker.PickerItem

class ImageViewHolder(private val binding: PhotoPickerCellBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured by bind for ImageLoadListener; these values take effect only when the load reports
     * back, not at bind time.
     */
    private var moreOptionsVisibility = false
    private var showCover = false

    fun bind(item: PickerItem.PhotoPickerItem) {
        moreOptionsVisibility = item.state.showMoreOptions
        showCover = item.showCover
        binding.shimmer.root.isVisible = item.state.showShimmer
        binding.loadingSpinner.isVisible = item.state.showLoadingSpinner
        binding.errorLayout.root.isVisible = item.state.showErrorLayout
        binding.photoText.isVisible = item.state.showPhotoText
        binding.projectPhoto.isInvisible = item.state.projectPhotoInvisible
        binding.errorLayout.retryContainer.isVisible = item.state.showRetry
        // With the retry button shown the guideline sits at half the height, otherwise at a
        // quarter.
        binding.errorLayout.halfHorizGuideline.setGuidelinePercent(if (item.state.showRetry) 0.5f else 0.25f)
        binding.errorMessage.visibility =
            if (item.state.showErrorMessage) View.VISIBLE else View.GONE
        // errorMessage holds a string resource id; a null id leaves the text null.
        binding.errorMessage.text =
            item.state.errorMessage?.let { binding.root.context.getString(it) }
        // imageUrl takes priority when it is set; for example, an item with both a URL and a local
        // Uri loads the URL.
        val imageUri = if (item.imageUrl == null) item.imageUri else item.imageUrl
        // request is null only when both sources are null.
        val request = imageUri?.let { Glide.with(binding.root.context)
            .load(imageUri)
            .error(R.drawable.no_image)
            .centerCrop()
            .listener(ImageLoadListener(binding))
            .into(binding.projectPhoto)
        }
        // Without an image source, hide the options and keep the photo slot invisible
        if (request == null) {
            binding.moreOptions.isVisible = false
            binding.projectPhoto.isInvisible = true
        }
        // The item's key becomes the photo view's transition name, and the photo click passes that
        // same view to the item's callback.
        binding.projectPhoto.transitionName = item.key
        binding.projectPhoto.setOnClickListener { onPhotoClick(item, binding, it) }
        binding.moreOptions.setOnClickListener { onMoreOptionsClick(item, it) }
        binding.errorLayout.retryBtn.setOnClickListener { onRetryClick(item, it) }
        binding.errorLayout.deleteBtn.setOnClickListener { onDeleteClick(item, it) }
    }

    private fun onPhotoClick(
        item: PickerItem.PhotoPickerItem,
        binding: PhotoPickerCellBinding,
        view: View
    ) {
        item.onPhotoClick(item, binding.projectPhoto)
    }

    private fun onMoreOptionsClick(item: PickerItem.PhotoPickerItem, view: View) {
        item.onEditImageClick(item)
    }

    private fun onRetryClick(item: PickerItem.PhotoPickerItem, view: View) {
        item.onRetryClick(item)
    }

    private fun onDeleteClick(item: PickerItem.PhotoPickerItem, view: View) {
        item.onDeleteClick(item)
    }

    private inner class ImageLoadListener(private val binding: PhotoPickerCellBinding) :
        RequestListener<Drawable> {
        /**
         * Returning false lets Glide still set the drawable on the target. The background is
         * cleared so that only the loaded image shows.
         */
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            binding.projectPhoto.visibility = View.VISIBLE
            binding.projectPhoto.background = null
            binding.shimmer.root.isVisible = false
            binding.loadingSpinner.isVisible = false
            binding.moreOptions.visibility = if (moreOptionsVisibility) View.VISIBLE else View.GONE
            binding.photoText.visibility = if (showCover) View.VISIBLE else View.GONE
            return false
        }

        /**
         * On failure the photo view stays visible so the no_image error drawable can appear. The
         * options button is shown regardless of moreOptionsVisibility.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            binding.projectPhoto.visibility = View.VISIBLE
            binding.shimmer.root.isVisible = false
            binding.loadingSpinner.isVisible = false
            binding.moreOptions.visibility = View.VISIBLE
            binding.photoText.visibility = if (showCover) View.VISIBLE else View.GONE
            return false
        }
    }
}
