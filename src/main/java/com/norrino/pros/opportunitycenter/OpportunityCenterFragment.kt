/*
 * Shows the opportunities list. The adapter receives the view model itself, the swipe-to-refresh
 * and the about dialog report to the view model, and two of its flows drive the screen. Each state
 * sets the loading, empty and list visibility and hands the leads to the adapter. Each event opens
 * a browser, a dialog or a lead screen. The view model is refreshed on every resume, and its timer
 * is cancelled on every pause.
 */
package com.norrino.pros.opportunitycenter

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentOppCenterBinding
import com.norrino.pros.instantconnect.InstantConnectActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.opportunityleads.OppLeadLauncher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The opportunities list over [OpportunityCenterViewModel]: renders its state and acts on its events. */
@AndroidEntryPoint(Fragment::class)
class OpportunityCenterFragment : Hilt_OpportunityCenterFragment() {

    private val viewModel: OpportunityCenterViewModel by viewModels()
    private var _binding: FragmentOppCenterBinding? = null
    private val binding get() = _binding!!
    private lateinit var adapter: OpportunityCenterAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOppCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = OpportunityCenterAdapter(viewModel)
        binding.oppCenterRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.oppCenterRecyclerView.adapter = adapter
        binding.oppCenterSwipeRefreshLayout.setOnRefreshListener { viewModel.loadData() }
        viewModel.showNotOptedInState()
        viewModel.trackOpportunitiesScreen()
        // Both flows are collected on the view's lifecycle scope, so they end with the view while
        // the binding is still set.
        viewModel.getUiState().onEach(::render).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.getEvents().onEach(::onEvent).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Reloading on every resume means the data is current whenever the screen comes back, for
     * example after a lead screen opened from here is closed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        // This pairs with refresh in onResume: the timer is cancelled each time the screen leaves
        // the foreground.
        viewModel.cancelTimer()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun render(state: OpportunityCenterUiState) {
        binding.oppCenterLoadingLayout.isVisible = state.isLoading
        // The empty view and the list always show opposite visibility, both decided by
        // hasNoOpportunities.
        binding.oppCenterEmptyView.isVisible = state.hasNoOpportunities()
        binding.oppCenterRecyclerView.isVisible = !state.hasNoOpportunities()
        // A null detail text leaves the empty view's previous text in place.
        state.emptyDetailText?.let { binding.oppCenterEmptyView.setDetailText(it) }
        // Only a state that carries a leads list stops the refresh spinner and updates the
        // adapter; with null opportunities, both stay as they were. A null opted-in flag counts as
        // not opted in.
        state.opportunities?.let {
            binding.oppCenterSwipeRefreshLayout.isRefreshing = false
            adapter.updateLeads(it, state.isOptedInToOppLeads == true)
        }
    }

    private fun onEvent(event: OpportunityCenterEvent) {
        when (event) {
            is OpportunityCenterEvent.ShowExternalBrowser -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            OpportunityCenterEvent.LearnMoreClick -> showLearnMore()
            // Every row is rebound from the data the adapter already holds; no new list is passed.
            OpportunityCenterEvent.NotifyDataSetChangedEvent -> adapter.notifyDataSetChanged()
            is OpportunityCenterEvent.ShowLoadErrorDialogEvent -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.error_dialog_title)
                .setMessage(R.string.error_dialog_server)
                .setPositiveButton(R.string.ok) { _, _ ->
                    adapter.updateLeads(event.opportunityLeads, event.isOptedInToOppLeads)
                    // OK shows the leads the event carried and stops the spinner. Retry only asks
                    // the view model for another load.
                    binding.oppCenterSwipeRefreshLayout.isRefreshing = false
                }
                .setNegativeButton(R.string.retry_dialog_retry) { _, _ -> viewModel.loadData() }
                .show()
            is OpportunityCenterEvent.LaunchOpportunityLeadDetailsActivityEvent -> startActivity(
                OppLeadLauncher(ManagerFactory.getInstance().abTestManager).createOppCenterIntent(requireContext(), event.token ?: "")
            )
            is OpportunityCenterEvent.LaunchInstantConnectActivityEvent ->
                startActivity(InstantConnectActivity.createOppCenterIntent(requireContext(), event.token ?: ""))
            // No online enrollment page exists in the tree to open
            is OpportunityCenterEvent.ShowOnlineEnrollPageEvent -> Unit
        }
    }

    private fun showLearnMore() {
        viewModel.trackAboutTapped()
        // This theme has no title bar, so the about layout fills the screen.
        val dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar)
        dialog.setContentView(R.layout.about_opportunities)
        // Both buttons only close the dialog. The ?. skips any button the layout does not contain.
        dialog.findViewById<View>(R.id.back_button)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.view_avail_opp)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
