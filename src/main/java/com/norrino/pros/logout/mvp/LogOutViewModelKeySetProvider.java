/*
 * Supplies the key-set flag for LogOutViewModel as a Factory<Boolean>. get() and isEnabled() both
 * return the module's constant true, and callers share one lazily created instance.
 */
package com.norrino.pros.logout.mvp;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class LogOutViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static LogOutViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return LogOutViewModelHiltModule.LogOutViewModelFlagModule.provideEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder under class-loading rules, with no explicit lock.
     */
    static final LogOutViewModelKeySetProvider INSTANCE = new LogOutViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
