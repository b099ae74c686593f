/*
 * Lists the reviews of the chosen Google location and starts their import.
 * GoogleReviewsListViewModel feeds three flows collected while started: the list for the adapter,
 * a UiState drawn by render, and a ReviewsListStatus handled by onStatus, which navigates. The
 * add, retry and close taps go back to the view model; which retry runs depends on the last error
 * drawn, cached in errorState.
 */
package com.norrino.pros.ratingsandreviews.importreview.reviewslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.databinding.GoogleReviewsListBinding
import com.norrino.pros.ratingsandreviews.importreview.adapter.ImportReviewAdapter
import com.norrino.pros.ratingsandreviews.importreview.importbusiness.Error
import com.norrino.pros.ratingsandreviews.importreview.importbusiness.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The reviews of the Google business location picked in the import, which Add reviews imports.
 */
@AndroidEntryPoint(Fragment::class)
class GoogleReviewsListFragment : Hilt_GoogleReviewsListFragment() {

    private var _binding: GoogleReviewsListBinding? = null
    private val binding get() = _binding!!

    private val viewModel: GoogleReviewsListViewModel by viewModels()

    private val adapter = ImportReviewAdapter()

    /**
     * Copied from every rendered state so the error button's tap knows which error is on screen;
     * it holds the default ErrorState until the first render.
     */
    private var errorState = ErrorState()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = GoogleReviewsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detached first, while the binding is still set, so the adapter kept in the field no
        // longer holds the destroyed RecyclerView.
        binding.recycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title.setText(R.string.add_google_reviews)
        binding.toolbar.backChevron.setOnClickListener { findNavController().popBackStack() }
        binding.addReviewsButton.setOnClickListener { viewModel.onAddReviewsClick() }
        binding.errorView.primaryButton.setOnClickListener {
            // A GENERIC_ERROR reloads the reviews; any other error retries the add.
            if (errorState.error == Error.GENERIC_ERROR) viewModel.reloadReviews() else viewModel.onAddReviewsRetry()
        }
        // The toolbar close tap is reported to the view model, which decides what follows.
        binding.toolbar.closeBtn.setOnClickListener { viewModel.onErrorDismiss() }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        viewModel.trackAddReviewsView()
        // Loads only when there is no saved state bundle, so a view restored from saved state
        // shows what the view model already holds instead of fetching again.
        if (savedInstanceState == null) viewModel.loadReviews()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.source.onEach { adapter.submitList(it) }.launchIn(this)
                viewModel.uiState.onEach { render(it) }.launchIn(this)
                viewModel.event.onEach { onStatus(it) }.launchIn(this)
            }
        }
    }

    private fun render(state: UiState) = with(binding) {
        shimmerView.root.isVisible = state.showShimmer
        addReviewButtonContainer.isVisible = state.addReviewVisibility
        addReviewsButton.isVisible = state.addReviewVisibility
        loadingIndicator.isVisible = state.showAddReviewsLoading
        // The button is disabled while the add runs so it cannot be tapped again.
        addReviewsButton.isEnabled = !state.showAddReviewsLoading
        toolbar.backChevron.isVisible = state.backButtonVisibility
        errorState = state.errorState
        errorView.root.isVisible = state.errorViewVisibility
        // The list hides whenever the error view shows.
        recycler.isVisible = !state.errorViewVisibility
        errorView.title.setText(state.errorState.title)
        errorView.subTitle.setText(state.errorState.subtitle)
        errorView.primaryButton.setText(state.errorState.buttonText)
    }

    /** FetchingReviews: the reviews were imported; Loading: the pro leaves the import; Idle: back to the business list. */
    private fun onStatus(status: ReviewsListStatus) {
        when (status) {
            ReviewsListStatus.FetchingReviews -> findNavController().navigate(GoogleReviewsListFragmentDirections.actionToImportSuccess())
            // Pops the whole import graph, inclusive, back to the screen that began the import.
            ReviewsListStatus.Loading -> findNavController().popBackStack(R.id.import_reviews_nav_graph, true)
            ReviewsListStatus.Idle -> findNavController().popBackStack()
        }
    }
}
