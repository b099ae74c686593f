/*
 * Renders gallery slides in RecyclerView holders, and only an image variant exists. Binding loads
 * the slide into the image view with Glide, with a crossfade and an error drawable as fallback. It
 * then sets a click listener that reports the bound slide to the handler. Cached slides load by
 * content Uri, and remote ones through a URL wrapper keyed by id.
 */
package com.belnomex.ui.components.gallery.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.R
import com.belnomex.ui.components.gallery.state.MediaGallerySlideUiState
import com.belnomex.ui.components.gallery.state.MediaSource
import com.belnomex.ui.databinding.ItemAngiImageGallerySlideBinding
import com.belnomex.ui.components.accordion.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

public sealed class MediaSlideViewHolder(
  itemView: View,
) : RecyclerView.ViewHolder(itemView) {
  public abstract fun bind(media: MediaGallerySlideUiState)

  public class ImageSlideViewHolder(
    private val binding: ItemAngiImageGallerySlideBinding,
    private val clickHandler: MediaClickHandler,
  ) : MediaSlideViewHolder(
    itemView = binding.root,
  ) {
    // The click lambda captures this bind's media, so the handler receives the slide bound at that
    // time.
    override fun bind(media: MediaGallerySlideUiState) {
      when (media.source) {
        MediaSource.Cache -> Glide.with(itemView.context)
          .load(media.contentUri)
          .error(R.drawable.ic_angi_error_broken_fence)
          .transition(
            DrawableTransitionOptions.withCrossFade(),
          ).into(binding.image)
          .view
          .setDebouncedClickListener { clickHandler.onMediaClick(media) }

        MediaSource.Remote -> Glide.with(itemView.context)
          .load(RemoteMediaUrl(media = media, url = media.contentUri.toString()))
          .error(R.drawable.ic_angi_error_broken_fence)
          .transition(
            DrawableTransitionOptions.withCrossFade(),
          ).into(binding.image)
          .view
          .setDebouncedClickListener { clickHandler.onMediaClick(media) }
      }
    }

    /** Remote image URL cached under the media's id rather than the URL. */
    private class RemoteMediaUrl(
      private val media: MediaGallerySlideUiState,
      url: String,
    ) : GlideUrl(url) {
      /**
       * Only the cache key changes: the image is still fetched from the given URL, and a new URL
       * under an unchanged id reuses the existing cache entry.
       */
      override fun getCacheKey(): String = media.id
    }
  }
}
