/*
 * Holds web view close events in a state flow that starts at RESET.
 */
package com.norrino.pros.utility.webview

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class WebViewViewModel @Inject constructor() : ViewModel() {

  private val eventState = MutableStateFlow(WebViewEvent.RESET)

  val event: MutableStateFlow<WebViewEvent>
    get() = eventState

  fun onCloseClicked() {
    // Resetting right away lets later clicks emit again, though a slow collector may only observe
    // RESET.
    eventState.update { WebViewEvent.CLOSE_CLICKED }
    eventState.update { WebViewEvent.RESET }
  }

}
