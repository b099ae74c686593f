/*
 * Runs a customer-picking screen that shows recent leads while the search field is empty and paged
 * customer search results once it has text. Taps, typing, the keyboard search action, the clear
 * icon, retry and reaching the end of the results list all go to the injected event handler. Store
 * state comes back through toCustomerLeadsViewModel into render, which sets every visibility flag,
 * adapter and list state. Injection must run in init before any handler call, and the store
 * subscription lives only between attach and detach.
 */
package com.pelvatia.sp.feature.collectpayment.selectcustomer

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.recyclerview.bind as bindRecyclerView
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenCollectPaymentCustomerBinding
import com.pelvatia.sp.ui.misc.EndlessRecyclerViewScrollListener
import com.pelvatia.mobile.core.util.Keyboards
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject
import com.pelvatia.mobile.rxredux.Store

class SelectCustomerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Both lateinit fields are set by the inject call in init; reading them earlier throws. The
     * adapter lambdas below only reach eventHandler on a tap, which is after init.
     */
    @Inject lateinit var eventHandler: SelectCustomerViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>

    /**
     * Inflating with this as parent attaches the layout directly as a child of this FrameLayout.
     */
    private val binding: ScreenCollectPaymentCustomerBinding =
        ScreenCollectPaymentCustomerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the store subscription made in onAttachedToWindow; clear() unsubscribes but keeps it
     * usable, so a later re-attach can add a new subscription.
     */
    val compSub = CompositeSubscription()

    private val backButton = binding.selectCustomerBackBtn
    private val addCustomerButton = binding.selectCustomerAddBtn
    private val customerSearchFieldLayout = binding.searchCustomerNameInputLayout
    private val customerSearchField = binding.searchCustomerNameInput
    private val resultsHeaderText = binding.selectCustomerResultsHeader
    private val customerLeadsListRv = binding.customerLeadsListRv
    /**
     * Kept as a field because the endless-scroll listener must watch the same manager the results
     * list uses.
     */
    private val customerInfoListLayoutManager = LinearLayoutManager(context)
    private val customerInfoListRv = binding.customerInfoListRv
    private val noRecentLeadsContainer = binding.noRecentLeadsContainer
    private val noSearchResultsContainer = binding.noSearchResultsContainer
    private val progress = binding.progress
    private val leadAdapter: CustomerLeadAdapter = CustomerLeadAdapter(context) { lead ->
        eventHandler.customerLeadTapped(lead)
    }
    /**
     * Hides the keyboard before handing the chosen customer to the handler.
     */
    private val customerAdapter: CustomerInfoAdapter = CustomerInfoAdapter(context) { customer ->
        Keyboards.hideKeyboard(this)
        eventHandler.customerInfoTapped(customer)
    }

    init {
        // Must come first: every line below reads store or eventHandler.
        DaggerService.getAppComponent(context).inject(this)

        //bind event listeners to the view
        customerSearchField.bind(SelectCustomerScreen, store)
        customerLeadsListRv.adapter = leadAdapter
        customerLeadsListRv.bindRecyclerView(SelectCustomerScreen, store)
        customerInfoListRv.adapter = customerAdapter
        customerInfoListRv.layoutManager = customerInfoListLayoutManager
        customerInfoListRv.bindRecyclerView(SelectCustomerScreen, store)

        backButton.setOnClickListener {
            eventHandler.backArrowTapped()
        }
        addCustomerButton.setOnClickListener {
            eventHandler.addCustomerTapped()
        }

        // page and totalItemsCount are ignored; the handler decides what to load next.
        val scrollListener = object : EndlessRecyclerViewScrollListener(customerInfoListLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                eventHandler.endOfSearchResultsReached()
            }
        }
        customerInfoListRv.addOnScrollListener(scrollListener)

        customerSearchField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(input: Editable?) {
                // Any non-empty text starts a search and resets the scroll listener so paging
                // restarts for the new query. Clearing the text, for example deleting the last
                // character, reloads the leads instead.
                if (input.toString() != "") {
                    eventHandler.searchFieldChanged()
                    scrollListener.resetState()
                } else {
                    eventHandler.onRetryLoadFirstThreeLeadsTapped()
                }
            }

            override fun beforeTextChanged(input: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Returns true for every action id, so the default IME handling is consumed even for
        // actions other than search.
        customerSearchField.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Focus is dropped before hiding the keyboard so the field does not keep it.
                customerSearchField.clearFocus()
                Keyboards.hideKeyboard(this)

                eventHandler.searchFieldChanged()
            }
            true
        }

        // The x button is the "end icon"
        customerSearchFieldLayout.setEndIconOnClickListener {
            // setText("") also fires the TextWatcher above with empty text.
            customerSearchField.requestFocus()
            customerSearchField.setText("")
            customerSearchField.clearFocus()
            eventHandler.onRetryLoadFirstThreeLeadsTapped()
            // Resets paging so the next search starts from its first page.
            scrollListener.resetState()
        }
        // Starts hidden; render then shows it whenever the stored search text is non-empty.
        customerSearchFieldLayout.setEndIconVisible(false)

        binding.selectCustomerNetworkErrorLayout.networkErrorRetryButton.setOnClickListener {
            // Retry repeats whichever load matches the current text: leads when empty, search
            // otherwise.
            if (customerSearchField.text.toString() == "") {
                eventHandler.onRetryLoadFirstThreeLeadsTapped()
            } else {
                eventHandler.searchFieldChanged()
            }
        }

        // Runs once per view construction, not on each attach.
        eventHandler.onScreenStart()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each AppState emission is mapped to a view model and rendered; errors are logged and
        // rethrown.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread(this::toCustomerLeadsViewModel))
                .subscribe(this::render, this::onErrorLogAndRethrow)
        )
        // Restoring the stored text fires the TextWatcher, so a stored query triggers a search and
        // empty text triggers a leads reload.
        customerSearchField.setText(store.currentState().selectCustomerScreenState.customerSearchInput.text)
    }

    override fun onDetachedFromWindow() {
        // Unbinds both lists before dropping the state subscription.
        customerLeadsListRv.unbind(SelectCustomerScreen, store)
        customerInfoListRv.unbind(SelectCustomerScreen, store)
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Derives every visibility and header value from the screen state, the search text and the
     * session.
     */
    private fun toCustomerLeadsViewModel(state: AppState): CustomerLeadsViewModel {

        val screenState = state.selectCustomerScreenState

        val fetchingData = screenState.isLoading
        val errorMessageVisibility = screenState.isError

        val leadsSize = screenState.leads.size
        val customersSize = screenState.customers.size

        val hasLeads = leadsSize > 0
        val hasCustomers = customersSize > 0

        // Inline loading is only for requests whose loading type is "more", that is, a further
        // page of results.
        val showLeadsLoading = screenState.isLoading && screenState.pagi.lastRequest.loadingType.isMore
        val searchFieldText = screenState.customerSearchInput.text
        // For example, text "ab" gives the search-results title; empty text with 0 leads gives "";
        // empty text with 3 leads gives the most_recent_leads plural chosen and formatted with 3.
        val resultsHeaderText = if (searchFieldText.isNotEmpty()) {
            resources.getString(R.string.search_results)
        } else if (leadsSize == 0) {
            ""
        } else {
            resources.getQuantityString(R.plurals.most_recent_leads, leadsSize, leadsSize)
        }
        val clearTextButtonVisibility = searchFieldText.isNotEmpty()
        val noRecentLeadsMessageVisibility = (hasLeads && !fetchingData && !errorMessageVisibility && searchFieldText.isEmpty()).visibleIfTrue()
        val searchResultsVisibility = (hasCustomers && !errorMessageVisibility && searchFieldText.isNotEmpty()).visibleIfTrue()
        val noRecentSearchResultsVisibility = (!hasLeads && !fetchingData && !errorMessageVisibility && searchFieldText.isEmpty()).visibleIfTrue()
        val noSearchResultsMessageVisibility = (!hasCustomers && !fetchingData && !errorMessageVisibility && searchFieldText.isNotEmpty()).visibleIfTrue()
        // A load in progress hides the error layout, so a retry replaces the error with loading.
        val errorVisibility = (errorMessageVisibility && !fetchingData).visibleIfTrue()
        // The full-screen progress shows only with empty search text; during a search, only the
        // adapter's inline progress for "more" loads shows.
        val progressVisibility = (fetchingData && searchFieldText.isEmpty()).visibleIfTrue()
        // A null session sp counts as not an advertiser, which hides the add button.
        val addCustomerButtonVisible = (state.session.sp?.isAdvertiser ?: false).visibleIfTrue()

        return CustomerLeadsViewModel(
            screenState.leads,
            screenState.customers,
            resultsHeaderText,
            clearTextButtonVisibility,
            noRecentLeadsMessageVisibility,
            searchResultsVisibility,
            noRecentSearchResultsVisibility,
            noSearchResultsMessageVisibility,
            progressVisibility,
            errorVisibility,
            errorMessageVisibility,
            showLeadsLoading,
            screenState.leadsRecyclerViewState,
            screenState.customersRecyclerViewState,
            addCustomerButtonVisible
        )
    }

    /**
     * Applies one view model in full; called for each model the store subscription emits.
     */
    fun render(renderModel: CustomerLeadsViewModel) {
        resultsHeaderText.text = renderModel.resultsHeaderText

        customerSearchFieldLayout.setEndIconVisible(renderModel.clearTextButtonVisibility)

        noRecentLeadsContainer.visibility = renderModel.noRecentLeadsVisibility
        noSearchResultsContainer.visibility = renderModel.noSearchResultsVisibility
        customerLeadsListRv.visibility = renderModel.leadsVisibility
        customerInfoListRv.visibility = renderModel.customerSearchResultsVisibility
        progress.visibility = renderModel.progressVisibility
        binding.selectCustomerNetworkErrorLayout.root.visibility = renderModel.errorMessageVisibility
        addCustomerButton.visibility = renderModel.addCustomerButtonVisibility

        leadAdapter.swapData(renderModel.customerLeads)
        customerAdapter.setShowError(renderModel.showError)
        customerAdapter.setShowProgress(renderModel.showInlineLoading)
        customerAdapter.swapData(renderModel.customers)


        // Runs after both adapters hold their new lists.
        customerLeadsListRv.render(renderModel.leadsRecyclerViewState, SelectCustomerScreen, store)
        customerInfoListRv.render(renderModel.customersRecyclerViewState, SelectCustomerScreen, store)
    }

    /**
     * Logs the error, then rethrows it so it is never silently dropped; RuntimeException and Error
     * pass through as they are, and other throwables are wrapped in a RuntimeException.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
