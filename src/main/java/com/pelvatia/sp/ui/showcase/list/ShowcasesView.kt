/*
 * A LinearLayout that shows the showcase list and forwards every user gesture to
 * ShowcasesViewEventHandler. The init block injects dependencies and then wires the back and share
 * buttons, the adapter callbacks, the endless-scroll listener and swipe-to-refresh. While the view
 * is attached it subscribes to the store and maps AppState through toShowcasesViewModel before
 * render applies the model to the adapter and views. Detaching unbinds the recycler view from the
 * store and drops the subscription.
 */
package com.pelvatia.sp.ui.showcase.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenShowcasesBinding
import com.pelvatia.sp.ui.misc.EndlessRecyclerViewScrollListener
import com.pelvatia.sp.ui.showcase.adapter.ShowcasesAdapter
import com.squareup.picasso.Picasso

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class ShowcasesView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr), HandlesBack {

  @Inject
  lateinit var picasso: Picasso
  @Inject
  lateinit var eventHandler: ShowcasesViewEventHandler
  @Inject
  lateinit var store: Store<AppState, Any>
  @Inject
  lateinit var analytics: ALAnalytics

  /**
   * Inflated during property initialization, which runs before init, so the binding's views exist
   * when the listeners are attached.
   */
  private val binding: ScreenShowcasesBinding = ScreenShowcasesBinding.inflate(LayoutInflater.from(this.context), this)
  private val showcasesAdapter: ShowcasesAdapter
  private val compSub = CompositeSubscription()

  init {
    // Must run first, because picasso is read when the adapter is constructed, and reading an
    // unset lateinit property throws.
    DaggerService.getAppComponent(context).inject(this)
    binding.backButton.setOnClickListener { eventHandler.onBackTapped() }
    binding.shareBtn.setOnClickListener { eventHandler.onShareAllShowcasesTapped() }

    val layoutManger = LinearLayoutManager(context)

    showcasesAdapter = ShowcasesAdapter(context, picasso,
      onShowcaseClicked = { showcase -> eventHandler.onShowcaseTapped(showcase) },
      onShowcaseOptionsClicked = { showcase -> eventHandler.onShowcaseOptionsTapped(showcase) },
      onShowcaseAddClicked = { eventHandler.onShowcaseAddTapped() })
    binding.showcaseContentRecyclerview.layoutManager = layoutManger
    binding.showcaseContentRecyclerview.adapter = showcasesAdapter
    binding.showcaseContentRecyclerview.bind(ShowcasesScreen, store)
    // Page and item counts are ignored, and the event handler decides whether another page is
    // requested.
    binding.showcaseContentRecyclerview.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManger) {
      override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        eventHandler.onScrolledToEnd()
      }
    })
    showcasesAdapter.setOnRetryClickedListener { eventHandler.onErrorRetryButtonTapped() }
    binding.swipeToRefresh.setOnRefreshListener { eventHandler.onSwipedToRefresh() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // A new subscription is added on each attach and removed on detach.
    compSub.add(
      store.state()
        .compose(mapDistinctToMainThread(::toShowcasesViewModel))
        .subscribe(this::render, this::onErrorLogAndRethrow)
    )
  }

  override fun onDetachedFromWindow() {
    binding.showcaseContentRecyclerview.unbind(ShowcasesScreen, store)
    // clear unsubscribes but keeps the CompositeSubscription usable, so a later attach can add a
    // new subscription.
    compSub.clear()
    super.onDetachedFromWindow()
  }

  /**
   * Every call sets each adapter flag and view property, so the result depends only on the model
   * and not on earlier renders.
   */
  internal fun render(model: ShowcasesViewModel) {
    showcasesAdapter.setShowError(model.showError)
    showcasesAdapter.setShowProgress(model.showInlineLoading)
    showcasesAdapter.swapShowcases(model.showcases)
    binding.shareBtn.visibility = model.shareBtnVisibility
    binding.swipeToRefresh.isRefreshing = model.showRefreshLoading
    binding.emptyStateView.visibility = model.emptyStateVisibility
    binding.showcaseContentRecyclerview.render(model.recyclerViewState, ShowcasesScreen, store)
  }

  override fun onBackPressed(): Boolean {
    this.eventHandler.onBackTapped()
    // Returning true marks the back press as handled.
    return true
  }

  private fun onErrorLogAndRethrow(e: Throwable) {
    Timber.e(e, e.message)
    // Runtime exceptions and errors are rethrown unchanged, and any other throwable is wrapped in
    // a RuntimeException.
    when (e) {
      is RuntimeException -> throw e
      is Error -> throw e
      else -> throw RuntimeException(e)
    }
  }
}

fun toShowcasesViewModel(state: AppState): ShowcasesViewModel = state.showcasesScreenState.run {
    // A load-more request shows the inline adapter spinner, and any other load shows the
    // pull-to-refresh spinner.
    val isLoadMoreLoading: Boolean = isLoading && paginateState.lastRequest.loadingType.isMore

    ShowcasesViewModel(
        emptyStateVisibility = (!isLoading && !isError && showcases.isEmpty()).visibleIfTrue(),
        shareBtnVisibility = (leafSlug != null && showcases.isNotEmpty()).visibleIfTrue(),
        showError = isError,
        showInlineLoading = isLoadMoreLoading,
        showRefreshLoading = isLoading && !isLoadMoreLoading,
        showcases = showcases,
        recyclerViewState = recyclerViewState
    )
}
