/*
 * Each query change or submit is stored in query and sent to the view model, whose viewState flow
 * drives the list, progress bar and no-results views through render. Clicks come back through
 * LeadClickHandler: a lead opens its auto response, the redesigned details or the template action
 * screen, and an unread message opens its conversation. The binding exists only between
 * onCreateView and onDestroyView, and all view access goes through it.
 */
package com.norrino.pros.leads.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.databinding.FragmentPipelineLeadSearchBinding
import com.norrino.pros.leads.LeadClickHandler
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.pipeline.LeadPipelineDirections
import com.norrino.pros.leads.pipeline.adapter.PipelineSearchLeadRVAdapter
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Searches the pro's leads as the query is typed (SearchLeadsViewModel) and opens a found lead's
 * details or conversation.
 */
@AndroidEntryPoint(Fragment::class)
class SearchLeadsFragment : Hilt_SearchLeadsFragment(), LeadClickHandler {

    @Inject
    lateinit var leadDetailsManager: LeadDetailsManager

    @Inject
    lateinit var contextResourceProvider: ResourceProvider

    private val viewModel: SearchLeadsViewModel by viewModels()
    private var binding: FragmentPipelineLeadSearchBinding? = null
    /**
     * A field, so it keeps its leads when the view is recreated and is attached to each new
     * RecyclerView.
     */
    private val adapter = PipelineSearchLeadRVAdapter(ArrayList(), this)
    /**
     * The last text typed. It decides whether an empty result shows the no-results views, and it
     * is put into their message.
     */
    private var query = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPipelineLeadSearchBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            leadsRecyclerview.layoutManager = LinearLayoutManager(requireContext())
            leadsRecyclerview.adapter = adapter
            toolbar.backChevron.setOnClickListener { findNavController().popBackStack() }
            toolbar.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submit is handled like a change, so pressing search sends the current text
                // again.
                override fun onQueryTextSubmit(text: String): Boolean = onQueryTextChange(text)

                override fun onQueryTextChange(text: String): Boolean {
                    query = text
                    viewModel.updateSearchQuery(text)
                    // Returning true marks the change as handled by this listener.
                    return true
                }
            })
        }
        viewModel.viewState.onEach(::render).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun render(state: SearchState) {
        // Once the view is destroyed, states are dropped without rendering.
        val screen = binding ?: return
        when (state) {
            is SearchState.SearchLeadsSuccess -> {
                adapter.swapLeadsDataSet(state.pipelineLeadList.leadList)
                // An empty list with an empty query (for example after the field is cleared) only
                // hides the empty state. With query "abc" and no leads, the no-results message
                // names abc.
                if (state.pipelineLeadList.leadList.isEmpty() && query.isNotEmpty()) showNoResults(screen) else hideEmptyState(screen)
            }
            is SearchState.SearchLeadsError -> showNoResults(screen)
            is SearchState.UpdateLead -> adapter.updateLead(state.lead)
            // Any no-results views are cleared before the progress bar shows, so the two never
            // appear together.
            SearchState.Processing -> with(screen) {
                hideEmptyState(this)
                loadingLeadsProgressBar.visible()
            }
            SearchState.Default -> hideEmptyState(screen)
        }
    }

    private fun hideEmptyState(screen: FragmentPipelineLeadSearchBinding) = with(screen) {
        loadingLeadsProgressBar.gone()
        emptyStateLayout.gone()
        noResultsInstructionsTv.gone()
        noResultsTv.gone()
    }

    private fun showNoResults(screen: FragmentPipelineLeadSearchBinding) = with(screen) {
        loadingLeadsProgressBar.gone()
        noResultsInstructionsTv.visible()
        noResultsTv.visible()
        emptyStateLayout.visible()
        // The message uses query as it is now, which may differ from the text that produced this
        // result.
        noResultsTv.text = getString(R.string.no_results_found_for_search, query)
    }

    override fun onLeadClicked(lead: PipelineLead) {
        // The order matters: a PPOL lead goes to auto response even when the redesign flag is on.
        if (lead.isPPOL) {
            findNavController().navigate(LeadPipelineDirections.toAutoResponse(leadId = lead.leadId.toInt()))
        } else if (viewModel.showShowLeadDetailsRedesign) {
            findNavController().navigate(R.id.leadDetailsCompose, bundleOf("leadId" to lead.leadId), getDefaultTransitionNavOptions())
        } else {
            findNavController().navigate(LeadPipelineDirections.toLeadTemplateAction(lead.leadId))
        }
    }

    override fun onUnreadMessageClicked(spLead: PipelineLead) {
        // The !! means an unread-message click on a lead whose channelSid is null throws
        // NullPointerException.
        findNavController().navigate(LeadPipelineDirections.toConversation(conversationSid = spLead.channelSid!!))
    }

    /**
     * Like dismissLoading, it does nothing once the view is destroyed.
     */
    override fun showLoading() {
        binding?.loadingLeadsProgressBar?.visible()
    }

    override fun dismissLoading() {
        binding?.loadingLeadsProgressBar?.gone()
    }

    /**
     * requireContext throws when the fragment is not attached, so this must run while it is.
     */
    override fun showMessageLoadFailedDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.something_went_wrong)
            .setMessage(R.string.problem_loading_messages)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
