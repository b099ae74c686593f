/*
 * Supplies the key-set entry for FragmentContainerViewModel as a single stateless factory. create
 * returns the instance held by InstanceHolder. get boxes the value from
 * FragmentContainerModule.FragmentViewModelKeyModule.provide, which is always true.
 */
package com.norrino.pros.messaging.inbox.view;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FragmentContainerKeySetProvider implements Factory<Boolean> {
  public static FragmentContainerKeySetProvider create() {
    return FragmentContainerKeySetProvider.InstanceHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return FragmentContainerModule.FragmentViewModelKeyModule.provide();
  }

  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, which happens on the first call to create.
     */
    static final FragmentContainerKeySetProvider INSTANCE = new FragmentContainerKeySetProvider();

    private InstanceHolder() {
    }
  }
}
