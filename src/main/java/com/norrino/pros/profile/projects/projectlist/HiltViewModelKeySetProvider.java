/*
 * Singleton factory whose get() boxes the value of KeyModule.provideViewModelKeyEnabled, which is
 * always true. The one instance sits in a nested holder class, so the JVM creates it on the first
 * getInstance call.
 */
package com.norrino.pros.profile.projects.projectlist;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.v;

/**
 * Factory for the view model's key-set entry.
 */
@Instrumented
@e
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.w
public final class HiltViewModelKeySetProvider implements h<Boolean> {
  @Override
  public Boolean get() {
    return isViewModelKeyEnabled();
  }

  public static HiltViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module method directly; since that method returns a constant, get() needs no
   * dependencies.
   */
  public static boolean isViewModelKeyEnabled() {
    return ProfileProjectPhotosViewModelModule.KeyModule.provideViewModelKeyEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final HiltViewModelKeySetProvider INSTANCE = new HiltViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
