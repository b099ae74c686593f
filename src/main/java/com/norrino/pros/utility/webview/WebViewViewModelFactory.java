/*
 * Creates f objects: get() and the static newInstance() each construct a new f with no arguments,
 * and create() returns one factory instance held in InstanceHolder.
 */
package com.norrino.pros.utility.webview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@w
@v
@dagger.internal.e
public final class WebViewViewModelFactory implements dagger.internal.h<f> {
  @Override
  public f get() {
    return newInstance();
  }

  public static WebViewViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static f newInstance() {
    return new f();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final WebViewViewModelFactory INSTANCE = new WebViewViewModelFactory();

    private InstanceHolder() {}
  }
}
