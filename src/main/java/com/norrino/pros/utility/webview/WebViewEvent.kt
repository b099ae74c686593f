/*
 * States the web view view model publishes, with RESET as the idle state.
 */
package com.norrino.pros.utility.webview

enum class WebViewEvent {
  CLOSE_CLICKED,
  RESET
}
