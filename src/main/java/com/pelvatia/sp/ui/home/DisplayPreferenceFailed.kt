/*
 * Handles a failed display-preference load by only logging an error, without inspecting the
 * failure or dispatching anything.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.sp.util.Failure
import timber.log.Timber

internal object DisplayPreferenceFailed : (Failure<SelectBusinessHighlightsPreferenceResult>) -> Unit {
  override fun invoke(it: Failure<SelectBusinessHighlightsPreferenceResult>) {
    Timber.e("Failed to load display preferences")
  }
}
