/*
 * Opens the Google review import by listing the pro's business locations. Three flows from
 * GoogleBusinessListViewModel are collected while the view is started: the list goes to the
 * adapter, the UiState to render, and each BusinessListAction to onAction. A LoadLocations action
 * makes the fragment call loadScreenData, NavigateToReviewsList passes origin, location id, user
 * name and account id to the reviews screen, and both the close button and NavigateBack leave the
 * whole import graph, while the back chevron pops only this screen.
 */
package com.norrino.pros.ratingsandreviews.importreview.importbusiness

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
import com.norrino.pros.databinding.FragmentChooseGoogleBusinessBinding
import com.norrino.pros.ratingsandreviews.importreview.adapter.ImportReviewAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The start of import_reviews_nav_graph: the pro's Google business locations, one of which is picked to
 * load its reviews for the import.
 */
@AndroidEntryPoint(Fragment::class)
class GoogleBusinessListFragment : Hilt_GoogleBusinessListFragment() {

    private var _binding: FragmentChooseGoogleBusinessBinding? = null
    private val binding get() = _binding!!

    private val viewModel: GoogleBusinessListViewModel by viewModels()

    /**
     * Held by the fragment, so it outlives each view; onDestroyView detaches it so it no longer
     * holds the destroyed RecyclerView.
     */
    private val adapter = ImportReviewAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChooseGoogleBusinessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Must run before the binding is cleared, as binding throws once _binding is null.
        binding.recycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title.setText(R.string.import_google_reviews)
        binding.toolbar.backChevron.setOnClickListener { findNavController().popBackStack() }
        binding.closeButton.setOnClickListener { closeImport() }
        binding.errorView.primaryButton.setOnClickListener { viewModel.onErrorAction() }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        // Tracked on every view creation, including a return from the back stack.
        viewModel.trackBusinessesScreen()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.source.onEach { adapter.submitList(it) }.launchIn(this)
                viewModel.uiState.onEach { render(it) }.launchIn(this)
                viewModel.event.onEach { onAction(it) }.launchIn(this)
            }
        }
    }

    private fun render(state: UiState) = with(binding) {
        closeButtonContainer.isVisible = state.closeButtonVisibility
        closeButton.isVisible = state.closeButtonVisibility
        shimmerView.root.isVisible = state.shimmerVisibility
        // The no-reviews banner waits for the shimmer to end.
        noReviewsAlertBox.isVisible = state.showNoReviewsBanner && !state.shimmerVisibility
        val error = state.errorState
        // The error view and the list are never shown together: Error.NONE shows the list, any
        // other value the error view, filled from the same errorState.
        errorView.root.isVisible = error.error != Error.NONE
        recycler.isVisible = error.error == Error.NONE
        errorView.title.setText(error.title)
        errorView.subTitle.setText(error.subtitle)
        errorView.primaryButton.setText(error.buttonText)
    }

    private fun onAction(action: BusinessListAction) {
        when (action) {
            BusinessListAction.LoadLocations -> viewModel.loadScreenData()
            BusinessListAction.NavigateBack -> closeImport()
            is BusinessListAction.NavigateToReviewsList -> findNavController().navigate(
                GoogleBusinessListFragmentDirections.actionGoogleBusinessListFragmentToGoogleReviewsListFragment(
                    action.originValue, action.locationId, action.userName, action.accountId
                )
            )
        }
    }

    /** Leaves the import, back to the screen that started it. */
    private fun closeImport() {
        // inclusive = true pops the graph's own entry too, so every import screen above the caller
        // is removed.
        findNavController().popBackStack(R.id.import_reviews_nav_graph, true)
    }
}
