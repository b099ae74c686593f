/*
 * Shows the paginated list of pipeline leads with a toolbar, filter and sort labels, banners and
 * several empty states, and turns the view models' streams into changes on screen. onViewCreated
 * sets up the toolbar, adapter, observers and views in that order, and setupObservers launches
 * every collector before it calls viewModel.onLoad inside the same coroutine. Lead pages travel
 * from viewModel.pagingDataFlow through fetchLeads and submitPagingData into PipelineListAdapter.
 * Its load-state listener then chooses between the progress state, the list and the view model's
 * empty-view decisions. Filter and sort results come back through the back stack entry's saved
 * state and are handed to the view model, and every view access goes through the nullable
 * _binding.
 */
package com.norrino.pros.leads.pipeline

import android.Manifest
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.banners.BannerEvent
import com.norrino.pros.banners.BannerViewModel
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.databinding.FragmentPipelineLeadsBinding
import com.norrino.pros.leaddetails.survey.ProLeadQualitySurveyTracker
import com.norrino.pros.leads.model.LeadsUiEvent
import com.norrino.pros.leads.activities.PipelineActivityDivider
import com.norrino.pros.leads.model.PipelineAction
import com.norrino.pros.ratingprompt.RatingPromptBottomSheetDialog
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.tasksandgeos.view.servicelocations.LeadMessageNavigation
import com.norrino.pros.utilities.FragmentPhoneProvider
import com.norrino.pros.utilities.GooglePlayServicesChecker
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.installTopInsetListener
import com.norrino.pros.utilities.kotlinextensions.setInvisible
import com.norrino.pros.utilities.kotlinextensions.show
import com.norrino.sharedcomponents.banner.BannerType
import com.norrino.sharedcomponents.banner.CustomBannerData
import com.norrino.sharedcomponents.repromptreview.RatingDecision
import com.teldaro.Sprig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects the three lateinit fields when the fragment attaches, so they are ready before
 * onViewCreated and onResume read them.
 */
@AndroidEntryPoint(Fragment::class)
@Instrumented
class LeadsFragment : Hilt_LeadsFragment() {

    /**
     * Supplies the survey payload checked on every resume; a null payload means nothing is
     * presented.
     */
    @Inject
    lateinit var proLeadQualitySurveyManager: ProLeadQualitySurveyTracker

    /**
     * Read each time an adapter is built, to decide whether lead rows get the messaging option.
     */
    @Inject
    lateinit var spInfoManager: SpInfoManager

    /**
     * Passed into every PipelineListAdapter for formatting the dates in lead rows.
     */
    @Inject
    lateinit var dateUtility: DateFormatter

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * every access uses a safe call and becomes a no-op after the view is gone.
     */
    private var _binding: FragmentPipelineLeadsBinding? = null
    /**
     * Holds the last loading dialog shown; showLoadingDialog dismisses it before creating a
     * replacement, and the reference is kept after dismissal.
     */
    private var loadingDialog: ProgressDialog? = null
    /**
     * The coroutine collecting pagingDataFlow; fetchLeads cancels it before starting a new one, so
     * only one collection feeds the adapter at a time.
     */
    private var pagingJob: Job? = null
    /**
     * First assigned in onViewCreated through setupAdapter and replaced on each fetchLeads; the
     * methods that read itemCount need it to be assigned first.
     */
    private lateinit var adapter: PipelineListAdapter
    /**
     * Used only to dial the billing number when the on-hold banner is clicked.
     */
    private lateinit var phoneProvider: FragmentPhoneProvider
    val viewModel: LeadsViewModel by viewModels()
    val bannerViewModel: BannerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate because requireActivity needs the fragment to be attached, and the
        // provider must exist before any banner event arrives.
        phoneProvider = FragmentPhoneProvider(requireActivity(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPipelineLeadsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        // After this, later calls that go through _binding?. do nothing instead of touching a
        // released view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the sort label is rebuilt from the view model's current sort
        // name after returning from another screen, replacing the "Newest" default set in
        // setupViews.
        setupFilterListeners()
        // Called on every resume; the view model decides what, if anything, changes.
        viewModel.onFilterScreenReturned()
        // The survey check is repeated on every resume, not only on first display.
        trackSprigSurvey()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the top system-bar inset to the root view.
        _binding?.root?.installTopInsetListener()
        setupToolbar()
        // The messaging flag is read now; fetchLeads reads it again whenever it rebuilds the
        // adapter.
        setupAdapter(spInfoManager.showTwilioMessaging())
        // Observers are wired after the adapter exists, because showBanner and the event handlers
        // read adapter.itemCount and call adapter.retry.
        setupObservers()
        setupViews()
    }

    fun setupObservers() {
        // Tied to the view lifecycle, so every collector started here is cancelled in
        // onDestroyView and launched again for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            observeUiStates(this)
            observeEvents(this)
            observeBannerData(this)
            observeBannerEvents(this)
            ratingDecision(this)
            observeResultCallback(this)
            viewModel.onLoad()
        }
    }

    private fun setupToolbar() {
        // Requires the host activity to be an AppCompatActivity; any other host fails this cast
        // with a ClassCastException.
        val activity = requireActivity() as AppCompatActivity
        _binding?.leadPipelineToolbar?.title = "Leads"
        // Any existing action bar is hidden before the fragment's toolbar is installed as the
        // support action bar.
        activity.supportActionBar?.hide()
        activity.setSupportActionBar(_binding?.leadPipelineToolbar)
        // Bound to viewLifecycleOwner with RESUMED, so the menu shows only while the view is
        // resumed and the provider is removed when the view is destroyed, which keeps a recreated
        // view from adding a second copy.
        activity.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_lead_pipeline, menu)
                }

                override fun onMenuItemSelected(item: MenuItem): Boolean {
                    when (item.itemId) {
                        // The search item navigates through navigateToSearch, which uses the
                        // toCalendar direction, and then records the tap.
                        R.id.menu_lp_search -> {
                            navigateToSearch()
                            viewModel.trackSearchClicked()
                            return true
                        }

                        // The account item goes through navigateToAccount, which uses the toSearch
                        // direction.
                        R.id.menu_account -> {
                            navigateToAccount()
                            return true
                        }
                    }
                    // Returning false leaves other item ids to other menu handlers.
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    fun setupViews() {
        _binding?.run {
            // Clearing the filter from the empty-filter view lets the view model reset the filter
            // and load again.
            noFilterLeads.clearFilterBtn.setOnClickListener {
                viewModel.resetFilterAndReload()
            }
            // Fixed starting label; setupFilterListeners and SetSortLabel events replace it later.
            sortTv.text = resources.getString(R.string.pipeline_sort_label, "Newest")
            setupRecyclerView()
            setupSwipeRefresh()
        }
    }

    fun setSortLabel(
        @StringRes sortNameResourceId: Int,
    ) {
        // The sort name resource is resolved first and inserted into the pipeline_sort_label
        // template.
        _binding?.sortTv?.text =
            getString(R.string.pipeline_sort_label, getString(sortNameResourceId))
    }

    /**
     * Builds a fresh paging adapter on every call: selecting a row forwards to onLeadClicked, and
     * dismissing a row records a click and opens the lead menu. The RecyclerView receives the
     * adapter wrapped with a load-state footer whose retry asks the view model for a refresh,
     * while the field keeps the unwrapped adapter used for itemCount, refresh, retry and
     * submitData.
     */
    fun setupAdapter(shouldShowMessaging: Boolean) {
        adapter = PipelineListAdapter(shouldShowMessaging, object : PipelineLeadListener {
            override fun onLeadSelected(lead: PipelineLead) {
                viewModel.onLeadClicked(lead)
            }

            // Dismissal is recorded through trackLeadClicked before the lead menu is opened.
            override fun onLeadDismissed(lead: PipelineLead) {
                viewModel.trackLeadClicked(lead)
                viewModel.onLeadMenuOpened(lead)
            }
        },dateUtility)
        _binding?.leadsRecyclerview?.adapter =
            adapter.withLoadStateFooter(PipelineLoadStateAdapter { viewModel.requestRefresh() })

        // Each new adapter needs its own listener, since the listener added earlier stays on the
        // previous adapter.
        setupAdapterLoadState()
    }

    fun setupFilterListeners() {
        // The filter label opens the filter flow through the view model, and the sort label shows
        // the view model's current sort name and opens the sort flow.
        _binding?.run {
            // Set click on filter
            pipelineFilterText.setOnClickListener {
                viewModel.onFilterChevronClick()
            }

            // Set sort label and click
            sortTv.text =
                sortTv.resources.getString(R.string.pipeline_sort_label, getString(viewModel.getSortNameResourceId()))
            sortTv.setOnClickListener {
                viewModel.onSortChevronClick()
            }
        }
    }

    /**
     * Updates the view based on the correct filter
     */
    fun showEmptyFilterState(leadSearchContext: LeadSearchContext) {
        // Inserts the localized name of the active filter type into empty_filter_title to build
        // the empty-state message.
        val emptyFilterInfoText =
            getString(
                R.string.empty_filter_title,
                getString(leadSearchContext.pipelineFilter.type.nameResourceIdInList),
            )
        showEmptyFilterInfo(emptyFilterInfoText)
    }

    /**
     * Updates the view based on the correct date range
     */
    fun showEmptyDateRangeState(startingDate: String, endingDate: String) {
        // Both dates arrive as ready-made strings and are inserted into
        // empty_filter_title_date_range unchanged.
        val emptyFilterInfoText = getString(R.string.empty_filter_title_date_range,startingDate,endingDate)
        showEmptyFilterInfo(emptyFilterInfoText)
    }

    fun refreshAdapter() {
        // Reloads from the paging source, so the load-state listener passes through Loading again
        // and ends in NotLoading or Error.
        adapter.refresh()
    }

    fun refreshBanner() {
        // Results arrive on bannerDataFlow and reach showBanner through observeBannerData.
        bannerViewModel.getBannerData()
    }

    /**
     * Loading state: stops the swipe spinner, shows the progress bar and hides both the list and
     * the empty-state container.
     */
    fun showLeadsLoading() {
        hideRefresh()
        _binding?.run {
            progressBar.show()
            leadsRecyclerview.hide()
            noLeadsContainer.hide()
        }
    }

    fun showMatchingError() {
        // The dialog has only a positive button; its handler ignoreDialog is empty, so the button
        // just closes the dialog.
        val builder = AlertDialog.Builder(requireContext())
        builder.run {
            setMessage("There was an error turning on lead matching. Please try again")
            setCancelable(true)
            setPositiveButton(R.string.manage_lead_flow_status_cancel_confirm_dialog_resume) { dialog, _ ->
                ignoreDialog(dialog, 0)
            }
            val leadPauseDialog = create()
            leadPauseDialog.show()
        }
    }

    private fun ignoreDialog(
        dialog: DialogInterface,
        which: Int,
    ) {
    }

    fun hideProgress() {
        _binding?.progressBar?.setInvisible()
    }

    /**
     * Called once per view from setupViews; each call adds another divider decoration.
     */
    fun setupRecyclerView() {
        _binding?.leadsRecyclerview?.let {
            val layoutManager = LinearLayoutManager(requireContext())
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            it.layoutManager = layoutManager
            it.addItemDecoration(createDividerDecoration())
        }
    }

    /**
     * If the drawable cannot be loaded, setDrawable is skipped and the decoration keeps whatever
     * drawable it already had.
     */
    fun createDividerDecoration(): DividerItemDecoration =
        PipelineActivityDivider(requireContext(), DividerItemDecoration.VERTICAL).apply {
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.divider_gray_full_width,
            )?.let {
                setDrawable(it)
            }
        }

    fun setupSwipeRefresh() {
        _binding?.leadsSwiperefresh?.let {
            it.setColorSchemeResources(R.color.denim)
            // A pull asks the view model to refresh; the spinner is cleared by hideRefresh when
            // the loading or empty states are shown.
            it.setOnRefreshListener {
                viewModel.onPullToRefresh()
            }
        }
    }

    fun showLoadingDialog(
        message: String,
        cancelable: Boolean = false,
    ) {
        // Dismissing first means a second call replaces the visible dialog instead of stacking
        // another one.
        loadingDialog?.dismiss()
        loadingDialog = ProgressDialog(requireActivity())

        // mutate gives this dialog its own drawable state, so the color filter does not tint other
        // progress bars that share the same drawable.
        val indeterminateDrawable =
            ProgressBar(requireActivity()).indeterminateDrawable.mutate()
        indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.denim,
            ),
            PorterDuff.Mode.SRC_IN,
        )
        loadingDialog?.let {
            it.setMessage(message)
            it.isIndeterminate = true
            // cancelable defaults to false, so the back button cannot close a default loading
            // dialog.
            it.setCancelable(cancelable)
            it.setIndeterminateDrawable(indeterminateDrawable)
            it.show()
        }
    }

    fun dismissLoading() {
        dismissLoadingDialog()
    }

    fun showDefaultLoading() {
        showLoadingDialog(getString(R.string.loading_messages))
    }

    private fun showAlertDialog(
        title: String,
        message: String,
        callback: LeadMessageNavigation?,
    ) {
        // The dismiss listener runs however the dialog closes, whether through the OK button or by
        // being cancelled, and then performs the callback if one was given.
        AlertDialog.Builder(requireContext()).run {
            setTitle(title)
            setMessage(message)
            // Cancelling the dialog also dismisses it, which triggers the dismiss listener and so
            // the callback.
            setPositiveButton(R.string.ok, ::onDialogCancel)
            setOnDismissListener {
                onDialogDismissed(callback, it)
            }
            create().show()
        }
    }

    private fun onDialogCancel(
        dialog: DialogInterface,
        which: Int,
    ) {
        dialog.cancel()
    }

    private fun onDialogDismissed(
        callback: LeadMessageNavigation?,
        dialog: DialogInterface,
    ) {
        callback?.perform()
    }

    private fun showMessageLoadError() {
        // The callback is null, so closing this dialog triggers no further navigation.
        showAlertDialog(
            getString(R.string.something_went_wrong),
            getString(R.string.problem_loading_messages),
            null,
        )
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.let {
            Timber.d(" loadingDialog loadingDialog is not null")
            // An IllegalStateException from dismiss is caught and ignored so the caller goes on.
            try {
                it.dismiss()
            } catch (e: IllegalStateException) {
            }
        }
    }

    fun hideRefresh() {
        _binding?.let {
            // Stops the swipe spinner; called by every state that replaces the list view.
            it.leadsSwiperefresh.isRefreshing = false
        }
    }

    fun hideBanner() {
        // GONE also removes the space the banner container took.
        _binding?.leadsBannerContainer?.visibility = View.GONE
    }

    fun showBanner(banner: CustomBannerData?) {
        // A null banner changes nothing. A push-notification banner is hidden while the adapter is
        // empty; for example, itemCount 0 hides it, while itemCount 5 shows it and records that it
        // was shown. A leads-pause banner sets the view model's banner-present flag.
        banner?.run {
            if(adapter.itemCount == 0 && banner.bannerType == BannerType.PUSH_NOTIFICATIONS_BANNER){
                hideBanner()
            } else {
                _binding?.leadsBannerContainer?.visibility = View.VISIBLE
                _binding?.leadsBannerContainer?.bindData(banner)
                if(banner.bannerType == BannerType.PUSH_NOTIFICATIONS_BANNER){
                    viewModel.trackPushBannerShown()
                }
                if(banner.bannerType == BannerType.LEADS_PAUSE_BANNER){
                    viewModel.setLeadsBannerPresentFlag(true)
                }
            }
        }
    }

    fun navigateToLeadChannel(spLead: PipelineLead) {
        findNavController().navigate(
            LeadPipelineDirections.toConversation(
                conversationSid = spLead.channelSid!!,
            ),
        )
    }

    fun navigateToLeadDetails(leadId: Long) {
        // The redesign flag picks the compose destination, with the id under "leadId" and default
        // transitions, instead of the template action direction.
        if (viewModel.isLeadDetailsRedesignShown()) {
            findNavController().navigate(
                R.id.leadDetailsCompose,
                bundleOf("leadId" to leadId),
                getDefaultTransitionNavOptions(),
            )
        } else {
            findNavController().navigate(
                LeadPipelineDirections.toLeadTemplateAction(leadId),
            )
        }
    }

    fun navigateToLeadDetailsById(leadId: Int) {
        // Uses an Int id, unlike navigateToLeadDetails, and goes to the auto-response direction.
        findNavController().navigate(
            LeadPipelineDirections.toAutoResponse(leadId = leadId),
        )
    }

    fun showPushPermissionDialog() {
        // The settings button opens the app's system settings page; Cancel has no listener and
        // only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(R.string.request_push_notifications_dialog_title))
            .setMessage(resources.getString(R.string.request_push_notifications_dialog_sub_title))
            .setIcon(R.drawable.ic_notification_alert)
            .setPositiveButton(resources.getString(R.string.permission_settings_button)) { dialog, _ ->
                openAppSettings(dialog, 0)
            }
            .setNegativeButton(resources.getString(R.string.cancel), null)
            .show()
    }

    private fun openAppSettings(
        dialog: DialogInterface,
        which: Int,
    ) {
        val intent =
            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // The package: URI points the details-settings screen at this app.
                data = Uri.parse("package:${requireContext().packageName}")
            }
        startActivity(intent)
    }

    fun checkEmptyAndFetch() {
        // With no items shown, the progress bar is hidden and the view model decides which empty
        // view to send; when items are present they stay on screen.
        if (adapter.itemCount == 0) {
            hideProgress()
            viewModel.updateFilterUiState()
        }
    }

    fun setupAdapterLoadState() {
        // Handles only the refresh state. Error goes to checkEmptyAndFetch, NotLoading refreshes
        // banners and reports whether either end of paging was reached, and Loading shows the
        // loading state.
        adapter.addLoadStateListener { loadState: CombinedLoadStates ->
            when (loadState.refresh) {
                is LoadState.Error -> {
                    checkEmptyAndFetch()
                }

                is LoadState.NotLoading -> {
                    refreshBanner()
                    onLeadsLoaded(
                        loadState.append.endOfPaginationReached || loadState.prepend.endOfPaginationReached,
                    )
                }

                is LoadState.Loading -> {
                    showLeadsLoading()
                }
            }
        }
    }

    fun onLeadsLoaded(endOfPaginationReached: Boolean) {
        // Example: itemCount 0 with end of pagination reached asks the view model for the
        // empty-state event and returns; itemCount 0 without the end reached, or any itemCount
        // above 0, shows the list.
        hideProgress()
        if (adapter.itemCount == 0 && endOfPaginationReached) {
            viewModel.updateFilterUiState()
            return
        }
        showLeadsList()
    }

    fun navigateToFilterSort(leadSearchContext: LeadSearchContext) {
        // Opens the lead search screen with a false flag; the result comes back through
        // observeResultCallback.
        findNavController().navigate(
            LeadPipelineDirections.toLeadSearch(
                false,
                leadSearchContext
            ),
        )
    }

    fun navigateToFilterSearch(leadSearchContext: LeadSearchContext) {
        // Same destination as navigateToFilterSort, but with the flag set to true.
        findNavController().navigate(
            LeadPipelineDirections.toLeadSearch(
                true,
                leadSearchContext
            ),
        )
    }

    fun trackSprigSurvey() {
        // A null payload skips the survey; any exception from presenting it is logged, so onResume
        // goes on.
        proLeadQualitySurveyManager.buildPayload()?.run {
            try {
                Sprig.trackAndPresent(this, requireActivity())
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    /**
     * Order matters: show loading, rebuild the adapter, which drops the old items and picks up the
     * current messaging flag, cancel the old collector, then collect again. collectLatest drops
     * work on an older PagingData once a newer one arrives.
     */
    fun fetchLeads() {
        showLeadsLoading()
        setupAdapter(spInfoManager.showTwilioMessaging())
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingDataFlow.collectLatest {
                submitPagingData(it)
            }
        }
    }

    fun submitPagingData(leads: PagingData<PipelineLead>) {
        // The list is shown and the empty container hidden before the data is submitted.
        _binding?.run {
            noLeadsContainer.hide()
            leadsRecyclerview.show()
        }
        // Submission is tied to the fragment's lifecycle.
        adapter.submitData(lifecycle, leads)
    }

    fun showPauseLeadsDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val message = getString(R.string.cancel_pause_leads_dialog_message)
        val title = getString(R.string.cancel_pause_leads_dialog_title)
        builder.run {
            setMessage(message)
            setTitle(title)
            setCancelable(true)
            // Confirming records the tap and reloads banners; Cancel runs the empty
            // ignoreResumeDialog and only closes the dialog.
            setPositiveButton(R.string.manage_lead_flow_status_cancel_confirm_dialog_resume) { dialog, _ ->
                onConfirmResumeLeads(dialog, 0)
            }
            setNegativeButton(R.string.cancel) { dialog, _ -> ignoreResumeDialog(dialog, 0) }
            val leadPauseDialog = create()
            leadPauseDialog.show()
        }
    }

    private fun ignoreResumeDialog(
        dialog: DialogInterface,
        which: Int,
    ) {
    }

    private fun onConfirmResumeLeads(
        dialog: DialogInterface,
        which: Int,
    ) {
        viewModel.trackResumeTapped()
        bannerViewModel.getBannerData()
    }

    fun queryActivityState(callback: (Boolean) -> Unit) {
        // The Play Services check runs synchronously and its result goes straight to the view
        // model's callback.
        callback(GooglePlayServicesChecker.checkPlayServices(requireActivity()))
    }

    fun navigateToSearch() {
        findNavController().navigate(
            LeadPipelineDirections.toCalendar()
        )
    }

    fun navigateToAccount() {
        findNavController().navigate(
            LeadPipelineDirections.toSearch()
        )
    }

    /**
     * Shows only the no-active-leads view inside the empty container and hides the list and the
     * other empty views.
     */
    fun showNoActiveLeads() {
        hideRefresh()
        _binding?.run {
            noFilterLeads.root.hide()
            leadsRecyclerview.hide()
            noActiveLeads.root.show()
            noLeads.root.hide()
            noLeadsContainer.show()
        }
    }

    fun showNoLeads() {
        hideRefresh()
        // initialCheck true checks the notification status without prompting: if notifications are
        // already on, the granted text is shown; otherwise nothing happens until the button is
        // tapped.
        checkForNotificationPermission(initialCheck = true)
        viewModel.trackNoLeadsShown()

        _binding?.run {
            noFilterLeads.root.hide()
            noActiveLeads.root.hide()
            leadsRecyclerview.hide()
            noLeads.root.show()
            noLeadsContainer.show()
            // The button checks again with prompting allowed.
            noLeads.turnOnPush.setOnClickListener {
                viewModel.trackTurnOnNotificationsTapped()
                checkForNotificationPermission(false)
            }
        }
    }

    fun checkForNotificationPermission(initialCheck: Boolean) {
        // Runs on the fragment's lifecycleScope and takes only the current value of the enabled
        // flow.
        lifecycleScope.launch {
            val notificationsEnabled = viewModel.arePushNotificationsEnabled().first()
            when {
                // Only an explicit true counts as enabled; false or null moves on to the later
                // cases.
                notificationsEnabled == true -> {
                    showPushGrantedState()
                    viewModel.requestPushPermission()
                }

                initialCheck -> {
                    // Nothing to do until the user explicitly taps
                }

                // If the system says a rationale should be shown, the settings dialog is used
                // instead of the system prompt.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    showPushPermissionDialog()
                }

                // Below API 33 there is no runtime notification permission, so the user is sent to
                // settings. Example: API 34, not enabled, user tap, no rationale: the system
                // permission request is launched.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                    showPushPermissionDialog()
                }

                else -> {
                    requestNotificationPermission()
                }
            }
        }
    }

    fun showEmptyFilterInfo(emptyFilterInfoText: String) {
        // Shows only the empty-filter view with the given message and hides the list and the other
        // empty views.
        _binding?.run {
            hideRefresh()
            noFilterLeads.root.show()
            noFilterLeads.emptyFilterInfo.text = emptyFilterInfoText
            noLeads.root.hide()
            noActiveLeads.root.hide()
            leadsRecyclerview.hide()
            noLeadsContainer.show()
        }
    }

    fun observeBannerEvents(scope: CoroutineScope) {
        bannerViewModel.events
            .onEach {
                when (it) {
                    BannerEvent.LeadsPauseBannerClicked -> {
                        showPauseLeadsDialog()
                    }

                    BannerEvent.OnHoldBannerClicked -> {
                        // The on-hold banner dials the billing number from resources.
                        phoneProvider.dialNumber(getString(R.string.account_billing_phone_number))
                    }

                    BannerEvent.TurnOnNotificationsTapped -> {
                        checkForNotificationPermission(initialCheck = false)
                    }

                    BannerEvent.PushNotificationsDismissed -> {
                        hideBanner()
                    }
                }
            }
            .launchIn(scope)
    }

    fun observeResultCallback(scope: CoroutineScope) {
        // Reads the saved state of the current back stack entry; if there is none, nothing is
        // collected. filterNotNull skips the null default, and a missing TYPE counts as "SORT":
        // for example, TYPE "SEARCH" goes to applySearchContext. A collector for a recreated view
        // gets the last stored context again, so the view model can receive it again.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getStateFlow<LeadSearchContext?>(
                "FILTER_AND_SORT_SEARCH_CONTEXT_EXTRA",
                null,
            )?.filterNotNull()
            ?.onEach { searchContext ->
                val type = findNavController()
                    .currentBackStackEntry
                    ?.savedStateHandle
                    ?.get<String>("TYPE") ?: "SORT"

                if (type == "SORT") {
                    viewModel.applySortContext(searchContext)
                } else {
                    viewModel.applySearchContext(searchContext)
                }
            }?.launchIn(scope)
    }

    fun observeBannerData(scope: CoroutineScope) {
        // Every emission, including null, goes to showBanner, which ignores null.
        bannerViewModel
            .bannerDataFlow
            .onEach(::showBanner)
            .launchIn(scope)
    }

    fun ratingDecision(scope: CoroutineScope) {
        viewModel.getRatingDecisionFlow().onEach {
            when (it) {
                RatingDecision.THUMBS_UP_THUMBS_DOWN -> {
                    // Shown on the activity's fragment manager under a fixed tag; NONE shows
                    // nothing.
                    RatingPromptBottomSheetDialog
                        .newInstance()
                        .show(
                            requireActivity().supportFragmentManager,
                            "RatingPromptBottomSheetFragment",
                        )
                }

                RatingDecision.NONE -> {
                }
            }
        }.launchIn(scope)
    }

    /** UiState Related functions **/

    fun observeUiStates(scope: CoroutineScope) {
        // Maps each UI state to label or empty-view updates; a null state changes nothing.
        viewModel.uiState.onEach { uiEvent ->
            when (uiEvent) {
                is LeadsUiEvent.SetFilterLabel -> {
                    _binding?.pipelineFilterText?.text = uiEvent.label
                }

                is LeadsUiEvent.SetSortLabel -> {
                    setSortLabel(uiEvent.sortNameResourceId)
                }

                is LeadsUiEvent.ShowEmptyViewBasedOn -> {
                    showEmptyFilterState(leadSearchContext = uiEvent.leadSearchContext)
                }

                is LeadsUiEvent.ShowEmptyViewForCustomDateRange -> {
                    showEmptyDateRangeState(
                        startingDate = uiEvent.startDate,
                        endingDate = uiEvent.endDate,
                    )
                }

                null -> {
                }
            }
        }.launchIn(scope)
    }

    /** Event Related functions **/

    private fun observeEvents(scope: CoroutineScope) {
        // Maps each one-off action from the view model to a fragment method. ShowFilterActivity
        // goes to navigateToFilterSort and ShowSortActivity goes to navigateToFilterSearch.
        viewModel
            .events
            .onEach { action ->
                when (action) {
                    is PipelineAction.CheckPlayServices -> {
                        queryActivityState(action.callback)
                    }

                    PipelineAction.DismissLoadingMessages -> {
                        dismissLoading()
                    }

                    PipelineAction.ShowLoadingMessages -> {
                        showDefaultLoading()
                    }

                    PipelineAction.GetBanners -> {
                        refreshBanner()
                    }

                    PipelineAction.FetchLeads -> {
                        fetchLeads()
                    }

                    PipelineAction.HideInitialLoading -> {
                        hideProgress()
                    }

                    PipelineAction.RefreshAdapter -> {
                        refreshAdapter()
                    }

                    PipelineAction.RetryAdapterFetchCall -> {
                        // Retries the paging adapter's failed loads without rebuilding it.
                        adapter.retry()
                    }

                    PipelineAction.ShowInitialLoading -> {
                        showLeadsLoading()
                    }

                    is PipelineAction.ShowFilterActivity -> {
                        navigateToFilterSort(action.leadSearchContext)
                    }

                    is PipelineAction.ShowSortActivity -> {
                        navigateToFilterSearch(action.leadSearchContext)
                    }

                    PipelineAction.ShowMessageLoadFailedDialog -> {
                        showMessageLoadError()
                    }

                    is PipelineAction.StartChatActivity -> {
                        navigateToLeadChannel(action.lead)
                    }

                    is PipelineAction.StartLeadDetailsActivity -> {
                        navigateToLeadDetails(action.leadId)
                    }

                    is PipelineAction.StartOpportunityLeadDetailsActivity -> {
                        navigateToLeadDetailsById(action.leadId)
                    }

                    PipelineAction.ScrollToTop -> {
                        // Jumps to the first row at once, without smooth scrolling.
                        _binding?.leadsRecyclerview?.scrollToPosition(0)
                    }

                    PipelineAction.RemoveAllBanners -> {
                        hideBanner()
                    }

                    PipelineAction.ShowNoActiveLeadsView -> {
                        showNoActiveLeads()
                    }

                    PipelineAction.ShowNoLeadsView -> {
                        showNoLeads()
                    }

                    PipelineAction.ShowCancelPauseLeadsFailedDialog -> {
                        showMatchingError()
                    }
                }
            }.launchIn(scope)
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, before it starts, as the result API requires. A denial does nothing.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            if (isGranted) {
                showPushSuccessToast()
                showPushGrantedState()
                viewModel.requestPushPermission()
            }
        }

    fun showPushSuccessToast() {
        _binding?.let {
            CustomToastBar.make(
                it.root,
                resources.getString(R.string.request_push_notifications_dialog_success_toast),
                null,
                AngiToastType.SUCCESS,
                AngiToastStyle.LIGHT,
            ).show()
        }
    }

    fun requestNotificationPermission() {
        // The launcher runs only on API 33 and above, where POST_NOTIFICATIONS exists; on lower
        // versions this call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    fun showLeadsList() {
        // Shows the list and hides the empty-state container without changing which empty view is
        // marked visible inside it.
        _binding?.leadsRecyclerview.show()
        _binding?.noLeadsContainer.hide()
    }

    fun showPushGrantedState() {
        // Replaces the no-leads title and subtitle with the granted text and removes the turn-on
        // button, so it cannot be tapped again.
        _binding?.noLeads?.leadBoardEmptyStateTitle?.text =
            resources.getString(R.string.notification_permission_granted_title)
        _binding?.noLeads?.leadBoardEmptyStateSubTitle?.text =
            resources.getString(R.string.notification_permission_granted_sub_title)
        _binding?.noLeads?.turnOnPush?.visibility = View.GONE
    }
}
