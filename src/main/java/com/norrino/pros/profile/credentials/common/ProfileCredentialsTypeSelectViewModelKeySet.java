/*
 * Exposes the key-set flag from TypeSelectSingletonModule as a Dagger Factory of Boolean. get and
 * isEnabled both end in provideEnabled, so every call yields true, and create returns one shared
 * instance kept in a holder class.
 */
package com.norrino.pros.profile.credentials.common;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProfileCredentialsTypeSelectViewModelKeySet implements Factory<Boolean> {
  @Instrumented
  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized on the first create call; every
     * caller then shares this instance.
     */
    static final ProfileCredentialsTypeSelectViewModelKeySet INSTANCE = new ProfileCredentialsTypeSelectViewModelKeySet();

    private InstanceHolder() {
    }
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static ProfileCredentialsTypeSelectViewModelKeySet create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    // Calls the static module method directly; no module instance is needed.
    return ProfileCredentialsTypeSelectViewModelHiltModules.TypeSelectSingletonModule.provideEnabled();
  }
}
