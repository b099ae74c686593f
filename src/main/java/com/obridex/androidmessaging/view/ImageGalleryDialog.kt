/*
 * Shows a legacy conversation's picture messages in a pager that is built only once the view model
 * has resolved their addresses. images and imageSource live in plain fields set by newInstance, so
 * a dialog recreated by the system has neither, and onCreate closes it. Pages are the messages
 * whose timestamp key has a non-null entry in the view model's imageUrls map. That same filtered
 * list drives the adapter, the start page, the label and the timestamp stored in the view model.
 */
package com.obridex.androidmessaging.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.model.GlideUrl
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.ImageGalleryOverlayBinding
import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.view.state.MediaGalleryEvent
import com.obridex.androidmessaging.view.viewmodel.ImageGalleryViewModel
import kotlinx.coroutines.launch

/**
 * The pictures of a legacy (v1) conversation full screen, one a page, opened at the tapped one:
 * "n of n", Share and Done; a tap on a picture opens it alone ([ImagePreviewDialog]).
 */
class ImageGalleryDialog : DialogFragment(), ImageGalleryCallbacks {

    /** The conversation's picture messages; a gallery recreated without them closes. */
    private var images: List<ConversationMessage> = emptyList()

    /** The tapped picture: its local Uri, or the GlideUrl keyed by its message's timestamp. */
    private var imageSource: Any? = null

    /**
     * The view model is first accessed in onViewCreated, after newInstance has set images, so it
     * is built with the real list.
     */
    private val viewModel: ImageGalleryViewModel by viewModels {
        object : TypedViewModelFactory<ImageGalleryViewModel>() {
            override fun create() = ImageGalleryViewModel(images)
        }
    }

    private var _binding: ImageGalleryOverlayBinding? = null
    private val binding get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // A recreated dialog has an empty list and closes instead of showing an empty pager.
        if (images.isEmpty()) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ImageGalleryOverlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.doneBtn.setOnClickListener { dismiss() }
        binding.imageGalleryShareButton.setOnClickListener {
            viewModel.shareCurrentMedia(requireContext().applicationContext)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val shown = shownImages()
                // This skips positions outside the filtered list, such as callbacks that arrive
                // before the list is known.
                if (position !in shown.indices) return
                // The timestamp is stored as text, the same form imageUrls uses for its keys.
                viewModel.currentImageItemTimeStamp = shown[position].timeStamp.toString()
                binding.nOfNText.text = getString(R.string.messaging_gallery_position, position + 1, shown.size)
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { binding.imgSpinner.isVisible = it.isLoading } }
                launch {
                    viewModel.events.collect { event ->
                        when (event) {
                            is MediaGalleryEvent.ShareMedia -> startActivity(event.shareIntent)
                        }
                    }
                }
                // Every new map is offered to showImages, which builds the pager only once.
                launch { viewModel.imageUrls.collect(::showImages) }
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /** The pictures whose address is known, in the conversation's order. */
    private fun shownImages(): List<ConversationMessage> {
        // This reads the flow's current value, so the page callback and showImages compute the
        // same list.
        val urls = viewModel.imageUrls.value
        // Messages with no entry or a null entry are left out; for example, three messages with
        // one unresolved give two pages.
        return images.filter { urls[it.timeStamp.toString()] != null }
    }

    private fun showImages(urls: Map<String, Any?>) {
        val shown = shownImages()
        // Nothing is shown until at least one address is known, and the pager is built at most
        // once; later emissions leave the pages and the position as they are.
        if (shown.isEmpty() || binding.viewPager.adapter != null) return
        // Null addresses are dropped so the adapter receives only resolved ones.
        val known = urls.mapNotNull { (timeStamp, url) -> url?.let { timeStamp to it } }.toMap()
        binding.viewPager.adapter = ImageSliderViewPager(known, this, shown)
        // A GlideUrl's cache key is used directly as the timestamp; any other source is matched
        // against mediaUri to find its message's timestamp.
        val tapped = (imageSource as? GlideUrl)?.cacheKey ?: images.firstOrNull { it.mediaUri == imageSource }?.timeStamp?.toString()
        // A tapped picture that is not among the shown ones falls back to the first page; a match
        // at the third shown picture starts at index 2 and reads "3 of N".
        val start = shown.indexOfFirst { it.timeStamp.toString() == tapped }.coerceAtLeast(0)
        binding.viewPager.setCurrentItem(start, false)
        viewModel.currentImageItemTimeStamp = shown[start].timeStamp.toString()
        binding.nOfNText.text = getString(R.string.messaging_gallery_position, start + 1, shown.size)
    }

    /**
     * The single picture opens over the gallery in the same fragment manager.
     */
    override fun imageClicked(imageSource: String) {
        ImagePreviewDialog.newInstance(imageSource).show(parentFragmentManager, ImagePreviewDialog.TAG)
    }

    companion object {
        const val TAG = "imageGalleryDialog"

        /**
         * Both values are stored in fields, not arguments, so they last only as long as this
         * instance.
         */
        fun newInstance(images: List<ConversationMessage>, imageSource: Any): ImageGalleryDialog =
            ImageGalleryDialog().apply {
                this.images = images
                this.imageSource = imageSource
            }

        /** The gallery shown by [fragmentManager], if any. */
        fun get(fragmentManager: FragmentManager): ImageGalleryDialog? =
            fragmentManager.findFragmentByTag(TAG) as? ImageGalleryDialog
    }
}
