/*
 * HomeView is a LinearLayout that inflates ScreenHomeBinding into itself, gets its dependencies by
 * Dagger injection in the init block and wires every tap to HomeViewEventHandler. While it is
 * attached to a window, it subscribes to the Redux store. toHomeViewModel turns each AppState into
 * a HomeViewModel on the main thread, and render pushes that model into the views. Alongside that,
 * the attached view registers the user with Intercom, relays Intercom unread counts back into the
 * store and watches an A/B test that may show a one-time dialog. On detach, onDetachedFromWindow
 * clears the subscriptions, removes the listener and unbinds the onboarding list.
 */
package com.pelvatia.sp.ui.home

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.core.ui.recyclerview.render as renderRecyclerView
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenHomeBinding
import com.pelvatia.sp.extensions.mainActivity
import com.pelvatia.sp.util.DividerItemDecorator
import com.pelvatia.sp.feature.onboarding.OnBoardingTaskAdapter
import com.pelvatia.sp.feature.upsellpros.shouldShowThankYouUpsellProBanner
import com.pelvatia.sp.feature.upsellpros.shouldShowUpsellProBanner
import com.pelvatia.sp.feature.upsellpros.shouldShowUpsellProBannerOnFreshLaunch
import com.pelvatia.sp.ui.delinquency.isDelinquent
import com.pelvatia.sp.ui.inbox.AbTestLogger
import com.pelvatia.sp.ui.inbox.AutomationsIntroDialogFragment
import com.pelvatia.sp.ui.misc.contactmetrics.toContactMetricsViewModel
import com.pelvatia.sp.util.formatToCityStateAddressSingleLine
import com.pelvatia.sp.util.registerUserForIntercom
import com.norrino.sharedcomponents.split.SplitManager
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UnreadConversationCountListener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * HomeView renders the user interface for the app's main home screen
 */
class HomeView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {
    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var coroutineScope: CoroutineScope
    @Inject lateinit var eventHandler: HomeViewEventHandler
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var splitManager: SplitManager
    @Inject lateinit var splitRepository: SplitRepository
    @Inject lateinit var store: Store<AppState, Any>

    /**
     * Intercom calls this with the new unread count, which is dispatched into the store. It
     * reaches the screen through homeScreenState.intercomUnreadCount on the next render. The
     * lambda reads store only when it fires, and that is after injection.
     */
    private val intercomUnreadCountListener = UnreadConversationCountListener {
        store.dispatch(IntercomUnreadCountUpdated(it))
    }
    /**
     * Holds the two store subscriptions made in onAttachedToWindow. They are released together in
     * onDetachedFromWindow.
     */
    val compSub = CompositeSubscription()
    /**
     * Each tap on an onboarding task row is forwarded to the event handler. eventHandler is read
     * only when the tap happens, so it is already injected.
     */
    private val onBoardingTaskAdapter =
        OnBoardingTaskAdapter(context, resources) { eventHandler.onOnBoardingTaskTapped(it) }
    /**
     * Inflated with this view as the parent before init runs, so init can attach listeners to its
     * children.
     */
    private val binding: ScreenHomeBinding = ScreenHomeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Builds the whole screen model from one AppState snapshot. It also reads sharedPreferences
     * and the Intercom client's live unread count, so its result is not a function of state alone.
     */
    internal fun toHomeViewModel(state: AppState): HomeViewModel {
        val session = state.session
        val homeScreenState = state.homeScreenState

        val sp = session.sp
        val displayReviewCount = sp?.displayReviewCount
        // hasReviews is null when either value is missing. Null and zero both choose the off star
        // and the "no reviews yet" text. For example, a count of 12 gives the on star and
        // string_in_parenthesis filled with "12".
        val hasReviews = displayReviewCount?.let { it > 0 }
        val serviceProviderName = sp?.name ?: ""
        val serviceProviderAddress = sp?.primaryAddress
        val starRating = sp?.starRating
        val starImageView =
            if (hasReviews == true) R.drawable.ic_rating_star_on
            else R.drawable.ic_rating_star_off
        val overallReviewCount =
            if (hasReviews == true) {
                context.getString(R.string.string_in_parenthesis, "$displayReviewCount")
            } else {
                context.getString(R.string.no_reviews_yet)
            }
        // The screen counts as loading if any one of these seven flags is true. Content is shown
        // only when the screen is neither loading nor in error. Error visibility follows
        // screenError alone, so it does not depend on loading.
        val screenLoading = homeScreenState.spInfoLoading || homeScreenState.spLoading ||
            homeScreenState.dealsLoading || homeScreenState.accountOwnerLoading ||
            homeScreenState.contactMetricsLoading || session.entitlementsLoading ||
            homeScreenState.progressBar
        // Review-request loading and errors are tracked apart from the screen-level flags, so they
        // hide only the review-request cards.
        val rarLoading = homeScreenState.getReviewRequestsLoading
        val rarError = homeScreenState.getReviewRequestsError
        val screenError = homeScreenState.spInfoError || homeScreenState.spError ||
            homeScreenState.dealsError || homeScreenState.contactMetricsError
        val isAdvertiser = homeScreenState.isAdvertiser
        val getReviewRequestsResponse = homeScreenState.getReviewRequestsResponse
        // A missing response or total counts as 0. That hides the open-review-request buttons and
        // selects the zero plural in renderRaRCard.
        val numOpenReviewRequests = getReviewRequestsResponse?.total ?: 0
        // Each tile takes the first contact metric whose contactType equals the given text
        // exactly. A metric that is absent later becomes 0 through the ?: 0 fallbacks.
        // contactCount is converted with toInt().
        val homeMetricCallsData = homeScreenState.contactMetrics.find {
            it.contactType == "Calls"
        }
        val homeEstimatedCallsData = homeScreenState.contactMetrics.find {
            it.contactType == "Estimated Calls"
        }
        val requestAQuoteTileMetricsData = homeScreenState.contactMetrics.find {
            it.contactType == "RequestAQuote"
        }
        val dealClaimedTileMetricsData = homeScreenState.contactMetrics.find {
            it.contactType == "DealClaimed"
        }
        // Feature flags are checked by exact name in the mobileFlags collection.
        val delinquencyFlagOn = state.featureFlagsState.mobileFlags.contains("mobileDelinquency")
        val sbaLoanBannerAndroidFlagOn =
            state.featureFlagsState.mobileFlags.contains("sbaLoanBannerAndroid")
        val businessHighlightsViewModel = homeScreenState.highlightDisplayResult
        val businessHighlightsEnabled = businessHighlightsViewModel?.enabled ?: false
        val isBmtEnabled = session.isBmtEnabled
        val introducingAngiPayCardFlagOn =
            state.featureFlagsState.mobileFlags.contains("introducingAngiPayAndroid")
        val cancelledIntroducingAngiPayCard =
            sharedPreferences.getBoolean("homeShowIntroducingAngiPayCard", false)
        val onBoardingChecklistState = homeScreenState.onBoardingChecklist
        // True only when the checklist exists, its display flag is set and at least one task has a
        // completion other than 1.0. For example, completions of [1.0, 0.5] give true, while [1.0,
        // 1.0], a null task list or a null checklist give false.
        val shouldDisplayOnBoardingTaskCard = onBoardingChecklistState
            ?.let { onBoardingChecklist ->
                if (onBoardingChecklist.displayOnBoardingTasksFlag) {
                    onBoardingChecklist.onBoardingTasks
                        ?.find { it.completion != 1.0 }
                        ?.let { true } ?: false
                } else {
                    false
                }
            } ?: false
        // True only for a non-empty last-4 value. Null and "" both give false, and this drives
        // connectYourBankBtnVisibility.
        val hasBankAccount = state.paymentEditScreenState.bankAccountLast4Digits?.let { it.isNotEmpty() } ?: false
        val hasMultipleSPs = session.hasMultipleSPs
        val showSwitchBusinessToast = state.switchBusinessesScreenState.showToast
        val unificationMessageEnabled = state.featureFlagsState.mobileFlags.contains("AppUnificationMessageAndroid")
        val shouldShowUnifiedAppModal = session.shouldShowUnifiedAppModal

        // Several visibilities here are fixed to View.GONE whatever the state: the AngiPay
        // activity button, the Introducing AngiPay card, the request payments card and the payment
        // history button. As an example of a derived one, completionVisibility is visible for a
        // profileCompletion of 85 when the screen is not loading and not in error, and gone at
        // 100.
        return HomeViewModel(
            serviceProviderName = serviceProviderName,
            serviceProviderAddress = serviceProviderAddress,
            serviceProviderStarRating = starRating ?: 0.0,
            serviceProviderOverallReviewCount = overallReviewCount,
            serviceProviderStarImageView = starImageView,
            newActivityViewModel = state.toNewActivityViewModel(),
            contactMetricsViewModel = toContactMetricsViewModel(
                callsCount = homeMetricCallsData?.contactCount?.toInt() ?: 0,
                estimatedCalls = homeEstimatedCallsData?.contactCount?.toInt() ?: 0,
                quotesRequestedCount = requestAQuoteTileMetricsData?.contactCount?.toInt() ?: 0,
                claimedDealsCount = dealClaimedTileMetricsData?.contactCount?.toInt() ?: 0,
                aggregatedContactCount = homeScreenState.aggregatedContactCount.toInt()
            ),
            homeCompletionViewModel = toHomeCompletionViewModel(state),
            progressVisibility = visibleIfTrue(screenLoading),
            contentVisibility = visibleIfTrue(!screenLoading && !screenError),
            errorVisibility = visibleIfTrue(screenError),
            advertiseWithUsVisibility = visibleIfTrue(!isAdvertiser),
            dealsVisibility = visibleIfTrue(!screenLoading && !homeScreenState.hasDeals && isAdvertiser),
            completionVisibility = visibleIfTrue(homeScreenState.profileCompletion != 100 &&
                !screenLoading && !screenError),
            isAdvertiser = isAdvertiser,
            contactALCardVisibility = visibleIfTrue(!screenLoading && !screenError && isAdvertiser),
            advertiserRaRCardVisibility = visibleIfTrue(isAdvertiser && !rarLoading && !rarError),
            nonAdvertiserRaRCardVisibility = visibleIfTrue(!isAdvertiser && !rarLoading && !rarError),
            openReviewRequestBtnVisibility = visibleIfTrue(numOpenReviewRequests > 0),
            delinquencyVisibility =
                visibleIfTrue(sp?.isDelinquent() == true && delinquencyFlagOn),
            busMgmtToolsVisibility =
                visibleIfTrue(!screenLoading && isBmtEnabled),
            busMgmtToolsAdvertiseVisibility =
                visibleIfTrue(!screenLoading && !isBmtEnabled),
            reviewRequestsBySpidTotal = numOpenReviewRequests,
            intercomUnreadCountVisibility =
                visibleIfTrue(Intercom.client().unreadConversationCount > 0),
            intercomUnreadCount = homeScreenState.intercomUnreadCount,
            sbaLoanBannerVisibility = visibleIfTrue(sbaLoanBannerAndroidFlagOn),
            businessStandoutCardVisibility = visibleIfTrue(businessHighlightsEnabled),
            bmtCardAngiPayActivityBtnVisibility = View.GONE,
            introducingAngiPayCardVisibility = View.GONE,
            onBoardingTasks = onBoardingChecklistState?.onBoardingTasks ?: emptyList(),
            onBoardingTaskRVState = homeScreenState.onBoardingTaskRVState,
            onBoardingCardVisibility = visibleIfTrue(shouldDisplayOnBoardingTaskCard),
            requestPaymentsCardVisibility = View.GONE,
            paymentHistoryBtnVisibility = View.GONE,
            connectYourBankBtnVisibility = visibleIfTrue(hasBankAccount),
            switchBusinessesVisibility = visibleIfTrue(hasMultipleSPs),
            angiButtonVisibility = visibleIfTrue(homeScreenState.hasBusinessInHAandAL),
            unificationMessageEnabled = unificationMessageEnabled,
            shouldShowUnifiedAppModal = shouldShowUnifiedAppModal,
            shouldShowSwitchBusinessToast = showSwitchBusinessToast
        )
    }

    /**
     * Each attach creates new subscriptions and registers the Intercom listener again.
     * onDetachedFromWindow undoes the first two.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Main rendering pipeline: every store state is mapped through toHomeViewModel, and render
        // runs on the main thread. Errors are logged and rethrown by onErrorLogAndRethrow.
        compSub.add(
            store
                .state()
                .compose(mapDistinctToMainThread(this::toHomeViewModel))
                .subscribe(
                    this::render,
                    Action1 { throwable -> throwable.onErrorLogAndRethrow() }
                )
        )

        // Watches the user and sp pair from the session. Intercom registration happens only when
        // both are non-null and sp.isAdvertiser is true, and it can run again whenever the pair
        // emits anew.
        compSub.add(
            store
                .state()
                .compose(mapDistinctToMainThread { appState -> appState.session.user to appState.session.sp })
                .subscribe(
                    { (user, sp) ->
                        if (user != null && sp != null && sp.isAdvertiser) {
                            registerUserForIntercom(user, sp)
                        }
                    },
                    Action1 { throwable -> throwable.onErrorLogAndRethrow() }
                )
        )

        // Paired with the removal in onDetachedFromWindow, so the listener is active only while
        // the view is attached.
        Intercom.client().addUnreadConversationCountListener(intercomUnreadCountListener)

        // AbTestLogger is passed as the block for getAbTest. flowOn(Dispatchers.IO) moves only the
        // upstream to IO, so onEach runs on coroutineScope's dispatcher. The intro dialog is shown
        // at most once: the preference is written with commit, which is synchronous, right after
        // show, so any later treatment emission reads true.
        AbTestLogger(store, analytics)
            .let { logger ->
                splitRepository.getAbTest(SplitTest.ADS_AUTOMATED_MESSAGES_CUSTOMIZATION, block = logger)
            }
            .flowOn(Dispatchers.IO)
            .onEach { treatment ->
                val hasSeenIntroDialogAlready =
                    sharedPreferences.getBoolean("hasSeenIntroDialog", false)
                // Only the treatment named exactly "ab-test1" shows the dialog.
                if (treatment.name == "ab-test1" && !hasSeenIntroDialogAlready) {
                    // If there is no main activity or fragment manager, neither the dialog nor the
                    // flag is written, so a later emission can still show it.
                    mainActivity?.supportFragmentManager?.let { fragmentManager ->
                        AutomationsIntroDialogFragment()
                            .show(fragmentManager, "AutomationsIntroDialogFragment")
                        sharedPreferences.edit()
                            .putBoolean("hasSeenIntroDialog", true)
                            .commit()
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    override fun onDetachedFromWindow() {
        // clear() unsubscribes everything but keeps the composite usable, so the next
        // onAttachedToWindow can add to the same compSub.
        compSub.clear()

        Intercom.client().removeUnreadConversationCountListener(intercomUnreadCountListener)

        // Counterpart of the bind call made on this RecyclerView in init.
        binding.onBoarding.onBoardingTaskRv.unbind(HomeScreen, store)

        super.onDetachedFromWindow()
    }

    /**
     * Sets every bound view from the model on each emission, so an identical model produces the
     * same UI again. The exceptions are renderSwitchBusinessToast and
     * showTransitionToUnifiedAppModal, which call the event handler on every render while their
     * flags stay true.
     */
    fun render(

        model: HomeViewModel
    ) {
        binding.newActivityCard.render(model.newActivityViewModel)
        binding.newActivityCard.visibility = model.contentVisibility
        binding.spCompanyInfo.text = model.serviceProviderName
        binding.angiAdsButton.visibility = model.angiButtonVisibility
        // The address may be null; formatting is left to the formatToCityStateAddressSingleLine
        // extension.
        binding.spCompanyAddress.text = model.serviceProviderAddress.formatToCityStateAddressSingleLine()
        binding.spStarRatingImageView.background = ContextCompat.getDrawable(context, model.serviceProviderStarImageView)
        // A rating of 0.0, which is also the fallback when starRating is null, hides the numeric
        // text. The star drawable still shows.
        binding.spStarRatingText.visibility = visibleIfTrue(model.serviceProviderStarRating > 0.0)
        binding.spStarRatingText.text = context.getString(R.string.format_to_one_decimal_place, model.serviceProviderStarRating)
        binding.spOverallReviewCount.text = model.serviceProviderOverallReviewCount
        binding.homeAdvertiseWithUs.root.visibility = model.advertiseWithUsVisibility
        binding.homeCompletion.render(model.homeCompletionViewModel)
        binding.homeCompletion.visibility = model.completionVisibility
        binding.dealsCard.root.visibility = model.dealsVisibility
        binding.contactAlCard.visibility = model.contactALCardVisibility
        binding.homeContactMetrics.b.contactMetrics.render(model.contactMetricsViewModel)
        // Contact metrics show for advertisers regardless of loading or error state.
        binding.homeContactMetrics.visibility = visibleIfTrue(model.isAdvertiser)
        binding.progress.visibility = model.progressVisibility
        binding.screenContent.visibility = model.contentVisibility
        binding.networkErrorLayout.root.visibility = model.errorVisibility
        binding.advertiserRarCard.root.visibility = model.advertiserRaRCardVisibility
        binding.nonAdvertiserRarCard.root.visibility = model.nonAdvertiserRaRCardVisibility
        binding.homeDelinquencyCard.root.visibility = model.delinquencyVisibility
        binding.homeBusMgmtToolsCard.root.visibility = model.busMgmtToolsVisibility
        binding.homeBusMgmtToolsCardAdvertise.root.visibility = model.busMgmtToolsAdvertiseVisibility
        binding.contactAlCard.b.homeCsmUnreadCount.visibility = model.intercomUnreadCountVisibility
        // Shows the store's count as text. Its visibility comes from the Intercom client's count
        // read in toHomeViewModel.
        binding.contactAlCard.b.homeCsmUnreadCount.text = "${model.intercomUnreadCount}"
        binding.covidCard.root.visibility = model.sbaLoanBannerVisibility
        binding.helpYourBusinessStandout.root.visibility = model.businessStandoutCardVisibility
        binding.homeBusMgmtToolsCard.bmtButtonsDivider.visibility = model.bmtCardAngiPayActivityBtnVisibility
        binding.homeBusMgmtToolsCard.bmtViewAngiPayHubBtn.visibility = model.bmtCardAngiPayActivityBtnVisibility
        binding.homeIntroducingAngiPayCard.root.visibility = model.introducingAngiPayCardVisibility
        renderRaRCard(model)

        // The adapter receives the new task list first, then the RecyclerView state held in the
        // store for HomeScreen is applied.
        onBoardingTaskAdapter.swapData(model.onBoardingTasks)
        binding.onBoarding.onBoardingTaskRv.renderRecyclerView(model.onBoardingTaskRVState, HomeScreen, store)
        binding.onBoarding.root.visibility = model.onBoardingCardVisibility
        renderPaymentsCard(model)
        binding.spSwitchBusinessesContainer.visibility = model.switchBusinessesVisibility

        renderSwitchBusinessToast(model)
        showTransitionToUnifiedAppModal(model)
    }

    /**
     * Called once from init. Both review-request cards share the same two handlers, and render
     * decides which card is visible.
     */
    private fun inflateRaRCard() {
        binding.advertiserRarCard.rarRelLayButton.setOnClickListener {
            eventHandler.requestReviewTapped()
        }
        binding.advertiserRarCard.rarRelLayOpenReview.setOnClickListener {
            eventHandler.openReviewRequestsTapped()
        }
        binding.nonAdvertiserRarCard.rarRelLayButton.setOnClickListener {
            eventHandler.requestReviewTapped()
        }
        binding.nonAdvertiserRarCard.rarRelLayOpenReview.setOnClickListener {
            eventHandler.openReviewRequestsTapped()
        }
    }

    /**
     * Called once from init. The listeners stay on the payments card even while the model keeps it
     * hidden.
     */
    private fun inflatePaymentsCard() {
        binding.requestPaymentsCard.connectYourBankText.setOnClickListener {
            eventHandler.connectYourBankBtnTapped()
        }
        binding.requestPaymentsCard.requestPaymentText.setOnClickListener {
            eventHandler.requestPaymentsBtnTapped()
        }
        binding.requestPaymentsCard.seePaymentHistoryText.setOnClickListener {
            eventHandler.seePaymentHistoryTapped()
        }
    }

    /**
     * getQuantityString uses the count both to choose the plural form and as the format argument,
     * so 1 and 3 can produce different wordings. Both cards get the same text and button
     * visibility.
     */
    private fun renderRaRCard(model: HomeViewModel) = with(binding) {
        val setString = resources.getQuantityString(R.plurals.num_open_reviews,
                model.reviewRequestsBySpidTotal, model.reviewRequestsBySpidTotal)
        advertiserRarCard.rarRelLayOpenReview.visibility = model.openReviewRequestBtnVisibility
        advertiserRarCard.rarOpenReviews.text = setString
        nonAdvertiserRarCard.rarRelLayOpenReview.visibility = model.openReviewRequestBtnVisibility
        nonAdvertiserRarCard.rarOpenReviews.text = setString
    }

    /**
     * Applies the card and button visibilities from the model. The card root follows
     * requestPaymentsCardVisibility.
     */
    private fun renderPaymentsCard(model: HomeViewModel) = with(binding) {
        requestPaymentsCard.root.visibility = model.requestPaymentsCardVisibility
        requestPaymentsCard.connectYourBankText.visibility = model.connectYourBankBtnVisibility
        requestPaymentsCard.connectYourBankText.visibility = model.connectYourBankBtnVisibility
        // The payment history button and the divider above it share one visibility.
        requestPaymentsCard.seePaymentHistoryText.visibility = model.paymentHistoryBtnVisibility
        requestPaymentsCard.dividerHistoryTop.visibility = model.paymentHistoryBtnVisibility
    }

    /**
     * Fills the toast with the current name and address, rebinds the dismiss tap and asks the
     * handler to show it. Nothing here clears showToast, so this repeats on every render while the
     * store keeps it true.
     */
    private fun renderSwitchBusinessToast(model: HomeViewModel) {
        if (model.shouldShowSwitchBusinessToast) {
            val spName = binding.switchBusinessToast.spCompanyName
            val spAddress = binding.switchBusinessToast.spCompanyAddress
            val dismissButton = binding.switchBusinessToast.dismissToastButton
            spName.text = model.serviceProviderName
            spAddress.text = context.getString(
                R.string.angi_ads_suffix,
                model.serviceProviderAddress.formatToCityStateAddressSingleLine()
            )
            dismissButton.setOnClickListener {
                eventHandler.onSwitchBusinessToastDismissTapped(binding.switchBusinessToast.root)
            }
            eventHandler.showSwitchBusinessToast(binding.switchBusinessToast.root)
        }
    }


    /**
     * Requires both the feature flag and the session flag. The handler is called on every render
     * while both stay true.
     */
    private fun showTransitionToUnifiedAppModal(model: HomeViewModel) {
        if (model.unificationMessageEnabled && model.shouldShowUnifiedAppModal) {
            eventHandler.showUnifiedAppModal()
        }
    }

    private fun renderUpsellProBanner(model: HomeViewModel) {
        val upsellProBannerContainer: ConstraintLayout = binding.upsellProBanner.root.findViewById(R.id.upsell_pro_container)
        val upsellProHeader: TextView = upsellProBannerContainer.findViewById(R.id.upsell_pro_header)
        val upsellProSuccessCheckIcon: ImageView = upsellProBannerContainer.findViewById(R.id.upsell_pro_success_check_icon)
        val upsellProCloseBtn: ImageView = upsellProBannerContainer.findViewById(R.id.upsell_pro_close_btn)

        if (model.isAdvertiser || model.progressVisibility == View.VISIBLE ||!shouldShowUpsellProBannerOnFreshLaunch(sharedPreferences)) {
            binding.upsellProBanner.root.visibility = View.GONE
        } else {
            binding.upsellProBanner.root.visibility = View.VISIBLE
            if (shouldShowUpsellProBanner(sharedPreferences)) {
                binding.upsellProBanner.root.visibility = View.VISIBLE
                // show thank you banner
                if (shouldShowThankYouUpsellProBanner(sharedPreferences)) {
                    upsellProSuccessCheckIcon.visibility = View.VISIBLE
                    upsellProHeader.text = context.getString(R.string.upsell_pro_banner_thank_you_header)
                } else {
                    upsellProSuccessCheckIcon.visibility = View.GONE
                    upsellProHeader.text = HtmlCompat.fromHtml(upsellProHeader.resources.getString(R.string.upsell_pro_banner_grow_business_header), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    upsellProHeader.setOnClickListener {
                        sharedPreferences.edit().putBoolean("v1showUpsellBannerThankYouKey", true).apply()
                        renderUpsellProBanner(model)
                        eventHandler.onUpsellProBannerLetsTalkBtnTapped(binding.upsellProBanner.root)
                    }
                }
                upsellProCloseBtn.setOnClickListener {
                    eventHandler.onUpsellProBannerCloseBtnTapped(binding.upsellProBanner.root)
                }
            } else {
                binding.upsellProBanner.root.visibility = View.GONE
            }
        }
    }

    /**
     * Logs the throwable with its own message, then throws it. RuntimeException and Error are
     * rethrown as they are, and any other Throwable is wrapped in a RuntimeException.
     */
    private fun Throwable.onErrorLogAndRethrow() {
        Timber.e(this, message)
        throw when (this) {
            is RuntimeException -> this
            is Error -> this
            else -> RuntimeException(this)
        }
    }

    init {
        // Must run first: the store, splitManager and eventHandler read below are lateinit and
        // filled only by this call.
        DaggerService.getAppComponent(context).inject(this)

        // A one-time snapshot at construction. If there is no sp yet, the split client is not
        // initialized here.
        val serviceProviderSessionProvider = store.currentState().session.sp

        serviceProviderSessionProvider?.let {
            // The sp id is passed to initClient as a string.
            splitManager.initClient(it.id.toString())
        }

        with(binding) {
            newActivityCard.b.newLeads.root.setOnClickListener { eventHandler.viewLeadsTapped() }
            newActivityCard.b.newMessages.root.setOnClickListener { eventHandler.viewMessagesTapped() }
            newActivityCard.b.newReviews.root.setOnClickListener { eventHandler.viewReviewsTapped() }
            newActivityCard.b.newQuoteRequests.root.setOnClickListener { eventHandler.viewQuoteRequestsTapped() }
            newActivityCard.b.newDeals.root.setOnClickListener { eventHandler.viewDealsTapped() }

            homeAdvertiseWithUs.root.setOnClickListener { eventHandler.onAdvertiseWithUsClicked() }
            homeCompletion.setOnClickListener { eventHandler.onProfileCompletenessCardClicked() }
            homeContactMetrics.b.textFaqButton.setOnClickListener { eventHandler.onFaqClicked() }
            homeContactMetrics.b.viewMetricsButton.setOnClickListener { eventHandler.viewMetricsTapped() }

            dealsCard.root.setOnClickListener { eventHandler.dealsCardTapped() }
            contactAlCard.setOnClickListener { eventHandler.onContactALClicked() }
            networkErrorLayout.networkErrorRetryButton.setOnClickListener { eventHandler.onRetryClicked() }
            homeContactMetrics.b.contactMetrics.b.callsLegendTooltip.setOnClickListener {
                eventHandler.onCallsInfoClicked()
            }
            homeDelinquencyCard.root.setOnClickListener { eventHandler.delinquencyNotificationTapped() }
            homeBusMgmtToolsCard.sendQuoteBtn.setOnClickListener { eventHandler.sendQuoteClicked() }
            homeBusMgmtToolsCard.sendInvoiceBtn.setOnClickListener { eventHandler.sendInvoiceClicked() }
            // Starts hidden; the click listener is still attached.
            homeBusMgmtToolsCard.sendCollectpaymentBtn.visibility = View.GONE
            homeBusMgmtToolsCard.sendCollectpaymentBtn.setOnClickListener { eventHandler.sendCollectPaymentClicked() }
            // Starts hidden here, and render keeps it hidden through
            // bmtCardAngiPayActivityBtnVisibility.
            homeBusMgmtToolsCard.bmtViewAngiPayHubBtn.visibility = View.GONE
            homeBusMgmtToolsCard.bmtViewAngiPayHubBtn.setOnClickListener { eventHandler.viewAngiPayActivityHubClicked() }
            homeBusMgmtToolsCardAdvertise.homeBmtAdvertiseLearnMoreBtn.setOnClickListener { eventHandler.onBmtAdvertiseLearnMoreBtnTapped() }
            covidCard.root.setOnClickListener { eventHandler.cardTapped() }
            homePhotoUploadFab.setOnClickListener { eventHandler.photoUploadClicked() }
            homeProjectShowcaseCard.root.setOnClickListener { eventHandler.onProjectShowcaseCardTapped() }
            helpYourBusinessStandout.learnMoreButton.setOnClickListener { eventHandler.onBusinessHighlightsCardLearnMoreBtnTapped() }
            // The close tap hides the card locally before notifying the handler. render then
            // applies introducingAngiPayCardVisibility again on the next emission.
            homeIntroducingAngiPayCard.introducingAngiPayCloseButton.setOnClickListener {
                homeIntroducingAngiPayCard.root.visibility = View.GONE
                eventHandler.onIntroducingAngiPayCardCloseBtnTapped()
            }
            // The close button starts hidden.
            homeIntroducingAngiPayCard.introducingAngiPayCloseButton.visibility = View.GONE
            homeIntroducingAngiPayCard.root.setOnClickListener { eventHandler.onIntroducingAngiPayCardTapHereBtnTapped() }
        }

        inflateRaRCard()
        inflatePaymentsCard()
        // Sets up the onboarding list once: the shared adapter, a vertical layout and a divider.
        // bind ties the list to the store under HomeScreen, and onDetachedFromWindow later undoes
        // it with unbind.
        with(binding.onBoarding.onBoardingTaskRv) {
            adapter = onBoardingTaskAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecorator(ContextCompat.getDrawable(context, R.drawable.divider)))
            bind(HomeScreen, store)
        }

        binding.spSwitchBusinessesContainer.setOnClickListener {
            eventHandler.onSwitchBusinessesTapped()
        }
    }
}
