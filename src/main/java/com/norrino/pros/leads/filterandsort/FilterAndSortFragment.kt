/*
 * Shows a titled list whose rows come from the view model's source flow and reacts to its events:
 * Finish pops, a result goes back to the pipeline, and a custom date choice opens the date screen.
 * A context coming back from that date screen through this entry's saved state is sent on the same
 * way. Returning removes that key from this entry, writes the mode and the context into the
 * previous entry when one exists, then pops.
 */
package com.norrino.pros.leads.filterandsort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.databinding.FilterAndSortLeadsBinding
import com.norrino.pros.leads.filterandsort.adapter.FilterSortAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The pipeline's filter or sort picker (the mode comes from its arguments). The chosen context goes
 * back to the pipeline in its back stack entry's saved state, which LeadsFragment observes.
 */
@AndroidEntryPoint(Fragment::class)
class FilterAndSortFragment : Hilt_FilterAndSortFragment() {

    private val viewModel: FilterAndSortViewModel by viewModels()
    private val args: FilterAndSortFragmentArgs by navArgs()
    /**
     * A field, so it outlives each view and is attached to every new RecyclerView that
     * onCreateView inflates.
     */
    private val adapter = FilterSortAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FilterAndSortLeadsBinding.inflate(inflater, container, false).apply {
            // The same args.isSortIntent flag later picks the TYPE value written on return ("SORT"
            // or "FILTER"), so the title and the result always match.
            mainToolbar.title.setText(if (args.isSortIntent) R.string.filter_and_sort_sort_title else R.string.filter_and_sort_filter_title)
            mainToolbar.closeBtn.setOnClickListener { viewModel.onCancelClick() }
            recyclerView.layoutManager = LinearLayoutManager(inflater.context)
            recyclerView.adapter = adapter
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = viewLifecycleOwner.lifecycleScope
        viewModel.source.onEach(adapter::submitList).launchIn(scope)
        viewModel.event.onEach(::onEvent).launchIn(scope)
        // A custom date range chosen on the date screen comes back here and goes on to the pipeline.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getStateFlow<LeadSearchContext?>(SEARCH_CONTEXT, null)?.filterNotNull()
            ?.onEach(::returnToPipeline)?.launchIn(scope)
        // Runs on each onViewCreated, so again whenever the view is recreated, for example after
        // coming back from the date screen.
        viewModel.constructItems()
        viewModel.onScreenShown()
    }

    private fun onEvent(event: FilterAndSortEvent) {
        when (event) {
            FilterAndSortEvent.Finish -> findNavController().popBackStack()
            is FilterAndSortEvent.NavigateBackWithResult -> returnToPipeline(event.leadSearchContext)
            FilterAndSortEvent.NavigateToCustomDateFilter -> findNavController().navigate(GlobalNavDirections.actionToCustomDateFilter())
        }
    }

    private fun returnToPipeline(leadSearchContext: LeadSearchContext) {
        val navController = findNavController()
        // Removes any date result from this entry, so a later getStateFlow on this key starts from
        // null, not from the old context.
        navController.currentBackStackEntry?.savedStateHandle?.remove<LeadSearchContext>(SEARCH_CONTEXT)
        navController.previousBackStackEntry?.savedStateHandle?.let { pipeline ->
            pipeline["TYPE"] = if (args.isSortIntent) "SORT" else "FILTER"
            pipeline[SEARCH_CONTEXT] = leadSearchContext
        }
        // Pops even when there is no previous entry, in which case nothing is delivered.
        navController.popBackStack()
    }

    companion object {
        /**
         * One key serves both hops: the date screen's result into this entry and this screen's
         * result into the pipeline's entry.
         */
        const val SEARCH_CONTEXT = "FILTER_AND_SORT_SEARCH_CONTEXT_EXTRA"
    }
}
