/*
 * Clears focus through the supplied FocusManager whenever a tap is detected in the pointer area it
 * is attached to, by running detectTapGestures inside the pointer input scope until that scope is
 * cancelled.
 */
package com.norrino.pros.profile.credentials.license

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapClearFocusHandler(
  private val focusManager: FocusManager
) : PointerInputEventHandler {
  private fun clearFocusOnTap(focusManager: FocusManager, tapOffset: Offset) {
    focusManager.clearFocus()
  }

  override suspend fun PointerInputScope.invoke() {
    val focusManager = this@TapClearFocusHandler.focusManager
    detectTapGestures { tapOffset ->
      clearFocusOnTap(focusManager, tapOffset)
    }
  }
}
