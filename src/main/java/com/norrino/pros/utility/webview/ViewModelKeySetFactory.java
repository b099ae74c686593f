/*
 * Supplies the Boolean produced by WebViewViewModelModule.KeySetModule.provideKeySet(), which
 * returns true. get() boxes the primitive from newInstance(), and create() returns one shared
 * factory held in InstanceHolder.
 */
package com.norrino.pros.utility.webview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@w
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.e
public final class ViewModelKeySetFactory implements dagger.internal.h<Boolean> {
  @Override
  public Boolean get() {
    return newInstance();
  }

  public static ViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean newInstance() {
    return WebViewViewModelModule.KeySetModule.provideKeySet();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

    private InstanceHolder() {}
  }
}
