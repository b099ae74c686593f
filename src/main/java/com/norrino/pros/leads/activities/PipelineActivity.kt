/*
 * Shows the pro's lead pipeline as a paged, filterable, sortable list, plus banners, payment hints
 * and payment dialogs above and around it. The presenter decides what to show and calls back into
 * this activity through LeadsPipelineView. The activity turns those calls into view changes,
 * dialogs and activity launches, and sends user taps and activity results back to the presenter.
 * The presenter must call setupAdapter before onResume runs, because onResume reads the lateinit
 * adapter. Only the adapter's refresh load state picks which of the list, progress and empty views
 * is visible.
 */
package com.norrino.pros.leads.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spanned
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.contentproviders.SpLeadContentObserver
import com.norrino.pros.contentproviders.SpLeadContentObserverActivity
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.UncontactedLeadFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.NewMessageLeadFilter
import com.norrino.pros.databinding.ActivityPipelineBinding
import com.norrino.pros.databinding.PipelineBannerLayoutBinding
import com.norrino.pros.databinding.ProAlertBannerBinding
import com.norrino.pros.databinding.ViewPiplineBannerHealthSafetyBinding
import com.norrino.pros.dialogs.CustomOverlayDialog
import com.norrino.pros.dialogs.DialogUtils
import com.norrino.pros.dialogs.HaBottomSheetDialogFragment
import com.norrino.pros.dialogs.HaBottomSheetViewModel
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.leaddetails.views.opportunityleaddetailsview.OpportunityLeadDetailsActivity
import com.norrino.pros.leads.pipeline.PipelineListAdapter
import com.norrino.pros.leads.pipeline.PipelineLeadListener
import com.norrino.pros.leads.pipeline.PipelineLoadStateAdapter
import com.norrino.pros.leads.search.SearchLeadsActivity
import com.norrino.pros.leads.view.LeadsPipelineView
import com.norrino.pros.leads.view.presenter.impls.LeadsViewPresenter
import com.norrino.pros.messaging.v2.ui.ProMessageThreadActivity
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.opportunityleads.engagement.ShowOppLeadEngagementPrompt
import com.norrino.pros.payment.bank.EnterBankAccountActivity
import com.norrino.pros.payment.card.EnterDebitCardActivity
import com.norrino.pros.payment.onboarding.PaymentOnboardingActivity
import com.norrino.pros.payment.payforall.main.RequestAndTrackPaymentsActivity
import com.norrino.pros.proalerts.model.ProAlert
import com.norrino.pros.profile.healthandsafety.onboarding.HealthAndSafetyOnboardingActivity
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.tour.TourDialog
import com.norrino.pros.utilities.AllowRateThisAppDialog
import com.norrino.pros.utilities.PlayServicesCheck
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.getBooleanExtra
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.invisible
import com.norrino.pros.utilities.kotlinextensions.isHidden
import com.norrino.pros.utilities.kotlinextensions.isNotHidden
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.oneTimePreDrawListener
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import com.lorrovia.sdk.ubform.Lorrovia
import timber.log.Timber

class PipelineActivity : ProsBaseBottomNavPresenterActivity<LeadsPipelineView, LeadsViewPresenter>(),
    LeadsPipelineView, SpLeadContentObserverActivity, AllowRateThisAppDialog, ShowOppLeadEngagementPrompt {

    /**
     * The extra keys are private, so only these factory methods can put values under them;
     * onCreate and onNewIntent read them back.
     */
    companion object {
        private const val EXTRA_INCOMING_CALL = "EXTRA_INCOMING_CALL"
        private const val EXTRA_CLEAR_FILTER = "EXTRA_CLEAR_FILTER"
        private const val SEARCH_CONTEXT_EXTRA = "SEARCH_CONTEXT_EXTRA"
        private const val PAY_BOTTOM_SHEET_TAG = "PIPELINE_PAY_BOTTOM_SHEET"

        private const val AFFIRM_FINANCING_HELP_URL = "https://prohelp.example/affirm-financing/?entry_point_id=34294172"

        /**
         * Builds the plain pipeline intent. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
         * instance forward, so its onNewIntent runs instead of a new onCreate. The clear-filter
         * extra is only added when true, and onNewIntent reads it with a default of false, so
         * leaving it out means false.
         */
        @JvmOverloads
        fun createIntent(context: Context, reorderToFront: Boolean = false, clearFilter: Boolean = false): Intent {
            val intent = Intent(context, PipelineActivity::class.java)
            if (reorderToFront) {
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            if (clearFilter) {
                intent.putExtra(EXTRA_CLEAR_FILTER, clearFilter)
            }
            return intent
        }

        /**
         * Same as createIntent, but it always marks the intent with the incoming-call flag and
         * reorders to front unless the caller passes false.
         */
        @JvmOverloads
        fun createIncomingCallIntent(context: Context, reorderToFront: Boolean = true): Intent {
            val intent = Intent(context, PipelineActivity::class.java)
            intent.putExtra(EXTRA_INCOMING_CALL, true)
            if (reorderToFront) {
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            return intent
        }

        /**
         * Opens the pipeline with a preset search context: the new-message filter, newest first,
         * first page (pageNum 0) with pageSize 500. onCreate hands this context to the presenter
         * in place of the default one.
         */
        fun createNewMessagesIntent(context: Context): Intent {
            val searchContext = LeadSearchContext()
            searchContext.pageSize = 500
            searchContext.pageNum = 0
            searchContext.pipelineFilter = NewMessageLeadFilter()
            searchContext.sortType = SortType.NEWEST
            val intent = Intent(context, PipelineActivity::class.java)
            intent.putExtra(SEARCH_CONTEXT_EXTRA, searchContext)
            return intent
        }

        /**
         * Builds the same preset as createUncontactedIntent: UncontactedLeadFilter, newest first,
         * first page, pageSize 500.
         */
        fun createUncalledIntent(context: Context): Intent {
            val searchContext = LeadSearchContext()
            searchContext.pageSize = 500
            searchContext.pageNum = 0
            searchContext.pipelineFilter = UncontactedLeadFilter()
            searchContext.sortType = SortType.NEWEST
            val intent = Intent(context, PipelineActivity::class.java)
            intent.putExtra(SEARCH_CONTEXT_EXTRA, searchContext)
            return intent
        }

        fun createUncontactedIntent(context: Context): Intent {
            val searchContext = LeadSearchContext()
            searchContext.pageSize = 500
            searchContext.pageNum = 0
            searchContext.pipelineFilter = UncontactedLeadFilter()
            searchContext.sortType = SortType.NEWEST
            val intent = Intent(context, PipelineActivity::class.java)
            intent.putExtra(SEARCH_CONTEXT_EXTRA, searchContext)
            return intent
        }
    }

    /**
     * lateinit, so it is only set once the presenter calls setupAdapter. Reading it earlier, for
     * example in onResume, throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PipelineListAdapter

    /**
     * Holds the last tour shown, so the close button inflated in showTour can dismiss it.
     */
    private var tourDialog: TourDialog? = null

    /**
     * Binds to the first child of the bottom-nav container, so it can only be used after
     * super.onCreate has filled that container. NONE drops the lazy lock; every access here comes
     * from UI callbacks.
     */
    private val binding: ActivityPipelineBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPipelineBinding.bind(bottomNavBinding.container.getChildAt(0))
    }

    /**
     * The no-argument Handler uses the looper of the thread that first reads this property. That
     * first read happens in onResume, on the main thread.
     */
    private val leadsContentObserver: SpLeadContentObserver<PipelineActivity> by lazy {
        SpLeadContentObserver<PipelineActivity>(Handler(), this)
    }

    private val bottomSheetViewModel: HaBottomSheetViewModel by viewModels()

    /**
     * After a video call, the SDK gets the current fragment manager again. The service request id
     * comes back under "srOid". If there is no result data or no extra, the presenter gets 0.
     */
    private val videoCallResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Lorrovia.updateFragmentManager(supportFragmentManager)
            val srOid = it.data?.getLongExtra("srOid", 0L) ?: 0L
            presenter.onVideoCallEnded(srOid)
        }

    // Sp payments onboarding flow multiple payments
    private val multiplePaymentOnboardingResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.isOk) {
                presenter.onPaymentsOnboardingFinished()
            }
        }

    // Sp payments onboarding flow one payment
    private val singlePaymentOnboardingResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.isOk) {
                presenter.onPaymentsOnboardingFinished()
            }
        }

    /**
     * An OK result must carry a LeadSearchContext extra under the filter-and-sort key; otherwise
     * the !! operators throw. The context goes to setFilterName.
     */
    private val setFilterResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.isOk) {
                presenter.setFilterName(
                    (result.data!!.extras!!["FILTER_AND_SORT_SEARCH_CONTEXT_EXTRA"] as LeadSearchContext)
                )
            }
        }

    /**
     * Uses the same extra key and the same precondition as setFilterResult, but passes the context
     * to setSortType.
     */
    private val setSortResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.isOk) {
                presenter.setSortType(
                    (result.data!!.extras!!["FILTER_AND_SORT_SEARCH_CONTEXT_EXTRA"] as LeadSearchContext)
                )
            }
        }
    /**
     * Runs on every return from lead details, whatever the result code, so the presenter can react
     * to changes made there.
     */
    private val leadDetailsResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.handleReturnFromLeadDetails()
    }

    private val webviewResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.logReturnFromWebView()
    }

    override val innerContentViewLayoutId: Int
        get() = R.layout.activity_pipeline

    /**
     * The presenter only gets the intent's data string as a deep link when the action is
     * ACTION_VIEW. Any other launch passes null, even if data is set.
     */
    override fun createPresenter(intent: Intent): LeadsViewPresenter {
        val dataString = intent.dataString
        val phoneProvider = PhoneProvider.DefaultPhoneProvider(this)
        return PresenterFactory.getInstance()
            .getLeadsViewPresenter(
                ContextResourceProvider(this),
                phoneProvider,
                if (dataString != null && intent.action == Intent.ACTION_VIEW) dataString else null
            )
    }

    override fun createView(): LeadsPipelineView {
        return this
    }

    /**
     * Every binding access below relies on super.onCreate having filled the bottom-nav container
     * first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.let {
            it.clearFilterBtn.setOnClickListener {
                presenter.userClickedClearFilters()
            }

            // Starts with a fixed "Newest" label; onResume replaces it with the sort type the
            // presenter reports.
            it.sortTv.text = resources.getString(R.string.pipeline_sort_label, "Newest")
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = RecyclerView.VERTICAL
            it.leadsRecyclerview.layoutManager = layoutManager

            it.leadsSwiperefresh.setColorSchemeResources(R.color.denim)
            it.leadsSwiperefresh.setOnRefreshListener {
                presenter.manuallyRefreshLeads()
            }

            // Uses the same vertical orientation as the layout manager. The gray drawable is only
            // set when it resolves.
            val dividerItemDecoration = PipelineActivityDivider(this, layoutManager.orientation)
            AppCompatResources.getDrawable(this, R.drawable.divider_gray_full_width)?.let { drawable ->
                dividerItemDecoration.setDrawable(drawable)
            }
            it.leadsRecyclerview.addItemDecoration(dividerItemDecoration)

            // Hides the inherited action bar before installing the pipeline toolbar, so the
            // options menu inflated in onCreateOptionsMenu goes on that toolbar.
            supportActionBar?.hide()
            setSupportActionBar(it.leadPipelineToolbar)
            // Uses the preset context from one of the factory intents when present. Otherwise it
            // uses a new default LeadSearchContext.
            presenter.setSearchContext(intent.extras?.get(SEARCH_CONTEXT_EXTRA) as LeadSearchContext? ?: LeadSearchContext())

            it.infoIv.setOnClickListener {
                presenter.showTour()
            }
            bottomNavBinding.bottomNavBar.visibility = View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_lead_pipeline, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search opens SearchLeadsActivity and logs the tap. Account opens settings. Any other
        // item goes to the superclass.
        val selected = when (item.itemId) {
            R.id.menu_lp_search -> {
                startSearchLeadsActivity()
                presenter.logSegmentLeadsSearchBtnTapped()
                true
            }
            R.id.menu_account -> {
                navigateToSettings()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
        return selected
    }

    override fun setupAdapter(shouldShowMessaging: Boolean) {
        // The adapter reports a tap on the row as onLeadDismissed and a tap on its new message
        // preview as onLeadSelected.
        adapter = PipelineListAdapter(
            shouldShowMessaging,
            object : PipelineLeadListener {
                override fun onLeadDismissed(lead: PipelineLead) {
                    presenter.onLeadClicked(lead)
                }

                override fun onLeadSelected(lead: PipelineLead) {
                    presenter.onUnreadMessageClicked(lead)
                }
            },
            DateFormatter(this)
        )

        // withLoadStateFooter wraps the paging adapter with a footer that shows append state. Its
        // retry button goes through the presenter and does not call adapter.retry directly.
        binding.leadsRecyclerview.adapter = adapter.withLoadStateFooter(
            footer = PipelineLoadStateAdapter {
                presenter.retryLoadingInPaginatedAdapter()
            }
        )

        // Registered here rather than in onCreate because the adapter only exists after this call.
        handleLoadingState()
    }

    override fun retryAdapterFetchCall() {
        adapter.retry()
    }

    private fun handleLoadingState() {
        // Only refresh (the initial or reloaded first page) decides the screen state. Append and
        // prepend states show only in the footer.
        adapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.Error -> handleInitialLoadingError()
                is LoadState.Loading -> handleLoading()
                is LoadState.NotLoading -> handleNotLoadingState(
                    hasEndOfPaginationReached(loadState)
                )
            }
        }
    }

    /**
     * Only acts when the list is empty. If an earlier load already put rows on screen, a refresh
     * error leaves them visible.
     */
    private fun handleInitialLoadingError() {
        if (adapter.itemCount == 0) {
            presenter.hideLoadingProgressBar()
            presenter.handleNotLoadingStateAtEndOfPagination()
        }
    }

    private fun hasEndOfPaginationReached(loadState: CombinedLoadStates): Boolean {
        // True when paging has hit the end in either direction, meaning no more pages can load on
        // that side.
        return loadState.append.endOfPaginationReached || loadState.prepend.endOfPaginationReached
    }

    /**
     * Example: the refresh finishes with 0 items and the end reached, so the presenter picks an
     * empty state. With 0 items but the end not yet reached, or with any items, the list is shown
     * instead.
     */
    private fun handleNotLoadingState(reachedEnd: Boolean) {
        presenter.hideLoadingProgressBar()
        if (adapter.itemCount == 0 && reachedEnd) {
            presenter.handleNotLoadingStateAtEndOfPagination()
        } else {
            showRecyclerView()
        }
    }

    private fun handleLoading() {
        showInitialLoading()
    }

    /**
     * It constructs and show an empty view based on the empty filter currently active
     */
    override fun showEmptyViewBasedOn(leadSearchContext: LeadSearchContext) {
        // Puts the active filter's list-name string into the empty-filter title, so the message
        // names the filter that matched nothing.
        val emptyFilterText = getString(
            R.string.empty_filter_title,
            getString(leadSearchContext.pipelineFilter.type.nameResourceIdInList)
        )
        showNoResultsFromFilterView(emptyFilterText)
    }

    /**
     * Show an empty view based on a date range selection
     */
    override fun showEmptyViewForCustomDateRange(startingDate: String, endingDate: String) {
        val emptyFilterText = getString(
            R.string.empty_filter_title_date_range,
            startingDate,
            endingDate
        )
        showNoResultsFromFilterView(emptyFilterText)
    }

    override fun showTour(onClose: () -> Unit) {
        // Inflated without a parent because the dialog hosts it. The close button runs onClose
        // first and then dismisses the dialog.
        val content = layoutInflater.inflate(R.layout.pipeline_tour, null, false)
        content.findViewById<View>(R.id.close_button).setOnClickListener {
            onClose()
            tourDialog?.dismiss()
        }
        TourDialog(this, content).also {
            it.show()
            tourDialog = it
        }
    }

    override fun onResume() {
        super.onResume()

        // Click listeners are set again on every resume. The sort label is read from the presenter
        // so it matches any change made while paused.
        binding.pipelineFilterText.setOnClickListener {
            presenter.filterClicked()
        }

        binding.sortTv.text = resources.getString(R.string.pipeline_sort_label, getString(presenter.getSortType()))
        binding.sortTv.setOnClickListener {
            presenter.sortClicked()
        }

        // Passes the current row count and the content observer so the presenter can decide
        // whether to reload and can register the observer.
        presenter.onViewResumed(adapter.itemCount, leadsContentObserver)
    }

    override fun showFilterActivity(leadSearchContext: LeadSearchContext) {
        // The filter and sort launches differ only in the third flag, and their results reach
        // different handlers.
        setFilterResult.launch(
            FilterAndSortActivity.createIntent(
                this,
                true,
                false,
                leadSearchContext
            )
        )
    }

    override fun showSortActivity(leadSearchContext: LeadSearchContext) {
        setSortResult.launch(
            FilterAndSortActivity.createIntent(
                this,
                true,
                true,
                leadSearchContext
            )
        )
    }

    override fun onPause() {
        // The presenter is told before the superclass pauses. onStop keeps the same order.
        presenter.onViewPaused()
        super.onPause()
    }

    override fun onBackPressed() {
        // The presenter returns true when it has handled back itself. Only otherwise does the
        // activity run the default back behavior.
        if (!presenter.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Runs when a reorder-to-front intent reaches an existing instance. A clear-filter intent
     * resets the filters the same way the clear button does.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra(EXTRA_CLEAR_FILTER, false)) {
            presenter.userClickedClearFilters()
        }
    }

    override fun onStop() {
        presenter.onViewStopped()
        super.onStop()
    }

    private fun startSearchLeadsActivity() {
        val intent = SearchLeadsActivity.createIntent(this)
        startActivity(intent)
    }

    override fun checkPlayServices(callback: (isAvailable: Boolean) -> Unit) {
        callback(PlayServicesCheck.checkPlayServices(this))
    }

    override fun scrollToTop() {
        binding.leadsRecyclerview.scrollToPosition(0)
    }

    /**
     * Hides all three empty views and shows the list before submitting. submitData with a
     * Lifecycle collects the pages while that lifecycle is active.
     */
    override fun updateAdapterList(leads: PagingData<PipelineLead>) {
        binding.let {
            it.noFilterLeads.gone()
            it.noActiveLeads.gone()
            it.noLeads.gone()
            it.leadsRecyclerview.visible()
            adapter.submitData(lifecycle, leads)
        }
    }

    override fun refreshAdapter() {
        adapter.refresh()
    }

    /**
     * Same as updateAdapterList, but it also stops the pull-to-refresh spinner. That makes it the
     * path used after a manual refresh.
     */
    override fun swapLeadList(views: PagingData<PipelineLead>) {
        binding.let {
            it.noFilterLeads.gone()
            it.noLeads.gone()
            it.noActiveLeads.gone()
            it.leadsRecyclerview.visible()
            adapter.submitData(lifecycle, views)
        }
        hideSwipeToRefreshLoadingIndicator()
    }

    /**
     * Each empty-state method shows only its own empty view, hides the list and the other empty
     * views, and stops the refresh spinner.
     */
    override fun showNoLeadsView() {
        hideSwipeToRefreshLoadingIndicator()
        binding.let {
            it.noFilterLeads.gone()
            it.noActiveLeads.gone()
            it.leadsRecyclerview.gone()
            it.noLeads.visible()
        }
    }

    override fun showNoActiveLeadsView() {
        hideSwipeToRefreshLoadingIndicator()
        binding.let {
            it.noFilterLeads.gone()
            it.leadsRecyclerview.gone()
            it.noActiveLeads.visible()
            it.noLeads.gone()
        }
    }

    /**
     * Hides the list and every empty view while the first page loads. handleNotLoadingState shows
     * the list again once the load finishes.
     */
    override fun showInitialLoading() {
        hideSwipeToRefreshLoadingIndicator()
        binding.let {
            it.progressBar.visible()
            it.noFilterLeads.gone()
            it.noLeads.gone()
            it.noActiveLeads.gone()
            it.leadsRecyclerview.gone()
        }
    }

    /**
     * invisible, not gone, so the progress bar keeps its layout space.
     */
    override fun hideInitialLoading() {
        binding.progressBar.invisible()
    }

    private fun showRecyclerView() {
        binding.leadsRecyclerview.visible()
    }

    /**
     * Shows the list and clears the filter and active-lead empty views. It does not change
     * noLeads.
     */
    override fun showLeadHistoryLoadingWithEmptyLeads() {
        hideSwipeToRefreshLoadingIndicator()
        binding.apply {
            noFilterLeads.gone()
            noActiveLeads.gone()
            leadsRecyclerview.visible()
        }
    }

    /**
     * Resolves the resource to text and sends it to the String overload.
     */
    override fun setFilterLabel(filterNameResourceId: Int) {
        setFilterLabel(getString(filterNameResourceId))
    }

    override fun setFilterLabel(label: String?) {
        binding.pipelineFilterText.text = label
    }

    override fun setSortLabel(sortNameResourceId: Int) {
        binding.sortTv.text = getString(R.string.pipeline_sort_label, getString(sortNameResourceId))
    }

    private fun hideSwipeToRefreshLoadingIndicator() {
        binding.leadsSwiperefresh.isRefreshing = false
    }

    override fun startLeadDetailsActivityForLead(leadId: Long) {
        val intent = LeadDetailsActivity2.createIntent(this, leadId)
        leadDetailsResult.launch(intent)
    }

    override fun startOpportunityLeadDetailsActivityForLead(leadId: Int) {
        val intent = OpportunityLeadDetailsActivity.createIntent(leadId, this)
        startActivity(intent)
    }

    override fun startWebViewActivity(title: String, url: String) {
        val intent = WebViewActivity.createIntent(this, title, url)
        webviewResult.launch(intent)
    }

    override fun unpauseLeads() {
        val builder = AlertDialog.Builder(this)
        val dialogMessage = getString(R.string.cancel_pause_leads_dialog_message)
        val dialogTitle = getString(R.string.cancel_pause_leads_dialog_title)
        builder.setMessage(dialogMessage)
        builder.setTitle(dialogTitle)
        builder.setCancelable(true)
        // Confirming goes to the presenter to resume lead flow. Cancel only closes the dialog.
        builder.setPositiveButton(
            R.string.manage_lead_flow_status_cancel_confirm_dialog_resume,
            DialogInterface.OnClickListener { _: DialogInterface, _: Int -> presenter.userClickedCancelPauseLeads() }
        )
        builder.setNegativeButton(
            R.string.cancel,
            DialogInterface.OnClickListener { _: DialogInterface, _: Int -> }
        )
        builder.create().show()
    }

    override fun showCancelPauseLeadsFailedDialog() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage("There was an error turning on lead matching. Please try again")
        alertDialog.setCancelable(true)
        // This single button only closes the dialog.
        alertDialog.setPositiveButton(
            R.string.manage_lead_flow_status_cancel_confirm_dialog_resume,
            DialogInterface.OnClickListener { _: DialogInterface, _: Int -> }
        )
        alertDialog.create().show()
    }

    //region SpLeadContentObserverActivity Interface
    override fun onLeadContentChanged() {
        // when the lead data has changed.
        Timber.v("Lead Data changed - reloading view")
    }

    override fun registerContentObserver(
        uri: Uri,
        observer: SpLeadContentObserver<out SpLeadContentObserverActivity>
    ) {
        // notifyForDescendants is true, so changes under any child URI of the lead URI also reach
        // the observer.
        contentResolver.registerContentObserver(uri, true, observer)
    }

    override fun unregisterContentObserver(
        observer: SpLeadContentObserver<out SpLeadContentObserverActivity>
    ) {
        contentResolver.unregisterContentObserver(observer)
    }

    //endregion SpLeadContentObserverActivity Interface

    override fun addBanner(
        layoutId: Int,
        bgResourceId: Int,
        bgColorId: Int,
        headerTextColorId: Int,
        instructionTextColorId: Int,
        iconId: Int,
        headerText: String,
        instructionText: String,
        onClick: () -> Unit,
        onDismiss: (() -> Unit)?
    ) {
        // Each call inflates a new banner and appends it to the banner container, so banners stack
        // until removeAllBanners clears them.
        val bannerBinding = PipelineBannerLayoutBinding.inflate(LayoutInflater.from(this)).apply {
            val ctx = this@PipelineActivity

            root.apply {
                setBackgroundColor(ContextCompat.getColor(ctx, bgColorId))
                setBackgroundResource(bgResourceId)
            }

            alertBannerHeader.setTextColor(ContextCompat.getColor(ctx, headerTextColorId))
            alertBannerHeader.setTextColor(ContextCompat.getColor(ctx, headerTextColorId))
            alertBannerInstruction.setTextColor(ContextCompat.getColor(ctx, instructionTextColorId))

            alertBannerIcon.setImageDrawable(AppCompatResources.getDrawable(ctx, iconId))

            alertBannerHeader.text = headerText
            alertBannerInstruction.text = instructionText

            root.setOnClickListener { onClick() }

            // The dismiss button only appears when a dismiss callback is given. The safe-call
            // keeps a tap a no-op otherwise.
            dismissBannerButton.visibleIf(onDismiss != null)
            dismissBannerButton.setOnClickListener {
                onDismiss?.invoke()
            }
        }

        binding.leadsBannerContainer.addView(bannerBinding.root)
    }

    override fun addProAlertBanner(proAlert: ProAlert, onClick: (summary: String, url: String, proAlert: ProAlert) -> Unit, onClose: () -> Unit) {
        val bannerBinding = ProAlertBannerBinding.inflate(LayoutInflater.from(this)).apply {
            val ctx = this@PipelineActivity

            root.apply {
                setBackgroundResource(R.drawable.btn_flat_orange)
                setBackgroundColor(ContextCompat.getColor(ctx, R.color.haOrange))
            }

            alertBannerHeader.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            alertBannerInstruction.setTextColor(ContextCompat.getColor(ctx, R.color.banner_instruction_text_color_light))

            // Null detail and link text become empty strings.
            val messageBody = proAlert.detail.orEmpty()
            val url = proAlert.androidUrl
            val urlText = proAlert.urlText.orEmpty()
            // Whitespace in the link text becomes &nbsp; so the link does not wrap. Example:
            // "Learn more" becomes "Learn&nbsp;more". The anchor ends with a period and follows
            // the detail after one space.
            val urlString = "<a href=\"${url}\">${urlText.replace(Regex("\\s"), "&nbsp;")}</a>."
            val htmlString = messageBody.plus(" ").plus(urlString)
            // Legacy mode turns the markup into a Spanned with the anchor as a link span.
            val formattedHtml: Spanned = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)

            alertBannerHeader.text = proAlert.summary
            alertBannerInstruction.text = formattedHtml

            // Tapping the banner reports the summary and URL, with null replaced by an empty
            // string, along with the alert itself.
            root.setOnClickListener { onClick(proAlert.summary.orEmpty(), proAlert.androidUrl.orEmpty(), proAlert) }

            closeButton.setOnClickListener { onClose() }
        }
        binding.leadsBannerContainer.addView(bannerBinding.root)
    }

    override fun removeAllBanners() {
        binding.leadsBannerContainer.removeAllViews()
    }

    /**
     * Sets the text and click action first, then animates the hint in.
     * PipelinePendingPaymentsShown runs through animateHint once the hint is laid out.
     */
    override fun showPendingPaymentsAmount(total: String, onClick: () -> Unit) {
        binding.apply {
            pipelinePendingPaymentsHint.setOnClickListener {
                onClick()
            }
            piplinePendingPaymentsHintText.text = getString(R.string.payment_claim_now_formatstr, total)

            animateHint(
                pipelinePendingPaymentsHint,
                PipelinePendingPaymentsShown(this)
            )
        }
    }

    override fun hidePendingPayments() {
        binding.apply {
            animateHideHint(pipelinePendingPaymentsHint)
        }
    }

    override fun showYouGotPaid(
        countdown: Long?,
        header: String,
        message: String,
        onShowCard: () -> Unit,
        onSeeMyPayment: () -> Unit,
        onClose: () -> Unit,
        onCountdownFinished: () -> Unit
    ) {
        binding.apply {
            // A tap on the hint runs onShowCard, stops the countdown and swaps the hint for the
            // full card.
            pipelineYouGotPaidHint.setOnClickListener {
                onShowCard()
                pipelineYouGotPaidHintCountdown.stopCountdown()
                swapToYouGotPaidCard()
            }

            // The countdown may be null. onCountdownFinished goes to PipelineYouGotPaidShown,
            // which runs once the hint is laid out.
            animateHint(
                pipelineYouGotPaidHint,
                PipelineYouGotPaidShown(this, countdown, this@PipelineActivity, onCountdownFinished)
            )

            pipelineYouGotPaidClose.setOnClickListener { onClose() }

            pipelineYouGotPaidHeader.text = header
            pipelineYouGotPaidMessage.text = message
            pipelineYouGotPaidButton.setOnClickListener { onSeeMyPayment() }
        }
    }

    override fun hideYouGotPaid(animate: Boolean) {
        binding.apply {
            // Stops the countdown before hiding in both branches. With animation, the card slides
            // out over 300 ms and the hint over the default 200 ms.
            pipelineYouGotPaidHintCountdown.stopCountdown()
            if (animate) {
                animateHideHint(pipelineYouGotPaidHint)
                animateHideHint(pipelineYouGotPaidCard, 300)
            } else {
                pipelineYouGotPaidHint.gone()
                pipelineYouGotPaidCard.gone()
            }
        }
    }

    override fun navigateToTrackPayments() {
        val intent = RequestAndTrackPaymentsActivity.createTrackPaymentsIntent(this)
        startActivity(intent)
    }

    override fun navigateToSinglePaymentOnboarding(paymentUUID: String, consumerFirstName: String, consumerLastInitial: String, amountCents: Long) {
        val intent = PaymentOnboardingActivity.createSinglePendingPaymentIntent(this, paymentUUID, consumerFirstName, consumerLastInitial, amountCents)
        singlePaymentOnboardingResult.launch(intent)
    }

    override fun navigateToMultiplePaymentsOnboarding(amount: Long) {
        val intent = PaymentOnboardingActivity.createMultiplePendingPaymentsIntent(this, amount)
        multiplePaymentOnboardingResult.launch(intent)
    }

    override fun showPaymentsIntroDialog(onNotNow: () -> Unit, onGetStarted: () -> Unit) {
        // setCancelable(false) means the dialog only closes through its two buttons. Each button
        // dismisses before running its callback.
        val builder = AlertDialog.Builder(this).setCancelable(false)
        val dialog = builder.create()
        val content = layoutInflater.inflate(R.layout.view_payments_introduction_dialog, null)
        content.findViewById<View>(R.id.paymentIntroDismiss).setOnClickListener {
            dialog.dismiss()
            onNotNow()
        }
        content.findViewById<View>(R.id.paymentIntroGetStarted).setOnClickListener {
            dialog.dismiss()
            onGetStarted()
        }
        dialog.setView(content)
        // The transparent window background lets the custom layout draw its own shape.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    override fun promptAddPaymentMethod(
        @StringRes title: Int,
        allowDebitCard: Boolean,
        onDebitCard: () -> Unit,
        onCancel: () -> Unit,
        onBank: () -> Unit
    ) {
        val viewModel = bottomSheetViewModel
        val activity: AppCompatActivity = this
        // Only one payment method sheet at a time
        if (activity.supportFragmentManager.findFragmentByTag(PAY_BOTTOM_SHEET_TAG) == null) {
            HaBottomSheetDialogFragment.Builder()
                .title(activity.getString(title))
                .items(
                    if (allowDebitCard) {
                        // The item order sets the positions the observer maps: 0 is bank and 1 is
                        // debit card. Without debit only position 0 exists.
                        listOf(
                            HaBottomSheetDialogFragment.Item(R.string.payment_prompt_bank),
                            HaBottomSheetDialogFragment.Item(R.string.payment_prompt_debit)
                        )
                    } else {
                        listOf(HaBottomSheetDialogFragment.Item(R.string.payment_prompt_bank))
                    }
                )
                .show(activity.supportFragmentManager, PAY_BOTTOM_SHEET_TAG)
            // The view model is shared across prompts, so both observers remove themselves and
            // each other on the first event. That way each prompt's callbacks fire at most once,
            // and an older prompt's callbacks cannot fire again.
            viewModel.itemClicked.observe(activity, Observer { position ->
                viewModel.itemClicked.removeObservers(activity)
                viewModel.cancelled.removeObservers(activity)
                when (position) {
                    0 -> onBank()
                    1 -> onDebitCard()
                }
            })
            viewModel.cancelled.observe(activity, Observer {
                viewModel.itemClicked.removeObservers(activity)
                viewModel.cancelled.removeObservers(activity)
                onCancel()
            })
        }
    }

    override fun navigateToAddBankAccount() {
        val intent = EnterBankAccountActivity.createIntent(this)
        startActivity(intent)
    }

    override fun navigateToAddDebitCard() {
        val intent = EnterDebitCardActivity.createIntent(this)
        startActivity(intent)
    }

    override fun showCovidBanner(headerText: String, actionText: String, onClick: () -> Unit) {
        binding
            .apply {
                pipelineCovidBannerHeader.text = headerText
                pipelineCovidBannerActionText.text = actionText
                pipelineCovidBanner.setOnClickListener { onClick() }
                pipelineCovidBanner.visible()
            }
    }

    override fun hideCovidBanner() {
        binding
            .apply {
                pipelineCovidBanner.gone()
            }
    }

    /**
     * If no activity can handle the URL, or starting one throws, the throwable is caught and
     * nothing else happens.
     */
    override fun openUrl(url: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        } catch (t: Throwable) {
        }
    }

    /**
     * Adds the banner to the same container as the other banners, so removeAllBanners removes it
     * too.
     */
    override fun addHealthAndSafetyBanner(onDismiss: () -> Unit, onEdit: () -> Unit) {
        binding
            .let { binding ->
                val bannerBinding = ViewPiplineBannerHealthSafetyBinding
                    .inflate(LayoutInflater.from(this))
                    .apply {
                        hsPipelineBannerX.setOnClickListener { onDismiss() }
                        hsPipelineBannerEditProfile.setOnClickListener { onEdit() }
                    }
                binding.leadsBannerContainer.addView(bannerBinding.root)
            }
    }

    override fun navigateToProfileHealthAndSafety() {
        startActivity(ProfileOverviewActivity.createIntentForSection(this, SectionName.HealthAndSafety))
    }

    override fun navigateToHealthAndSafetyOverlay(data: SectionData.HealthAndSafety) {
        startActivity(HealthAndSafetyOnboardingActivity.createIntent(this, data))
    }

    override fun navigateToPayments() {
        startActivity(RequestAndTrackPaymentsActivity.createIntent(this))
    }

    /**
     * A hidden hint is made visible first, so it is measured before the one-shot pre-draw action
     * runs. A hint that is already visible gets a separate action instead.
     */
    private fun animateHint(hint: View, onShown: () -> Unit = {}) {
        if (hint.isHidden()) {
            hint.visible()
            OneShotPreDrawListener.add(
                hint,
                HintPreDrawAction(hint, onShown)
            )
        } else {
            OneShotPreDrawListener.add(hint, HintPreDrawAlreadyShown(hint))
        }
    }

    /**
     * Slides the hint down by its height plus its vertical margins. Example: height 120, top
     * margin 16 and bottom margin 8 give a 144 px move. Hints that are already hidden are skipped.
     */
    private fun animateHideHint(hint: View, duration: Long = 200) {
        if (hint.isNotHidden()) {
            // The view's animator is reused, so the start delay and update listener are reset here
            // to clear anything set by a show animation.
            hint.animate()
                .translationY((hint.height + ((hint.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((hint.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat())
                .setStartDelay(0)
                .setDuration(duration)
                .setInterpolator(AccelerateInterpolator())
                .setUpdateListener(null)
                .withEndAction {
                    // Translation goes back to 0 after hiding, so the next show starts from the
                    // resting position.
                    hint.gone()
                    hint.translationY = 0f
                }
        }
    }

    private fun swapToYouGotPaidCard() {
        val binding = binding
        // The listener is added before the card becomes visible, so it fires on the first draw
        // after the card has been laid out.
        binding.pipelineYouGotPaidCard.oneTimePreDrawListener(SwapToYouGotPaidCardAction(binding))
        binding.pipelineYouGotPaidCard.visible()
    }

    override fun startChatActivity(spLead: PipelineLead) {
        // The lead must have a channel sid; the !! throws otherwise.
        val channelSid = spLead.channelSid!!
        val intent = ProMessageThreadActivity.createChatIntent(this, channelSid)
        startActivity(intent)
    }

    override fun showMessageLoadFailedDialog() {
        showErrorDialog(R.string.something_went_wrong, R.string.problem_loading_messages)
    }

    override fun showLoadingMessages() {
        showLoadingDialog(R.string.loading_messages)
    }

    override fun dismissLoadingMessages() {
        dismissLoadingDialog()
    }

    override fun showVerifyBankInfoDialog(callback: DialogUtils.VerifyBankInfoDialogCallback) {
        // The callback hears that the dialog is showing before it is built. Each button's action
        // wraps the same callback.
        callback.onShowDialog()
        DialogUtils.showVerifyBankInfoDialog(
            this,
            supportFragmentManager,
            VerifyBankInfoFirstAction(callback),
            VerifyBankInfoSecondAction(callback),
            VerifyBankInfoThirdAction(callback)
        )
    }

    override fun showMissingPaymentMethodInfoDialog() {
        // launchWhenResumed waits until the activity is resumed before it shows the dialog
        // fragment. The dialog is not cancelable, so only its buttons close it.
        lifecycleScope.launchWhenResumed {
            val dialog = CustomOverlayDialog.create(
                title = getString(R.string.payment_info_verification_title),
                description = getString(R.string.payment_info_verification_body),
                titleBtn1 = getString(R.string.payment_intro_get_started),
                titleBtn2 = getString(R.string.remind_me_later),
                listener = MissingPaymentDialogListener(this@PipelineActivity)
            )
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, CustomOverlayDialog.getTag())
        }
    }

    override fun launchMissingPaymentMethodInfoWebView() {
        val intent = MissingPaymentInfoWebViewActivity.createIntent(this)
        startActivity(intent)
    }

    override fun showHAPayForAllUnlockedHint(onHintClicked: () -> Unit, onXClicked: () -> Unit) {
        binding.apply {
            pipelineHAPayForAllUnlockedHint.visible()
            pipelineHAPayForAllUnlockedHint.setOnClickListener { onHintClicked() }
            pipelineHAPayUnlockedHintCloseButton.setOnClickListener { onXClicked() }
        }
    }

    override fun onHAPayForAllUnlockedHintClicked(onDialogShown: () -> Unit, onXClicked: () -> Unit, onExploreClicked: () -> Unit) {
        binding.apply {
            // The hint hides before the dialog appears. onDialogShown runs right after show is
            // requested, and the fragment transaction may not have completed yet.
            pipelineHAPayForAllUnlockedHint.gone()
            val dialog = CustomOverlayDialog.create(
                title = getString(R.string.unlocked_ha_pay_for_all_dialog_title),
                description = getString(R.string.unlocked_ha_pay_for_all_dialog_message),
                titleBtn1 = getString(R.string.unlocked_ha_pay_for_all_dialog_button),
                titleBtn2 = null,
                imageResourceId = R.drawable.ic_payment_pro_hiw_2_v_2,
                listener = HAPayUnlockedDialogListener(
                    onXClicked = onXClicked,
                    onExploreClicked = onExploreClicked
                )
            )
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, CustomOverlayDialog.getTag())
            onDialogShown.invoke()
        }
    }

    override fun onHAPayForAllUnlockedHintXClicked() {
        binding.apply {
            pipelineHAPayForAllUnlockedHint.gone()
        }
    }

    /**
     * Shows the filter empty view with the given title. It hides the list, the other empty views
     * and the refresh spinner.
     */
    private fun showNoResultsFromFilterView(emptyFilterInfoText: String) {
        binding.let {
            hideSwipeToRefreshLoadingIndicator()
            it.noFilterLeads.visible()
            it.emptyFilterInfo.text = emptyFilterInfoText
            it.noLeads.gone()
            it.noActiveLeads.gone()
            it.leadsRecyclerview.gone()
        }
    }
}
