/*
 * Provides the Boolean entry for QuickMessageViewModel in Hilt's view model key set. get forwards
 * to isEnabled, which returns provideIsEnabled from QuickMessageViewModelKeyModule, and that
 * method is true. The factory is stateless and shared as a single instance.
 */
package com.norrino.pros.messaging.quickmessage.view.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class QuickMessageViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  /**
   * Returns an instance of QuickMessageViewModelKeySetProvider.
   */
  public static QuickMessageViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return QuickMessageViewModelModule.QuickMessageViewModelKeyModule.provideIsEnabled();
  }

  /**
   * INSTANCE is created when InstanceHolder is first loaded by the first getInstance call, and JVM
   * class initialization creates it exactly once.
   */
  @Instrumented
  public static final class InstanceHolder {
    static final QuickMessageViewModelKeySetProvider INSTANCE = new QuickMessageViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
