/*
 * Shows a full-screen dialog whose pager is driven by MediaGalleryViewModel. show() packs the
 * slides, the start index and the transition flag into the arguments, which reach the view model
 * through its SavedStateHandle. The dialog renders the mediaGalleryUiState flow into the binding
 * while the view lives. Page swipes go back to the view model as setSlideIndex calls, and render
 * moves the pager only after a new list has been applied. The binding is nulled in onDestroyView,
 * and render, onMediaClick and shareCurrentSlide return early when it is null.
 */
package com.belnomex.ui.components.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewpager2.widget.ViewPager2
import com.belnomex.ui.R
import com.belnomex.ui.components.gallery.adapter.MediaClickHandler
import com.belnomex.ui.components.gallery.adapter.MediaGallerySliderAdapter
import com.belnomex.ui.components.gallery.state.MediaGallerySlideUiState
import com.belnomex.ui.components.gallery.state.MediaGalleryUiState
import com.belnomex.ui.components.gallery.viewmodel.MediaGalleryViewModel
import com.belnomex.ui.databinding.DialogAngiMediaGalleryBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Full-screen pager over media slides, opened at the selected one. Tapping a slide shows or hides
 * the bars; the share button sends the current slide through the system chooser.
 */
class MediaGalleryDialog : DialogFragment(), MediaClickHandler {

    /** Built from the dialog's arguments, which the SavedStateHandle takes as its defaults. */
    private val viewModel: MediaGalleryViewModel by viewModels {
        // The initializer runs only when this fragment's ViewModelStore holds no
        // MediaGalleryViewModel yet, so a recreated dialog keeps the existing instance and its
        // state.
        viewModelFactory { initializer { MediaGalleryViewModel(createSavedStateHandle()) } }
    }

    /**
     * Set only between onCreateView and onDestroyView and null outside that window, so each user
     * of it checks it first.
     */
    private var binding: DialogAngiMediaGalleryBinding? = null
    /**
     * Created with the fragment, not with the view, so it survives view recreation; it receives
     * this dialog as its MediaClickHandler.
     */
    private val mediaSlideAdapter = MediaGallerySliderAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogAngiMediaGalleryBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.mediaViewPager.adapter = mediaSlideAdapter
        // Each swipe reports the new position to the view model, which keeps the selected index
        // that render later reads for the n-of-n label.
        binding.mediaViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.setSlideIndex(position)
            }
        })
        binding.doneButton.setOnClickListener { dismiss() }
        binding.mediaGalleryShareButton.setOnClickListener { shareCurrentSlide() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchIn uses the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed and starts again for a new view.
        viewModel.mediaGalleryUiState
            .onEach { render(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // Done after super.onStart, once the dialog window exists, so the gallery fills the whole
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The flag is the one show() stored from isPrePhotoDialog under
        // slideInTransitionEnabledKey.
        if (viewModel.slideInTransitionEnabled) {
            dialog?.window?.setWindowAnimations(R.style.MediaGallerySlideIn)
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so a flow emission or click that comes later finds null and
        // touches no views that are being torn down.
        binding = null
        super.onDestroyView()
    }

    override fun onMediaClick(media: MediaGallerySlideUiState) {
        val binding = binding ?: return
        // Toggles both bars together, keyed off the top bar: a visible top bar hides both bars,
        // and a hidden one shows both.
        val show = !binding.imageGalleryTopBar.isVisible
        binding.imageGalleryTopBar.isVisible = show
        binding.mediaGalleryBotBar.isVisible = show
    }

    private fun render(state: MediaGalleryUiState) {
        val binding = binding ?: return
        // The spinner and share button follow every state, even while loading; the slides and
        // label keep their old values until loading ends.
        binding.progressIndicator.isVisible = state.isLoading
        binding.mediaGalleryShareButton.isVisible = state.isShareButtonEnabled
        if (state.isLoading) return
        // The slide is selected once the new list is applied, so the index never targets the old one.
        mediaSlideAdapter.submitList(state.mediaSlides) {
            // An index outside the list, such as 0 on an empty list, leaves the pager where it is.
            if (state.selectedSlideIndex in state.mediaSlides.indices) {
                binding.mediaViewPager.setCurrentItem(state.selectedSlideIndex, false)
            }
        }
        // The label is hidden for an empty list, but its text is still formatted. For example,
        // index 2 of 5 slides passes 3 and 5 to media_gallery_n_of_n, and an empty list passes 1
        // and 0.
        binding.nOfNText.isVisible = state.mediaSlides.isNotEmpty()
        binding.nOfNText.text = getString(
            R.string.media_gallery_n_of_n,
            state.selectedSlideIndex + 1,
            state.mediaSlides.size
        )
    }

    private fun shareCurrentSlide() {
        val binding = binding ?: return
        // Takes the slide the pager actually shows from the adapter's applied list rather than
        // from the state's index; a pager position past the list does nothing.
        val media = mediaSlideAdapter.currentList.getOrNull(binding.mediaViewPager.currentItem) ?: return
        // Each intent the returned flow emits is started, and the collection is cancelled along
        // with the view.
        viewModel.shareMedia(media, requireContext())
            .onEach { startActivity(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Fragment tag under which show() adds the dialog to the FragmentManager.
         */
        const val TAG = "MediaGalleryDialog"

        /**
         * isPrePhotoDialog opens the gallery with the slide-in transition.
         */
        fun show(
            fragmentManager: FragmentManager,
            media: List<MediaGallerySlideUiState>,
            isPrePhotoDialog: Boolean,
            selectedMediaIndex: Int,
        ) {
            // A new instance on each call; ArrayList(media) gives bundleOf a concrete list type it
            // can store in the Bundle, and the arguments survive recreation.
            MediaGalleryDialog().apply {
                arguments = bundleOf(
                    MediaGalleryViewModel.mediaKey to ArrayList(media),
                    MediaGalleryViewModel.selectedSlideIndexKey to selectedMediaIndex,
                    MediaGalleryViewModel.slideInTransitionEnabledKey to isPrePhotoDialog,
                )
            }.show(fragmentManager, TAG)
        }
    }
}
