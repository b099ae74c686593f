/*
 * Shows a grid of gallery images and turns each tap into either a plain click or a selection
 * change, depending on edit mode. The adapter keeps three pieces of state that are set from
 * outside: the images list, the selected list and the isEditMode flag. addImages replaces the
 * images and addSelectedImages replaces the selection. Holders read this state on every tap and
 * bind, and they send selection changes to the event handler instead of editing selectedImages
 * themselves.
 */
package com.pelvatia.sp.ui.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.GalleryImageBinding
import com.pelvatia.sp.ui.gallery.domain.Image
import com.squareup.picasso.Picasso

class GalleryAdapter(
    val context: Context,
    val picasso: Picasso,
    val listener: OnImageActionPerformedListener,
    val eventHandler: GalleryViewEventHandler
) : RecyclerView.Adapter<GalleryAdapter.ImageViewHolder>() {

    var isEditMode = false
    var images: MutableList<Image> = mutableListOf()
    var selectedImages = mutableListOf<Image>()

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    interface OnImageActionPerformedListener {
        fun onImageClicked(position: Int)
        fun onImageLongPressed(position: Int)
    }

    inner class ImageViewHolder(val binding: GalleryImageBinding) : RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.galleryImage
        val selectedImageView: View = binding.selectedImagesView
        init {
            binding.root.setOnClickListener {
                // A holder being removed or not yet laid out has NO_POSITION (-1). Indexing images
                // with it would throw, so the tap is dropped.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val image = images[bindingAdapterPosition]
                if (isEditMode && !selectedImages.contains(image)) {
                    eventHandler.onUnselectedImageSelected(image = image)
                    // Rebinds just this cell, so its overlay shows whatever selectedImages holds
                    // when onBindViewHolder runs.
                    notifyItemChanged(bindingAdapterPosition)
                } else if (isEditMode && selectedImages.contains(image)) {
                    eventHandler.onSelectedImageUnselected(image = image)
                    notifyItemChanged(bindingAdapterPosition)
                } else {
                    listener.onImageClicked(bindingAdapterPosition)
                }
            }

            binding.root.setOnLongClickListener {
                // Returning true consumes the long press even when it is dropped.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                val image = images[bindingAdapterPosition]
                // Outside edit mode, a long press notifies the listener and also selects the
                // pressed image. In edit mode it does nothing but is still consumed.
                if (!isEditMode) {
                    listener.onImageLongPressed(bindingAdapterPosition)
                    eventHandler.onUnselectedImageSelected(image = image)
                    notifyItemChanged(bindingAdapterPosition)
                }
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding: GalleryImageBinding = GalleryImageBinding.inflate(layoutInflater, parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = images[position]

        // Both branches set visibility because a recycled holder keeps the overlay state of its
        // previous image.
        if (selectedImages.contains(image)) {
            holder.selectedImageView.visibility = View.VISIBLE
        } else {
            holder.selectedImageView.visibility = View.GONE
        }

        picasso.load(image.url)
            .placeholder(R.drawable.ic_rebrand_image_placeholder)
            .error(R.drawable.ic_error_outline_24dp)
            .centerCrop()
            .fit()
            .into(holder.image)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * Clears the existing list and copies into it, so the caller's list is not kept. Then it
     * redraws every cell.
     */
    fun addImages(images: List<Image>) {
        this.images.clear()
        this.images.addAll(images)
        notifyDataSetChanged()
    }

    fun addSelectedImages(selectedImages: MutableList<Image>) {
        // Unlike addImages, this keeps the caller's list object itself, so later changes to that
        // list show up on the next bind.
        this.selectedImages = selectedImages
        notifyDataSetChanged()
    }

}
