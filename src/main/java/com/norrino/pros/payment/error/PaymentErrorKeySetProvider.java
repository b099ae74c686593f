/*
 * Factory for the payment error view model's key-set flag. get boxes provideKeySetEnabled, which
 * forwards to the key module and so always returns true. create returns one shared instance from
 * InstanceHolder.
 */
package com.norrino.pros.payment.error;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class PaymentErrorKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetEnabled();
  }

  public static PaymentErrorKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetEnabled() {
    // Forwarding to the module keeps this value identical to the one in the key set.
    return PaymentErrorActionViewModelModule.PaymentErrorActionViewModelKeyModule.provideViewModelKeyEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final PaymentErrorKeySetProvider INSTANCE = new PaymentErrorKeySetProvider();

    private InstanceHolder() {
    }
  }
}
