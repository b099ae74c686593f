/*
 * Hilt entry point through which the component injects a WebViewFragment's members.
 */
package com.belnomex.unified.utility.webview;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
