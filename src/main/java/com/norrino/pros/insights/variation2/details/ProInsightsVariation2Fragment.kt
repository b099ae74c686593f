/*
 * Shows a dialog of response-time insights built from a TimeDtoVariation2 passed in the arguments.
 * Once the view exists it asks the view model to refresh and to compute headline and progress
 * data, then copies the view model's flows into the bound views while the fragment is started.
 * Taps go to view-model tracking and action methods. Results come back from several sources: a
 * feedback fragment result, an activity-level insights result, a saved-state value on the previous
 * back-stack entry, and an activity-result launcher; all but the feedback result reload insight
 * recommendations. Closing, whether by button or by back press, also posts an
 * "insightsDismissRequestKey" result on the activity's fragment manager.
 */
package com.norrino.pros.insights.variation2.details

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.ActiveLeadsFilter
import com.norrino.pros.databinding.ResponseTimeBinding
import com.norrino.pros.home.HomeNavigation
import com.norrino.pros.insights.InsightsAdapter
import com.norrino.pros.insights.feedback.ResponseTimeFeedback
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.utilities.kotlinextensions.isResultOk
import com.norrino.pros.utilities.kotlinextensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(DialogFragment::class)
class ProInsightsVariation2Fragment : Hilt_ProInsightsVariation2Fragment(R.layout.fragment_response_time) {

    companion object {
        /**
         * Argument key for the parcelled TimeDtoVariation2 that onCreate reads back.
         */
        const val TIME_DTO = "TIME_DTO"
        const val INSIGHTS_KEY = "INSIGHTS_KEY"
        const val FEEDBACK_KEY = "FEEDBACK_KEY"
        /**
         * Boolean flags read from the FEEDBACK_KEY result bundle; a missing flag reads as false.
         */
        const val FEEDBACK_SUCCESS = "FEEDBACK_SUCCESS"
        const val FEEDBACK_DISMISSED = "FEEDBACK_DISMISSED"

        /**
         * Creating the fragment through this method is what puts TIME_DTO in the arguments;
         * without any arguments, requireArguments in onCreate throws.
         */
        fun newInstance(time: TimeDtoVariation2): ProInsightsVariation2Fragment {
            return ProInsightsVariation2Fragment().apply {
                arguments = Bundle().apply {
                    putParcelable(TIME_DTO, time)
                }
            }
        }
    }

    /**
     * Kept so that onDetach can remove it. It is added without a lifecycle owner, so it stays
     * registered until that removal.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    val viewModel: ProInsightsVariation2ViewModel by viewModels()
    val binding: ResponseTimeBinding by viewBinding(ResponseTimeBinding::bind)

    private var refreshListFlag = false

    /**
     * Stays null if the argument is absent; showTrendingResponseTime then does nothing.
     */
    private var timeDtoVariation2: TimeDtoVariation2? = null

    /**
     * Registered as a property initializer so that registration happens before the fragment is
     * created, as the Activity Result API requires. Every result, whatever its code, is handed to
     * onPushNotificationResult.
     */
    private val pushNotificationRefreshList =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPushNotificationResult(result)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Inside the lambda, this is the OnBackPressedCallback itself. While it is enabled it
        // takes back presses, so handleBackPressed decides what back does instead of the default
        // pop.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher
            .addCallback {
                handleBackPressed(this)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ResponseTimeDialogStyle)

        // On API 33 and above the typed getParcelable overload is used; the untyped overload is
        // deprecated there.
        timeDtoVariation2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(TIME_DTO, TimeDtoVariation2::class.java)
        } else {
            requireArguments().getParcelable(TIME_DTO)
        }
    }

    override fun onDetach() {
        super.onDetach()
        onBackPressedCallback?.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh and update requests are made before the collectors start. The collectors only
        // run once the fragment reaches STARTED, so they pick up whatever state these calls
        // produce.
        viewModel.refreshData()
        subscribeToObservers()
        viewModel.updateHeadline()
        viewModel.updateResponseTimeProgress()

        binding.recyclerView.adapter = InsightsAdapter()

        setInsightFragmentResult()
        // Must run after the layout is bound, since it restyles the subtitle text already in the
        // view.
        setFormatType()

        setClickListeners()
        // Registered on childFragmentManager because the feedback dialog is shown with that
        // manager. Tying it to viewLifecycleOwner clears it when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            FEEDBACK_KEY,
            viewLifecycleOwner
        ) { requestKey, bundle ->
            onFeedbackResult(requestKey, bundle)
        }
    }

    fun subscribeToObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats on the fragment's own lifecycle. Each time it reaches STARTED, the six
            // collectors below are launched into this block's scope and are cancelled on STOP.
            // launchIn returns at once, so they all run side by side.
            this@ProInsightsVariation2Fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeContractResult(this)
                observeEvent(this)
                observeInsightRecommendationEvent(this)
                observeInsightRecommendations(this)
                observeUiState(this)
                observeResponseTime(this)
            }
        }
    }

    fun observeResponseTime(scope: CoroutineScope) {
            viewModel.responseTimeProgressState.onEach { responseTimeState ->
                binding.topBarView.progressComponent.apply {
                    max = responseTimeState.maxTime
                    min = responseTimeState.minTime
                    userValue = responseTimeState.proTime
                    goal = responseTimeState.competitorTime
                    maxText = responseTimeState.maxText
                    // A null minText is shown as an empty label.
                    minText = responseTimeState.minText ?: ""
                    goalName = this@ProInsightsVariation2Fragment.resources.getString(R.string.response_time_competitor)
                    userValueText = responseTimeState.proTimeText
                    goalText = responseTimeState.competitorTimeText
                    state = responseTimeState.multiphaseProgressBarState
                }
            }.launchIn(scope)
    }

    private fun observeContractResult(scope: CoroutineScope) {
        // Reads an Int from the previous back-stack entry, where -1 (the default) means no result
        // yet; any other value reloads recommendations. It is a state flow, so a stored non -1
        // value is delivered again on every restart at STARTED and triggers another reload. With
        // no previous entry, nothing is collected.
        findNavController().previousBackStackEntry?.savedStateHandle?.getStateFlow(
            "RECOMMENDATION_CONTRACT_RESULT", -1
        )
            ?.filterNotNull()
            ?.onEach { result ->
                if (result != -1) {
                    refreshListFlag = false
                    viewModel.loadInsightRecommendations()
                }
            }
            ?.launchIn(scope)
    }

    private fun observeEvent(scope: CoroutineScope) {
        viewModel.event.onEach { event ->
            when (event) {
                is FeedbackAction.ShowIntercomArticle -> {
                    // Opens the article URL from the event in WebViewActivity, titled with the
                    // article-action string.
                    startActivity(
                        WebViewActivity.newIntent(
                            requireContext(),
                            getString(R.string.response_time_article_action),
                            event.url
                        )
                    )
                }

                is FeedbackAction.ShowFeedbackForm -> {
                    // The tag is the feedback class's simple name. Its result comes back under
                    // FEEDBACK_KEY through the child manager listener set in onViewCreated.
                    ResponseTimeFeedback.newInstance(
                        event.isThumbsUp,
                        event.responseTime,
                        AnalyticsScreenLocation.RESPONSE_TIME_V2_SURVEY.description
                    )
                        .show(childFragmentManager, ResponseTimeFeedback::class.java.simpleName)
                }
            }
        }.launchIn(scope)
    }

    private fun observeInsightRecommendationEvent(scope: CoroutineScope) {
        viewModel.insightRecommendationEvent.onEach { event ->
            when (event) {
                is NavigationTarget.NavigateToLeads -> navigateLeads()
                is NavigationTarget.NavigateToPush -> navigateHome()
            }
        }.launchIn(scope)
    }

    private fun observeInsightRecommendations(scope: CoroutineScope) {
        var firstEmit = true
        viewModel.insightRecommendations.onEach { recommendations ->
            if (firstEmit) {
                firstEmit = false
            }
        }.launchIn(scope)
    }

    private fun observeUiState(scope: CoroutineScope) {
        viewModel.uiState.onEach { uiState ->
            binding.helpView.root.visibility =
                if (uiState.helpFooterVisibility) View.VISIBLE else View.GONE

            binding.topBarView.title.setText(uiState.title)

            when (uiState.loadingState) {
                // IDLE hides the indicator, LOADING shows it, and NONE leaves it in whatever state
                // it already has.
                LoadingState.IDLE -> binding.loadingIndicator.visibility = View.GONE
                LoadingState.LOADING -> binding.loadingIndicator.visibility = View.VISIBLE
                LoadingState.NONE -> {
                    // No-op
                }
            }
        }.launchIn(scope)
    }

    private fun navigateHome() {
        findNavController().navigate(HomeNavigation.navigateToRecommendations(true))
    }

    private fun navigateLeads() {
        // Opens lead search with page 0 of up to 500 leads, restricted to ActiveLeadsFilter and
        // sorted newest first.
        val context = LeadSearchContext()
        context.setPageSize(500)
        context.setPageNum(0)
        context.setPipelineFilter(ActiveLeadsFilter())
        context.setSortType(SortType.NEWEST)

        findNavController().navigate(
            HomeNavigation.navigateToLeadSearch(
                leadSearchContext = context,
            )
        )
    }

    private fun setFormatType() {
        val subtitle = binding.topBarView.subtitle
        // Both ranges are looked up in the unchanged subtitle text, because the builder is only
        // assigned back at the end. The phrases are fixed English literals; if one is absent,
        // findSpanRange returns (0, 0) and that span is zero-length, so nothing is coloured.
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at a span's end take its colour.
        val keywordStyleBuilder = SpannableStringBuilder(subtitle.text)

        var spanRange = findSpanRange("in less than 1 hour", subtitle.text.toString())
        keywordStyleBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    com.belnomex.ui.R.color.green_300
                )
            ),
            spanRange.first, spanRange.second,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        spanRange = findSpanRange("2.5x", subtitle.text.toString())
        keywordStyleBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    com.belnomex.ui.R.color.green_300
                )
            ),
            spanRange.first, spanRange.second,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        subtitle.text = keywordStyleBuilder
    }

    /**
     * Returns a start-inclusive, end-exclusive range for the first match. For example, "2.5x" in
     * "Get 2.5x more" sits at index 4, giving (4, 8). No match gives (0, 0), and an empty value
     * also gives (0, 0).
     */
    fun findSpanRange(value: String, text: String): Pair<Int, Int> {
        val index = text.indexOf(value)
        return if (index >= 0) {
            Pair(index, index + value.length)
        } else {
            Pair(0, 0)
        }
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        // Dismisses only a dialog that is showing. If dismiss throws, the error is logged and the
        // activity's back stack is popped instead.
        try {
            if (dialog?.isShowing == true) {
                dismiss()
            }
        } catch (e: Exception) {
            Timber.e(e)
            requireActivity().supportFragmentManager.popBackStack()
        }

        // Runs on every back press, whichever branch above ran. The callback is not disabled here,
        // so later presses keep arriving until onDetach removes it.
        viewModel.trackCloseTapped()
        requireActivity().supportFragmentManager.setFragmentResult(
            "insightsDismissRequestKey",
            bundleOf("insightsDismissBundleKey" to true)
        )
    }

    private fun setInsightFragmentResult() {
        // Listens on the activity's fragment manager, not the child manager, so results posted
        // elsewhere in the activity under INSIGHTS_KEY reach it. Any such result reloads
        // recommendations, whatever the bundle holds.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            INSIGHTS_KEY,
            viewLifecycleOwner
        ) { requestKey, bundle ->
            onInsightsResult(requestKey, bundle)
        }
    }

    private fun onInsightsResult(requestKey: String, bundle: Bundle) {
        viewModel.loadInsightRecommendations()
    }

    private fun setClickListeners() {
        // Function references match View.OnClickListener's single View parameter.
        binding.helpView.thumbUpIv.setOnClickListener(::onThumbUpClicked)
        binding.helpView.thumbDownIv.setOnClickListener(::onThumbDownClicked)
        binding.topBarView.closeBtn.setOnClickListener(::onCloseClicked)
        binding.improveActionView.setOnClickListener(::onImproveClicked)
        binding.responseTimeInsightInfoSeeMore.setOnClickListener(::onSeeMoreClicked)
    }

    private fun onThumbUpClicked(view: View) {
        view.isSelected = true
        viewModel.trackFeedback(true)
        // The view model decides what the details event carries. A thumbs-up posts pro details,
        // while a thumbs-down posts competitor details.
        viewModel.postProDetailsEvent()
        // showTrendingResponseTime launches its own coroutine, so this outer launch finishes
        // immediately.
        lifecycleScope.launch { showTrendingResponseTime() }
    }

    private fun onThumbDownClicked(view: View) {
        view.isSelected = true
        viewModel.trackFeedback(false)
        viewModel.postCompetitorDetailsEvent()
        lifecycleScope.launch { showTrendingResponseTime() }
    }

    private fun onCloseClicked(view: View) {
        viewModel.trackCloseTapped()
        // Posts the same dismiss result as the back path, but calls dismiss directly, without the
        // back path's showing check or its exception fallback.
        requireActivity().supportFragmentManager.setFragmentResult(
            "insightsDismissRequestKey",
            bundleOf("insightsDismissBundleKey" to true)
        )

        dismiss()
    }

    private fun onImproveClicked(view: View) {
        viewModel.trackIntercomTapped()
        viewModel.openIntercomArticle()
    }

    private fun onSeeMoreClicked(view: View) {
        // Removes the line cap on the insight text and hides the link, so the expansion can happen
        // only once.
        binding.responseTimeInsightInfo.maxLines = Integer.MAX_VALUE
        binding.responseTimeInsightInfoSeeMore.visibility = View.GONE
    }

    private fun onFeedbackResult(requestKey: String, bundle: Bundle) {
        // If both flags are true, success wins and the toast is shown. If neither is set, nothing
        // happens.
        when {
            bundle.getBoolean(FEEDBACK_SUCCESS) -> {
                showFeedbackToast()
                viewModel.resetUiState()
            }

            bundle.getBoolean(FEEDBACK_DISMISSED) -> {
                viewModel.resetUiState()
            }
        }
    }

    private fun onPushNotificationResult(result: ActivityResult) {
        // Reloads recommendations only when the result is OK.
        refreshListFlag = false
        if (result.isResultOk()) {
            viewModel.loadInsightRecommendations()
        }
    }

    fun showFeedbackToast() {
        CustomToastBar.make(
            binding.root,
            getString(R.string.response_time_feedback_toast),
            toastType = AngiToastType.SUCCESS,
            toastStyle = AngiToastStyle.LIGHT
        )
            .also { it.duration = BaseTransientBottomBar.LENGTH_INDEFINITE }
            .show()
    }

    fun showTrendingResponseTime() {
        lifecycleScope.launch {

            // Without proTime the coroutine ends before fetching anything.
            val value = timeDtoVariation2?.proTime ?: return@launch

            // The empty collector runs the flow only for its side effects and ignores every value.
            // It is scoped to the fragment's lifecycle, not the view's.
            viewModel.fetchTrendResponseTime(value).collect { }
        }
    }
}
