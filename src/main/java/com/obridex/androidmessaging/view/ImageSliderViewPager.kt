/*
 * Shows one image per page for a set of conversation messages, keyed by each message's timestamp.
 * On binding, the adapter turns the message at that position into a timestamp string. The holder
 * uses that string to look up the image source in the map, loads it with Glide and forwards clicks
 * to the gallery callbacks. Map values that are a Uri are loaded as is, and any other value is
 * loaded from its string form as a URL.
 */
package com.obridex.androidmessaging.view

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.load.model.GlideUrl
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.ImageGalleryItemBinding
import com.obridex.androidmessaging.model.ConversationMessage

/***
 * A RecyclerView Adapter used for displaying the slider with all images
 */
internal class ImageSliderViewPager(
    private val imageUrlList: Map<String, Any>,
    private val imageGalleryCallbacks: ImageGalleryCallbacks,
    private val conversationsMessageList: List<ConversationMessage>
) : RecyclerView.Adapter<ImageSliderViewPager.ViewPagerViewHolder>() {
    override fun getItemCount(): Int {
        return imageUrlList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val binding =
            ImageGalleryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewPagerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        // The message's timestamp, as a string, is both the key into the image map and the Glide
        // cache key used below.
        holder.setData(conversationsMessageList[position].timeStamp.toString())
    }

    internal inner class ViewPagerViewHolder(private val binding: ImageGalleryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(timestamp: String) {
            // A Uri value is handed to Glide directly, and anything else goes through its string
            // form.
            if (imageUrlList[timestamp] is Uri) {
                Glide.with(binding.root.context)
                    .load(imageUrlList[timestamp])
                    .error(R.drawable.error_broken_fence)
                    .transition(withCrossFade())
                    .into(binding.ivImage)
                    .view
                    .run {
                        // The click reports the map value as text (the Uri or URL string), not the
                        // timestamp.
                        setSafeOnClickListener { imageGalleryCallbacks.imageClicked(imageUrlList[timestamp].toString()) }
                    }
            } else {
                Glide.with(binding.root.context)
                    .load(
                        object : GlideUrl(imageUrlList[timestamp].toString()) {
                            override fun getCacheKey(): String {
                                return timestamp
                            }
                        },
                    )
                    .error(R.drawable.error_broken_fence)
                    .transition(withCrossFade())
                    .into(binding.ivImage)
                    .view
                    .run {
                        setSafeOnClickListener { imageGalleryCallbacks.imageClicked(imageUrlList[timestamp].toString()) }
                    }
            }
        }
    }
}
