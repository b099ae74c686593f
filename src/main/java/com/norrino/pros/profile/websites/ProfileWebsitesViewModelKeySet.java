/*
 * Exposes the KeySet flag for ProfileWebsitesViewModel as a Dagger Factory<Boolean>. Its value
 * always comes from KeyModule_ProvideFactory.provide and so is always true.
 */
package com.norrino.pros.profile.websites;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the key set flag of {@link ProfileWebsitesViewModel}.
 */
@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ProfileWebsitesViewModelKeySet implements Factory<Boolean> {
  @Instrumented
  public static final class InstanceHolder {
    /**
     * Holder idiom: the single instance is created when InstanceHolder is first touched, which
     * getInstance triggers, and JVM class initialization makes that creation thread-safe.
     */
    static final ProfileWebsitesViewModelKeySet INSTANCE = new ProfileWebsitesViewModelKeySet();

    private InstanceHolder() {
    }
  }

  public static ProfileWebsitesViewModelKeySet getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ProfileWebsitesViewModelHiltModules.KeyModule_ProvideFactory.provide();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }
}
