/*
 * Supplies, as a Dagger Factory<Boolean>, the key-set entry marking LeadMessageDetailViewModel as
 * present. get() and isKeySetEnabled() both return ViewModelKeyModule.provideEnabled(), which
 * always yields true. A single shared instance lives in InstanceHolder.
 */
package com.norrino.pros.leaddetails.views.leadmessage;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@Instrumented
public final class LeadMessageDetailViewModelKeySetProvider implements Factory<Boolean> {
  public static LeadMessageDetailViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method, so this value and the module's key-set entry stay identical.
   */
  public static boolean isKeySetEnabled() {
    return LeadMessageDetailViewModelModule.ViewModelKeyModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final LeadMessageDetailViewModelKeySetProvider INSTANCE = new LeadMessageDetailViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
