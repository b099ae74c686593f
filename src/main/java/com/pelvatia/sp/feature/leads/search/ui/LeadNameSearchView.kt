/*
 * Runs a lead name search screen with a text input, a list of name suggestions and an empty-state
 * message, all drawn from the shared store's state. Edits are debounced and sent to the event
 * handler as queries. Picking a suggestion, pressing search or enter, or tapping the clear icon
 * sends a chosen filter instead. While attached, the view maps store state into a model and
 * redraws through render; that subscription is cleared on detach.
 */
package com.pelvatia.sp.feature.leads.search.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenLeadsNameFilterBinding
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarView
import com.pelvatia.mobile.core.util.Keyboards
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

@SuppressLint("CheckResult")
class LeadNameSearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @Inject lateinit var eventHandler: LeadNameSearchEventHandler
    @Inject lateinit var store: Store<AppState, Any>
    private val binding = ScreenLeadsNameFilterBinding.inflate(LayoutInflater.from(context), this)
    private val searchFilterText = binding.searchLeadNameInput
    private val searchFilterLayout = binding.searchLeadNameFilterInputLayout
    private val spToolbarView: SpToolbarView = binding.spToolbarView
    private val nameRecyclerView = binding.leadNameFilterAutocompleteRv
    private val emptyStateText = binding.leadNameFilterEmptyStateText
    private val emptyStateDivider = binding.leadNameFilterEmptyStateDivider

    /**
     * Tapping a suggestion passes its value with true, while the clear icon and the keyboard
     * search action pass false.
     */
    private val adapter: LeadNameSearchAdapter = LeadNameSearchAdapter(context) { selectedFilterValue ->
        eventHandler.onSearchFilterChosen(selectedFilterValue, true)
    }

    /**
     * Holds the render subscription added in onAttachedToWindow, so clearing it on detach stops
     * redraws until the next attach.
     */
    val compSub = CompositeSubscription()

    init {
        // Fills eventHandler and store, and must run before the bind calls below, which read store
        // right away.
        DaggerService.getAppComponent(context).inject(this)

        spToolbarView.setTitle(R.string.title_leads)
        spToolbarView.showBackButton()
        spToolbarView.onBackHit {
            eventHandler.onBackTapped()
        }

        // Set listener to capture manual clear button taps
        searchFilterLayout.setEndIconOnClickListener {
            // Reports a clear tap as choosing an empty filter, with false, as the keyboard search
            // action does.
            eventHandler.onSearchFilterChosen("", false)
        }

        Keyboards.showKeyboard(searchFilterText)

        searchFilterText.bind(LeadNameSearchScreen, store)
        // Accepts either the IME search action or a hardware enter key-down. keyEvent can be null
        // for IME actions, hence the safe call. Returning true consumes the event; false lets
        // default handling go on.
        searchFilterText.setOnEditorActionListener { _, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent?.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                Keyboards.hideKeyboard(this)
                eventHandler.onSearchFilterChosen(searchFilterText.text.toString(), false)
                true
            } else {
                false
            }
        }

        with(nameRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LeadNameSearchView.adapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        nameRecyclerView.bind(LeadNameSearchScreen, store)

        // Capture all text edits with a debounce for lead filtering.
        RxTextView.textChanges(searchFilterText)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({ query ->
                if (store.currentState().leadNameSearchState.memberNameOptions == null && query.isEmpty()) {
                    return@subscribe // only search if the options are not null or if the query is not empty
                }
                // Runs only after 500 ms with no further edit, so typing "ann" quickly sends "ann"
                // once. The initial empty text that textChanges emits on subscribe is skipped
                // while no options exist.
                eventHandler.onQueryUpdated(query.toString())
            }, { throwable -> onErrorLogAndRethrow(throwable) })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Keyboards.toggleKeyboardSoftInput(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Each store state is turned into a LeadNameSearchModel before it reaches render, and this
        // lasts until detach.
        val renderObservable = store.state().compose(mapDistinctToMainThread { toLeadNameSearchModel(it) })
        compSub.add(renderObservable.subscribe(
            {
                render(it)
            },
            { throwable ->
                onAttachedToWindowErrorLogAndRethrow(throwable)
            }
        ))
    }

    override fun onDetachedFromWindow() {
        // clear keeps compSub usable, unlike unsubscribe, so a later attach can add a new render
        // subscription.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Empty input removes the clear icon and hides the list and empty state. Otherwise the icon
     * shows, and the empty state appears only for a non-null empty option list when not loading.
     * For example, [] with loading false gives the empty state, while null options give the list
     * with no rows. The input is rendered either way.
     */
    fun render(model: LeadNameSearchModel) {
        if (model.searchInput.text.isNullOrEmpty()) {
            searchFilterLayout.endIconDrawable = null
            nameRecyclerView.visibility = View.GONE
            emptyStateText.visibility = View.GONE
            emptyStateDivider.visibility = View.GONE
        } else {
            searchFilterLayout.endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_cancel_gray_16dp)
            if (model.autocompleteOptions?.isEmpty() == true && !model.autocompleteLoading) {
                nameRecyclerView.visibility = View.GONE
                emptyStateText.visibility = View.VISIBLE
                emptyStateDivider.visibility = View.VISIBLE
            } else {
                nameRecyclerView.visibility = View.VISIBLE
                emptyStateText.visibility = View.GONE
                emptyStateDivider.visibility = View.GONE
            }
            adapter.swapData(model.autocompleteOptions ?: emptyList())
            nameRecyclerView.render(model.recyclerViewState, LeadNameSearchScreen, store)
        }

        searchFilterText.render(model.searchInput, LeadNameSearchScreen, store)
    }

    /**
     * Logs, then rethrows RuntimeException and Error unchanged and wraps other throwables in
     * RuntimeException, so a stream error crashes instead of ending silently.
     */
    private fun onErrorLogAndRethrow(throwable: Throwable) {
        Timber.e(throwable, throwable.message)
        when (throwable) {
            is RuntimeException, is Error -> throw throwable
            else -> throw RuntimeException(throwable)
        }
    }

    /**
     * Same handling as onErrorLogAndRethrow, used for the render stream.
     */
    private fun onAttachedToWindowErrorLogAndRethrow(throwable: Throwable) {
        Timber.e(throwable, throwable.message)
        when (throwable) {
            is RuntimeException, is Error -> throw throwable
            else -> throw RuntimeException(throwable)
        }
    }
}
