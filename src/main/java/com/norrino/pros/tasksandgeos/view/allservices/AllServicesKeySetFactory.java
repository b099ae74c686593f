/*
 * Dagger factory for the AllServicesViewModel key-set entry; both get() and provideInstance
 * delegate to AllServicesViewModelModule.KeySetModule, whose value is always true.
 */
package com.norrino.pros.tasksandgeos.view.allservices;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AllServicesKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxed to Boolean for the Factory contract.
    return provideInstance();
  }

  public static AllServicesKeySetFactory create() {
    // Hands back the one factory held by InstanceHolder, created when that nested class is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideInstance() {
    return AllServicesViewModelModule.KeySetModule.provideKeySetValue();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final AllServicesKeySetFactory INSTANCE = new AllServicesKeySetFactory();

    private InstanceHolder() {
    }
  }
}
