/*
 * Holds a web view event state that the close action sets to CLOSE_CLICKED and then straight back
 * to RESET.
 */
package com.belnomex.unified.utility.webview

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class WebViewViewModel @Inject constructor() : ViewModel() {
  val event = MutableStateFlow(WebViewEvent.RESET)

  fun closeClicked() {
    event.update { WebViewEvent.CLOSE_CLICKED }
    event.update { WebViewEvent.RESET }
  }
}
