/*
 * Supplies the Boolean key set entry for ProfileAreasOfExpertiseViewModel. get and isEnabled both
 * return ViewModelKeyModule.provide, which is always true, and getInstance returns one shared
 * instance.
 */
package com.norrino.pros.profile.areasofexpertise.list;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AreasOfExpertiseKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static AreasOfExpertiseKeySetFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ProfileAreasOfExpertiseViewModelModule.ViewModelKeyModule.provide();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Built when getInstance first loads this holder, and JVM class initialisation ensures it is
     * created exactly once.
     */
    static final AreasOfExpertiseKeySetFactory INSTANCE = new AreasOfExpertiseKeySetFactory();

    private InstanceHolder() {
    }
  }
}
