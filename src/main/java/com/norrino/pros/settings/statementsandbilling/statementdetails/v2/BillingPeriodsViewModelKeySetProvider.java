/*
 * Supplies the Boolean that marks BillingPeriodsViewModel in the Hilt view model key set by
 * delegating to the key module's provideEnabled, which returns true.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BillingPeriodsViewModelKeySetProvider implements Factory<Boolean> {
  /**
   * One shared instance is enough because the class holds no state; the holder class delays
   * creating it until the first getInstance call.
   */
  public static BillingPeriodsViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return BillingPeriodsViewModelModule.ViewModelKeyModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final BillingPeriodsViewModelKeySetProvider INSTANCE = new BillingPeriodsViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
