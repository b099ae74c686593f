/*
 * Shows the service provider's reviews, either as a paged RecyclerView or as an empty state,
 * driven by a redux Store of AppState. The init block builds the adapter, inflates the binding,
 * injects dependencies, routes clicks to ReviewsViewEventHandler and binds the list to
 * ReviewsScreen in the store. While attached, one subscription maps each AppState through
 * toReviewsViewModel into render, and a second tells the handler when the selected sp changes.
 * Detaching unbinds the list and clears both subscriptions. toReviewsViewModel derives every
 * visibility, loading and count flag from reviewsScreenState, the session and
 * switchBusinessesScreenState.
 */
package com.pelvatia.sp.ui.reviews

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenReviewsBinding
import com.pelvatia.sp.feature.upsellpros.shouldShowThankYouUpsellProBanner
import com.pelvatia.sp.feature.upsellpros.shouldShowUpsellProBanner
import com.pelvatia.sp.feature.upsellpros.shouldShowUpsellProBannerOnFreshLaunch
import com.pelvatia.sp.ui.delinquency.ui.banner.toDelinquencyBannerViewModel
import com.pelvatia.sp.util.formatToCityStateAddressSingleLine
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ReviewsView(context: Context, val attr: AttributeSet?) : CoordinatorLayout(context, attr) {
    // region Properties
    @Inject
    lateinit var eventHandler: ReviewsViewEventHandler
    @Inject
    lateinit var analytics: ALAnalytics
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var store: Store<AppState, Any>

    private val b: ScreenReviewsBinding
    private val adapter: ReviewAdapter

    /**
     * Holds the subscriptions added in onAttachedToWindow; it is cleared rather than unsubscribed
     * on detach, so it still accepts new subscriptions when the view is attached again.
     */
    val compSub = CompositeSubscription()
    // endregion

    init {
        // Callbacks resolve eventHandler lazily, since injection happens after the adapter is created
        adapter = ReviewAdapter(
            context = context,
            resources = context.resources,
            onRequestReviewClicked = { eventHandler.requestReviewClicked() },
            onOpenReviewRequestsClicked = { eventHandler.openReviewRequestsClicked() },
            onItemClicked = { eventHandler.listItemTapped(it) }
        )

        // Passing this as the parent inflates the screen layout directly into this
        // CoordinatorLayout.
        b = ScreenReviewsBinding.inflate(LayoutInflater.from(this.context), this)
        // Injection must happen before the steps below that use store and the listeners that use
        // eventHandler; the adapter lambdas above only read eventHandler when they run, so
        // creating the adapter first is fine.
        DaggerService.getAppComponent(context).inject(this)

        id = R.id.container
        setBackgroundColor(ContextCompat.getColor(context, R.color.screen_background))
        b.spToolbar.spToolbarView.setTitle(R.string.title_reviews)

        b.emptyStateRequestAReviewButton.setOnClickListener { eventHandler.rarButtonTapped() }
        b.emptyStateViewOpenReviewRequestsButton.setOnClickListener { eventHandler.viewOpenReviewRequestsTapped() }

        val layoutManager = LinearLayoutManager(context)
        b.contentLayout.apply {
            this.layoutManager = layoutManager
            adapter = this@ReviewsView.adapter
            addOnScrollListener(ReviewsViewScrollListener(layoutManager, this@ReviewsView))
        }
        adapter.setOnRetryClickedListener { eventHandler.errorRetryButtonTapped() }
        // Needs the injected store, so it must stay after the inject call; the matching unbind
        // runs in onDetachedFromWindow.
        b.contentLayout.bind(ReviewsScreen, store)
        b.swipeToRefresh.setOnRefreshListener { eventHandler.swipedToRefresh() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every mapped state goes to render; any stream error is logged and rethrown by
        // onErrorLogAndRethrow rather than swallowed.
        compSub.add(
            store.state().compose(mapDistinctToMainThread { it.toReviewsViewModel() })
                .subscribe({ render(it) }, ::onErrorLogAndRethrow)
        )

        // skip(1) drops the sp present at subscription time, so only later changes count, and null
        // values are filtered out; for example, attaching with sp A emits nothing, then switching
        // to B calls selectedSpAccountChanged once.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread { it.session.sp })
                .skip(1)
                .filter { newSp -> newSp != null }
                .subscribe({ newSp ->
                    eventHandler.selectedSpAccountChanged()
                }, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        // Unbinds the list from the store before the subscriptions are cleared, mirroring the bind
        // done in init.
        b.contentLayout.unbind(ReviewsScreen, store)
        compSub.clear()

        super.onDetachedFromWindow()
    }

    /**
     * Pushes the model into the adapter first, then sets refresh state, the empty/content
     * visibility, scroll state, the banner and the empty-state button.
     */
    fun render(model: ReviewsViewModel) {
        adapter.rarCardVisible = model.rarCardVisible
        adapter.setShowError(model.showError)
        adapter.setShowProgress(model.showInlineLoading)
        adapter.swapData(model.reviews)
        adapter.setOpenReviewRequestCount(model.reviewRequestCount)
        b.swipeToRefresh.setRefreshing(model.showRefreshLoading)

        b.emptyLayout.visibility = model.emptyLayoutVisibility
        b.swipeToRefresh.visibility = model.contentVisibility

        b.contentLayout.render(model.recyclerViewState, ReviewsScreen, store)

        b.delinquencyBannerReviews.render(model.delinquencyBannerViewModel)
        // The open-requests button appears only for a positive count, and the count serves both as
        // the plural selector and as the format argument; with 3 requests it shows the plural text
        // for 3, with 0 it is hidden.
        b.emptyStateViewOpenReviewRequestsButton.visibility = visibleIfTrue(model.reviewRequestCount > 0)
        b.emptyStateViewOpenReviewRequestsButton.text =
            resources.getQuantityString(
                R.plurals.review_empty_open_review_request,
                model.reviewRequestCount,
                model.reviewRequestCount
            )
        // While shouldShowSwitchBusinessToast is true, each render refills the toast and asks the
        // handler to show it again.
        renderSwitchBusinessToast(model)
    }

    /**
     * Fills the company name, the formatted address and the dismiss listener before handing the
     * toast root to the event handler.
     */
    private fun renderSwitchBusinessToast(model: ReviewsViewModel) {
        if (model.shouldShowSwitchBusinessToast) {
            with(b.switchBusinessToast.toastContainer) {

                val companyName = findViewById<TextView>(R.id.sp_company_name)
                val companyAddress = findViewById<TextView>(R.id.sp_company_address)
                val dismissToastButton = findViewById<TextView>(R.id.dismiss_toast_button)

                companyName.text = model.serviceProviderName
                companyAddress.text = context.getString(
                    R.string.angi_ads_suffix,
                    model.serviceProviderAddress.formatToCityStateAddressSingleLine()
                )
                dismissToastButton.setOnClickListener {
                    eventHandler.onSwitchBusinessToastDismissTapped(b.switchBusinessToast.root)
                }
            }
            eventHandler.showSwitchBusinessToast(b.switchBusinessToast.root)
        }
    }

    /**
     * The banner shows only for a non-advertiser, with no refresh or inline loading, and when both
     * the fresh-launch and the general upsell preference checks pass; otherwise its root is set to
     * GONE.
     */
    private fun renderUpsellProBanner(model: ReviewsViewModel) {
        with(b.upsellProBanner.root.findViewById<ConstraintLayout>(R.id.upsell_pro_container)) {
            val header = findViewById<TextView>(R.id.upsell_pro_header)
            val checkIcon = findViewById<ImageView>(R.id.upsell_pro_success_check_icon)
            val closeBtn = findViewById<ImageView>(R.id.upsell_pro_close_btn)
            if (!model.isAdvertiser && !model.showRefreshLoading && !model.showInlineLoading &&
                shouldShowUpsellProBannerOnFreshLaunch(sharedPreferences)
            ) {
                b.upsellProBanner.root.visibility = View.VISIBLE
                if (shouldShowUpsellProBanner(sharedPreferences)) {
                    b.upsellProBanner.root.visibility = View.VISIBLE
                    // The thank-you variant shows the check icon and a plain header; the other
                    // variant hides the icon and uses the grow-business header.
                    if (shouldShowThankYouUpsellProBanner(sharedPreferences)) {
                        checkIcon.visibility = View.VISIBLE
                        header.text =
                            context.getString(R.string.upsell_pro_banner_thank_you_header)
                    } else {
                        checkIcon.visibility = View.GONE
                        // FROM_HTML_MODE_LEGACY renders the HTML markup in the string resource as
                        // styled text.
                        header.text =
                            HtmlCompat.fromHtml(
                                header.resources.getString(R.string.upsell_pro_banner_grow_business_header),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        header.setOnClickListener {
                            // Stores the thank-you flag, then calls this method again with the
                            // same model so the banner is rebuilt from the updated preferences
                            // before the handler is notified.
                            sharedPreferences.edit()
                                .putBoolean("v1showUpsellBannerThankYouKey", true)
                                .apply()
                            renderUpsellProBanner(model)
                            eventHandler.onUpsellProBannerLetsTalkBtnTapped(b.upsellProBanner.root)
                        }
                    }
                    closeBtn.setOnClickListener {
                        eventHandler.onUpsellProBannerCloseBtnTapped(b.upsellProBanner.root)
                    }
                } else {
                    b.upsellProBanner.root.visibility = View.GONE
                }
            } else {
                b.upsellProBanner.root.visibility = View.GONE
            }
        }
    }


    /**
     * Logs, then rethrows RuntimeException and Error unchanged and wraps any other Throwable in a
     * RuntimeException, so the failure still propagates from the subscriber.
     */
    private fun onErrorLogAndRethrow(throwable: Throwable) {
        Timber.e(throwable, throwable.message)
        when (throwable) {
            is RuntimeException -> throw throwable
            is Error -> throw throwable
            else -> throw RuntimeException(throwable)
        }
    }
}

fun AppState.toReviewsViewModel(): ReviewsViewModel {
    val account = session
    val state = reviewsScreenState

    // The empty-layout and content conditions are exact negations of each other, so exactly one of
    // them is visible. The inline and refresh spinners split loading by whether the last request
    // was a load-more. rarCardVisible is false during a non-more review load or any review-request
    // load; with isLoading true, isMore true and requests idle, it stays true. Missing values fall
    // back to 0 requests, an empty name and a non-advertiser.
    fun toReviewsViewModel(): ReviewsViewModel = ReviewsViewModel(
        emptyLayoutVisibility = (!state.isLoading
                && !state.isError
                && state.reviews.isEmpty()
                && !state.getReviewRequestsLoading
                && !state.getReviewRequestsError)
            .visibleIfTrue(),
        contentVisibility = (state.isLoading
                || state.getReviewRequestsLoading
                || state.getReviewRequestsError
                || state.isError
                || state.reviews.isNotEmpty())
            .visibleIfTrue(),
        showError = state.isError,
        showInlineLoading = (state.isLoading || state.getReviewRequestsLoading)
                && state.pagi.lastRequest.loadingType.isMore,
        showRefreshLoading = (state.isLoading || state.getReviewRequestsLoading)
                && !state.pagi.lastRequest.loadingType.isMore,
        reviews = state.reviews,
        recyclerViewState = state.recyclerViewState,
        rarCardVisible = !(state.isLoading && !state.pagi.lastRequest.loadingType.isMore)
                && !state.getReviewRequestsLoading,
        delinquencyBannerViewModel = toDelinquencyBannerViewModel(),
        reviewRequestCount = state.getReviewRequestResponse?.total ?: 0,
        serviceProviderName = account.sp?.name ?: "",
        serviceProviderAddress = account.sp?.primaryAddress,
        shouldShowSwitchBusinessToast = switchBusinessesScreenState.showToast,
        isAdvertiser = account.sp?.isAdvertiser ?: false
    )

    // Inside this function the call resolves to the local function declared above, not back to
    // this extension.
    return toReviewsViewModel()
}
