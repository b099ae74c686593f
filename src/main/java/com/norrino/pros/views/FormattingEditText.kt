/*
 * Extends an app-compat edit text so callers can attach text watchers and extra focus listeners.
 * Both view focus and window focus changes go to every registered focus listener, with a flag
 * saying which kind fired.
 */
package com.norrino.pros.views

import android.content.Context
import android.graphics.Rect
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

class FormattingEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
  /**
   * Duplicate adds are ignored, and listeners run in the order they were first added.
   */
  private val focusListeners = mutableSetOf<WindowOrViewFocusChangeListener>()

  interface WindowOrViewFocusChangeListener {
    fun onFocusChanged(focused: Boolean, view: View, isWindowChange: Boolean)
  }

  constructor(context: Context) : this(context, null)

  fun addTextChangedFormatter(formatter: TextWatcher) {
    this.addTextChangedListener(formatter)
  }

  fun addFocusChangedFormatter(formatter: WindowOrViewFocusChangeListener) {
    focusListeners.add(formatter)
  }

  private fun iterateFocusListeners(focused: Boolean, isWindowChange: Boolean) {
    for (listener in focusListeners) {
      listener.onFocusChanged(focused, this, isWindowChange)
    }
  }

  /**
   * Calls super first so the view's own focus state is updated before listeners run, then passes
   * false as the window-change flag.
   */
  override fun onFocusChanged(
    focused: Boolean,
    direction: Int,
    previouslyFocusedRect: Rect?,
  ) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect)
    iterateFocusListeners(focused, false)
  }

  /**
   * Window focus can change while the view keeps its own focus, so listeners get true here to tell
   * the two cases apart.
   */
  override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    super.onWindowFocusChanged(hasWindowFocus)
    iterateFocusListeners(hasWindowFocus, true)
  }
}
