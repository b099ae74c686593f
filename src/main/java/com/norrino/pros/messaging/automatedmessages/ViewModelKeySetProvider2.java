/*
 * Supplies the key-set entry for LeadsAutomationsViewModel as a single stateless factory. create
 * returns one instance held in InstanceHolder. get boxes the boolean read from
 * LeadsAutomationsModule.ViewModelKeyModule.provide, which is always true.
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
public final class ViewModelKeySetProvider2 implements Factory<Boolean> {
  public static ViewModelKeySetProvider2 create() {
    return ViewModelKeySetProvider2.InstanceHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return LeadsAutomationsModule.ViewModelKeyModule.provide();
  }

  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * The holder class delays building the instance until create first touches InstanceHolder.
     */
    static final ViewModelKeySetProvider2 INSTANCE = new ViewModelKeySetProvider2();

    private InstanceHolder() {
    }
  }
}
