/*
 * Shows a list of review photo URL strings in a RecyclerView and loads each into its row with
 * Glide behind a shimmer. The ListAdapter diffs submitted lists with PhotoDiffCallback.
 * onCreateViewHolder inflates a row and hands it the tap listener given at construction.
 * onBindViewHolder passes the URL, its position and the adapter's current list to the holder. A
 * row only becomes tappable once its image has loaded, and a tap then reports that position and
 * list to the PhotoTapListener.
 */
package com.norrino.pros.ratingsandreviews.v3.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.R
import com.belnomex.ui.utility.setOnSafeClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.ReviewPhotoListItemBinding
import timber.log.Timber

@Instrumented
class PhotoAdapter(
    private val onPhotoTapListener: PhotoTapListener,
) : ListAdapter<String, PhotoAdapter.PhotoViewHolder>(diffUtil) {

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // Despite its name, this holds the single URL at this position.
        val photoUrls = getItem(position)
        // The position and list reference are captured when the row is bound, so a later tap
        // reports the values from this bind.
        holder.bind(photoUrls, position, currentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = ReviewPhotoListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Every holder shares the adapter's one listener.
        return PhotoViewHolder(binding, onPhotoTapListener)
    }

    /**
     * PhotoViewHolder
     *
     * @property binding ReviewPhotoListItemBinding
     */
    @Instrumented
    class PhotoViewHolder(
        private val binding: ReviewPhotoListItemBinding,
        private val onPhotoTapListener: PhotoTapListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both Glide callbacks call this with false, so the shimmer shows only while a request is
         * pending.
         */
        private fun toggleLoading(isLoading: Boolean) {
            if (isLoading) {
                binding.photoShimmer.showShimmer(true)
            } else {
                binding.photoShimmer.hideShimmer()
            }
        }

        /**
         * Load review photos, calls Glide service to simplify loading and caching photos asynchronously
         *
         * @param photoUrl String
         */
        fun bind(photoUrl: String, position: Int, photoUrls: List<String>) {

            // The shimmer shows before every load, and a finished load hides it.
            toggleLoading(true)
            // Holders are recycled, so without this a reused row would keep the previous photo's
            // listener, with its old position and list, until the new load finished, or for good
            // if it failed.
            itemView.setOnClickListener(null)

            // Glide service
            Glide.with(itemView.context)
                .load(photoUrl)
                .placeholder(R.drawable.skeleton_loader)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load is logged, hides the shimmer and attaches no click
                        // listener.
                        toggleLoading(false)
                        Timber.e(e, "Failed to download review photo")
                        // Returning false leaves Glide to apply its own failure handling to the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        toggleLoading(false)
                        // The tap is wired only after success, so a photo that never loads cannot
                        // be opened.
                        itemView.setOnSafeClickListener { onPhotoTapListener.onPhotoTap(position, photoUrls) }
                        // Returning false lets Glide put the drawable into binding.photo itself.
                        return false
                    }
                })
                .into(binding.photo)
        }
    }

    /**
     * Diff callback
     *
     */
    class PhotoDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * URLs are compared by value for both identity and content, so a changed URL counts as a
         * removal plus an insertion, never an in-place change.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * One callback instance serves every adapter.
         */
        private val diffUtil = PhotoDiffCallback()
    }
}
