/*
 * Holds a static field typed f and a public string giving the qualified name of class f in this
 * package.
 */
package com.norrino.pros.utility.webview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.m;

@Instrumented
@dagger.internal.e
@dagger.internal.j
public final class WebViewKeepHolder {
  public static String lazyClassKeyName = "com.norrino.pros.utility.webview.f";

  @m
  static f keepFieldType;
}
