/*
 * Shows a thread's pictures in a full-screen pager whose view model it shares with the parent
 * thread fragment. The starting index goes from the arguments to the view model in onCreate,
 * before any view exists. Each page swipe writes the current index back to the view model. Once
 * the view is created, the dialog hands itself to MediaGalleryDialogObservers, which collects on
 * the view lifecycle scope. The "n of n" label is redrawn both on a page change and when items are
 * inserted, because the list can arrive after the pager is set up.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.ImageGalleryOverlayBinding
import com.obridex.androidmessaging.v2.messages.ui.gallery.adapter.MediaClickHandler
import com.obridex.androidmessaging.v2.messages.ui.gallery.adapter.MediaGallerySliderAdapter
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.viewmodel.MediaGalleryViewModel
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel

/**
 * A conversation's pictures full screen, one a page, opened at the tapped message's picture:
 * "n of n", Share and Done; a tap on a picture shows or hides the bars. Its view model is the
 * thread's ([MessageThreadViewModel] is a [MediaGalleryViewModel]), whose fragment opens it.
 */
class MediaGalleryDialog : DialogFragment(), MediaClickHandler {

    /**
     * The view model is resolved against the parent fragment, so the dialog must be shown from the
     * thread fragment's child manager; with no parent fragment, requireParentFragment throws. It
     * is typed as the gallery interface but created as the thread's view model class.
     */
    internal val viewModel: MediaGalleryViewModel by viewModels<MessageThreadViewModel>(ownerProducer = { requireParentFragment() })

    private var _binding: ImageGalleryOverlayBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws.
     */
    internal val binding get() = requireNotNull(_binding)

    /**
     * The adapter is created with the fragment rather than the view, so it is reused when the view
     * is recreated; the dialog itself handles picture taps.
     */
    internal val mediaSlideAdapter = MediaGallerySliderAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // This runs once per fragment instance, so the view model knows the starting picture
        // before the pager exists. requireArguments throws if the dialog was created without show,
        // and a missing key reads as 0.
        viewModel.selectMediaGallerySlide(requireArguments().getLong(ARG_SELECTED_MESSAGE_INDEX))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ImageGalleryOverlayBinding.inflate(inflater, container, false)
        binding.viewPager.adapter = mediaSlideAdapter
        // Storing each page in the view model lets the position outlive view recreation.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.currentMediaGalleryIndex = position
                showPosition()
            }
        })
        // Pages may be inserted after the pager is attached; redrawing here keeps the count from
        // staying at its empty value.
        mediaSlideAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = showPosition()
        })
        binding.doneBtn.setOnClickListener { dismiss() }
        binding.imageGalleryShareButton.setOnClickListener {
            // getOrNull skips sharing when the pager is empty or its current item is not yet in
            // the list.
            mediaSlideAdapter.currentList.getOrNull(binding.viewPager.currentItem)?.let(viewModel::shareMedia)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MediaGalleryDialogObservers(this).observe(viewLifecycleOwner.lifecycleScope)
    }

    /** "n of n": the shown picture's place among the conversation's pictures. */
    private fun showPosition() {
        // Callbacks can still fire after onDestroyView; a null binding makes this a no-op instead
        // of a throw.
        val binding = _binding ?: return
        // For example, currentItem 2 with 5 pages gives position 3 and count 5.
        binding.nOfNText.text = getString(R.string.messaging_gallery_position, binding.viewPager.currentItem + 1, mediaSlideAdapter.itemCount)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * A tap on any picture flips both bars together, using the top bar's visibility as the state;
     * the tapped media itself is not read.
     */
    override fun onClick(media: MediaGallerySlideUiState) {
        val show = !binding.imageGalleryTopBar.isVisible
        binding.imageGalleryTopBar.isVisible = show
        binding.imageGalleryBotBar.isVisible = show
    }

    companion object {
        const val TAG = "MediaGalleryDialog"
        private const val ARG_SELECTED_MESSAGE_INDEX = "selectedMessageIndex"

        /** Opens the gallery of the thread fragment [fragmentManager] belongs to at [selectedMessageIndex]'s picture. */
        fun show(fragmentManager: FragmentManager, selectedMessageIndex: Long) {
            // The index is kept in the arguments Bundle so a dialog recreated by the fragment
            // manager still finds it.
            MediaGalleryDialog().apply {
                arguments = bundleOf(ARG_SELECTED_MESSAGE_INDEX to selectedMessageIndex)
            }.show(fragmentManager, TAG)
        }
    }
}
