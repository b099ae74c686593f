/*
 * Shows a list of media attachments in a RecyclerView as image previews, each with a delete button
 * that passes the tapped attachment to the constructor callback. The MIME type picks a view type.
 * getItemViewType returns its enum ordinal and onCreateViewHolder maps that ordinal back, so the
 * two must stay in step. Updates go through ListAdapter diffing keyed by URI, and recycled holders
 * are told to clear their image load.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obridex.androidmessaging.databinding.MessagingImageBinding
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment

class MediaAttachmentPreviewAdapter(
    private val onMediaDeleteClicked: (mediaAttachment: MediaAttachment) -> Unit,
) : ListAdapter<MediaAttachment, MediaAttachmentViewHolder>(diffUtil) {

    enum class MediaAttachmentViewHolderType {
        Image;

        companion object {
            /**
             * Any MIME type starting with "image", such as "image/png", maps to Image. Anything
             * else, such as "video/mp4", throws, so only image attachments may be submitted.
             */
            fun from(mimeType: String): MediaAttachmentViewHolderType {
                return when {
                    mimeType.startsWith("image") -> Image
                    else -> throw UnsupportedOperationException("Only image media attachments are supported")
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val attachment = currentList[position]
        return MediaAttachmentViewHolderType.from(attachment.mimeType).ordinal
    }

    override fun onBindViewHolder(
        holder: MediaAttachmentViewHolder,
        position: Int,
    ) {
        val currentItem = currentList[position]
        holder.bind(currentItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MediaAttachmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // A view type outside the enum's ordinals falls back to Image.
        val type = MediaAttachmentViewHolderType.values().getOrNull(viewType) ?: MediaAttachmentViewHolderType.Image
        return when (type) {
            MediaAttachmentViewHolderType.Image -> {
                MessagingImageBinding.inflate(inflater, parent, false).let {
                    MediaAttachmentViewHolder.Image(it) { mediaAttachment -> onMediaDeleteClicked(mediaAttachment) }
                }
            }
        }
    }

    private companion object {
        val diffUtil = object : DiffUtil.ItemCallback<MediaAttachment>() {
            // Two attachments with the same URI count as one item, so a changed URI is diffed as a
            // removal plus an insertion rather than an update.
            override fun areItemsTheSame(
                oldItem: MediaAttachment,
                newItem: MediaAttachment,
            ): Boolean = oldItem.uri == newItem.uri

            override fun areContentsTheSame(
                oldItem: MediaAttachment,
                newItem: MediaAttachment,
            ): Boolean = oldItem == newItem
        }
    }

    override fun onViewRecycled(holder: MediaAttachmentViewHolder) {
        holder.clear()
    }
}
