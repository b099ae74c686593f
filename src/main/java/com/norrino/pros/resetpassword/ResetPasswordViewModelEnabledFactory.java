/*
 * Supplies the key-set flag for ResetPasswordViewModel from one shared, stateless factory:
 * create() hands back the instance held by InstanceHolder, and get() forwards to the module's
 * isEnabled(), which returns true.
 */
package com.norrino.pros.resetpassword;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ResetPasswordViewModelEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static ResetPasswordViewModelEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return ResetPasswordModule.ResetPasswordFlagModule.isEnabled();
  }

  /**
   * The nested holder builds INSTANCE when create() first touches it, relying on class
   * initialization for a single instance.
   */
  @Instrumented
  public static final class InstanceHolder {
    static final ResetPasswordViewModelEnabledFactory INSTANCE = new ResetPasswordViewModelEnabledFactory();

    private InstanceHolder() {}
  }
}
