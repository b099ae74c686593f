/*
 * Supplies the key-set entry for LeadsWriteYourOwnViewModel by calling
 * ViewModelKeyModule.provideKeySetEnabled, which always returns true. create shares one stateless
 * instance held in InstanceHolder.
 */
package com.norrino.pros.messaging.automatedmessages;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static ViewModelKeySetProvider create(
      ) {
    // The factory holds no state, so a single lazily initialised instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return ViewModelHiltModules.ViewModelKeyModule.provideKeySetEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
