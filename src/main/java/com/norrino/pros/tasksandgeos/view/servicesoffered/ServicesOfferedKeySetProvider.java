/*
 * Supplies the key-set flag for ServicesOfferedViewModel, always true because it just returns the
 * module's providesViewModelEntry. Every call to get reads it again, and nothing is stored.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@Instrumented
public final class ServicesOfferedKeySetProvider implements Factory<Boolean> {
  public static ServicesOfferedKeySetProvider getInstance() {
    return ServicesOfferedKeySetProvider.ServicesOfferedKeySetInstanceHolder.INSTANCE;
  }

  public static boolean isKeyPresent() {
    return ServicesOfferedViewModelModule.ServicesOfferedKeySetModule.providesViewModelEntry();
  }

  @Override
  public Boolean get() {
    return isKeyPresent();
  }

  @Instrumented
  public static final class ServicesOfferedKeySetInstanceHolder {
    /**
     * A single shared instance is created when getInstance first touches this holder; class
     * initialization makes that thread-safe without a lock.
     */
    static final ServicesOfferedKeySetProvider INSTANCE = new ServicesOfferedKeySetProvider();

    private ServicesOfferedKeySetInstanceHolder() {
    }
  }
}
