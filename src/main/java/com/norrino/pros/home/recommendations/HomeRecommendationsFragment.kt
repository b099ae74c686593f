/*
 * Renders home's recommendation cards in a RecyclerView and switches between the shimmer, list,
 * dismissed and error layouts from the view model's screenState. While the view is STARTED it
 * collects the card data, the screen state, the card actions and a saved-state result that marks a
 * category completed. Card actions open the zip dialog and sheets, a success toast, or navigation
 * destinations. Results from the zips dialog and from the zip success sheet are sent back into the
 * matching view model callbacks.
 */
package com.norrino.pros.home.recommendations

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
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
import com.norrino.pros.databinding.HomeSectionRecommendationsBinding
import com.norrino.pros.home.HomeNavigation
import com.norrino.pros.home.recommendations.zips.MapviewRecommendedZipcodesViewModel
import com.norrino.pros.home.recommendations.zips.ui.RecommendedZipSuccessBottomSheet
import com.norrino.pros.recommendations.data.RecommendationCardAction
import com.norrino.pros.recommendations.data.RecommendationCategory
import com.norrino.pros.recommendations.data.RecommendationState
import com.norrino.pros.recommendations.zipcodes.RecommendedMultipleZipsFullScreenDialogFragment
import com.norrino.pros.profile.overview.ProfileOverviewArgs
import com.norrino.pros.settings.notifications.NotificationSettingsArgs
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.subscriptionbudget.SubscriptionBudgetBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Home's recommendations section (the home layout's recommendationsFragment): up to two cards,
 * the dismissed and error states, and the recommended zips sheets the zip card opens.
 */
@AndroidEntryPoint(Fragment::class)
class HomeRecommendationsFragment : Hilt_HomeRecommendationsFragment() {

    @Inject
    lateinit var spInfoManager: SpInfoManager

    private val viewModel: HomeRecommendationsViewModel by viewModels()

    private var _binding: HomeSectionRecommendationsBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so it must only be read while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * One adapter per fragment instance; it is attached again to each new RecyclerView when the
     * view is rebuilt.
     */
    private val adapter = RecommendationAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HomeSectionRecommendationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // See all and the dismissed state's view all both go through sendLoadingEvent; refresh is
        // reachable only from the error state and passes fromErrorState = true.
        binding.seeAllButton.setOnClickListener { viewModel.sendLoadingEvent() }
        binding.dismissState.homeRecommendationsViewAll.setOnClickListener { viewModel.sendLoadingEvent() }
        binding.dismissState.homeRecommendationsRefresh.setOnClickListener { viewModel.refresh(fromErrorState = true) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every collector is launched in this block's scope, so all stop when the view drops
            // below STARTED and start again on return. In the saved-state flow, -1 means no
            // result; any other value is taken as an ordinal of RecommendationCategory and that
            // category is removed with the second argument true.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.data.onEach { adapter.submitList(it) }.launchIn(this)
                viewModel.screenState.onEach { showState(it) }.launchIn(this)
                viewModel.event.onEach { onEvent(it) }.launchIn(this)
                // The profile and the notification settings hand the completed category's ordinal back to home's entry
                findNavController().currentBackStackEntry?.savedStateHandle?.getStateFlow("RECOMMENDATION_CONTRACT_RESULT", -1)
                    ?.onEach { if (it != -1) viewModel.removeRecommendationCategory(RecommendationCategory.values()[it], true) }?.launchIn(this)
            }
        }
        // Registered on the child manager, where the zips dialog is shown; only the key matters,
        // and the bundle is ignored.
        childFragmentManager.setFragmentResultListener(ZIPS_ADDED_KEY, viewLifecycleOwner) { _, _ ->
            viewModel.onZipUpdateSuccess()
        }
        // Tied to viewLifecycleOwner, so the listener goes away with the view.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            RecommendedZipSuccessBottomSheet.RECOMMENDED_ZIP_SUCCESS_KEY,
            viewLifecycleOwner
        ) { _, bundle ->
            when {
                // The flags are checked in the order positive, negative, close, and the first true
                // one wins; a bundle with none of them set counts as exited.
                bundle.getBoolean(RecommendedZipSuccessBottomSheet.RECOMMENDED_ZIP_POSITIVE_KEY) -> viewModel.onSeeMoreZipCodes()
                bundle.getBoolean(RecommendedZipSuccessBottomSheet.RECOMMENDED_ZIP_NEGATIVE_KEY) -> viewModel.onAddMoreZipsClosed()
                bundle.getBoolean(RecommendedZipSuccessBottomSheet.RECOMMENDED_ZIP_CLOSE_KEY) -> viewModel.onAddMoreZipsDismissed()
                else -> viewModel.onAddMoreZipsExited()
            }
        }
    }

    /**
     * Example: Loading shows only the shimmer; Error shows the dismissed layout with refresh only;
     * SuccessDismissed shows it with view all only; Success shows the list and the see-all button.
     */
    private fun showState(state: RecommendationState) = with(binding) {
        shimmerLayout.isVisible = state is RecommendationState.Loading
        recyclerView.isVisible = state is RecommendationState.Success
        seeAllButton.isVisible = state is RecommendationState.Success
        dismissState.root.isVisible = state is RecommendationState.SuccessDismissed || state is RecommendationState.Error
        dismissState.homeRecommendationsRefresh.isVisible = state is RecommendationState.Error
        dismissState.homeRecommendationsViewAll.isVisible = state is RecommendationState.SuccessDismissed
        // The whole section is hidden only for SuccessCompleted; every other state keeps it on
        // screen.
        root.isVisible = state !is RecommendationState.SuccessCompleted
        // The view-all text is set only on the button the state shows.
        when (state) {
            is RecommendationState.Success -> seeAllButton.text = state.uiState.viewAllText
            is RecommendationState.SuccessDismissed -> dismissState.homeRecommendationsViewAll.text = state.uiState.viewAllText
            else -> Unit
        }
    }

    /**
     * The hot zips are copied into an ArrayList so the bundle can hold them, and the dialog reads
     * them under the view model's HOT_ZIPS key. Sheets go on the child manager; the other actions
     * navigate, and actions not listed here do nothing.
     */
    private fun onEvent(event: RecommendationCardAction) {
        when (event) {
            is RecommendationCardAction.NavigateToRecommendedZips -> RecommendedMultipleZipsFullScreenDialogFragment()
                .apply { arguments = bundleOf(MapviewRecommendedZipcodesViewModel.HOT_ZIPS to ArrayList(event.hotZipTask)) }
                .show(childFragmentManager, RecommendedMultipleZipsFullScreenDialogFragment.TAG)
            is RecommendationCardAction.ShowRecommendedZipAddMoreScreen ->
                RecommendedZipSuccessBottomSheet().show(childFragmentManager, RecommendedZipSuccessBottomSheet.TAG)
            is RecommendationCardAction.ShowRecommendedZipSuccessToast -> {
                // The zips are added: the card goes, as a card that succeeded.
                viewModel.data.value.firstOrNull { it.category == RecommendationCategory.RECOMMENDED_ZIPS }
                    ?.let { it.onDismiss(it.category, true) }
                // The toast is anchored on the section's root view.
                CustomToastBar.make(
                    view = binding.root,
                    headingText = getString(com.norrino.pros.R.string.recommendation_recommended_zips_added),
                    toastStyle = AngiToastStyle.DARK,
                    toastType = AngiToastType.SUCCESS
                ).show()
            }
            is RecommendationCardAction.NavigateToRequestReviews ->
                findNavController().navigate(GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(false))
            is RecommendationCardAction.NavigateToRequestReviewCVR ->
                findNavController().navigate(GlobalNavDirections.actionToHomeRecommendationsReviewsBottomSheet(true))
            // The graph has no global actions to the profile and the notification settings: their destinations are opened
            is RecommendationCardAction.NavigateToProfile ->
                findNavController().navigate(R.id.profileOverview, ProfileOverviewArgs(fromRecommendations = true).toBundle())
            is RecommendationCardAction.PushNotificationsEvent ->
                findNavController().navigate(R.id.notificationSettings, NotificationSettingsArgs(isFromRecommendations = true).toBundle())
            is RecommendationCardAction.NavigateToAutomatedMessages -> findNavController().navigate(HomeNavigation.navigateToAutomations(true))
            is RecommendationCardAction.NavigateToSubscriptionBudgetBottomSheet ->
                SubscriptionBudgetBottomSheet().show(childFragmentManager, SubscriptionBudgetBottomSheet.TAG)
            is RecommendationCardAction.NavigateToAllRecommendations -> findNavController().navigate(GlobalNavDirections.actionToRecommendations())
            // The reviews tab, as the bottom bar opens it
            is RecommendationCardAction.NavigateToReviewsTab -> findNavController().navigate(R.id.ratingsAndReviewsRequestReviewSummaryFragment)
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so binding throws from here until the next onCreateView.
        _binding = null
    }

    companion object {
        /**
         * The key the zips dialog's result must carry for onZipUpdateSuccess to run.
         */
        const val ZIPS_ADDED_KEY = "RECOMMENDED_ZIPS_ADDED_KEY"
    }
}
