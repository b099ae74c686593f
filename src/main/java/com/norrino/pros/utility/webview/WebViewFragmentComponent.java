/*
 * Declares the inject(WebViewFragment) method that BaseWebViewFragment.injectIfNeeded() reaches by
 * casting z() to this interface.
 */
package com.norrino.pros.utility.webview;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
@dagger.hilt.codegen.a_2(
    topLevelClass = WebViewFragment.class
)
@dagger.hilt.e(dagger.hilt.android.components.c.class)
@dagger.hilt.internal.e
public interface WebViewFragmentComponent {
  void inject(WebViewFragment webViewFragment);
}
