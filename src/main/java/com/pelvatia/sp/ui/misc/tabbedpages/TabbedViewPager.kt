/*
 * Shows a list of pages in a swipeable pager whose page list and selected page come from a
 * Redux-style store, and reports page changes back to that store. finishedInflate must run first:
 * it saves the scope, store and state mapping, dispatches PageSelected and calls onPageSelected on
 * each selection, builds the adapter from the current state and links a TabLayout.
 * attachedToWindow then renders every state update, and detachedFromWindow stops those updates.
 * swipeEnabled can turn touch paging off.
 */
package com.pelvatia.sp.ui.misc.tabbedpages

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.ui.viewpager.reduxAttached
import com.pelvatia.mobile.core.ui.viewpager.reduxBind
import com.pelvatia.mobile.core.ui.viewpager.reduxDetached
import com.pelvatia.mobile.core.ui.viewpager.reduxRender
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.misc.PagerAdapter
import com.google.android.material.tabs.TabLayout
import rx.subscriptions.CompositeSubscription

class TabbedViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
  /**
   * clear() unsubscribes the current subscriptions but keeps the composite usable, so a later
   * attach can add a new one.
   */
  private val compSubscription = CompositeSubscription()
  private lateinit var pagerAdapter: PagerAdapter

  private lateinit var store: Store<AppState, Any>
  /**
   * These lateinit fields throw if attachedToWindow or render runs before finishedInflate.
   */
  private lateinit var scope: Any
  private lateinit var toTabbedPagesState: (AppState) -> TabbedPagesState
  internal lateinit var pages: List<Page>

  var onPageSelected: (Page, Int) -> Unit = { _, _ -> }
  var swipeEnabled: Boolean = true

  fun finishedInflate(scope: Any,
                      tabLayout: TabLayout,
                      toTabbedPagesState: (AppState) -> TabbedPagesState,
                      store: Store<AppState, Any>) {
    this.scope = scope
    this.store = store
    this.toTabbedPagesState = toTabbedPagesState

    reduxBind(scope) {
      store.dispatch(PageSelected(scope, it))
      onPageSelected(pages[it], it)
    }

    pages = toTabbedPagesState(store.currentState()).pages
    pagerAdapter = PagerAdapter(*pages.layoutIds.toIntArray())
    pagerAdapter.pageTitles = pages.pageTitles

    adapter = pagerAdapter
    tabLayout.setupWithViewPager(this)
  }

  fun attachedToWindow() {
    reduxAttached(scope, toTabbedPagesState(store.currentState()).currentPage)
    compSubscription.add(store.state()
        .compose(mapDistinctToMainThread(toTabbedPagesState))
        .subscribe({ render(it) }, { it.onErrorLogAndRethrow() }))
  }

  fun detachedFromWindow() {
    reduxDetached(scope)
    compSubscription.clear()
  }

  internal fun render(state: TabbedPagesState) {
    // List equality compares elements with equals, so a new but equal list keeps the current
    // adapter; replacing the adapter would reset the pages.
    if (state.pages != pages) {
      pages = state.pages
      pagerAdapter = PagerAdapter(*pages.layoutIds.toIntArray())
      pagerAdapter.pageTitles = pages.pageTitles
      adapter = pagerAdapter
    }
    reduxRender(scope, state.currentPage)
  }

  private val List<Page>.layoutIds: List<Int>
    get() = map { it.layoutId }

  private val List<Page>.pageTitles: List<String>
    get() = map { context.getString(it.titleResId) }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    // Returning false while disabled means the pager neither consumes nor intercepts touches, so
    // they still reach its children.
    return if (swipeEnabled) super.onTouchEvent(ev) else false
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    return if (swipeEnabled) super.onInterceptTouchEvent(ev) else false
  }

  /**
   * Errors are logged first. RuntimeException and Error are rethrown as they are, and any other
   * Throwable is wrapped in a RuntimeException that keeps it as the cause.
   */
  private fun Throwable.onErrorLogAndRethrow() {
    CoreAppLog.e(this)
    when (this) {
      is RuntimeException -> throw this
      is Error -> throw this
      else -> throw RuntimeException(this)
    }
  }
}
