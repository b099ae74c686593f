/*
 * Builds the payment activity hub screen and keeps it in step with the Redux store. The init block
 * inflates the layout, injects dependencies, wires taps to the event handler and attaches the two
 * list adapters. While the view is attached to a window, each store state is mapped by
 * toANGIPayActivityHubViewModel and drawn by render, which delegates the cards and lists to
 * renderRequestPaymentCard. Injection has to finish before the lazy adapters, the dialog or the
 * store are touched. Detaching clears the subscription.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub

import com.pelvatia.sp.util.DividerItemDecorator
import com.pelvatia.sp.util.formatAmount
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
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
import com.pelvatia.sp.databinding.CardAngiPayActivityListBinding
import com.pelvatia.sp.databinding.CardAngiPayFaqBinding
import com.pelvatia.sp.databinding.NetworkErrorBinding
import com.pelvatia.sp.databinding.ScreenAngiPayActivityHubBinding
import com.pelvatia.sp.databinding.ViewProgressBarBinding
import com.pelvatia.sp.feature.angipay.ui.payment.hub.adapter.PaymentSummaryDetailAdapter
import com.pelvatia.sp.feature.interchangefee.ui.InterchangeFeeDialog
import com.pelvatia.sp.util.formattedAmount
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

/**
 * Also acts as the InterchangeFeeDialog listener, so the dialog's accept action comes back through
 * onAcceptTermsAction.
 */
class ANGIPayActivityHubView(context: Context, attr: AttributeSet? = null) : RelativeLayout(context, attr), InterchangeFeeDialog.Listener {

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var eventHandler: ANGIPayActivityHubViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    /**
     * Holds the store subscription added in onAttachedToWindow. It is cleared, not unsubscribed,
     * on detach, so a later attach can add a new one.
     */
    val compSub = CompositeSubscription()

    private val screenBinding: ScreenAngiPayActivityHubBinding
    private val content: NestedScrollView
    private val networkErrorLayout: NetworkErrorBinding
    private val toolbarBackButton: ImageView
    private val settingsButton: ImageView
    private val requestPaymentCard: CardView
    private val requestPaymentButton: Button

    private val progressBarContainer: ViewProgressBarBinding
    /**
     * Lazy because it needs the injected analytics. It is first built on the first render call,
     * after injection.
     */
    private val interchangeDialog: InterchangeFeeDialog by lazy { InterchangeFeeDialog(context, this, analytics) }

    /**
     * Reads the lateinit store when first created. Its first access at the adapter assignment must
     * stay after the inject call, or a lateinit access error is thrown. The lambda reads
     * eventHandler at tap time.
     */
    private val recentPaymentsAdapter: PaymentSummaryDetailAdapter by lazy {
        PaymentSummaryDetailAdapter(context, store, { eventHandler.onRecentPaymentTapped(it) })
    }
    private val recentPaymentsRv: RecyclerView
    private val viewPaymentsButtonContainer: LinearLayout
    private val viewPaymentsButton: TextView

    private val unpaidRequestsCard: CardAngiPayActivityListBinding
    private val emptyUnpaidRequestsCard: CardView
    /**
     * Built from the same adapter class as the recent payments list. Only the tap callback
     * differs, routing to onUnpaidRequestTapped.
     */
    private val unpaidRequestsAdapter: PaymentSummaryDetailAdapter by lazy {
        PaymentSummaryDetailAdapter(context, store, { eventHandler.onUnpaidRequestTapped(it) })
    }
    private val unpaidRequestsRv: RecyclerView
    private val viewUnpaidRequestsButtonContainer: LinearLayout
    private val viewUnpaidRequestsCardButton: TextView

    private val faqCard: CardAngiPayFaqBinding

    init {

        val layoutInflater = LayoutInflater.from(this.context)
        // attachToParent is true, so the inflated layout becomes a child of this RelativeLayout.
        screenBinding = ScreenAngiPayActivityHubBinding.inflate(layoutInflater, this, true)

        content = screenBinding.angiPayActivityHubScrollView
        networkErrorLayout = screenBinding.networkErrorLayout
        toolbarBackButton = screenBinding.angiPayActivityHubToolbarBackButton
        settingsButton = screenBinding.angiPayActivityHubToolbarSettingsButton
        requestPaymentCard = screenBinding.angiPayActivityHubTotalPaymentsReceivedCard
        requestPaymentButton = screenBinding.angiPayActivityHubRequestPayBtn
        progressBarContainer = screenBinding.angiPayActivityHubProgressbarContainer

        // The recent payments and unpaid requests cards use the same list card binding. Their
        // child views have the same names and are told apart only by which card they come from.
        recentPaymentsRv = screenBinding.angiPayActivityHubRecentPaymentsCard.angiPayActivityListRv
        viewPaymentsButtonContainer = screenBinding.angiPayActivityHubRecentPaymentsCard.angiPayActivityListButtonContainer
        viewPaymentsButton = screenBinding.angiPayActivityHubRecentPaymentsCard.angiPayActivityListButton

        unpaidRequestsCard = screenBinding.angiPayActivityHubUnpaidRequestsCard
        emptyUnpaidRequestsCard = screenBinding.angiPayActivityHubEmptyUnpaidRequestsCard
        unpaidRequestsRv = unpaidRequestsCard.angiPayActivityListRv
        viewUnpaidRequestsButtonContainer = unpaidRequestsCard.angiPayActivityListButtonContainer
        viewUnpaidRequestsCardButton = unpaidRequestsCard.angiPayActivityListButton

        faqCard = screenBinding.angiPayActivityHubFaqCard

        // Fills analytics, eventHandler and store. Everything below that reads them, including the
        // lazy adapters and the bind calls, depends on this running first.
        DaggerService.getAppComponent(context).inject(this)

        toolbarBackButton.setOnClickListener {
            eventHandler.toolbarBackButton()
        }

        settingsButton.setOnClickListener {
            eventHandler.onSettingsBtnTapped()
        }

        requestPaymentButton.setOnClickListener {
            eventHandler.onRequestPaymentBtnTapped()
        }

        // Both this summary button and the unpaid list card's button lead to
        // onViewUnpaidRequestsTapped.
        screenBinding.angiPayActivityHubTotalPaymentsReceivedCardUnpaidBtn.setOnClickListener {
            eventHandler.onViewUnpaidRequestsTapped()
        }

        recentPaymentsRv.adapter = recentPaymentsAdapter
        recentPaymentsRv.addItemDecoration(DividerItemDecorator(ContextCompat.getDrawable(context, R.drawable.divider)))
        recentPaymentsRv.bind(ANGIPayActivityHubScreen, store)

        viewPaymentsButtonContainer.setOnClickListener {
            eventHandler.onViewPaymentsTapped()
        }

        unpaidRequestsRv.adapter = unpaidRequestsAdapter
        unpaidRequestsRv.addItemDecoration(DividerItemDecorator(ContextCompat.getDrawable(context, R.drawable.divider)))
        unpaidRequestsRv.bind(ANGIPayActivityHubScreen, store)

        viewUnpaidRequestsButtonContainer.setOnClickListener {
            eventHandler.onViewUnpaidRequestsTapped()
        }

        faqCard.root.setOnClickListener {
            eventHandler.onFAQTapped()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscribing here rather than in init ties rendering to the window lifetime. Each state
        // goes through toANGIPayActivityHubViewModel before render, and stream errors end in
        // onErrorLogAndRethrow.
        compSub.add(store.state()
                .compose(mapDistinctToMainThread(::toANGIPayActivityHubViewModel))
                .subscribe(::render, ::onErrorLogAndRethrow))
    }

    /**
     * A pure mapping from AppState to what the screen shows. It reads only the hub screen state
     * and turns flags into visibilities.
     */
    internal fun toANGIPayActivityHubViewModel(state: AppState): ANGIPayActivityHubViewModel {
        val screenState = state.angiPayScreenState.angiPayActivityHubScreenState
        val loading = screenState.hubScreenLoading
        val error = screenState.hubScreenError
        // Content shows only when neither loading nor error is set. With loading true and error
        // false, the progress bar shows and the content does not.
        val contentVisible = !loading && !error
        val totalAmount = screenState.totalAmount
        // The amount is divided by 100.0 before formatting. For example, 12345 becomes "123.45"
        // and 1000 becomes "10.0" before formatAmount is applied.
        val totalAmountReceivedString = formatAmount((totalAmount / 100.0).toString())
        val unpaidRequests = screenState.unpaidRequests
        // A positive totalUnclaimed takes priority. With totalUnclaimed 0 and totalRequests 4, the
        // card shows "4" and the summary button is visible because 4 > 0.
        val totalRequestsForCard = if (screenState.totalUnclaimed > 0L) {
            screenState.totalUnclaimed
        } else {
            screenState.totalRequests
        }
        val recentPayments = screenState.recentPayments
        // Shows at most three items. With five payments, subList(0, 3) keeps the first three and
        // the view-payments button appears because size > 3. With exactly three, all are shown and
        // the button is hidden. subList returns a view over the state's list, not a copy.
        val displayedRecentPayments = if (recentPayments.size > 3) {
            recentPayments.subList(0, 3)
        } else {
            recentPayments
        }
        val displayedUnpaidRequests = if (unpaidRequests.size > 3) {
            unpaidRequests.subList(0, 3)
        } else {
            unpaidRequests
        }
        // The settings button is fixed to GONE here, so its click listener cannot be reached from
        // this screen.
        return ANGIPayActivityHubViewModel(
                contentVisibility = contentVisible.visibleIfTrue(),
                errorVisibility = error.visibleIfTrue(),
                mainProgressBar = loading.visibleIfTrue(),
                totalAmountReceivedText = totalAmountReceivedString,
                unpaidRequestsCountText = totalRequestsForCard.toString(),
                viewUnpaidRequestsSummaryButtonVisibility = (totalRequestsForCard > 0L).visibleIfTrue(),
                recentPaymentsContainerVisibility = recentPayments.isEmpty().not().visibleIfTrue(),
                recentPayments = displayedRecentPayments,
                recentPaymentsRecyclerViewState = screenState.recentPaymentsRecyclerViewState,
                viewPaymentsButtonVisibility = (recentPayments.size > 3).visibleIfTrue(),
                unpaidRequestsCardVisibility = unpaidRequests.isEmpty().not().visibleIfTrue(),
                emptyUnpaidRequestsCardVisibility = unpaidRequests.isEmpty().visibleIfTrue(),
                unpaidRequests = displayedUnpaidRequests,
                unpaidRequestsRecyclerViewState = screenState.unpaidRequestsRecyclerViewState,
                viewUnpaidRequestsButtonVisibility = (unpaidRequests.size > 3).visibleIfTrue(),
                settingsVisibility = View.GONE,
                toolbarBackVisibility = screenState.showToolbarBackIcon.visibleIfTrue(),
                progressBarVisibility = screenState.mainProgressBar.visibleIfTrue()
        )
    }

    /**
     * Unbinds the recent payments list and stops store updates before the base class detaches.
     */
    override fun onDetachedFromWindow() {
        recentPaymentsRv.unbind(ANGIPayActivityHubScreen, store)
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * The dialog toggle reads store.currentState() directly instead of the model. This is also the
     * first access that creates the dialog.
     */
    fun render(model: ANGIPayActivityHubViewModel) {

        content.visibility = model.contentVisibility
        networkErrorLayout.root.visibility = model.errorVisibility
        settingsButton.visibility = model.settingsVisibility
        toolbarBackButton.visibility = model.toolbarBackVisibility
        progressBarContainer.root.visibility = model.mainProgressBar
        interchangeDialog.toggle(store.currentState())
        model.renderRequestPaymentCard()
    }

    /**
     * Written as an extension on the model so its fields can be read unqualified. The card's child
     * views are looked up by id on every render.
     */
    private fun ANGIPayActivityHubViewModel.renderRequestPaymentCard(){

        val requestContainer = requestPaymentCard.findViewById<ConstraintLayout>(R.id.angi_pay_activity_hub_total_payments_received_card_container)

        requestContainer.findViewById<TextView>(R.id.angi_pay_activity_hub_total_payments_received_card_payment).text = totalAmountReceivedText
        requestContainer.findViewById<TextView>(R.id.angi_pay_activity_hub_total_payments_received_card_unpaid_count).text = unpaidRequestsCountText
        requestContainer.findViewById<Button>(R.id.angi_pay_activity_hub_total_payments_received_card_unpaid_btn).visibility = viewUnpaidRequestsSummaryButtonVisibility

        screenBinding.angiPayActivityHubRecentPaymentsContainer.visibility = recentPaymentsContainerVisibility
        // The adapter gets the capped list before the RecyclerView's stored state is rendered, so
        // that state applies to the current items.
        recentPaymentsAdapter.swapData(recentPayments)

        recentPaymentsRv.render(recentPaymentsRecyclerViewState, ANGIPayActivityHubScreen, store)

        viewPaymentsButtonContainer.visibility = viewPaymentsButtonVisibility
        // The button label is reset from resources on every render, because both list cards share
        // one layout and each needs its own text.
        viewPaymentsButton.text = resources.getString(R.string.angi_pay_activity_hub_view_payments)

        unpaidRequestsCard.root.visibility = unpaidRequestsCardVisibility
        emptyUnpaidRequestsCard.visibility = emptyUnpaidRequestsCardVisibility
        // Receives at most three requests. The card itself is hidden when the list is empty, and
        // the empty-state card is shown instead.
        unpaidRequestsAdapter.swapData(unpaidRequests)

        unpaidRequestsRv.render(unpaidRequestsRecyclerViewState, ANGIPayActivityHubScreen, store)

        viewUnpaidRequestsButtonContainer.visibility = viewUnpaidRequestsButtonVisibility
        viewUnpaidRequestsCardButton.text = resources.getString(R.string.angi_pay_activity_hub_view_unpaid_requests)
    }

    /**
     * Called by InterchangeFeeDialog. It only forwards to the event handler, which decides what
     * follows.
     */
    override fun onAcceptTermsAction() {
        eventHandler.viewInterchangeFeeConsentClicked()
    }

    /**
     * Logs the failure, then rethrows it so a stream error is not silently dropped.
     * RuntimeException and Error pass through unchanged. Any other Throwable is wrapped in a
     * RuntimeException.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException, is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
