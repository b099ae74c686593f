/*
 * Shows a home-screen section listing new leads and keeps it in step with HomeNewLeadsViewModel.
 * Each time the view reaches STARTED it collects the view model's event and section flows and asks
 * for a refresh. Events switch between the shimmer placeholder and the list, navigate, or collapse
 * the section. Each section emission rebuilds the lead cards. It talks to its host through
 * fragment results on the activity's fragment manager: it listens on NEW_LEADS_FRAGMENT_KEY for
 * refresh requests and posts actions under "HOME_FRAGMENT_KEY".
 */
package com.norrino.pros.home.newleads

import android.graphics.Point
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.pros.R
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.ActiveLeadsFilter
import com.norrino.pros.databinding.HomeNewLeadItemRedesignBinding
import com.norrino.pros.databinding.HomeSectionNewLeadsRedesignBinding
import com.norrino.pros.home.HomeNavigation
import com.norrino.pros.utilities.kotlinextensions.animateHeightToZeroAndHide
import com.belnomex.ui.utility.dpToPx
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import com.norrino.pros.utilities.kotlinextensions.show
import com.norrino.pros.utilities.kotlinextensions.titleCase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@AndroidEntryPoint(Fragment::class)
class HomeNewLeadsFragment : Hilt_HomeNewLeadsFragment() {

    companion object {
        /**
         * SHOW and HIDE are posted to the host through postHomeAction, while REFRESH_LEADS is the
         * only action the refresh listener in onViewCreated reacts to.
         */
        const val SHOW_VIEW_OPPORTUNITIES_LEADS = "SHOW_VIEW_OPPORTUNITIES_LEADS"
        const val HIDE_VIEW_OPPORTUNITIES_LEADS = "HIDE_VIEW_OPPORTUNITIES_LEADS"
        const val REFRESH_LEADS = "REFRESH_LEADS"

        /** Fragment result key and action that ask this module to refresh its leads. */
        const val NEW_LEADS_FRAGMENT_KEY = "NEW_LEADS_FRAGMENT_KEY"
        const val NEW_LEADS_FRAGMENT_ACTION = "NEW_LEADS_FRAGMENT_ACTION"
    }

    // Private Variables
    private var _binding: HomeSectionNewLeadsRedesignBinding? = null
    /**
     * Throws if read while no view exists, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<HomeNewLeadsViewModel>()

    /**
     * Records where the last finger-down on the lead scroll view happened, so the matching
     * finger-up can be compared with it.
     */
    private var lastTouchLocation = Point()

    // Public Functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HomeSectionNewLeadsRedesignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The block reruns each time the view reaches STARTED, and its collectors are
            // cancelled when it drops below STARTED. Both collectors are launched before refresh
            // is called, so returning to the screen reloads the leads with fresh observers.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvent(this)
                observeSource(this)
                viewModel.refresh()
            }
        }

        // Refresh the leads when another screen asks for it through a fragment result.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            NEW_LEADS_FRAGMENT_KEY,
            viewLifecycleOwner,
        ) { _, bundle ->
            when (bundle.getString(NEW_LEADS_FRAGMENT_ACTION)) {
                // Any other action value, or a missing one, is ignored.
                REFRESH_LEADS -> viewModel.refresh()
            }
        }
    }
    // Private Functions
    private fun observeEvent(scope: CoroutineScope) {
        viewModel.events
            .onEach { event ->
                when (event) {
                    // Tells the host that leads have loaded, using the same key and bundle field
                    // as postHomeAction.
                    NewLeadsState.OnLeadsLoaded -> requireActivity().supportFragmentManager.setFragmentResult("HOME_FRAGMENT_KEY", bundleOf("HOME_FRAGMENT_ACTION" to "ON_LEADS_LOADED_ACTION"))
                    NewLeadsState.NavigateToPipeline -> {
                        findNavController().navigate(
                            HomeNavigation.navigateToLeadSearch(
                                leadSearchContext = run {
                                    LeadSearchContext().apply {
                                        // The lead search always opens on the first page with up
                                        // to 500 results, filtered to active leads and sorted
                                        // newest first.
                                        pageSize = 500
                                        // force pageNum to 0
                                        pageNum = 0
                                        // force active
                                        pipelineFilter = ActiveLeadsFilter()
                                        // force newest
                                        sortType = SortType.NEWEST
                                    }
                                })
                        )
                    }
                    is NewLeadsState.NavigateToLead -> {
                        // The Compose detail screen takes the id in a bundle and uses the default
                        // transitions; otherwise the lead status route is used.
                        if (viewModel.isComposeDetailEnabled()) {
                            findNavController().navigate(
                                R.id.leadDetailsCompose,
                                bundleOf("leadId" to event.leadId),
                                getDefaultTransitionNavOptions()
                            )
                        } else {
                            findNavController().navigate(HomeNavigation.navigateToLeadStatus(leadId = event.leadId))
                        }
                    }
                    NewLeadsState.Collapse -> {
                        // The section shrinks away, and the host is told to show the opportunities
                        // view in its place.
                        binding.root.animateHeightToZeroAndHide()
                        postHomeAction(SHOW_VIEW_OPPORTUNITIES_LEADS)
                    }
                    is NewLeadsState.Idle -> {
                        binding.apply {
                            shimmerContainer.visibility = View.GONE
                            newLeadsContainer.visibility = if (event.showNewLeadsList)
                                View.VISIBLE else View.GONE
                        }
                        // The host's opportunities view is the opposite of the list. A visible
                        // list posts HIDE and a hidden one posts SHOW.
                        postHomeAction(if (event.showNewLeadsList) HIDE_VIEW_OPPORTUNITIES_LEADS else SHOW_VIEW_OPPORTUNITIES_LEADS)
                    }
                    NewLeadsState.Loading -> {
                        binding.apply {
                            shimmerContainer.visibility = View.VISIBLE
                            newLeadsContainer.visibility = View.GONE
                        }
                    }
                }
            }.launchIn(scope)
    }

    private fun observeSource(scope: CoroutineScope) {
        viewModel.sections
            .onEach { data ->
                renderLeads(data.leads, data.leadCount)
            }.launchIn(scope)
    }

    fun postHomeAction(action: String) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "HOME_FRAGMENT_KEY",
            bundleOf("HOME_FRAGMENT_ACTION" to action)
        )
    }

    fun renderLeads(leads: List<PipelineLead>, leadCount: Int) {
        // Cards are rebuilt from scratch on every emission. An empty list leaves only the View all
        // button.
        binding.newLeadsList.removeAllViews()
        binding.newLeadsViewAllButton.show()
        // The button shows leadCount, which is passed separately and may exceed the number of
        // cards drawn.
        binding.newLeadsViewAllButton.text = getString(R.string.view_all_number, leadCount)
        binding.newLeadsViewAllButton.setOnClickListener { viewModel.viewAllLeads(leadCount) }
        leads.forEachIndexed { i, lead ->
            val itemBinding = HomeNewLeadItemRedesignBinding.inflate(layoutInflater, binding.newLeadsList, false)

            itemBinding.newLeadTaskName.text = lead.taskDescription
            lead.leadCreateDateTime?.let { itemBinding.newLeadDate.text = DateUtils.getRelativeTimeSpanString(it.time, DateTime.now().millis, DateUtils.MINUTE_IN_MILLIS) }
            itemBinding.newLeadConsumerName.text = lead.consumerFullName().titleCase()
            itemBinding.newLeadConsumerAddress1.text = lead.addressLine2()
            // The click reports the card's position and the number of cards shown.
            itemBinding.newLeadContainer.setOnClickListener { viewModel.openLead(lead, i, leads.size) }

            // The cast holds because the item is inflated with newLeadsList as parent, so its
            // params come from that LinearLayout.
            val params = itemBinding.root.layoutParams as LinearLayout.LayoutParams
            // Every card gets a 24dp start margin, but only the last card gets a 24dp end margin.
            // With three cards the end margins are 0, 0 and 24dp, which spaces the cards and both
            // edges 24dp apart.
            params.setMargins(
                24.dpToPx(),
                params.topMargin,
                if (i == leads.size - 1) {
                    24.dpToPx()
                } else {
                    0
                },
                params.bottomMargin
            )
            if (leads.size == 1) {
                // A lone card is stretched to the screen width minus its two 24dp margins. For
                // example, a 1080px screen at density 3 gives 1080 − 144 = 936px.
                params.width = requireContext().resources.displayMetrics.widthPixels - 48.dpToPx()
            }
            itemBinding.root.layoutParams = params

            binding.newLeadsList.addView(itemBinding.root)
        }
        // The listener is set again on each render and replaces the previous one. Returning false
        // lets the scroll view still handle the touch itself.
        binding.newLeadsScrollview.setOnTouchListener { _, e ->
            if (e.action == MotionEvent.ACTION_DOWN) {
                lastTouchLocation = Point(e.x.toInt(), e.y.toInt())
            } else if (e.action == MotionEvent.ACTION_UP) {
                // A touch counts as a scroll only if the finger lifts at a different x than where
                // it went down. For example, down at x=100 and up at x=100 is not reported.
                if (e.x.toInt() != lastTouchLocation.x) {
                    viewModel.onListScrolled()
                }
            }
            false
        }
    }
}
