/*
 * Provides the city search screen as a LinearLayout. init inflates the layout and injects the
 * store, the event handler and analytics. Attaching wires up the field, restores the saved search
 * text, connects the list, and subscribes to both store state and text changes. Detaching drops
 * those subscriptions. Typing a query and pressing the IME search key both send the query to
 * eventHandler.citySuggestions. Each store update then calls render, which sets the visibility of
 * the layouts and swaps in the new suggestions.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.core.util.Keyboards
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenServiceAreaMgmtListBinding
import com.jakewharton.rxbinding.widget.RxTextView
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class ServiceAreaMgmtListView(
  context: Context,
  attr: AttributeSet? = null
) : LinearLayout(context, attr) {
  private val compSub = CompositeSubscription()
  /**
   * eventHandler is read only when a row is clicked, and init has already injected it by then.
   */
  private val adapter = ServiceAreaMgmtListSearchAdapter(context) { eventHandler.cityTapped(it) }

  private val screenBinding: ScreenServiceAreaMgmtListBinding

  @Inject
  lateinit var analytics: ALAnalytics
  @Inject
  lateinit var eventHandler: ServiceAreaMgmtListViewEventHandler
  @Inject
  lateinit var store: Store<AppState, Any>

  init {
    val inflater = LayoutInflater.from(context)
    screenBinding = ScreenServiceAreaMgmtListBinding.inflate(inflater, this, true)

    // The lateinit fields cannot be used before this injection runs.
    DaggerService.getAppComponent(context).inject(this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    screenBinding.searchByCity.setOnEditorActionListener { _, actionId, _ ->
      when (actionId) {
        // Returning true consumes the search action. Any other action returns false and gets the
        // field's default handling.
        EditorInfo.IME_ACTION_SEARCH -> {
          Keyboards.hideKeyboard(this)
          eventHandler.citySuggestions(screenBinding.searchByCity.text.toString())
          true
        }
        else -> false
      }
    }

    // The text is restored before the text-change subscription below, and RxTextView.textChanges
    // emits the current text on subscribe. So the restored query is sent to citySuggestions once.
    val searchText = store.currentState().serviceAreaMgmtListScreenState.searchText

    // Restore the search screen text
    screenBinding.searchByCity.setText(searchText)
    // Places the cursor after the restored text.
    screenBinding.searchByCity.setSelection(searchText.length)

    // setup our recyclerview
    val manager = LinearLayoutManager(context)
    screenBinding.searchResults.layoutManager = manager
    screenBinding.searchResults.adapter = adapter

    screenBinding.searchResults.bind(ServiceAreaMgmtListScreen, store);

    screenBinding.searchClear.setOnClickListener {
      // Clearing the field fires textChanges, which swaps the icons and sends an empty query.
      screenBinding.searchByCity.text.clear()
    }

    // Each state emission is reduced to the screen's view model by mapDistinctToMainThread before
    // it reaches render.
    compSub.add(
      store.state()
        .compose(mapDistinctToMainThread { state: AppState ->
          state.serviceAreaMgmtListScreenState.viewModel
        })
        .subscribe({
          this.render(it)
        }, ::onAttachedToWindowOnErrorLogAndRethrow))

    compSub.add(RxTextView.textChanges(screenBinding.searchByCity)
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribe(onInputAction(), onErrorRethrow()))
  }

  override fun onDetachedFromWindow() {
    // Unsubscribing a CompositeSubscription would make it reject the adds on the next attach.
    // clear() removes the subscriptions and keeps it usable.
    compSub.clear()
    super.onDetachedFromWindow()
  }

  private fun onInputAction(): Action1<CharSequence> = Action1 { text ->
    screenBinding.searchIcon.visibility = (screenBinding.searchByCity.text.isEmpty()).visibleIfTrue(true)
    screenBinding.searchClear.visibility = (screenBinding.searchByCity.text.isNotEmpty()).visibleIfTrue(true)
    eventHandler.citySuggestions(text.toString())
  }

  fun render(model: ServiceAreaMgmtListViewModel) {
    // The instructions follow the field's current text, not the model. They show only while the
    // field is empty.
    screenBinding.instructionsLayout.visibility = screenBinding.searchByCity.text.isEmpty().visibleIfTrue()
    screenBinding.searchResultsLayout.visibility = model.searchResultsVisibility
    screenBinding.networkErrorLayout.visibility = model.networkErrorVisibility
    screenBinding.progressLayout.visibility = model.loadingVisibility

    adapter.swapData(model.citySuggestions)
  }

  /**
   * Logs the error, then rethrows RuntimeException and Error unchanged. Any other Throwable is
   * wrapped in a RuntimeException.
   */
  private fun onAttachedToWindowOnErrorLogAndRethrow(e: Throwable) {
    CoreAppLog.e(e)
    when (e) {
      is RuntimeException -> throw e
      is Error -> throw e
      else -> throw RuntimeException(e)
    }
  }

  /**
   * Unlike the state subscription's handler, this wraps every error, including RuntimeExceptions,
   * without logging it.
   */
  private fun onErrorRethrow(): Action1<Throwable> = Action1 { e ->
    throw RuntimeException(e)
  }
}
