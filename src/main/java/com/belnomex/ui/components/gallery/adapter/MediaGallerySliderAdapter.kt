/*
 * Feeds a list of media slide states into a RecyclerView, one slide per item. Each slide's
 * MediaType is mapped to a holder type and passed to RecyclerView as its enum ordinal. That
 * ordinal is decoded again when a holder is created. The shared click handler goes to every image
 * holder.
 */
package com.belnomex.ui.components.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belnomex.ui.components.gallery.state.MediaGallerySlideUiState
import com.belnomex.ui.components.gallery.state.MediaType
import com.belnomex.ui.databinding.ItemAngiImageGallerySlideBinding

public class MediaGallerySliderAdapter(
  private val mediaClickHandler: MediaClickHandler,
) : ListAdapter<MediaGallerySlideUiState, MediaSlideViewHolder>(
  DIFF_CALLBACK,
) {
  public companion object {
    /**
     * Slides with equal ids count as the same item, and contents are compared across all
     * data-class fields, so a new contentUri under the same id rebinds in place rather than
     * removing and inserting.
     */
    public val DIFF_CALLBACK: DiffUtil.ItemCallback<MediaGallerySlideUiState> =
      object : DiffUtil.ItemCallback<MediaGallerySlideUiState>() {
        override fun areItemsTheSame(
          oldItem: MediaGallerySlideUiState,
          newItem: MediaGallerySlideUiState,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
          oldItem: MediaGallerySlideUiState,
          newItem: MediaGallerySlideUiState,
        ): Boolean = oldItem == newItem
      }
  }

  public override fun getItemCount(): Int = currentList.size

  /**
   * Returns the holder type's ordinal, e.g. MediaType.Video maps to Video, ordinal 1;
   * onCreateViewHolder depends on this encoding.
   */
  public override fun getItemViewType(position: Int): Int =
      MediaSlideViewHolderType.toViewType(currentList[position].type).ordinal

  public override fun onBindViewHolder(holder: MediaSlideViewHolder, position: Int) {
    holder.bind(media = currentList[position])
  }

  public override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): MediaSlideViewHolder {
    val inflater = LayoutInflater.from(parent.context)

    // Reverses getItemViewType by indexing values() with the ordinal, which matches because both
    // sides use this enum.
    return when (MediaSlideViewHolderType.values()[viewType]) {
      MediaSlideViewHolderType.Image -> MediaSlideViewHolder.ImageSlideViewHolder(
        binding = ItemAngiImageGallerySlideBinding.inflate(
          inflater,
          parent,
          false,
        ),
        clickHandler = mediaClickHandler,
      )

      MediaSlideViewHolderType.Video -> TODO("Only image media is supported at this time")
      MediaSlideViewHolderType.Document -> TODO("Only image media is supported at this time")
    }
  }

  public enum class MediaSlideViewHolderType {
    Image,

    Video,

    Document,
    ;

    public companion object {
      public fun toViewType(mediaType: MediaType): MediaSlideViewHolderType = when (mediaType) {
        MediaType.Image -> Image
        MediaType.Video -> Video
        MediaType.Document -> Document
      }
    }
  }
}
