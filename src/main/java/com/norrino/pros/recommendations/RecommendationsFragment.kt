/*
 * Shows the full list of recommendation cards and carries out the actions those cards emit. The
 * view model supplies three flows: the card list, a screen state and card actions. They are
 * collected only while the view is at least STARTED, and the screen state decides which of
 * progress, error and list is visible. Card actions either show a dialog or sheet as a child of
 * this fragment, or navigate. Answers from the zip sheets come back through fragment result
 * listeners and are forwarded to the view model.
 */
package com.norrino.pros.recommendations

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
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentRecommendationsBinding
import com.norrino.pros.home.HomeNavigation
import com.norrino.pros.home.recommendations.HomeRecommendationsFragment
import com.norrino.pros.home.recommendations.RecommendationAdapter
import com.norrino.pros.home.recommendations.zips.MapviewRecommendedZipcodesViewModel
import com.norrino.pros.home.recommendations.zips.ui.RecommendedZipSuccessBottomSheet
import com.norrino.pros.profile.overview.ProfileOverviewArgs
import com.norrino.pros.recommendations.data.RecommendationCardAction
import com.norrino.pros.recommendations.zipcodes.RecommendedMultipleZipsFullScreenDialogFragment
import com.norrino.pros.settings.notifications.NotificationSettingsArgs
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.subscriptionbudget.SubscriptionBudgetBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** All recommendations (home's "View all"): every card, with the same actions as home's cards. */
@AndroidEntryPoint(Fragment::class)
class RecommendationsFragment : Hilt_RecommendationsFragment() {

    @Inject
    lateinit var spInfoManager: SpInfoManager

    private val viewModel: RecommendationsViewModel by viewModels()

    private var _binding: FragmentRecommendationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Created once with the fragment, so it outlives each view. onViewCreated attaches it to every
     * new RecyclerView.
     */
    private val adapter = RecommendationAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRecommendationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        // The error state's button asks the view model to load the list again.
        binding.errorState.setCtaOnClickListener { viewModel.refreshList() }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the three collectors when the view drops below STARTED and
            // relaunches them when it starts again. No UI is touched while stopped, and none after
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.data.onEach { adapter.submitList(it) }.launchIn(this)
                // Exactly one view is shown for Loading, Error or Success. A state of any other
                // kind hides all three.
                viewModel.screenState.onEach {
                    binding.progress.isVisible = it is RecommendationsViewModel.ScreenState.Loading
                    binding.errorState.isVisible = it is RecommendationsViewModel.ScreenState.Error
                    binding.recyclerView.isVisible = it is RecommendationsViewModel.ScreenState.Success
                }.launchIn(this)
                // Every card action goes to onEvent. Actions that have no branch there do nothing.
                viewModel.eventFlow.onEach { onEvent(it) }.launchIn(this)
            }
        }
        // The multiple-zips sheet is shown on childFragmentManager, and its setFragmentResult
        // targets its parent manager. Its ZIPS_ADDED_KEY signal after a successful add therefore
        // arrives here.
        childFragmentManager.setFragmentResultListener(HomeRecommendationsFragment.ZIPS_ADDED_KEY, viewLifecycleOwner) { _, _ ->
            viewModel.updateZipSuccess()
        }
        // The success sheet's answer is read from the activity's fragment manager. Tying the
        // listener to viewLifecycleOwner removes it once the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            RecommendedZipSuccessBottomSheet.RECOMMENDED_ZIP_SUCCESS_KEY,
            viewLifecycleOwner
        ) { _, bundle ->
            when {
                // The flags are checked in the order positive, negative, close, and the first true
                // one wins. getBoolean gives false for a missing key, so a bundle with none set
                // counts as a tap outside the sheet. Example: a bundle with both positive and
                // close true calls only onSeeMoreZipCodes.
                bundle.getBoolean(RecommendedZipSuccessBottomSheet.RECOMMENDED_ZIP_POSITIVE_KEY) -> viewModel.onSeeMoreZipCodes()
                bundle.getBoolean(RecommendedZipSuccessBottomSheet.RECOMMENDED_ZIP_NEGATIVE_KEY) -> viewModel.onCloseButtonClicked()
                bundle.getBoolean(RecommendedZipSuccessBottomSheet.RECOMMENDED_ZIP_CLOSE_KEY) -> viewModel.onCloseXTapped()
                else -> viewModel.onOutsideTapped()
            }
        }
    }

    /**
     * Turns each card action into a screen. The zips picker gets the card's hot zips copied into
     * an ArrayList under HOT_ZIPS, so they can go in a Bundle. The two request-review actions open
     * the same sheet and differ only by the boolean passed: false for the plain one, true for CVR.
     * Profile and notification settings get arguments marking the entry as from recommendations.
     * Sheets go on childFragmentManager; other actions fall to else.
     */
    private fun onEvent(event: RecommendationCardAction) {
        when (event) {
            is RecommendationCardAction.NavigateToRecommendedZips -> RecommendedMultipleZipsFullScreenDialogFragment()
                .apply { arguments = bundleOf(MapviewRecommendedZipcodesViewModel.HOT_ZIPS to ArrayList(event.hotZipTask)) }
                .show(childFragmentManager, RecommendedMultipleZipsFullScreenDialogFragment.TAG)
            is RecommendationCardAction.ShowRecommendedZipAddMoreScreen ->
                RecommendedZipSuccessBottomSheet().show(childFragmentManager, RecommendedZipSuccessBottomSheet.TAG)
            is RecommendationCardAction.NavigateToRequestReviews ->
                findNavController().navigate(GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(false))
            is RecommendationCardAction.NavigateToRequestReviewCVR ->
                findNavController().navigate(GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(true))
            is RecommendationCardAction.NavigateToProfile ->
                findNavController().navigate(R.id.profileOverview, ProfileOverviewArgs(fromRecommendations = true).toBundle())
            is RecommendationCardAction.PushNotificationsEvent ->
                findNavController().navigate(R.id.notificationSettings, NotificationSettingsArgs(isFromRecommendations = true).toBundle())
            is RecommendationCardAction.NavigateToAutomatedMessages -> findNavController().navigate(HomeNavigation.navigateToAutomations(true))
            is RecommendationCardAction.NavigateToSubscriptionBudgetBottomSheet ->
                SubscriptionBudgetBottomSheet().show(childFragmentManager, SubscriptionBudgetBottomSheet.TAG)
            is RecommendationCardAction.NavigateToReviewsTab -> findNavController().navigate(R.id.ratingsAndReviewsRequestReviewSummaryFragment)
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on, for example on the back stack.
        _binding = null
    }
}
