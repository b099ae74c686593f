/*
 * Delivers a loaded display preference to the store by dispatching a success action through the
 * async action.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

internal class DisplayPreferenceLoaded(private val authedAsyncAction: AsyncAction<AppState>) : (Success<SelectBusinessHighlightsPreferenceResult>) -> Unit {
  override fun invoke(it: Success<SelectBusinessHighlightsPreferenceResult>) {
    // A null success value falls back to a result built with true, so a success action is
    // dispatched on every call.
    val result = it.value ?: SelectBusinessHighlightsPreferenceResult(true)
    authedAsyncAction.dispatch(DisplayPreferenceSuccess(result))
  }
}
