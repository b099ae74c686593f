/*
 * Supplies the Boolean that marks ProfileCredentialsViewModel in Hilt's view model key set. get()
 * and isEnabled() both defer to the enabled-key module, and create() returns one shared instance.
 */
package com.norrino.pros.profile.credentials;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CredentialsKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive; with provideEnabled returning true, every call yields Boolean.TRUE.
    return isEnabled();
  }

  public static CredentialsKeySetFactory create() {
    // The factory has no state, so one instance serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return CredentialsViewModelModule.CredentialsEnabledKeyModule.provideEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Built once, on first access to InstanceHolder, under class-loading rules.
     */
    static final CredentialsKeySetFactory INSTANCE = new CredentialsKeySetFactory();

    private InstanceHolder() {
    }
  }
}
