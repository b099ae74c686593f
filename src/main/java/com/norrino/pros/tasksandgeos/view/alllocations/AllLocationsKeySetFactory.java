/*
 * Exposes the AllLocationsViewModel key-set entry as a Dagger factory: get() and provideInstance
 * both return the constant true from AllLocationsViewModelModule.KeySetModule, and create()
 * returns one shared factory held in InstanceHolder.
 */
package com.norrino.pros.tasksandgeos.view.alllocations;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AllLocationsKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result, since Factory<Boolean> must return an object.
    return provideInstance();
  }

  public static AllLocationsKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideInstance() {
    return AllLocationsViewModelModule.KeySetModule.provideKeySetValue();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final AllLocationsKeySetFactory INSTANCE = new AllLocationsKeySetFactory();

    private InstanceHolder() {
    }
  }
}
