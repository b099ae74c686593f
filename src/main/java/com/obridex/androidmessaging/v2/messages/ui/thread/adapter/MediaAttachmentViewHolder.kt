/*
 * These holders draw attachment previews: bind draws one attachment and clear undoes it when the
 * holder is recycled. The Image holder loads the attachment URI with Glide into its image view and
 * wires the delete button to the callback for that attachment.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.utility.setOnSafeClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.MessagingImageBinding
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment

sealed class MediaAttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Bind the given mediaAttachment to the view
     * @param mediaAttachment: MediaAttachment that will bind views
     */
    abstract fun bind(mediaAttachment: MediaAttachment)

    /**
     * Reset views to empty state
     */
    abstract fun clear()

    class Image(
        private val binding: MessagingImageBinding,
        private val onDeleteClicked: (mediaAttachment: MediaAttachment) -> Unit,
    ) : MediaAttachmentViewHolder(binding.root) {

        override fun bind(mediaAttachment: MediaAttachment) {
            val context = itemView.context
            val imageUri = mediaAttachment.uri

            with(binding) {
                // The listener is replaced on each bind, so a reused holder reports the attachment
                // it currently shows.
                deleteImageButton.setOnSafeClickListener { onDeleteClicked.invoke(mediaAttachment) }
                // The width stays at the source size while the height is fixed to the thumbnail
                // dimension. The result skips the memory cache but may use the disk cache.
                Glide.with(context)
                    .load(imageUri)
                    .override(
                        Target.SIZE_ORIGINAL,
                        context.resources.getDimensionPixelSize(
                            R.dimen.messaging_thumbnail_height,
                        ),
                    )
                    .placeholder(android.R.drawable.ic_menu_gallery)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(image)
            }
        }

        override fun clear() {
            // Cancels any pending load and drops the image so a recycled view does not keep
            // showing the old picture.
            Glide.with(itemView.context).clear(binding.image)
        }
    }
}
