/*
 * Runs the screen where a pro manages lead volume: budget, services and tasks, locations, lead
 * activity, pausing leads and business hours. Taps go straight to the view model, which answers
 * through one-shot events in observeEvents (navigation, dialogs, toasts, insight box visibility)
 * and through one state flow per section. Each section renderer branches on viewModel.proType:
 * SUBSCRIPTION and MONTHLY_BUDGET are drawn, and any other type leaves the views untouched. Child
 * screens report back through a fragment result under MANAGE_LEAD_FLOW_KEY, and each result
 * reloads a single section. phoneProvider must be set before init starts the collectors, and
 * binding exists only between onCreateView and onDestroyView.
 */
package com.norrino.pros.settings.manageleadvolume

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.Tooltip
import com.belnomex.ui.components.insightbox.InsightActionView
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.belnomex.ui.utility.dpToPx
import com.norrino.pros.R
import com.norrino.pros.databinding.ManageLeadFlowBinding
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.settings.manageleadvolume.adapter.LeadVolumeAdapter
import com.norrino.pros.settings.manageleadvolume.adapter.LineItemDecorator
import com.norrino.pros.spinfomanager.ProTypeManager.ProType
import com.norrino.pros.survey.SurveyBottomSheet
import com.norrino.pros.survey.feedback.FeedbackBottomSheet
import com.norrino.pros.utilities.FragmentPhoneProvider
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import com.norrino.pros.utilities.kotlinextensions.indexRange
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import com.norrino.pros.utilities.kotlinextensions.showErrorToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The Hilt entry point lets the viewModels() delegate build a Hilt-provided
 * ManageLeadFlowViewModel for this fragment.
 */
@AndroidEntryPoint(Fragment::class)
class ManageLeadFlowFragment : Hilt_ManageLeadFlowFragment() {
    /**
     * The non-null accessor throws if it is read before onCreateView or after onDestroyView, so
     * anything that touches views must run only while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view hierarchy while it waits on the back stack.
     */
    private var _binding: ManageLeadFlowBinding? = null
    /**
     * The view model is scoped to the fragment, not its view, so the same instance and its state
     * outlive view recreation when the user comes back from a child screen.
     */
    private val viewModel: ManageLeadFlowViewModel by viewModels()
    /**
     * Assigned in onViewCreated and used only by the call button of the customer-care dialog;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var phoneProvider: FragmentPhoneProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ManageLeadFlowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so no later code in the teardown path can reach the old views
        // through binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.installTopBottomInsetListener()
        // Built again on each view creation from the current activity, and before init, because
        // the events collector started there may need it for the call dialog.
        phoneProvider = FragmentPhoneProvider(requireActivity(), this)
        // Registered on the activity's fragment manager with this fragment as owner, so results
        // that child screens set there under MANAGE_LEAD_FLOW_KEY reach this screen. Results are
        // delivered only while the owner is at least STARTED, so one set while this fragment is
        // stopped behind a child screen is held until it starts again. Registering the same key
        // again on a later view creation replaces the earlier listener.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            MANAGE_LEAD_FLOW_KEY,
            this,
        ) { _, bundle ->
            handleManageLeadFlowResult(bundle)
        }
        // Runs last so the result listener and phoneProvider are already in place when the
        // collectors start.
        init()
    }

    // Collectors run in the scope of the started lifecycle, so they stop when the view is stopped.
    private fun observeOnStarted(coroutineScope: CoroutineScope) {
        // Each observer launches its own coroutine with launchIn and returns at once, so all six
        // collect at the same time. Those child coroutines keep the repeatOnLifecycle block open
        // until STOPPED cancels them, and a fresh set is launched on every restart.
        observeEvents(coroutineScope)
        observeAdditionalSettingsUiState(coroutineScope)
        observeBudgetUiState(coroutineScope)
        observeLeadActivityUiState(coroutineScope)
        observeLocationsUiState(coroutineScope)
        observeServicesAndTasksUiState(coroutineScope)
    }

    /**
     * The order is: record the view, wire the static listeners, register the survey result
     * listener, set the toolbar, then start collecting. The tracking call runs on every view
     * creation, including when a child screen returns with a new view.
     */
    private fun init() {
        viewModel.trackLeadFlowView()
        setupListeners()
        // This listener uses viewLifecycleOwner, so it is dropped when the view is destroyed. A
        // survey result resets the view model first and then dismisses the nudge.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "SURVEY_RESULT_KEY",
            viewLifecycleOwner,
        ) { _, _ ->
            viewModel.sendReset()
            viewModel.dismissLeadSurveyNudge()
        }
        binding.toolbar.title.text = getString(R.string.manage_lead_volume)
        binding.toolbar.backChevron.setOnClickListener {
            viewModel.onBudgetNudgeClicked()
        }
        binding.leadActivityContainer.leadActivityInfo.setOnClickListener {
            viewModel.sendReset()
        }
        // The outer launch belongs to the view lifecycle, so the whole repeat loop ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeOnStarted(this)
            }
        }
    }

    /**
     * Lint is silenced because the switches below get touch listeners without a performClick call.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Tapping the row uses the default argument, while the alert's action below passes true,
        // so the view model is told which entry point was used.
        binding.budgetLocationsLayout.budgetView.root.setOnClickListener {
            viewModel.onBudgetClicked()
        }
        // The content is built once per view. Whether the box is shown depends only on
        // BudgetAlertInsightBox events.
        binding.budgetLocationsLayout.budgetAlertInsightBox.setContent(
            InsightBoxView.WarningContent(
                message = getString(R.string.manage_lead_volume_budget_alert_text),
                actionView =
                    InsightActionView(
                        context = requireContext(),
                    ).apply {
                        bindText(
                            text = getString(R.string.manage_lead_volume_budget_alert_cta),
                        )
                        setOnClickListener {
                            viewModel.onBudgetClicked(true)
                        }
                    },
            ),
        )
        binding.budgetLocationsLayout.servicesAndTasksView.root.setOnClickListener {
            viewModel.onServicesAndTasksClicked()
        }
        binding.budgetLocationsLayout.locationsView.root.setOnClickListener {
            viewModel.onLocationsClicked()
        }
        // An info box with no action; LocationsInsightBox events control whether it is shown.
        binding.budgetLocationsLayout.locationsAlertInsightBox.setContent(
            InsightBoxView.InfoContent(
                message = getString(R.string.manage_lead_volume_locations_alert_text),
                actionView = null,
            ),
        )

        // Both the action and the whole box lead to onSurveyNudgeTapped. The
        // LeadsFeedbackInsightBox event shows or hides the surrounding container, not only this
        // view.
        binding.budgetLocationsLayout.leadSurveyNudge.setContent(
            InsightBoxView.InfoContent(
                message = getString(R.string.lead_survey_title),
                actionView =
                    InsightActionView(
                        context = requireContext(),
                    ).apply {
                        bindText(text = getString(R.string.lead_survey_cta))
                        setOnClickListener {
                            viewModel.onSurveyNudgeTapped()
                        }
                    },
            ),
        )

        binding.budgetLocationsLayout.leadSurveyNudge.setOnClickListener {
            viewModel.onSurveyNudgeTapped()
        }

        // Closing the nudge makes the same call that a finished survey triggers in init.
        binding.budgetLocationsLayout.closeButton.setOnClickListener {
            viewModel.dismissLeadSurveyNudge()
        }

        // The touch listener fires on ACTION_DOWN. It makes the switch non-clickable and returns
        // false, so the switch's own touch handling does not toggle it and the view does not
        // become the target for the rest of the gesture. isChecked then changes only when a render
        // method applies new state from the view model.
        binding.additionalSettings.leadStatusSwitch.setOnTouchListener { _, _ ->
            binding.additionalSettings.leadStatusSwitch.isClickable = false
            viewModel.onToggleLeads()
            false
        }
        binding.additionalSettings.businessHoursSwitch.setOnTouchListener { _, _ ->
            binding.additionalSettings.businessHoursSwitch.isClickable = false
            // The switch has not toggled itself, so the negated isChecked is the requested value.
            // For example, a switch showing checked sends false.
            viewModel.setLeadAfmHours(!binding.additionalSettings.businessHoursSwitch.isChecked)
            false
        }
        binding.additionalSettings.faqButton.setOnClickListener {
            viewModel.onFaqClicked()
        }
        binding.additionalSettings.editBusinessHours.setOnClickListener {
            viewModel.onModifyBusinessHoursClicked()
        }
        // getDrawable can return null; the divider decoration is then skipped and the list still
        // works. The adapter is created once per view, and the render methods feed it through
        // submitList.
        binding.additionalSettings.businessHoursRecycler.apply {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            ContextCompat.getDrawable(
                requireContext(),
                com.belnomex.ui.R.drawable.divider_list_item,
            )?.let { drawable ->
                addItemDecoration(LineItemDecorator(drawable, dpToPx(24)))
            }
            this.layoutManager = linearLayoutManager
            adapter = LeadVolumeAdapter()
        }
    }

    /**
     * The collector runs on the view lifecycle's main-thread scope, so each branch can touch views
     * and navigate directly. Every event is handled once, as it arrives.
     */
    private fun observeEvents(coroutineScope: CoroutineScope) {
        viewModel.events
            .onEach { event ->
                when (event) {
                    is ManageLeadVolumeAction.NavigateToBack -> requireActivity().onBackPressedDispatcher.onBackPressed()
                    is ManageLeadVolumeAction.ShowLeadActivityInfo -> showLeadActivityInfoTooltip()
                    is ManageLeadVolumeAction.NavigateToAdditionalFeedbackDialog -> {
                        // The bottom sheet is given event.ordinal and is owned by
                        // childFragmentManager, so it goes away with this fragment.
                        FeedbackBottomSheet.newInstance(event.ordinal).show(
                            childFragmentManager,
                            FeedbackBottomSheet::class.java.simpleName,
                        )
                    }

                    is ManageLeadVolumeAction.NavigateToMonthlyBudget -> {
                        findNavController().navigate(ManageLeadFlowFragmentDirections.actionMonthlyBudget())
                    }

                    is ManageLeadVolumeAction.NavigateToServices -> {
                        findNavController().navigate(ManageLeadFlowFragmentDirections.actionToServicesOffered(true))
                    }

                    is ManageLeadVolumeAction.NavigateToLocations -> {
                        findNavController().navigate(ManageLeadFlowFragmentDirections.actionToServiceLocations(true))
                    }

                    is ManageLeadVolumeAction.NavigateToLocationsCompose -> {
                        // Unlike the other navigation branches, this one goes to a destination id
                        // with no arguments and with the shared default transition options.
                        findNavController().navigate(R.id.selfService, null, getDefaultTransitionNavOptions())
                    }

                    is ManageLeadVolumeAction.ShowDurationSection -> {
                        // The argument is read from the view model when navigation happens, not
                        // carried in the event.
                        navigateToLeadAfmHours()
                    }

                    is ManageLeadVolumeAction.NavigateToSurveyDialog -> {
                        // Shown in the child manager. The survey result is heard by the listener
                        // set on the activity's manager in init.
                        SurveyBottomSheet().show(
                            childFragmentManager,
                            SurveyBottomSheet::class.java.simpleName,
                        )
                    }

                    is ManageLeadVolumeAction.BudgetAlertInsightBox -> {
                        // The next three branches only toggle visibility; the content of those
                        // boxes was set in setupListeners.
                        binding.budgetLocationsLayout.budgetAlertInsightBox.isVisible = event.isShow
                    }

                    is ManageLeadVolumeAction.LocationsInsightBox -> {
                        binding.budgetLocationsLayout.locationsAlertInsightBox.isVisible = event.isShow
                    }

                    is ManageLeadVolumeAction.LeadsFeedbackInsightBox -> {
                        binding.budgetLocationsLayout.leadSurveyNudgeContainer.isVisible = event.isShow
                    }

                    is ManageLeadVolumeAction.ShowErrorToast -> {
                        binding.root.showErrorToast(event.errorMessage)
                    }

                    is ManageLeadVolumeAction.ShowFaqArticle -> {
                        // The FAQ page opens in WebViewActivity, titled with the FAQ button label
                        // and loading the URL carried by the event.
                        startActivity(
                            WebViewActivity.newIntent(
                                requireContext(),
                                getString(R.string.manage_lead_volume_additional_settings_faq_button),
                                event.url,
                            ),
                        )
                    }

                    is ManageLeadVolumeAction.NavigateToBusinessHoursScreen -> {
                        // leadAfmHours is a list, and toTypedArray turns it into the array form
                        // the navigation argument takes. After editing, a result carrying
                        // MANAGE_LEAD_FLOW_BUSINESS_HOURS and REFRESH_KEY shows a toast and
                        // reloads the hours.
                        findNavController().navigate(
                            ManageLeadFlowFragmentDirections.actionBusinessHours(
                                event.data,
                                event.details,
                                event.leadAfmHours.toTypedArray(),
                                true,
                            ),
                        )
                    }

                    is ManageLeadVolumeAction.ShowCallObriDexDialog -> {
                        // needToAdjust picks which body text is shown; the title and buttons are
                        // the same either way.
                        val message =
                            if (event.needToAdjust) {
                                getString(R.string.call_obridex_customer_care_adjust)
                            } else {
                                getString(R.string.call_obridex_customer_care)
                            }
                        AlertModalBuilder(requireContext())
                            .setTitle(getString(R.string.call_obridex))
                            .setBody(message)
                            .setPositiveButton(getString(R.string.call)) {
                                // The number comes from resources, and phoneProvider places the
                                // call from the fragment and activity it was built with. The
                                // negative button runs no action of its own.
                                phoneProvider.placeCall(getString(R.string.call_customer_care_phone_number))
                            }
                            .setNegativeButton(getString(R.string.close)) {
                            }
                            .show()
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * The tooltip is anchored under the info icon and built fresh each time the event arrives.
     */
    private fun showLeadActivityInfoTooltip() {
        Tooltip.show(
            context = requireContext(),
            anchor = binding.leadActivityContainer.leadActivityInfo,
            text = getString(R.string.leads_activity_info),
            alignment = Tooltip.ToolTipAlignment.BOTTOM,
        )
    }

    private fun navigateToLeadAfmHours() {
        findNavController().navigate(
            ManageLeadFlowFragmentDirections.actionLeadAfmHours(
                viewModel.receiveDuringBusinessHours,
            ),
        )
    }

    /**
     * Both branches hide the title while loading and keep its space with isInvisible, so the
     * shimmer lies over the same area. The plural is picked by leadsNumber, and its text is also
     * inserted as the format argument. With English plural rules, 1 picks the "one" form, and 0 or
     * 12 pick "other". indexRange finds where that number text sits, and only that span is colored
     * green.
     */
    private fun observeLeadActivityUiState(coroutineScope: CoroutineScope) {
        viewModel.leadActivityFlow
            .onEach { uiState ->
                when (viewModel.proType) {
                    ProType.SUBSCRIPTION -> {
                        binding.leadActivityContainer.leadActivityTitle.isInvisible =
                            uiState.loadingState ==
                            LoadingState.LOADING
                        binding.leadActivityContainer.leadActivityShimmer.isVisible =
                            uiState.loadingState ==
                            LoadingState.LOADING
                        val stringWithoutFormatting =
                            resources.getQuantityString(
                                R.plurals.manage_lead_volume_leads_activity_leads_number_spp,
                                uiState.leadsNumber,
                                uiState.leadsNumber.toString(),
                            )
                        val range =
                            indexRange(uiState.leadsNumber.toString(), stringWithoutFormatting)
                        // Only the subscription branch forces minLines; the monthly branch keeps
                        // whatever the layout sets.
                        binding.leadActivityContainer.leadActivityTitle.minLines = 1
                        binding.leadActivityContainer.leadActivityTitle.text =
                            SpannableStringBuilder(stringWithoutFormatting).apply {
                                // INCLUSIVE_INCLUSIVE would stretch the span over text inserted at
                                // its edges; here the text is built once per emission.
                                setSpan(
                                    ForegroundColorSpan(
                                        requireContext().getColor(
                                            com.belnomex.ui.R
                                                .color.green_300,
                                        ),
                                    ),
                                    range.first,
                                    range.second,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                                )
                            }
                        // The info icon is hidden for subscription pros after the title is set,
                        // and the shimmer follows the loading state.
                        binding.leadActivityContainer.leadActivityInfo.isVisible = false
                        binding.leadActivityContainer.leadActivityShimmer.isVisible =
                            uiState.loadingState == LoadingState.LOADING
                    }
                    ProType.MONTHLY_BUDGET -> {
                        binding.leadActivityContainer.leadActivityTitle.isInvisible =
                            uiState.loadingState ==
                            LoadingState.LOADING
                        binding.leadActivityContainer.leadActivityShimmer.isVisible =
                            uiState.loadingState ==
                            LoadingState.LOADING
                        val stringWithoutFormatting =
                            resources.getQuantityString(
                                R.plurals.manage_lead_volume_leads_activity_leads_number,
                                uiState.leadsNumber,
                                uiState.leadsNumber.toString(),
                            )
                        val range =
                            indexRange(uiState.leadsNumber.toString(), stringWithoutFormatting)
                        binding.leadActivityContainer.leadActivityTitle.text =
                            SpannableStringBuilder(stringWithoutFormatting).apply {
                                setSpan(
                                    ForegroundColorSpan(
                                        requireContext().getColor(
                                            com.belnomex.ui.R
                                                .color.green_300,
                                        ),
                                    ),
                                    range.first,
                                    range.second,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                                )
                            }
                        // The subtitle is shown only for MONTHLY_BUDGET; the subscription branch
                        // never touches it.
                        binding.leadActivityContainer.leadActivitySubtitle.isInvisible = false
                    }

                    else -> Unit
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Both pro types render the budget row, but only SUBSCRIPTION also writes the statement range
     * into the lead activity label.
     */
    private fun observeBudgetUiState(coroutineScope: CoroutineScope) {
        viewModel.budgetFlow
            .onEach { uiState ->
                when (viewModel.proType) {
                    ProType.SUBSCRIPTION -> {
                        binding.leadActivityContainer.leadActivityLabel.text =
                            uiState.statementRangeString
                        renderBudgetUi(uiState)
                    }
                    ProType.MONTHLY_BUDGET -> {
                        renderBudgetUi(uiState)
                    }
                    else -> Unit
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * The two types render locations the same way; the split remains so that other types are
     * ignored.
     */
    private fun observeLocationsUiState(coroutineScope: CoroutineScope) {
        viewModel.locationsFlow
            .onEach { locationsUiState ->
                when (viewModel.proType) {
                    ProType.SUBSCRIPTION -> renderLocations(locationsUiState)
                    ProType.MONTHLY_BUDGET -> renderLocations(locationsUiState)
                    else -> Unit
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * The title is set again on every emission. The shimmer shows only while LOADING and the value
     * only when IDLE; any other loadingState hides both.
     */
    private fun renderLocations(locationsUiState: LocationsUiState) {
        binding.budgetLocationsLayout.locationsView.title.setText(
            R.string.manage_lead_volume_locations,
        )
        binding.budgetLocationsLayout.locationsView.value.text = locationsUiState.locations
        binding.budgetLocationsLayout.locationsView.valueShimmerLayout.isVisible =
            locationsUiState.loadingState == LoadingState.LOADING
        binding.budgetLocationsLayout.locationsView.value.isVisible =
            locationsUiState.loadingState == LoadingState.IDLE
    }

    /**
     * Same pattern as locations: both handled types share one renderer.
     */
    private fun observeServicesAndTasksUiState(coroutineScope: CoroutineScope) {
        viewModel.servicesAndTasksFlow
            .onEach { servicesAndTasksUiState ->
                when (viewModel.proType) {
                    ProType.SUBSCRIPTION -> renderServicesAndTasks(servicesAndTasksUiState)
                    ProType.MONTHLY_BUDGET -> renderServicesAndTasks(servicesAndTasksUiState)
                    else -> Unit
                }
            }
            .launchIn(coroutineScope)
    }

    private fun renderServicesAndTasks(servicesAndTasksUiState: ServicesAndTasksUiState) {
        binding.budgetLocationsLayout.servicesAndTasksView.title.setText(
            R.string.manage_lead_volume_services_and_tasks,
        )
        binding.budgetLocationsLayout.servicesAndTasksView.value.text =
            servicesAndTasksUiState.tasksValue
        binding.budgetLocationsLayout.servicesAndTasksView.valueShimmerLayout.isVisible =
            servicesAndTasksUiState.loadingState ==
            LoadingState.LOADING
        binding.budgetLocationsLayout.servicesAndTasksView.value.isVisible =
            servicesAndTasksUiState.loadingState == LoadingState.IDLE
    }

    /**
     * The value turns red_400 when over budget and gray_500 otherwise. The color is set on every
     * emission, so going back under budget restores gray.
     */
    private fun renderBudgetUi(budgetUiState: BudgetUiState) {
        binding.budgetLocationsLayout.budgetView.title.setText(R.string.manage_lead_volume_budget)
        binding.budgetLocationsLayout.budgetView.value.text = budgetUiState.remainingBudget
        binding.budgetLocationsLayout.budgetView.value.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (budgetUiState.isOverBudget) {
                    com.belnomex.ui.R.color.red_400
                } else {
                    com.belnomex.ui.R.color.gray_500
                },
            ),
        )
        binding.budgetLocationsLayout.budgetView.valueShimmerLayout.isVisible =
            budgetUiState.loadingState ==
            LoadingState.LOADING
        binding.budgetLocationsLayout.budgetView.value.isVisible =
            budgetUiState.loadingState ==
            LoadingState.IDLE
    }

    /**
     * SUBSCRIPTION goes to renderAdditionalSettings and MONTHLY_BUDGET to
     * renderSppAdditionalSettings. The two are identical except for which note view they hide, so
     * a change to one must be made in both.
     */
    private fun observeAdditionalSettingsUiState(coroutineScope: CoroutineScope) {
        viewModel.additionalSettingsFlow
            .onEach { uiState ->
                when (viewModel.proType) {
                    ProType.SUBSCRIPTION -> renderAdditionalSettings(uiState)
                    ProType.MONTHLY_BUDGET -> renderSppAdditionalSettings(uiState)
                    else -> Unit
                }
            }
            .launchIn(coroutineScope)
    }

    private fun renderAdditionalSettings(uiState: AdditionalSettingsUiState) {
        // A checked switch means leads are paused. isInvisible keeps the switch's space while the
        // shimmer covers it.
        binding.additionalSettings.leadStatusSwitch.isChecked = uiState.leadsArePaused
        binding.additionalSettings.leadStatusSwitch.isInvisible =
            uiState.pauseLeadsLoadingState ==
            LoadingState.LOADING
        binding.additionalSettings.pauseLeadsShimmerLayout.isVisible =
            uiState.pauseLeadsLoadingState ==
            LoadingState.LOADING
        binding.additionalSettings.businessHoursSwitch.isChecked =
            uiState.receiveDuringBusinessHours
        binding.additionalSettings.businessHoursSwitch.isInvisible =
            uiState.businessHoursLoadingState ==
            LoadingState.LOADING
        binding.additionalSettings.businessHoursShimmerLayout.isVisible =
            uiState.businessHoursLoadingState ==
            LoadingState.LOADING
        // The hours list is shown only when leads are received during business hours.
        binding.additionalSettings.businessHoursRecycler.isVisible =
            uiState.receiveDuringBusinessHours

        // The time zone needs both the business-hours flag and non-empty text.
        binding.additionalSettings.businessTimeZone.isVisible =
            uiState.receiveDuringBusinessHours &&
            uiState.businessTimeZoneText.isNotEmpty()
        // The text is set even while hidden. The submitList call that follows uses an as? cast, so
        // it does nothing if the adapter is not a LeadVolumeAdapter.
        binding.additionalSettings.businessTimeZone.text = uiState.businessTimeZoneText

        (binding.additionalSettings.businessHoursRecycler.adapter as? LeadVolumeAdapter)
            ?.submitList(uiState.businessHours)
        binding.additionalSettings.pauseLeadsInsightBox.isVisible =
            uiState.pauseLeadsBanner.isVisible
        // Rebuilt on every emission with the banner text and no action; its visibility comes from
        // the banner state set just above.
        binding.additionalSettings.pauseLeadsInsightBox.setContent(
            InsightBoxView.WarningContent(
                message = uiState.pauseLeadsBanner.text,
                actionView = null,
            ),
        )
        // This variant hides leadNote; the other variant hides sppLeadNote instead.
        binding.additionalSettings.leadNote.isVisible = false
    }

    private fun renderSppAdditionalSettings(uiState: AdditionalSettingsUiState) {
        binding.additionalSettings.leadStatusSwitch.isChecked = uiState.leadsArePaused
        binding.additionalSettings.leadStatusSwitch.isInvisible =
            uiState.pauseLeadsLoadingState ==
            LoadingState.LOADING
        binding.additionalSettings.pauseLeadsShimmerLayout.isVisible =
            uiState.pauseLeadsLoadingState ==
            LoadingState.LOADING
        binding.additionalSettings.businessHoursSwitch.isChecked =
            uiState.receiveDuringBusinessHours
        binding.additionalSettings.businessHoursSwitch.isInvisible =
            uiState.businessHoursLoadingState ==
            LoadingState.LOADING
        binding.additionalSettings.businessHoursShimmerLayout.isVisible =
            uiState.businessHoursLoadingState ==
            LoadingState.LOADING
        binding.additionalSettings.businessHoursRecycler.isVisible =
            uiState.receiveDuringBusinessHours

        binding.additionalSettings.businessTimeZone.isVisible =
            uiState.receiveDuringBusinessHours &&
            uiState.businessTimeZoneText.isNotEmpty()
        binding.additionalSettings.businessTimeZone.text = uiState.businessTimeZoneText

        (binding.additionalSettings.businessHoursRecycler.adapter as? LeadVolumeAdapter)
            ?.submitList(uiState.businessHours)
        binding.additionalSettings.pauseLeadsInsightBox.isVisible =
            uiState.pauseLeadsBanner.isVisible
        binding.additionalSettings.pauseLeadsInsightBox.setContent(
            InsightBoxView.WarningContent(
                message = uiState.pauseLeadsBanner.text,
                actionView = null,
            ),
        )
        // The only line that differs from renderAdditionalSettings.
        binding.additionalSettings.sppLeadNote.isVisible = false
    }

    /**
     * Each branch needs its own flag and REFRESH_KEY to both be true; missing keys read as false.
     * The first match returns, in this order: duration, budget, services offered, locations,
     * business hours. For example, a bundle with MANAGE_LEAD_FLOW_BUDGET=true and REFRESH_KEY=true
     * only calls reloadBudget, and a bundle with REFRESH_KEY=false does nothing.
     */
    private fun handleManageLeadFlowResult(bundle: Bundle) {
        if (bundle.getBoolean(MANAGE_LEAD_FLOW_DURATION, false) &&
            bundle.getBoolean(REFRESH_KEY, false)
        ) {
            // getInt with no default gives 0 when ANSWER_ID_KEY is absent.
            viewModel.refreshPauseLeads(bundle.getInt(ANSWER_ID_KEY))
            return
        }
        if (bundle.getBoolean(MANAGE_LEAD_FLOW_BUDGET, false) &&
            bundle.getBoolean(REFRESH_KEY, false)
        ) {
            viewModel.reloadBudget()
            return
        }
        if (bundle.getBoolean(MANAGE_LEAD_FLOW_SERVICES_OFFERED, false) &&
            bundle.getBoolean(REFRESH_KEY, false)
        ) {
            viewModel.reloadServicesAndTasks()
            return
        }
        if (bundle.getBoolean(MANAGE_LEAD_FLOW_SERVICES_LOCATIONS, false) &&
            bundle.getBoolean(REFRESH_KEY, false)
        ) {
            viewModel.reloadLocations()
            return
        }
        if (bundle.getBoolean(MANAGE_LEAD_FLOW_BUSINESS_HOURS, false) &&
            bundle.getBoolean(REFRESH_KEY, false)
        ) {
            // The success toast is shown on the root view before the hours reload starts.
            CustomToastBar.make(
                binding.root,
                getString(R.string.business_hours_updated_toast_message),
                "",
                AngiToastType.SUCCESS,
                AngiToastStyle.DARK,
            ).show()
            viewModel.reloadBusinessHours()
        }
    }

    /**
     * MANAGE_LEAD_FLOW_KEY is the request key this screen listens on, and the other strings are
     * bundle keys that child screens use when they build the result.
     */
    companion object {
        const val MANAGE_LEAD_FLOW_KEY = "MANAGE_LEAD_FLOW_KEY"
        const val MANAGE_LEAD_FLOW_DURATION = "MANAGE_LEAD_FLOW_DURATION"
        const val MANAGE_LEAD_FLOW_BUDGET = "MANAGE_LEAD_FLOW_BUDGET"
        const val MANAGE_LEAD_FLOW_SERVICES_OFFERED = "MANAGE_LEAD_FLOW_SERVICES_OFFERED"
        const val MANAGE_LEAD_FLOW_SERVICES_LOCATIONS = "MANAGE_LEAD_FLOW_SERVICES_LOCATIONS"
        const val MANAGE_LEAD_FLOW_BUSINESS_HOURS = "MANAGE_LEAD_FLOW_BUSINESS_HOURS"
        const val REFRESH_KEY = "REFRESH_KEY"
        const val ANSWER_ID_KEY = "ANSWER_ID_KEY"
        const val IS_LEAD_VOLUME_ON = "IS_LEAD_VOLUME_ON"
    }
}
