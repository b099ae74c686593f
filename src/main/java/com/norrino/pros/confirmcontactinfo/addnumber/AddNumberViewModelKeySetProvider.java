/*
 * Exposes the add-number view model's key-set entry as a Boolean factory. Both get() and
 * getValue() return the key module's provideKey result, which is always true.
 */
package com.norrino.pros.confirmcontactinfo.addnumber;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddNumberViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return getValue();
  }

  public static AddNumberViewModelKeySetProvider getInstance() {
    // The single instance lives in a holder class, so it is created on first access without any
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean getValue() {
    // This delegates to the module rather than returning true directly, so the key value stays
    // defined only in the module.
    return AddNumberViewModelModule.AddNumberViewModelKeyModule.provideKey();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final AddNumberViewModelKeySetProvider INSTANCE = new AddNumberViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
