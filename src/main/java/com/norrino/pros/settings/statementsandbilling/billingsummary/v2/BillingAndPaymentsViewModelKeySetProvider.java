/*
 * Supplies the Boolean stored under BillingAndPaymentsViewModel's key in the key-set map. get()
 * boxes provideKeySetValue(), which forwards to the module's provideViewModelKey() and therefore
 * always yields true. A single stateless instance is shared through a lazily loaded holder class.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@Instrumented
public final class BillingAndPaymentsViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  /**
   * The holder is initialized on the first call only; class loading makes that single instance
   * safe to publish without a lock.
   */
  public static BillingAndPaymentsViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetValue(
      ) {
    return BillingAndPaymentsViewModelModule.ViewModelKeyModule.provideViewModelKey();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final BillingAndPaymentsViewModelKeySetProvider INSTANCE = new BillingAndPaymentsViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
