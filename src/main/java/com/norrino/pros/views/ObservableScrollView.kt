/*
 * Turns scroll movement into a stream of offset deltas. Each onScrollChanged pushes a delta into a
 * relay that subscribers reach through observeScrollChange.
 */
package com.norrino.pros.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

class ObservableScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
  constructor(context: Context) : this(context, null)

  /**
   * Delivers only to current subscribers, with no replay of past values.
   */
  private val scrollRelay: PublishRelay<Int> = PublishRelay.create()

  fun observeScrollChange(): Observable<Int> {
    return scrollRelay
  }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    // Vertical movement wins. For example, top going from 120 to 150 emits 30, and negative values
    // mean upward movement. A horizontal delta is sent only when top is unchanged.
    if (t != oldt) {
      scrollRelay.accept(t - oldt)
    } else if (l != oldl) {
      scrollRelay.accept(l - oldl)
    }
  }
}
