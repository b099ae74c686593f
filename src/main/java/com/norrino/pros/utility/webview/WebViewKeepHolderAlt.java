/*
 * Carries the same class-name string and f-typed static field as WebViewKeepHolder, with the same
 * annotations.
 */
package com.norrino.pros.utility.webview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.m;

@Instrumented
@dagger.internal.e
@dagger.internal.j
public final class WebViewKeepHolderAlt {
  public static String lazyClassKeyName = "com.norrino.pros.utility.webview.f";

  @m
  static f keepFieldType;
}
