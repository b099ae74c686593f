/*
 * Shows a reviews screen in one RecyclerView: a single ratings-distribution header row above a
 * paged list of reviews, with an error panel in place of the list when the distribution is null.
 * The fragment keeps no list data itself. It forwards user actions to a view model shared with the
 * activity, then renders three of its flows: one-shot events, the distribution state and the
 * paging data. Binding and adapters exist only between onCreateView and onDestroyView.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.belnomex.ui.components.gallery.MediaGalleryDialog
import com.belnomex.ui.components.gallery.state.MediaGallerySlideUiState
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentReviewsListBinding
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.data.model.ReviewDetails
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.adapter.ReviewsHeaderAdapter
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.adapter.ReviewsListAdapter
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListEvent
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListUserAction
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.viewmodel.ReviewsListViewModel
import com.norrino.pros.utilities.kotlinextensions.installTopInsetListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ReviewsListFragment : Hilt_ReviewsListFragment() {

    private var _binding: FragmentReviewsListBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so every use must fall within the
     * view lifecycle.
     */
    private val binding get() = _binding!!

    private var ratingsAdapter: ReviewsHeaderAdapter? = null

    private var reviewsAdapter: ReviewsListAdapter? = null

    /**
     * Scoped to the activity, so its state outlives this fragment's view and is shared with the
     * activity's other fragments.
     */
    private val viewModel: ReviewsListViewModel by activityViewModels()

    /**
     * Sends the same LoadMore action that the error panel's button sends.
     */
    private fun refreshList() {
        viewModel.processUserAction(ReviewsListUserAction.ReviewsListLoadMore)
    }

    private fun openMediaGallery(position: Int, media: List<MediaGallerySlideUiState>) {
        // Shown on the activity's fragment manager, with the position and slides from the event
        // passed through unchanged.
        MediaGalleryDialog.show(
            requireActivity().supportFragmentManager,
            media,
            false,
            position,
        )
    }

    private fun navigateToReviewDetails(reviewDetails: ReviewDetails) {
        findNavController().navigate(
            GlobalNavDirections.run {
                actionToReviewDetails(reviewDetails)
            }
        )
    }

    private fun updateErrorState(hasErrors: Boolean) {
        with(binding) {
            // Exactly one of the list and the error panel is visible at a time, and GONE frees the
            // hidden one's space.
            reviewsRecyclerView.visibility = if (hasErrors.not()) View.VISIBLE else View.GONE
            reviewsErrorState.visibility = if (hasErrors) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentReviewsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the adapters and binding here keeps a fragment on the back stack from holding
        // dead views; after this, reading binding throws.
        ratingsAdapter = null
        reviewsAdapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.installTopInsetListener()
        // Other screens post REFRESH_LIST on the activity's fragment manager to reload the list
        requireActivity().supportFragmentManager.setFragmentResultListener(REFRESH_LIST, viewLifecycleOwner) { _, _ ->
            refreshList()
        }
        // Sent on every view creation, including a return from the back stack, before any adapter
        // exists.
        viewModel.processUserAction(ReviewsListUserAction.ReviewsListRetry)
        ratingsAdapter = ReviewsHeaderAdapter()
        // Item clicks in the list become user actions; the view model answers them through the
        // events flow handled below.
        reviewsAdapter = ReviewsListAdapter(viewModel::processUserAction)
        // ConcatAdapter shows the header adapter's items first, followed by the reviews.
        binding.reviewsRecyclerView.adapter = ConcatAdapter(ratingsAdapter, reviewsAdapter)
        binding.reviewsErrorState.setCtaOnClickListener {
            viewModel.processUserAction(ReviewsListUserAction.ReviewsListLoadMore)
        }
        with(binding.toolbar) {
            title.text = getString(R.string.reviews)
            backChevron.setOnClickListener {
                findNavController().popBackStack()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // events are not handled while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) starts each flow in its own coroutine, so the three collectors
                // run side by side rather than one after another.
                viewModel.events.onEach { event ->
                    when (event) {
                        is ReviewsListEvent.NavigateToReviewDetails -> navigateToReviewDetails(event.reviewDetails)
                        is ReviewsListEvent.ShowMediaGallery -> openMediaGallery(event.position, event.mediaSlides)
                    }
                }.launchIn(this)
                viewModel.ratingsDistributionUiState.onEach { state ->
                    // No ratings distribution means loading failed
                    updateErrorState(hasErrors = state == null)
                    // A null state leaves the header's previous content in place. A non-null state
                    // becomes a one-item list for the header.
                    state?.let { ratingsAdapter?.submitList(listOf(it)) }
                }.launchIn(this)
                launch {
                    // collectLatest cancels a suspended submitData as soon as newer PagingData
                    // arrives.
                    viewModel.reviews.collectLatest { pagingData ->
                        reviewsAdapter?.submitData(pagingData)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Other screens must use this exact key with the activity's fragment manager for the
         * listener to fire.
         */
        const val REFRESH_LIST = "REFRESH_LIST"
    }
}
