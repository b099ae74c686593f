/*
 * Shows media gallery slides in a RecyclerView, choosing a view holder for each slide from its
 * media type. Each slide's MediaType is mapped to a MediaSlideViewHolderType, whose ordinal serves
 * as the RecyclerView view type. onCreateViewHolder turns that ordinal back into the enum to build
 * the holder, and onBindViewHolder hands the slide to it. Clicks travel from the holders to the
 * MediaClickHandler given to the constructor. List diffing treats messageSid as the identity of a
 * slide.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obridex.androidmessaging.databinding.ImageGalleryItemBinding
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaType

/**
 * The adapter used to show different types of media slides, such as images, videos, and documents.
 */
internal class MediaGallerySliderAdapter(
    private val mediaClickHandler: MediaClickHandler,
) : ListAdapter<MediaGallerySlideUiState, RecyclerView.ViewHolder>(diffUtil) {

    /** The different types of view holders. */
    enum class MediaSlideViewHolderType {
        Image,
        Video,
        Document
        ;

        companion object {

            fun from(mediaType: MediaType): MediaSlideViewHolderType {
                return when (mediaType) {
                    MediaType.Image -> Image
                    MediaType.Video -> Video
                    MediaType.Document -> Document
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        val mediaSlide = currentList[position]
        // The ordinal is the view type: a Document slide yields 2, which onCreateViewHolder
        // decodes back to Document with values()[2].
        return MediaSlideViewHolderType.from(mediaSlide.type).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe cast leaves any holder that is not a MediaSlideViewHolder unbound.
        val mediaSlide = currentList[position]
        (holder as? MediaSlideViewHolder)?.bind(mediaSlide)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (MediaSlideViewHolderType.values()[viewType]) {
            MediaSlideViewHolderType.Image -> {
                val binding = ImageGalleryItemBinding.inflate(inflater, parent, false)
                MediaSlideViewHolder.Image(binding, mediaClickHandler)
            }
            MediaSlideViewHolderType.Video -> TODO("Only image media is supported at this time")
            MediaSlideViewHolderType.Document -> TODO("Only image media is supported at this time")
        }
    }

    companion object {

        val diffUtil = object : DiffUtil.ItemCallback<MediaGallerySlideUiState>() {
            override fun areContentsTheSame(
                oldItem: MediaGallerySlideUiState,
                newItem: MediaGallerySlideUiState,
            ): Boolean {
                // Uses data class equality over all five fields, so a slide whose source changes
                // from Cache to Remote under the same messageSid counts as the same item with new
                // contents and is rebound.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: MediaGallerySlideUiState,
                newItem: MediaGallerySlideUiState,
            ): Boolean {
                return oldItem.messageSid == newItem.messageSid
            }
        }
    }
}
