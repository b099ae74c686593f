/*
 * Dagger factory for the Boolean key-set entry of CreditRequestViewModel; both get and
 * provideEnabled return the key module's value, which is always true.
 */
package com.norrino.pros.creditreport.creditrequest;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class CreditRequestKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  /**
   * Hands out the one holder-owned instance, which the class loader creates when InstanceHolder is
   * first touched.
   */
  public static CreditRequestKeySetProvider create() {
    return CreditRequestKeySetProvider.InstanceHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return CreditRequestViewModelModule.CreditRequestKeyModule.provideCreditRequestKey();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final CreditRequestKeySetProvider INSTANCE = new CreditRequestKeySetProvider();

    private InstanceHolder() {
    }
  }
}
