/*
 * Shows one review's photos and reply status, and routes view-model actions to the reply editor or
 * a media gallery. UI state and one-off actions come from ReviewDetailsViewModel; taps go back to
 * it as ReviewDetailsEvent values through processUserAction. A review returned by the reply
 * activity is stored in the current back stack entry's saved state handle under REVIEW_EXTRA, then
 * read back from that handle and sent to the view model as ProReplyUpdated. An IS_ERROR flag in
 * the same handle shows an error toast. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.Tooltip
import com.belnomex.ui.components.gallery.MediaGalleryDialog
import com.belnomex.ui.components.gallery.state.MediaGallerySlideUiState
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.norrino.pros.R
import com.norrino.pros.databinding.ReviewPhotoListItemBinding
import com.norrino.pros.databinding.ReviewsReviewDetailsV3Binding
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.comment.AddEditReviewCommentActivity
import com.norrino.pros.ratingsandreviews.v3.data.model.RetortStatus
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.state.ReviewDetailsAction
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.state.ReviewDetailsEvent
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.viewmodel.ReviewDetailsViewModel
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.viewmodel.ReviewsListViewModel
import com.norrino.pros.ratingsandreviews.v3.ui.adapter.PhotoAdapter
import com.norrino.pros.utilities.kotlinextensions.installTopInsetListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ReviewDetailsFragment : Hilt_ReviewDetailsFragment() {

    /**
     * REVIEW_EXTRA names both the intent extra read from the activity result and the saved state
     * key, so the launcher callback and observeProReplyResultListener must agree on it.
     */
    companion object {
        const val REVIEW_EXTRA = "REVIEW"
        const val IS_ERROR = "IS_ERROR"
    }

    private var _binding: ReviewsReviewDetailsV3Binding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, which is why the error observer
     * checks _binding instead.
     */
    private val binding get() = _binding!!

    private val viewModel: ReviewDetailsViewModel by viewModels()

    private val reviewsListViewModel: ReviewsListViewModel by activityViewModels()

    // The reply screen is AddEditReviewCommentActivity; the review it returns is the reply result observed below
    private val addOrEditProReply = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<Review>(REVIEW_EXTRA)?.let { findNavController().currentBackStackEntry?.savedStateHandle?.set(REVIEW_EXTRA, it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ReviewsReviewDetailsV3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment instance stays
        // on the back stack.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.installTopInsetListener()
        // Sent each time a view is created, before any of the collectors below are started.
        viewModel.processUserAction(ReviewDetailsEvent.NoOpEvent)

        binding.toolbar.backChevron.setOnClickListener {
            // An empty result under the "REFRESH_LIST" key goes to the activity's fragment manager
            // before popping, so a listener registered there for that key is notified on this back
            // path.
            requireActivity().supportFragmentManager.setFragmentResult("REFRESH_LIST", bundleOf())
            findNavController().popBackStack()
        }
        binding.addProReplyButton.setOnClickListener { viewModel.processUserAction(ReviewDetailsEvent.AddOrEditProReplyTapped(isEdit = false)) }
        binding.editProReplyButton.setOnClickListener { viewModel.processUserAction(ReviewDetailsEvent.AddOrEditProReplyTapped(isEdit = true)) }

        // Posting defers the work until the grid has been laid out, so measuredWidth holds a real
        // width rather than zero.
        binding.photos.post {
            val photoSize = resources.getDimensionPixelSize(R.dimen.review_photo_size)
            val photoMargin = resources.getDimensionPixelSize(R.dimen.margin_base_1_5)
            // Fit as many photo columns as the measured width allows, falling back to 4
            binding.photos.columnCount = runCatching { binding.photos.measuredWidth / (photoSize + photoMargin) }
                .getOrNull()?.takeIf { it > 0 } ?: 4

            // Everything here runs in the view lifecycle scope and is cancelled when the view is
            // destroyed; the two result observers attach with launchIn, and each collect gets its
            // own child coroutine because collect suspends until cancellation.
            viewLifecycleOwner.lifecycleScope.launch {
                observeErrorResultListener()
                observeProReplyResultListener()
                launch {
                    // Failed results are ignored, so the grid and status icon keep whatever the
                    // last successful state showed.
                    viewModel.reviewDetailsUiState.collect { result ->
                        result.getOrNull()?.let { uiState ->
                            addPhotos(uiState.photoUrls, photoSize, photoMargin)
                            setupProReplyStatusInfo(uiState.replyStatusInfoResId)
                        }
                    }
                }
                launch {
                    viewModel.events.collect { effect ->
                        when (effect) {
                            is ReviewDetailsAction.NavigateToAddOrEditProReply ->
                                navigateToReviewDetails(effect.legacyReview, effect.reviewId)
                            is ReviewDetailsAction.ShowMediaGallery ->
                                showMediaGallery(effect.position, effect.mediaSlides)
                        }
                    }
                }
            }
        }
    }

    private fun addPhotos(photoUrls: List<String>, photoSize: Int, photoMargin: Int) {
        // Clearing first makes each emitted state rebuild the grid instead of adding to it.
        binding.photos.removeAllViews()
        photoUrls.forEachIndexed { index, photoUrl ->
            val itemBinding = ReviewPhotoListItemBinding.inflate(
                LayoutInflater.from(binding.photos.context),
                binding.photos,
                false
            )
            // The adapter's view holder is reused outside a list; a tap reports the tapped index
            // together with the whole URL list.
            PhotoAdapter.PhotoViewHolder(itemBinding) { position, urls ->
                viewModel.processUserAction(ReviewDetailsEvent.ReviewPhotoTapped(position, urls))
            }.bind(photoUrl, index, photoUrls)

            // Cells are placed row by row: with 3 columns, index 4 lands in row 1, column 1.
            val row = index / binding.photos.columnCount
            val column = index % binding.photos.columnCount
            binding.photos.addView(
                itemBinding.root,
                GridLayout.LayoutParams(GridLayout.spec(row), GridLayout.spec(column)).apply {
                    width = photoSize
                    height = photoSize
                    setMargins(
                        0,
                        if (row > 0) photoMargin else 0,
                        if (column < binding.photos.columnCount) photoMargin else 0,
                        0
                    )
                }
            )
        }
        binding.photos.requestLayout()
    }

    /**
     * A null resource id hides the info icon and removes its listener, so no tooltip can open for
     * a status that has no text.
     */
    fun setupProReplyStatusInfo(infoText: Int?) {
        binding.proReplyStatusInfo.isVisible = infoText != null
        if (infoText != null) {
            binding.proReplyStatusInfo.setOnClickListener {
                Tooltip.show(
                    requireContext(),
                    binding.proReplyStatusInfo,
                    resources.getString(infoText),
                    alignment = Tooltip.ToolTipAlignment.TOP
                )
            }
        } else {
            binding.proReplyStatusInfo.setOnClickListener(null)
        }
    }

    private fun navigateToReviewDetails(legacyReview: Review, reviewId: String) {
        // Starting through the registered launcher makes the returned review arrive in the
        // addOrEditProReply callback.
        addOrEditProReply.launch(AddEditReviewCommentActivity.createIntent(requireContext(), legacyReview, true))
    }

    private fun CoroutineScope.observeErrorResultListener() {
        // The flow starts at false, and only a true value shows the toast; the _binding check
        // keeps it from reading a destroyed view.
        findNavController().currentBackStackEntry?.savedStateHandle?.getStateFlow(IS_ERROR, false)
            ?.onEach { isError ->
                if (isError && _binding != null) {
                    CustomToastBar.make(
                        view = binding.root,
                        headingText = resources.getString(R.string.something_went_wrong),
                        bodyText = "",
                        toastType = AngiToastType.ERROR,
                        toastStyle = AngiToastStyle.DARK
                    )
                }
            }
            ?.launchIn(this)
    }

    private fun CoroutineScope.observeProReplyResultListener() {
        // filterNotNull skips the initial null, and a returned review without spResponse sends no
        // update; the status string is mapped through RetortStatus.findByResponse.
        findNavController().currentBackStackEntry?.savedStateHandle?.getStateFlow<Review?>(REVIEW_EXTRA, null)
            ?.filterNotNull()
            ?.onEach { updatedReview ->
                updatedReview.spResponse?.let { spResponse ->
                    viewModel.processUserAction(
                        ReviewDetailsEvent.ProReplyUpdated(
                            reply = spResponse,
                            replyStatus = RetortStatus.findByResponse(updatedReview.spResponseStatus)
                        )
                    )
                }
            }
            ?.launchIn(this)
    }

    /**
     * The gallery is shown on the activity's fragment manager and opens at the given slide index.
     */
    private fun showMediaGallery(position: Int, media: List<MediaGallerySlideUiState>) =
        MediaGalleryDialog.show(
            fragmentManager = requireActivity().supportFragmentManager,
            media = media,
            isPrePhotoDialog = false,
            selectedMediaIndex = position
        )
}
