/*
 * Binds an image slide by loading its content URI into an ImageView with Glide, which shows an
 * error drawable on failure and cross-fades the result in. The loading path depends on the slide's
 * MediaSource. In both paths the target ImageView gets a click listener that passes the bound
 * slide to the MediaClickHandler.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.utility.setOnSafeClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.ImageGalleryItemBinding
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaSource

internal sealed class MediaSlideViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(media: MediaGallerySlideUiState)

    class Image(
        private val binding: ImageGalleryItemBinding,
        private val clickHandler: MediaClickHandler,
    ) : MediaSlideViewHolder(binding.root) {

        override fun bind(media: MediaGallerySlideUiState) {
            when (media.source) {
                MediaSource.Cache -> {
                    // Cached media is loaded straight from its content URI.
                    Glide.with(itemView.context)
                        .load(media.contentUri)
                        .error(R.drawable.error_broken_fence)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivImage)
                        .view
                        .setOnSafeClickListener {
                            // The lambda captures the media passed to this bind call, so a click
                            // reports the slide from that call.
                            clickHandler.onClick(media)
                        }
                }
                MediaSource.Remote -> {
                    // Wrapping the URL in a GlideUrl keyed by messageSid means slides that share a
                    // messageSid share one cache entry, even when their URL strings differ.
                    Glide.with(itemView.context)
                        .load(object : GlideUrl(media.contentUri.toString()) {
                            // Returns the unique message sid as the cache key, rather than the media URL.
                            override fun getCacheKey(): String {
                                return media.messageSid
                            }
                        })
                        .error(R.drawable.error_broken_fence)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivImage)
                        .view
                        .setOnSafeClickListener {
                            clickHandler.onClick(media)
                        }
                }
            }
        }
    }
}
