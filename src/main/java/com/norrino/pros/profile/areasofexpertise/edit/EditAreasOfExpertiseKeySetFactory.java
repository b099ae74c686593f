/*
 * Supplies the Boolean key set entry for ProfileEditAreasOfExpertiseViewModel. get and isEnabled
 * both return ViewModelKeyModule.provide, which is always true, and getInstance returns one shared
 * instance.
 */
package com.norrino.pros.profile.areasofexpertise.edit;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class EditAreasOfExpertiseKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static EditAreasOfExpertiseKeySetFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ProfileEditAreasOfExpertiseViewModelModule.ViewModelKeyModule.provide();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Created when getInstance first loads this holder, and JVM class initialisation guarantees it
     * is created exactly once even under concurrent calls.
     */
    static final EditAreasOfExpertiseKeySetFactory INSTANCE = new EditAreasOfExpertiseKeySetFactory();

    private InstanceHolder() {
    }
  }
}
