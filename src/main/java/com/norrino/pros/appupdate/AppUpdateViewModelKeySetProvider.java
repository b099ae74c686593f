/*
 * Supplies the Boolean flag for AppUpdateViewModel in Hilt's view model key set by delegating to
 * AppUpdateViewModelKeyModule.provideKey, which returns the constant true. The factory has no
 * state, so create returns a single shared instance from InstanceHolder, built on that holder's
 * first use.
 */
package com.norrino.pros.appupdate;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AppUpdateViewModelKeySetProvider implements Factory<Boolean> {
  public static AppUpdateViewModelKeySetProvider create() {
    return AppUpdateViewModelKeySetProvider.InstanceHolder.INSTANCE;
  }

  public static boolean provideKey() {
    return AppUpdateViewModelModule.AppUpdateViewModelKeyModule.provideKey();
  }

  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean for Factory<Boolean>.
    return provideKey();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final AppUpdateViewModelKeySetProvider INSTANCE = new AppUpdateViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
