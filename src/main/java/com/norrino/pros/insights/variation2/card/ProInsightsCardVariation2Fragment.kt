/*
 * Shows a home card comparing the pro's response time with competitors', built from flows exposed
 * by ProInsightsCardVariation2ViewModel. onViewCreated collects four of those flows while the view
 * is at least STARTED, and both onResume and a fragment result ask the view model to fetch the
 * times again. Data emissions fill the texts and set up taps that open a details dialog. Loading
 * states swap a shimmer for the content or collapse the card, recommendations add a tappable line,
 * and navigation events go to home or active leads.
 */
package com.norrino.pros.insights.variation2.card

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
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.ActiveLeadsFilter
import com.norrino.pros.databinding.HomeSectionInsightsCardVariation2Binding
import com.norrino.pros.home.HomeNavigation
import com.norrino.pros.insights.network.TimeType
import com.norrino.pros.insights.network.model.InsightsRecommendation
import com.norrino.pros.insights.toMinutes
import com.norrino.pros.insights.variation2.details.NavigationTarget
import com.norrino.pros.insights.variation2.details.ProInsightsVariation2Fragment
import com.norrino.pros.insights.variation2.details.TimeDtoVariation2
import com.norrino.pros.utilities.kotlinextensions.animateHeightToZeroAndHide
import com.norrino.pros.utilities.kotlinextensions.makeLinks
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
@Instrumented
class ProInsightsCardVariation2Fragment : Hilt_ProInsightsCardVariation2Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: HomeSectionInsightsCardVariation2Binding? = null
    private val binding get() = _binding!!

    private val viewModel: ProInsightsCardVariation2ViewModel by viewModels()

    /**
     * Base message from the latest data emission, kept so a recommendation is appended to it
     * rather than to text that already holds an earlier recommendation.
     */
    private var infoMessage: CharSequence? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = HomeSectionInsightsCardVariation2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once they are destroyed, so any later use of binding fails fast.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the times are refreshed each time the card comes back into
        // view.
        viewModel.fetchSpAndCompetitorResponseTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view drops below STARTED and launched again on
            // restart, so each restart resubscribes to all four flows.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                observeDataEvent(this)
                observeInsightRecommendations(this)
                observeLoadingState(this)
                observeInsightRecommendationEvent(this)
            }
        }
        // Uses the activity's fragment manager with this fragment as lifecycle owner, so a result
        // set under this key by any fragment on that manager triggers a new fetch.
        requireActivity().supportFragmentManager.setFragmentResultListener("insightsDismissRequestKey", this) { _, _ ->
            viewModel.fetchSpAndCompetitorResponseTime()
        }
    }

    private fun observeDataEvent(scope: CoroutineScope) {
        viewModel.data.onEach {data->
            binding.spResponseTime.setText(data.spResponseTimeStr)
            binding.competitorResponseTime.setText(data.competitorResponseTimeStr)
            binding.footer.setBackgroundColor(data.backGroundColor)
            // Resets the text to the plain message, removing any recommendation appended before.
            binding.infoSection.text = data.message
            infoMessage = data.message
            // Both listeners capture this emission's data and are replaced on each new emission,
            // so a tap always uses the latest times, converted to minutes.
            binding.responseTimeCard.setOnClickListener {
                viewModel.onCardTapped()
                val infoDto = TimeDtoVariation2(
                    proTime = data.spTimeDto.toMinutes(),
                    competitorTime = data.compTimeDto.toMinutes(),
                    type = TimeType.MINUTES
                )
                // Shown through childFragmentManager, so the dialog is tied to this card fragment.
                ProInsightsVariation2Fragment.newInstance(infoDto)
                    .show(childFragmentManager.beginTransaction(), ProInsightsVariation2Fragment::class.java.simpleName)
            }
            binding.viewDetails.setOnClickListener {
                viewModel.onCardTapped()
                val infoDto = TimeDtoVariation2(
                    proTime = data.spTimeDto.toMinutes(),
                    competitorTime = data.compTimeDto.toMinutes(),
                    type = TimeType.MINUTES
                )
                ProInsightsVariation2Fragment.newInstance(infoDto)
                    .show(childFragmentManager.beginTransaction(), ProInsightsVariation2Fragment::class.java.simpleName)
            }
        }.launchIn(scope)
    }

    private fun observeInsightRecommendationEvent(scope: CoroutineScope) {
        viewModel.insightRecommendationEvent.onEach {
            // Maps each navigation event to a destination: push goes to home with a back arrow,
            // leads goes to the lead search.
            when (it) {
                is NavigationTarget.NavigateToPush -> navigateToHomeScreen()
                is NavigationTarget.NavigateToLeads -> navigateToActiveLeads()
            }
        }.launchIn(scope)
    }

    private fun navigateToHomeScreen() {
        findNavController().navigate(HomeNavigation.navigateToHomeWithBackArrow())
    }

    private fun navigateToActiveLeads() {
        val context = LeadSearchContext().apply {
            // Opens the first page of up to 500 active leads, newest first.
            pageSize = 500
            pageNum = 0
            pipelineFilter = ActiveLeadsFilter()
            sortType = SortType.NEWEST
        }
        findNavController().navigate(
            HomeNavigation.navigateToLeadSearch(
                leadSearchContext = context)
        )
    }

    private fun observeInsightRecommendations(scope: CoroutineScope) {
        viewModel.insightRecommendations.onEach { recommendations ->
            if (recommendations.isNotEmpty()) {
                showInsightRecommendation(recommendations[0])
                viewModel.trackResponseTimeCard()
            }
        }.launchIn(scope)
    }

    private fun observeLoadingState(scope: CoroutineScope) {
        viewModel.loadingState.onEach {state->
            when(state){
                // The container stays visible so the shimmer has room, while the card body,
                // details link, day range and title are hidden.
                State.LOADING -> {
                    binding.shimmerLayout.root.isVisible = true
                    binding.container.isVisible = true
                    binding.responseTimeCard.visibility = View.GONE
                    binding.viewDetails.visibility = View.GONE
                    binding.lastDays.visibility = View.GONE
                    binding.responseTimeTitle.visibility = View.GONE
                }
                State.IDLE ->{
                    binding.shimmerLayout.root.isVisible = false
                    binding.container.isVisible = true
                    binding.responseTimeCard.visibility = View.VISIBLE
                    binding.viewDetails.visibility = View.VISIBLE
                    binding.lastDays.visibility = View.VISIBLE
                    binding.responseTimeTitle.visibility = View.VISIBLE
                }
                State.COLLAPSE -> {
                    // Only the container is animated; IDLE sets the container visible again.
                    binding.container.animateHeightToZeroAndHide()
                }
            }
        }.launchIn(scope)
    }

    private fun showInsightRecommendation(insightRecommendation: InsightsRecommendation) {
        // Starts from the stored message, or first saves the current text as that message. For
        // example, with message "A" and recommendation text "B", the result is "AB"; a second
        // recommendation "C" gives "AC", not "ABC".
        binding.infoSection.text = infoMessage ?: binding.infoSection.text.toString().also { infoMessage = it }
        binding.infoSection.append(insightRecommendation.cardInfoText)


        // Turns the appended recommendation text into a link whose click runs the recommendation's
        // own onClick.
        binding.infoSection.makeLinks(
            Pair(insightRecommendation.cardInfoText, View.OnClickListener {
                insightRecommendation.onClick.invoke()
            })
        )
    }
}
