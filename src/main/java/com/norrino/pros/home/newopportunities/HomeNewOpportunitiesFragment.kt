/*
 * Shows a horizontal list of new opportunities backed by HomeNewOpportunitiesViewModel, and keeps
 * the whole section hidden whenever there is nothing to show. onViewCreated sets up the list and
 * calls load(). While the view is started, it collects three view-model flows: the total count,
 * the UI state and navigation events. It also talks to other fragments through fragment results on
 * the activity's fragment manager. It listens for refresh and toast requests, and posts SHOW or
 * HIDE actions under HOME_FRAGMENT_KEY depending on whether the list has data.
 */
package com.norrino.pros.home.newopportunities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentHomeNewOpportunitiesBinding
import com.norrino.pros.utilities.SpacingItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class HomeNewOpportunitiesFragment : Hilt_HomeNewOpportunitiesFragment() {

    private val viewModel: HomeNewOpportunitiesViewModel by viewModels()

    private var _binding: FragmentHomeNewOpportunitiesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeNewOpportunitiesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree while the fragment itself may stay alive on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        // Runs on every view creation, so coming back from the back stack fetches the data again.
        viewModel.load()
        viewLifecycleOwner.lifecycleScope.launch {
            // Each time the view reaches STARTED the three collectors restart, and they are
            // cancelled on STOPPED. Each one launches its own job into this scope, so they run
            // side by side instead of waiting on each other.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeTotalCount()
                observeOpportunities()
                observeEvents()
            }
        }
        // Registering on the activity's manager lets other fragments post to this key. The
        // listener is tied to the view lifecycle, and any action other than REFRESH_OPPORTUNITIES
        // is ignored.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            NEW_OPPORTUNITIES_FRAGMENT_KEY,
            viewLifecycleOwner
        ) { _, bundle ->
            when (bundle.getString(NEW_OPPORTUNITIES_FRAGMENT_ACTION)) {
                REFRESH_OPPORTUNITIES -> viewModel.load()
            }
        }
        // The section is always hidden here; the toast is shown first only when the flag is true,
        // and a missing flag reads as false.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "REFRESH_OPPORTUNITIES_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("SHOULD_SHOW_TOAST")) {
                showSuccessToast()
            }
            binding.root.isVisible = false
        }
    }

    /**
     * Written as a CoroutineScope extension so that launchIn attaches the collection to the
     * repeatOnLifecycle scope.
     */
    private fun CoroutineScope.observeEvents() {
        viewModel.event.onEach { event ->
            when (event) {
                is NewOpportunitiesNavigation.NavigateToOppLeadsTab -> navigateToOpportunityCenter()
                is NewOpportunitiesNavigation.NavigateToOppLeadDetails -> navigateToServiceRequest(
                    event.srOid
                )
            }
        }.launchIn(this)
    }

    /**
     * Every emission rewrites the label and replaces the click listener, so a click always reports
     * the latest count.
     */
    private fun CoroutineScope.observeTotalCount() {
        viewModel.totalCount
            .onEach { totalCount ->
                updateViewAllButton(totalCount)
            }
            .launchIn(this)
    }

    private fun CoroutineScope.observeOpportunities() {
        viewModel.uiState.onEach { uiState ->
            when (uiState.state) {
                // Root visibility is left as it is, so a section hidden earlier stays hidden while
                // loading.
                LoadingState.LOADING -> {
                    binding.shimmer.root.isVisible = true
                    binding.headerContainer.isVisible = false
                    binding.opportunitiesRecyclerView.isVisible = false
                }
                LoadingState.SUCCESS -> {
                    // With data, the list is shown and the other side is told to hide its own
                    // entry point. Empty data hides this section and asks the other side to show
                    // its entry point instead.
                    if (uiState.data.isNotEmpty()) {
                        binding.root.isVisible = true
                        binding.shimmer.root.isVisible = false
                        binding.headerContainer.isVisible = true
                        binding.opportunitiesRecyclerView.isVisible = true
                        (binding.opportunitiesRecyclerView.adapter as? NewOpportunitiesAdapter)
                            ?.submitList(uiState.data)
                        sendHomeAction(HIDE_VIEW_OPPORTUNITIES)
                    } else {
                        binding.root.isVisible = false
                        sendHomeAction(SHOW_VIEW_OPPORTUNITIES)
                    }
                }
                LoadingState.HIDE -> {
                    binding.root.isVisible = false
                    sendHomeAction(SHOW_VIEW_OPPORTUNITIES)
                }
            }
        }.launchIn(this)
    }

    private fun sendHomeAction(action: String) {
        // FragmentManager keeps only the latest result for a key until a listener takes it, so a
        // later action replaces an earlier one that was not yet delivered.
        requireActivity().supportFragmentManager.setFragmentResult(
            "HOME_FRAGMENT_KEY",
            bundleOf("HOME_FRAGMENT_ACTION" to action)
        )
    }

    private fun showSuccessToast() {
        CustomToastBar.make(
            view = binding.root,
            headingText = resources.getString(R.string.subscription_budget_success_toast_message),
            toastStyle = AngiToastStyle.DARK,
            toastType = AngiToastType.SUCCESS
        ).show()
    }

    private fun updateViewAllButton(totalCount: Int) = with(binding) {
        // The count is formatted into the view_all_number string, for example 12 fills that
        // resource's placeholder.
        newOpportunitiesViewAllButton.text = getString(R.string.view_all_number, totalCount)
        newOpportunitiesViewAllButton.setOnClickListener {
            viewModel.onViewAllClicked(
                totalCount
            )
        }
    }

    private fun setupRecyclerView() = with(binding.opportunitiesRecyclerView) {
        // Passed to SpacingItemDecoration as a raw number for both start and end spacing.
        val margin24Dp = 24
        val linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        layoutManager = linearLayoutManager
        adapter = NewOpportunitiesAdapter()
        addItemDecoration(
            SpacingItemDecoration(
                top = 0,
                bottom = 0,
                end = margin24Dp,
                start = margin24Dp
            )
        )
        // Turning off the item animator means submitList updates appear without change animations.
        itemAnimator = null
    }

    private fun navigateToOpportunityCenter() {
        findNavController().navigate(
            R.id.opportunityCenterFragment
        )
    }

    private fun navigateToServiceRequest(srOid: Int) {
        // Uses the same destination as view-all, but adds launchToLobTab and the given srOid as
        // arguments.
        findNavController().navigate(
            R.id.opportunityCenterFragment,
            bundleOf(
                "launchToLobTab" to true,
                "srOid" to srOid
            )
        )
    }

    /**
     * These strings must match the keys and actions used by the fragments that send or receive
     * these results.
     */
    companion object {
        const val NEW_OPPORTUNITIES_FRAGMENT_KEY = "NEW_OPPORTUNITIES_FRAGMENT_KEY"
        const val NEW_OPPORTUNITIES_FRAGMENT_ACTION =
            "NEW_OPPORTUNITIES_FRAGMENT_ACTION"
        const val REFRESH_OPPORTUNITIES = "REFRESH_OPPORTUNITIES"
        const val HIDE_VIEW_OPPORTUNITIES = "HIDE_VIEW_OPPORTUNITIES"
        const val SHOW_VIEW_OPPORTUNITIES = "SHOW_VIEW_OPPORTUNITIES"
    }
}
