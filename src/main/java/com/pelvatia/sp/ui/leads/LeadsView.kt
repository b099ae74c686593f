/*
 * Shows the leads screen (a filterable list of leads, empty states, a delinquency banner and a
 * switch-business toast) as a FrameLayout driven by a Redux-style store. The init block injects
 * dependencies, routes clicks and list callbacks to LeadsViewEventHandler, and binds the list and
 * search field to the store. While the view is attached, each store state is mapped by
 * toLeadsViewModel into a LeadsViewModel and drawn by render. A second subscription tells the
 * handler when the session's service provider changes. On detach the list is unbound and both
 * subscriptions are dropped, so render only runs between attach and detach.
 */
package com.pelvatia.sp.ui.leads

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenLeadsBinding
import com.pelvatia.sp.feature.smsNotifcationEnrollment.util.hasDismissedSmsCardThreeTimes
import com.pelvatia.sp.feature.smsNotifcationEnrollment.util.hasSmsCardPassedNinetyDayInterval
import com.pelvatia.sp.feature.upsellpros.shouldShowThankYouUpsellProBanner
import com.pelvatia.sp.feature.upsellpros.shouldShowUpsellProBanner
import com.pelvatia.sp.feature.upsellpros.shouldShowUpsellProBannerOnFreshLaunch
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerView
import com.pelvatia.sp.ui.delinquency.ui.banner.toDelinquencyBannerViewModel
import com.pelvatia.sp.ui.misc.EndlessRecyclerViewScrollListener
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarView
import com.pelvatia.sp.util.formatToCityStateAddressSingleLine
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

/**
 * The optional AttributeSet lets the view be built from code or inflated from XML.
 */
class LeadsView constructor(context: Context, attr: AttributeSet? = null) :
    FrameLayout(context, attr) {

    /**
     * The four lateinit fields are filled by the injection in the init block; reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var eventHandler: LeadsViewEventHandler

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    /**
     * The layout is inflated with attachToParent set to true, so its children become children of
     * this FrameLayout. Property initializers run top to bottom before init, so the view fields
     * below can read binding.
     */
    private val binding: ScreenLeadsBinding = ScreenLeadsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds both store subscriptions made in onAttachedToWindow. clear() on detach unsubscribes
     * them but keeps the composite usable, so a later attach can add new ones.
     */
    val compSub = CompositeSubscription()

    // Views
    private val upsellProBanner = binding.upsellProBanner.root
    private val spToolbarView: SpToolbarView = binding.spToolbarView
    private val delinquencyBanner: DelinquencyBannerView = binding.delinquencyBannerLeads
    private val noResultFilerAppliedEmptyStateText: TextView = binding.leadsFilerAppliedEmptyState
    private val leadsEmptyStateSms: LinearLayout = binding.leadsEmptyStateSms
    private val leadsEmptyStateAdWithUs: LinearLayout = binding.leadsEmptyStateAdWithUs
    private val leadsEmptyStateRar: LinearLayout = binding.leadsEmptyStateRar
    private val leadsEmptyStateSmsBtn: TextView = binding.leadEmptyStateSmsGetStartedBtn
    private val leadsEmptyStateAdWithUsBtn: TextView = binding.leadEmptyStateAdWithUsBtn
    private val leadsEmptyStateRarBtn: TextView = binding.leadEmptyStateRarBtn
    private val archivedChip: Chip = binding.archivedChip
    private val leadStatusChip: Chip = binding.statusChip
    private val swipeToRefresh: SwipeRefreshLayout = binding.swipeToRefresh
    private val leadsListRv: RecyclerView = binding.leadsListRv
    private val searchFilterContainer: ConstraintLayout = binding.searchFilterContainer
    private val filterText: TextView = binding.filterText
    private val containerFilter: ConstraintLayout = binding.containerFilter
    private val containerFilterDivider: View = binding.dividerBottomLeadFilter
    /**
     * This is the same view as filterText. This field gets the click listener, while render sets
     * the text through filterText.
     */
    private val addFilterText: TextView = binding.filterText
    private val searchFilter: TextInputLayout = binding.searchLeadNameInputLayout
    private val searchFilterText: TextInputEditText = binding.searchLeadNameInput

    private val switchBusinessToast = binding.switchBusinessToast

    /**
     * Each callback reads eventHandler only when it fires, not when the adapter is built. That is
     * why the adapter can be created here, before injection runs in init.
     */
    private val adapter = LeadAdapter(
        context,
        context.resources,
        { lead -> eventHandler.leadTapped(lead) },
        { lead -> eventHandler.feedbackItemTapped(lead) },
        { eventHandler.jobStatementTapped() },
        { lead -> eventHandler.leadLongPressed(lead) },
        { eventHandler.onSmsGetStartedTapped() },
        { eventHandler.onSmsCloseCardTapped() },
        { eventHandler.onSendMessageButtonTapped(it) }
    )

    init {
        // Must come first: binding the list and search field below uses the injected store at
        // once.
        DaggerService.getAppComponent(context).inject(this)
        spToolbarView.setTitle(R.string.title_leads)
        val linearLayoutManager = LinearLayoutManager(context)

        // The same layout manager is handed to the endless scroll listener, which reads its
        // positions to detect the end of the list.
        leadsListRv.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        leadsListRv.layoutManager = linearLayoutManager
        leadsListRv.adapter = adapter

        adapter.setOnRetryClickedListener { eventHandler.errorRetryButtonTapped() }
        swipeToRefresh.setOnRefreshListener { eventHandler.swipedToRefresh() }
        addFilterText.setOnClickListener { eventHandler.onFilterTapped() }
        archivedChip.setOnCloseIconClickListener { eventHandler.onArchivedChipRemoved() }
        leadStatusChip.setOnCloseIconClickListener { eventHandler.onLeadStatusChipRemoved() }

        // Paired with the unbind call in onDetachedFromWindow. The bind call passes LeadsScreen so
        // the list's state is tied to this screen in the store.
        leadsListRv.bind(LeadsScreen, store)

        leadsListRv.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            // The page and item count are ignored; the handler alone decides what to load next.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                eventHandler.onScrollToEnd()
            }
        })

        searchFilter.setEndIconOnClickListener {
            eventHandler.onSearchNameCleared()
        }

        searchFilterText.setOnClickListener {
            eventHandler.onSearchNameFocused()
        }

        // The search text is tied to the store the same way as the list, and render pushes it back
        // with searchFilterText.render.
        searchFilterText.bind(LeadsScreen, store)

        leadsEmptyStateSmsBtn.setOnClickListener {
            eventHandler.onEmptyStateSmsBtnTapped()
        }

        leadsEmptyStateAdWithUsBtn.setOnClickListener {
            eventHandler.onEmptyStateAdWithUsBtnTapped()
        }

        leadsEmptyStateRarBtn.setOnClickListener {
            eventHandler.onEmptyStateRarTapped()

        }
    }

    /**
     * Builds the view model from the state alone and touches no views. Example: not loading, no
     * error, every lead hidden, SMS not enrolled and no filter set gives noLeads and
     * showEmptyStateSms true. In that case the filter bar and the list are hidden and only the SMS
     * empty state shows. Set a name filter in the same state and all three empty states turn off,
     * and the "no results" text shows instead.
     */
    fun toLeadsViewModel(state: AppState): LeadsViewModel {
        val leadsScreenState = state.leadsScreenState
        val session = state.session
        // A session with no provider counts as a non-advertiser.
        val isAdvertiser = state.session.sp?.isAdvertiser ?: false
        val isSmsEnrolled = state.session.isSmsEnrolled()
        val visibleLeads = leadsScreenState.leads.filter { !it.hidden }

        // Archive or lead status filter selected
        val archiveFilterApplied = state.leadsScreenState.archiveTypeFilter == "ArchivedOnly" ||
            state.leadsScreenState.selectedStatusFilters.any { it.selected }
        // Any non-null name filter counts as applied, even one whose text is empty.
        val anyFilterApplied = archiveFilterApplied || state.leadsScreenState.leadNameFilter != null

        val showSmsEnrollmentInList = !isSmsEnrolled && leadsScreenState.isContactAndPrefsSuccessful
        // A failed or in-flight load never counts as "no leads", so empty states wait for a
        // finished, successful, empty result.
        val noLeads = !leadsScreenState.isLoading && !leadsScreenState.isError && visibleLeads.isEmpty()
        // The three empty states exclude each other. SMS needs no enrollment, and the other two
        // need enrollment and split on isAdvertiser, so at most one is visible.
        val showEmptyStateSms = noLeads && !isSmsEnrolled && !anyFilterApplied
        val showEmptyStateAdWithUs = noLeads && !isAdvertiser && isSmsEnrolled && !anyFilterApplied
        val showEmptyStateRar = noLeads && isAdvertiser && isSmsEnrolled && !anyFilterApplied
        val showEmptyState = showEmptyStateSms || showEmptyStateAdWithUs || showEmptyStateRar
        val showFilters = !showEmptyState

        val filterAppliedNoResultVisibility = visibleIfTrue(noLeads && anyFilterApplied && !showEmptyState)
        val emptyStateSmsVisibility = visibleIfTrue(showEmptyStateSms)
        val emptyStateAdWithUsVisibility = visibleIfTrue(showEmptyStateAdWithUs)
        val emptyStateRarVisibility = visibleIfTrue(showEmptyStateRar)
        // The list stays visible while loading or after an error, so the adapter's progress and
        // error rows can show.
        val listVisibility = visibleIfTrue(
            leadsScreenState.isLoading || leadsScreenState.isError || visibleLeads.isNotEmpty()
        )
        val noOffersVisibility = visibleIfTrue(!leadsScreenState.hasOffers)
        // isMore on the last request splits loading into an inline spinner for paging and the
        // pull-to-refresh spinner for other loads. At most one of the two is true.
        val showInlineLoading =
            leadsScreenState.isLoading && leadsScreenState.pagi.lastRequest.loadingType.isMore
        val showRefreshLoading =
            leadsScreenState.isLoading && !leadsScreenState.pagi.lastRequest.loadingType.isMore
        val archivedOnly = leadsScreenState.archiveTypeFilter == "ArchivedOnly"

        val selectedStatusFilters = state.leadsScreenState.selectedStatusFilters.filter { it.selected }
        val leadStatusChipVisibility = visibleIfTrue(selectedStatusFilters.size > 0)
        // One selected status shows its display name. Two or more show "Multiple Lead Statuses".
        // With none selected the chip is hidden, though its text is still set to the fallback.
        val leadStatusChipText =
            if (selectedStatusFilters.size == 1) selectedStatusFilters.first().displayName
            else "Multiple Lead Statuses"

        val filterText =
            if (archiveFilterApplied) resources.getString(R.string.leads_edit_filter)
            else resources.getString(R.string.leads_add_filter)

        val serviceProviderName = session.sp?.name
        val serviceProviderAddress = session.sp?.primaryAddress
        val showToast = state.switchBusinessesScreenState.showToast

        // Arguments are positional and must follow the LeadsViewModel constructor order. The first
        // two, both showFilters, are read by render as the filter container and divider
        // visibilities. The leads go in unfiltered, and render drops the hidden ones.
        return LeadsViewModel(
            visibleIfTrue(showFilters),
            visibleIfTrue(showFilters),
            filterAppliedNoResultVisibility,
            noOffersVisibility,
            visibleIfTrue(archivedOnly),
            leadStatusChipVisibility,
            leadStatusChipText,
            listVisibility,
            showSmsEnrollmentInList,
            leadsScreenState.isError,
            showInlineLoading,
            showRefreshLoading,
            leadsScreenState.leads,
            leadsScreenState.recyclerViewState,
            leadsScreenState.leadNameFilter,
            filterText,
            state.toDelinquencyBannerViewModel(),
            emptyStateSmsVisibility,
            emptyStateAdWithUsVisibility,
            emptyStateRarVisibility,
            serviceProviderName ?: "",
            serviceProviderAddress,
            showToast,
            isAdvertiser
        )
    }

    /**
     * Subscriptions start here and end in onDetachedFromWindow, so a detached view never renders.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread { toLeadsViewModel(it) })
                .subscribe({
                    render(it)
                }, ::onErrorLogAndRethrow)
        )

        // skip(1) keeps the first provider value seen after subscribing from reaching the handler.
        // The null filter means clearing the provider never triggers selectedSpAccountChanged.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread { it.session.sp })
                .skip(1)
                .filter { it != null }
                .subscribe({
                    eventHandler.selectedSpAccountChanged()
                }, ::onErrorLogAndRethrow)
        )

        // Fires the screen-loaded analytics each time the view is attached, passing the current
        // state twice.
        LeadsScreenAnalytics.onScreenLoaded(analytics, store.currentState(), store.currentState(), sharedPreferences)
    }

    /**
     * The list is unbound and the subscriptions dropped before the framework detach runs, so no
     * render reaches a detached view.
     */
    override fun onDetachedFromWindow() {
        leadsListRv.unbind(LeadsScreen, store)
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Pushes every field of the model into the views. Each call sets all of them, so the result
     * depends only on the latest model, apart from the preference checks below.
     */
    fun render(model: LeadsViewModel) {
        delinquencyBanner.render(model.delinquencyBannerViewModel)
        searchFilterContainer.visibility = model.containerFilterVisibility
        containerFilter.visibility = model.containerFilterVisibility
        containerFilterDivider.visibility = model.containerFilterDividerVisibility
        adapter.setShowError(model.showError)
        adapter.setShowProgress(model.showInlineLoading)
        adapter.swapData(model.leads.filterNot { it.hidden })
        // The SMS card needs the view model's flag and two checks against SharedPreferences. Those
        // checks are read again on every render, so a change in preferences shows up on the next
        // state emission.
        adapter.setShouldShowSmsEnrollment(
            model.showSmsEnrollmentInList && !hasDismissedSmsCardThreeTimes(sharedPreferences) && hasSmsCardPassedNinetyDayInterval(sharedPreferences))
        noResultFilerAppliedEmptyStateText.visibility = model.filterAppliedNoResultVisibility
        archivedChip.visibility = model.archivedChipVisibility
        leadStatusChip.visibility = model.leadStatusChipVisibility
        leadStatusChip.text = model.leadStatusChipText
        swipeToRefresh.isRefreshing = model.showRefreshLoading
        swipeToRefresh.visibility = model.listVisibility
        filterText.text = model.filterText
        // A null name filter leaves the search field's current text untouched.
        model.leadNameFilter?.let {
            searchFilterText.render(it, LeadsScreen, store)
        }
        // A null filter gives null text here, so the clear icon is removed; it appears only when
        // there is non-empty text.
        if (model.leadNameFilter?.text.isNullOrEmpty()) {
            searchFilter.endIconDrawable = null
        } else {
            searchFilter.endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_cancel_gray_16dp)
        }
        leadsListRv.render(model.recyclerViewState, LeadsScreen, store)
        leadsEmptyStateSms.visibility = model.emptyStateSmsVisibility
        leadsEmptyStateAdWithUs.visibility = model.emptyStateAdWithUsVisibility
        leadsEmptyStateRar.visibility = model.emptyStateRarVisibility

        renderSwitchBusinessToast(model)
    }

    /**
     * Runs on every render. While the flag stays true, each render refills the provider name and
     * address, replaces the dismiss listener and asks the handler to show the toast again.
     */
    private fun renderSwitchBusinessToast(vm: LeadsViewModel) {
        if (vm.shouldShowSwitchBusinessToast) {
            val switchBusinessServiceProviderName =
                switchBusinessToast.toastContainer.findViewById<TextView>(R.id.sp_company_name)
            val switchBusinessServiceProviderAddress =
                switchBusinessToast.toastContainer.findViewById<TextView>(R.id.sp_company_address)
            val dismissToastButton =
                switchBusinessToast.toastContainer.findViewById<TextView>(R.id.dismiss_toast_button)
            switchBusinessServiceProviderName.text = vm.serviceProviderName
            // The address is formatted on one line as city and state, then placed into the string
            // resource as its argument.
            switchBusinessServiceProviderAddress.text =
                context.getString(
                    R.string.angi_ads_suffix,
                    vm.serviceProviderAddress.formatToCityStateAddressSingleLine()
                )

            dismissToastButton.setOnClickListener {
                eventHandler.onSwitchBusinessToastDismissTapped(switchBusinessToast.root)
            }

            eventHandler.showSwitchBusinessToast(switchBusinessToast.root)
        }
    }

    /**
     * The banner is hidden for advertisers, during either kind of loading, or when the
     * fresh-launch check fails. Otherwise shouldShowUpsellProBanner decides whether it shows, and
     * the thank-you preference picks which header is used.
     */
    private fun renderUpsellProBanner(vm: LeadsViewModel) {
        val upsellProContainer = upsellProBanner.findViewById<ConstraintLayout>(R.id.upsell_pro_container)
        val upsellProHeader = upsellProContainer.findViewById<TextView>(R.id.upsell_pro_header)
        val upsellProSuccessCheckIcon = upsellProContainer.findViewById<ImageView>(R.id.upsell_pro_success_check_icon)
        val upsellProCloseBtn = upsellProContainer.findViewById<ImageView>(R.id.upsell_pro_close_btn)

        if (vm.isAdvertiser || vm.showRefreshLoading || vm.showInlineLoading || !shouldShowUpsellProBannerOnFreshLaunch(
                sharedPreferences
            )
        ) {
            upsellProBanner.visibility = View.GONE
        } else {
            upsellProBanner.visibility = View.VISIBLE

            if (shouldShowUpsellProBanner(sharedPreferences)) {
                upsellProBanner.visibility = View.VISIBLE

                if (shouldShowThankYouUpsellProBanner(sharedPreferences)) {
                    upsellProSuccessCheckIcon.visibility = View.VISIBLE
                    upsellProHeader.text = context.getString(R.string.upsell_pro_banner_thank_you_header)
                } else {
                    upsellProSuccessCheckIcon.visibility = View.GONE
                    upsellProHeader.text =
                        HtmlCompat.fromHtml(
                            upsellProHeader.resources.getString(R.string.upsell_pro_banner_grow_business_header),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )

                    // The tap writes the thank-you flag and then reruns this method with the same
                    // view model so the header is picked again. apply() updates the in-memory
                    // preferences at once, so that rerun already reads the new value.
                    upsellProHeader.setOnClickListener {
                        sharedPreferences
                            .edit()
                            .putBoolean("v1showUpsellBannerThankYouKey", true)
                            .apply()

                        renderUpsellProBanner(vm)

                        eventHandler.onUpsellProBannerLetsTalkBtnTapped(upsellProBanner)
                    }
                }


                upsellProCloseBtn.setOnClickListener {
                    eventHandler.onUpsellProBannerCloseBtnTapped(upsellProBanner)
                }

            } else {
                upsellProBanner.visibility = View.GONE
            }
        }
    }

    /**
     * Logs the stream error, then rethrows it. RuntimeException and Error pass through unchanged,
     * and checked throwables are wrapped in a RuntimeException, because Kotlin lets any Throwable
     * be thrown.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        throw when (e) {
            is RuntimeException -> e
            is Error -> e
            else -> RuntimeException(e)
        }
    }
}
